// Stand-in for the ads SDK's loader config, a type the code only casts to or passes on.
package unnamed;

public interface LoaderConfig {
}
