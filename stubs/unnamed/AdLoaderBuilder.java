// Stand-in for the ads SDK's ad loader builder, a type the code only casts to or passes on.
package unnamed;

public interface AdLoaderBuilder {
}
