// Stand-in for Kotlin's type parameter descriptor: variance (1 invariant, 2 in, 3 out), original and upper bounds.
package unnamed;

import java.util.List;

public interface ParamDescriptor extends ClassifierRef {
    int getVariance();

    ParamDescriptor getOriginal();

    List getUpperBounds();
}
