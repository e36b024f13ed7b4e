/*
 * Plain JUnit tests of how AdSignalProvider builds and shares its SDK, how flags become a
 * SignalConfig, and what the async signal call returns for done, timed-out, failed and interrupted
 * init futures, plus small SDK helpers. Flags sit in a shared static map and the SDK in a static
 * instance, so reset restores both before and after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.view.View;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AdSignalProviderTest {
    /**
     * The registry's live map; a put here is what the next provider reads.
     */
    private final Map<Object, Object> flags = FlagRegistry.INSTANCE.store;
    private SignalEngine engine;

    @Before
    @After
    public void reset() {
        SignalSdk.instance = null;
        for (AdFlags flag : AdFlags.values()) {
            flags.put(flag, flag.defaultValue);
        }
        ServiceState.current.enabled = true;
    }

    private AdSignalProvider provider() {
        // Built with a null context; the new engine is kept for assertions.
        AdSignalProvider provider = new AdSignalProvider(null, new ClientInfo("client"));
        engine = provider.sdk.engine;
        return provider;
    }

    @Test
    public void buildsConfigFromFlagsAndSharesOneSdk() throws Exception {
        flags.put(AdFlags.SIGNAL_MODE, 1);
        flags.put(AdFlags.LEVEL_MODE, 3);
        flags.put(AdFlags.LIMIT, -1);
        flags.put(AdFlags.TIMEOUT, 250);
        AdSignalProvider first = provider();
        SignalConfig config = engine.config;
        // Flags are mapped, not copied: mode 1 becomes 2, level 3 becomes 4 and a LIMIT of -1 sets
        // unlimited; the timeout passes through.
        assertEquals(2, config.getSignalMode());
        assertEquals(4, config.getLevelMode());
        assertTrue(config.unlimited_);
        assertEquals("client", config.clientName_);
        assertEquals(250, engine.timeoutMillis);
        assertSame(first.sdk, SignalSdk.instance);
        ListenableFuture<?> init = engine.initTasks.future;
        // The reporter tracks this init future at index 2, and it yields a one-element list.
        assertSame(init, engine.reporter.tracked.get(2));
        assertEquals(1, ((List<?>) init.get()).size());

        // A second provider with another flag and client shares the SDK and init future, and the
        // mode stays 2, so flags are read only when the SDK is built.
        flags.put(AdFlags.SIGNAL_MODE, 3);
        AdSignalProvider second = new AdSignalProvider(null, new ClientInfo("other"));
        assertSame(first.sdk, second.sdk);
        assertSame(init, engine.initTasks.future);
        assertEquals(2, second.sdk.engine.config.getSignalMode());
    }

    @Test
    public void mapsModeFlagsTwoAndOthersToThree() {
        // Pairs of flag value and expected mode: 2 gives 3, 3 gives 4, and 0 or 9 give 3.
        int[][] cases = {{2, 3}, {3, 4}, {0, 3}, {9, 3}};
        for (int[] c : cases) {
            SignalSdk.instance = null;
            flags.put(AdFlags.SIGNAL_MODE, c[0]);
            flags.put(AdFlags.LEVEL_MODE, c[0]);
            provider();
            assertEquals(c[1], engine.config.getSignalMode());
            assertEquals(c[1], engine.config.getLevelMode());
        }
        flags.put(AdFlags.LIMIT, 5);
        // Cleared first so a new SDK is built; a LIMIT of 5 leaves unlimited false.
        SignalSdk.instance = null;
        assertFalse(provider().sdk.engine.config.unlimited_);
    }

    @Test
    public void missingOrMistypedFlagFails() {
        // A missing flag throws NullPointerException and a value of the wrong type throws
        // ClassCastException; neither leaves an SDK in the static instance.
        flags.remove(AdFlags.DELAY);
        assertThrows(NullPointerException.class, this::provider);
        flags.put(AdFlags.DELAY, 0);
        assertThrows(ClassCastException.class, this::provider);
        assertNull(SignalSdk.instance);
    }

    @Test
    public void setStackTraceReplacesTheHeldTrace() {
        AdSignalProvider provider = provider();
        StackTraceElement e = new StackTraceElement("C", "m", "F", 1);
        provider.setStackTrace(new StackTraceElement[] {e, e});
        // The second call replaces the first trace, so the string ends s1; with no view it shows
        // v-.
        provider.setStackTrace(new StackTraceElement[] {e});
        assertTrue(provider.getSignalsNoActivity(null, "in", null).endsWith(";iin;v-;s1"));
        assertThrows(NullPointerException.class, () -> provider.setStackTrace(null));
    }

    @Test
    public void asyncSignalsOnceInitIsDone() {
        AdSignalProvider provider = provider();
        // Init finished during construction, so the full string returns at once; null arguments
        // leave i with nothing after it and give v-.
        assertEquals("m3.3;t0;0.0;0.0;i;v-;s0", provider.getSignalsAsync(null, null, null));
        assertClosed(null);
    }

    private String asyncWith(ListenableFuture<?> init, boolean cancelOnTimeout) {
        AdSignalProvider provider = provider();
        // Swaps in the given init future and timeout policy before the async call.
        engine.initTasks.future = init;
        engine.cancelOnTimeout = cancelOnTimeout;
        return provider.getSignalsAsync(null, null, null);
    }

    private void assertClosed(Throwable failure) {
        // The reporter's timer at index 4 must show a non-negative time and exactly the given
        // failure, with the session finished once.
        Timer timer = engine.reporter.timers.get(4);
        assertTrue(timer.elapsed >= 0);
        assertSame(failure, timer.failure);
        assertEquals(1, engine.session.finished);
    }

    @Test
    public void asyncTimeoutGives17AndSparesTheInitFuture() {
        SettableFuture<Object> init = SettableFuture.create();
        // An init future that never completes gives 17 and event 57, and it is left uncancelled
        // whichever way cancelOnTimeout is set.
        assertEquals("17", asyncWith(init, true));
        assertFalse(init.isCancelled());
        assertEquals(List.of(57), engine.reporter.events);
        assertClosed(null);
        assertEquals("17", asyncWith(init, false));
        assertFalse(init.isCancelled());
    }

    @Test
    public void asyncFailureGives3AndReportsTheCause() {
        IOException cause = new IOException();
        // A failed init gives 3 and records the cause itself, not a wrapper, as the timer's
        // failure.
        assertEquals("3", asyncWith(Futures.immediateFailedFuture(cause), false));
        assertClosed(cause);
    }

    @Test
    public void asyncInterruptGivesEmptyAndKeepsTheInterrupt() {
        // A pre-set interrupt gives an empty result and an InterruptedException failure and stays
        // set; Thread.interrupted checks it and also clears it for later tests.
        Thread.currentThread().interrupt();
        assertEquals("", asyncWith(SettableFuture.create(), false));
        assertTrue(Thread.interrupted());
        assertTrue(engine.reporter.timers.get(4).failure instanceof InterruptedException);
    }

    /**
     * One empty class implementing every part interface, so one provider can fill any TaskFactory
     * slot.
     */
    static final class Part implements SignalSource, ProtoEncoder, TaskController, ScarSignals, AdLoaderBuilder, LoaderConfig, LoadConfig {
    }

    @Test
    public void taskFactoryMakesEachKindsProduct() {
        int[] made = {0};
        Provider part = () -> {
            made[0]++;
            return new Part();
        };
        Provider reporter = () -> {
            made[0]++;
            return new Reporter(TimeSources.SYSTEM);
        };
        Holder config = new Holder(SignalConfig.newBuilder().build());
        Holder executor = new Holder(MoreExecutors.newDirectExecutorService());

        // Argument order picks the product: this order builds a DeferredLoader, and only one
        // provider has run when create returns.
        DeferredLoader deferred = (DeferredLoader) new TaskFactory(part, part, part, part, config, executor, reporter).create();
        assertEquals(1, made[0]);
        assertSame(config.value, deferred.config);
        assertSame(executor.value, deferred.executor);
        assertTrue(deferred.fourth.get() instanceof Part);

        // Moving reporter ahead of config and executor builds a SignalFetcher instead.
        SignalFetcher fetcher = (SignalFetcher) new TaskFactory(part, part, part, part, reporter, config, executor).create();
        assertEquals(7, made[0]);
        assertSame(config.value, fetcher.config);

        Holder context = new Holder(new ContextWrapper(null));
        ContextLoader loader = (ContextLoader) new TaskFactory(context, part, part, reporter, executor, part, part).create();
        assertEquals(11, made[0]);
        assertSame(context.value, loader.context);
        // The controller's provider runs only on get, taking the count from 11 to 12.
        loader.controller.get();
        assertEquals(12, made[0]);
    }

    @Test
    public void lazyValueCreatesOnceOnFirstGet() {
        int[] made = {0};
        // Nothing runs until the first get, and later gets return the same object.
        LazyValue lazy = Provider.lazy(() -> new int[] {++made[0]});
        assertEquals(0, made[0]);
        Object value = lazy.get();
        assertSame(value, lazy.get());
        assertEquals(1, made[0]);
    }

    @Test
    public void viewClickTaskRunsOnlyWhenFlagAndServiceAllow() {
        List<String> calls = new ArrayList<>();
        ViewTracker tracker = new ViewTracker(view -> calls.add("handle")) {
            @Override
            public void track(View view) {
                calls.add("track");
            }
        };
        // Expected calls: nothing with the flag at its default; with it on, tag 0 calls the
        // handler and tag 1 calls track; once blocked, only tag 1 still tracks; with the service
        // disabled, tag 1 does nothing either.
        new ViewClickTask(tracker, null, (byte) 0).run();
        flags.put(AdFlags.VIEW_TASKS, true);
        new ViewClickTask(tracker, null, (byte) 0).run();
        new ViewClickTask(tracker, null, (byte) 1).run();
        tracker.blocked = true;
        new ViewClickTask(tracker, null, (byte) 0).run();
        new ViewClickTask(tracker, null, (byte) 1).run();
        ServiceState.current.enabled = false;
        new ViewClickTask(tracker, null, (byte) 1).run();
        assertEquals(List.of("handle", "track", "track"), calls);
    }

    @Test
    public void timerHolderCancelsPendingTimerTwo() {
        List<Integer> cancelled = new ArrayList<>();
        // cancelPending cancels timer 2, exactly once.
        new TimerHolder(new ScheduleController(cancelled::add)).cancelPending();
        assertEquals(List.of(2), cancelled);
    }
}
