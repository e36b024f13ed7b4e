// Test fixtures: small Kotlin declarations on the type model's interfaces.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class KotlinDecls {
    /**
     * Builds a non-nullable type with empty attributes. An argument that is already a Projection
     * is used as is; any other argument must be a TypeBase and is wrapped in a BasicProjection, or
     * the cast throws.
     */
    static PlainType type(TypeHead head, Object... arguments) {
        List list = new ArrayList();
        for (Object argument : arguments) {
            list.add(argument instanceof Projection ? argument : new BasicProjection((TypeBase) argument));
        }
        return new PlainType(head, list, false, AttributeSet.EMPTY, null);
    }

    /**
     * Acts as both the class declaration and its own type head, which is why getClassifier returns
     * the same object.
     */
    static class Cls implements ClassDeclaration, TypeHead {
        final String name;
        final NamedDeclaration container;
        final List parameters;

        Cls(String name, NamedDeclaration container, Par... parameters) {
            this.name = name;
            this.container = container;
            this.parameters = List.of(parameters);
        }

        public NameSegment getName() { return new NameSegment(name); }
        public NamedDeclaration getContainingDeclaration() { return container; }
        /**
         * The default type applies the class to its own type parameters, each as a plain type
         * argument, e.g. MutableCollection<E>.
         */
        public PlainType getDefaultType() { return type(this, parameters.stream().map(p -> type((Par) p)).toArray()); }
        public ClassifierRef getClassifier() { return this; }
        public List getParameters() { return parameters; }
        public String toString() { return name; }
    }

    static class Par extends ParamClassifier implements TypeHead {
        final String name;
        final TypeBase bound;

        Par(String name, boolean pending, TypeBase bound) {
            super(pending);
            this.name = name;
            this.bound = bound;
        }

        /**
         * Every parameter reports the same variance value, 1, whatever it was built with.
         */
        public int getVariance() { return 1; }
        public ParamDescriptor getOriginal() { return this; }
        /**
         * Exactly one upper bound: the one passed to the constructor.
         */
        public List getUpperBounds() { return List.of(bound); }
        public NameSegment getName() { return new NameSegment(name); }
        public NamedDeclaration getContainingDeclaration() { return null; }
        public ClassifierRef getClassifier() { return this; }
        public List getParameters() { return List.of(); }
        public String toString() { return name; }
    }
}
