// Stand-in for the ads SDK's SDK context, a type the code only casts to or passes on.
package unnamed;

public interface SdkContext {
}
