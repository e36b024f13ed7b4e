// Stand-in for the ads SDK's signal source, a type the code only casts to or passes on.
package unnamed;

public interface SignalSource {
}
