// Stand-in for the ads SDK's load config, a type the code only casts to or passes on.
package unnamed;

public interface LoadConfig {
}
