// Stand-in for Kotlin's type alias descriptor: its own head over its parameters, and the type it stands for.
package unnamed;

import java.util.List;

public abstract class AliasDescriptor implements ClassifierRef {
    public final TypeHead parameterHolder;

    protected AliasDescriptor(List parameters) {
        parameterHolder = new TypeHead() {
            @Override
            public ClassifierRef getClassifier() {
                return AliasDescriptor.this;
            }

            @Override
            public List getParameters() {
                return parameters;
            }

            @Override
            public String toString() {
                return getName().text;
            }
        };
    }

    public abstract PlainType getUnderlyingType();
}
