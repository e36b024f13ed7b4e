/*
 * Robolectric tests for AdSignalProvider's touch recording and its signal and token strings, for
 * EventDispatcher's posted delivery, and for ParcelPair's parcel round trip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdAndroidTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AdSignalProvider provider;

    @Before
    public void setUp() {
        // Providers share one SDK through this static field, as the other test class shows;
        // clearing it makes each test build its own.
        SignalSdk.instance = null;
        provider = new AdSignalProvider(context, new ClientInfo("client"));
    }

    @Test
    public void forwardsTouchesAndIgnoresNull() {
        // A null event is ignored and the count stays t0; one DOWN at (3, 4) then gives t1 with
        // those coordinates.
        provider.sendTouchEvent(null);
        assertTrue(provider.getSignals(context, "", null, null).startsWith("m3.3;t0;"));
        provider.sendTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 3f, 4f, 0));
        assertTrue(provider.getSignals(context, "", null, null).startsWith("m3.3;t1;3.0;4.0;"));
    }

    @Test
    public void simulateTouchReplaysDownMoveUp() {
        // The replay records three events and reports (10, 20).
        provider.simulateTouch(10, 20, 5);
        assertTrue(provider.getSignals(context, "", null, null).startsWith("m3.3;t3;10.0;20.0;"));
    }

    @Test
    public void collectsSignalsAndToken() {
        View view = new View(context);
        // A 30 by 40 layout shows as v30x40, the passed string follows i, and s0 goes with no
        // stack trace being set.
        view.layout(0, 0, 30, 40);
        assertEquals("m3.3;t0;0.0;0.0;iin;v30x40;s0", provider.getSignals(context, "in", view, null));
        assertEquals("m3.3;t0;0.0;0.0;iin;v30x40;s0", provider.getSignalsNoActivity(context, "in", view));
        // The token is the application's package name plus ;t0, with or without a view.
        assertEquals("com.jwo.mobile.jwospace;t0", provider.getToken(context));
        assertEquals("com.jwo.mobile.jwospace;t0", provider.getTokenNoView(context));
    }

    @Test
    public void dispatchPostsToEnabledListenersOnly() {
        List<String> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        EventDispatcher dispatcher = new EventDispatcher();
        for (String name : new String[] {"l1", "l2"}) {
            dispatcher.listeners.add(new Listener(handler) {
                @Override
                public void onEvent(int event, long packedHigh, long packedLow) {
                    got.add(name + ":" + event + "," + packedHigh + "," + packedLow);
                }
            });
        }
        dispatcher.listeners.get(1).disabled = true;
        dispatcher.dispatch(7, 1L, 2L);
        // Nothing arrives during dispatch itself, so delivery is posted to each listener's handler
        // rather than called.
        assertTrue(got.isEmpty());
        // Running the main looper delivers the event only to the enabled l1, with its arguments in
        // order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("l1:7,1,2"), got);
    }

    /**
     * Minimal parcelable that writes one int and whose CREATOR reads it back, used as ParcelPair's
     * location.
     */
    static final class Spot implements ParcelableValue {
        public static final Creator<Spot> CREATOR = new Creator<Spot>() {
            @Override
            public Spot createFromParcel(Parcel parcel) {
                return new Spot(parcel.readInt());
            }

            @Override
            public Spot[] newArray(int size) {
                return new Spot[size];
            }
        };
        final int x;

        Spot(int x) {
            this.x = x;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(x);
        }
    }

    @Test
    public void parcelPairRoundTrips() {
        Parcel parcel = Parcel.obtain();
        new ParcelPair("home", new Spot(42)).writeToParcel(parcel, 0);
        // Rewinds before reading, as writing leaves the position at the end.
        parcel.setDataPosition(0);
        ParcelPair back = ParcelPair.CREATOR.createFromParcel(parcel);
        assertEquals("home", back.name);
        assertEquals(42, ((Spot) back.location).x);
        // Reading ends exactly where writing did, so both sides agree on the layout.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
