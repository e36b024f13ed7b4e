// Stand-in for the ads SDK's SCAR signals, a type the code only casts to or passes on.
package unnamed;

public interface ScarSignals {
}
