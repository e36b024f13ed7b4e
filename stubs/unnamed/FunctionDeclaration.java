// Stand-in for Kotlin's function descriptor: value parameters, original and overridden functions.
package unnamed;

import java.util.List;

public interface FunctionDeclaration extends CallableDeclaration, NamedDeclaration {
    List getValueParameters();

    FunctionDeclaration getOriginal();

    List getOverridden();
}
