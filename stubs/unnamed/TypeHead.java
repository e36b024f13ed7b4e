// Stand-in for Kotlin's type constructor: the classifier of a type and its type parameters.
package unnamed;

import java.util.List;

public interface TypeHead {
    ClassifierRef getClassifier();

    List getParameters();
}
