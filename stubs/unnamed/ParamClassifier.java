// Stand-in for Kotlin's type parameter descriptor implementation: pending is true once its bounds are set.
package unnamed;

public abstract class ParamClassifier implements ParamDescriptor {
    public final boolean pending;

    protected ParamClassifier(boolean pending) {
        this.pending = pending;
    }
}
