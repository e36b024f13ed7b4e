// Stand-in for the ads SDK's clocks: the system clock.
package unnamed;

public final class TimeSources {
    public static final TimeSource SYSTEM = System::currentTimeMillis;
}
