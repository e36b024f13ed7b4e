/*
 * Adapts a shared signal SDK to the SignalProvider interface. The constructor turns FlagRegistry
 * values into a SignalConfig, creates the process-wide SignalSdk on first use, and starts its init
 * tasks once, storing their combined future on the shared InitTasks. The touch, signal and token
 * methods then forward to that SDK. getSignalsAsync waits on the stored init future with a timeout
 * before collecting signals, and turns failures into fixed result strings. A provider constructed
 * after the SDK exists reuses it and discards the config it built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Keeps no state of its own besides the context and the shared SDK reference; every call goes
 * through sdk.
 */
public final class AdSignalProvider implements SignalProvider {

    /**
     * Taken from SignalSdk.instance, so every provider in the process points at the same object
     * once it exists.
     */
    public final SignalSdk sdk;
    public final Context context;

    /**
     * Each flag is read from FlagRegistry.INSTANCE.store and unboxed through a cast. Each key must
     * therefore hold the boxed type used here (Integer, Float, Boolean or Long), or construction
     * fails with ClassCastException; a missing value fails on unboxing.
     */
    public AdSignalProvider(Context context, ClientInfo clientInfo){
        this.context = context;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        int signalFlag = (Integer) registry.store.get(AdFlags.SIGNAL_MODE);
        int signalMode = -1;
        // Maps the flag to a config mode: 1 gives 2, and 3 gives 4. The value 2, or any other
        // value such as 0 or 9, gives 3.
        switch (signalFlag) {
            case 1:
                signalMode = 2;
                break;
            case 2:
            default:
                signalMode = 3;
                break;
            case 3:
                signalMode = 4;
                break;
        }
        MessageBuilder generalBuilder = GeneralConfig.newBuilder();
        float ratio = (Float) registry.store.get(AdFlags.GENERAL_RATIO);
        // copyOnWrite() precedes every write to builder.instance in this constructor; keep that
        // pairing for any new setter.
        generalBuilder.copyOnWrite();
        ((GeneralConfig) generalBuilder.instance).setRatio(ratio);
        // The nested general and geo configs are built first so they can be set on the outer
        // config below.
        GeneralConfig general = (GeneralConfig) generalBuilder.build();
        MessageBuilder geoBuilder = GeoConfig.newBuilder();
        boolean geoEnabled = (Boolean) registry.store.get(AdFlags.GEO_ENABLED);
        geoBuilder.copyOnWrite();
        ((GeoConfig) geoBuilder.instance).setEnabled(geoEnabled);
        long geoTimeout = (Long) registry.store.get(AdFlags.GEO_TIMEOUT);
        geoBuilder.copyOnWrite();
        ((GeoConfig) geoBuilder.instance).setTimeout(geoTimeout);
        GeoConfig geo = (GeoConfig) geoBuilder.build();
        MessageBuilder builder = SignalConfig.newBuilder();
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setSignalMode(signalMode);
        int levelMode = -1;
        // LEVEL_MODE uses the same mapping as SIGNAL_MODE: 1 to 2, 3 to 4, anything else to 3.
        switch((Integer) registry.store.get(AdFlags.LEVEL_MODE)) {
            case 1:
                levelMode = 2;
                break;
            case 2:
            default:
                levelMode = 3;
                break;
            case 3:
                levelMode = 4;
                break;
        }
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setLevelMode(levelMode);
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setClientName(clientInfo.name);
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setDefaultMode();
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setCollectionEnabled((Boolean) registry.store.get(AdFlags.COLLECTION_ENABLED));
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setCachingEnabled((Boolean) registry.store.get(AdFlags.CACHING_ENABLED));
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setPrefetchEnabled((Boolean) registry.store.get(AdFlags.PREFETCH_ENABLED));
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setAsyncEnabled((Boolean) registry.store.get(AdFlags.ASYNC_ENABLED));

        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setUnlimited(((Integer) registry.store.get(AdFlags.LIMIT)).intValue() == -1);
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setMaxCount((long) ((Integer) registry.store.get(AdFlags.MAX_COUNT)).intValue());
        long delay = (Long) registry.store.get(AdFlags.DELAY);
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setDelay(delay);

        // TIMEOUT is stored as an Integer and widened to long, unlike DELAY and GEO_TIMEOUT, which
        // are read as Long; casting it to Long would throw.
        long timeout = (Integer) registry.store.get(AdFlags.TIMEOUT);
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setTimeout(timeout);
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setGeneralConfig(general);
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setGeoConfig(geo);
        builder.copyOnWrite();
        ((SignalConfig) builder.instance).setStrictMode((Boolean) registry.store.get(AdFlags.STRICT_MODE));
        SignalConfig config = (SignalConfig) builder.build();

        TimeSource timeSource = TimeSources.SYSTEM;
        SignalSdk shared;
        // The null check and the assignment both happen under SignalSdk.LOCK, so threads
        // constructing providers at once still create a single SDK.
        synchronized (SignalSdk.LOCK) {
            shared = SignalSdk.instance;
            if (shared == null) {
                shared = new SignalSdk(context, timeSource, config);
                SignalSdk.instance = shared;
            }
        }
        sdk = shared;

        // Start the init tasks once and remember the combined future.
        InitTasks initTasks = sdk.engine.initTasks;
        // Locking on the InitTasks object and checking future for null means the task set starts
        // only on the first construction; later providers find the future set and skip this block.
        synchronized (initTasks) {
            if (initTasks.future == null) {
                Set tasks = (Set) initTasks.taskProvider.create();
                ArrayList futures = new ArrayList<>(tasks.size());
                for (InitTask task : (Set<InitTask>) tasks) {
                    futures.add(task.start());
                }
                Reporter reporter = (Reporter) initTasks.reporterProvider.create();
                // allAsList fails as soon as any task's future fails, and keeps results in the
                // order the set was iterated; COMBINE then runs on the init executor.
                ListenableFuture combined = Futures.allAsList(futures);
                ExecutorService executor = initTasks.executor;
                ListenableFuture mapped = Futures.transform(combined, Transforms.COMBINE, executor);
                reporter.track(2, mapped);
                // The future is stored before the eager tasks start. The eager tasks' own futures
                // are neither kept nor combined, so callers waiting on the init future do not wait
                // for them.
                initTasks.future = mapped;
                for (InitTask task : (Set<InitTask>) initTasks.eagerTaskProvider.create()) {
                    task.start();
                }
                if (initTasks.future == null) {
                    throw new NullPointerException();
                }
            }
        }
    }

    /**
     * Feeds a down, move and up sequence at one point and one time to the SDK. x and y are
     * converted to pixels, the timestamp becomes the event time, and the down time is 0. Each
     * event is recycled right after onTouch returns, so the SDK must not keep a reference to it.
     */
    @Override
    public void simulateTouch(int x, int y, int timestamp) {
        Dimensions dimensions = AdServices.INSTANCE.dimensions;
        MotionEvent motionEvent =
                MotionEvent.obtain(
                        0L,
                        timestamp,
                        MotionEvent.ACTION_DOWN,
                        Dimensions.toPixels(context, x),
                        Dimensions.toPixelsForMetrics(
                                context.getResources().getDisplayMetrics(),
                                y),
                        0);
        sdk.onTouch(motionEvent);
        motionEvent.recycle();
        motionEvent = MotionEvent.obtain(
                0L,
                timestamp,
                MotionEvent.ACTION_MOVE,
                Dimensions.toPixelsForMetrics(
                        context.getResources().getDisplayMetrics(),
                        x),
                Dimensions.toPixelsForMetrics(
                        context.getResources().getDisplayMetrics(),
                        y),
                0);
        sdk.onTouch(motionEvent);
        motionEvent.recycle();
        motionEvent =
                MotionEvent.obtain(
                        0L,
                        timestamp,
                        MotionEvent.ACTION_UP,
                        Dimensions.toPixelsForMetrics(
                                context.getResources().getDisplayMetrics(),
                                x),
                        Dimensions.toPixelsForMetrics(
                                context.getResources().getDisplayMetrics(),
                                y),
                        0);
        sdk.onTouch(motionEvent);
        motionEvent.recycle();
    }

    /**
     * Null events are ignored. A non-null event is passed through unchanged and is not recycled,
     * so the caller keeps ownership.
     */
    @Override
    public void sendTouchEvent(MotionEvent obj) {
        if (obj == null) {
            return;
        }
        sdk.onTouch(obj);
    }

    /**
     * The activity argument is not passed on; input and the view go straight to collectSignals.
     */
    @Override
    public String getSignals(Context context, String input, View v, Activity activity) {
        return sdk.collectSignals(context, input, v);
    }

    @Override
    public String getToken(Context context) {
        return sdk.collectToken(context);
    }

    /**
     * Replaces the stored trace as a whole. clear and addAll run under the holder's lock, so
     * another thread locking the same holder sees either the old elements or the new ones, not a
     * mix.
     */
    @Override
    public void setStackTrace(StackTraceElement[] stackTrace) {
        List<StackTraceElement> stackTraceCopy = Arrays.asList(stackTrace);
        StackTraceHolder dynamicData = sdk.engine.state.stackTraces;
        synchronized (dynamicData) {
            dynamicData.elements.clear();
            dynamicData.elements.addAll(stackTraceCopy);
        }
    }

    @Override
    public String getTokenNoView(Context context) {
        return sdk.collectToken(context);
    }

    @Override
    public void setView(View v) {
    }

    @Override
    public String getSignalsNoActivity(Context context, String nativeViews, View v) {
        return sdk.collectSignals(context, nativeViews, v);
    }

    /**
     * Chains a SignalTask on the shared init future and waits for it at most engine.timeoutMillis.
     * directExecutor runs the task on whichever thread completes init, or at once on this thread
     * if init has already finished.
     */
    @Override
    public String getSignalsAsync(Context context, View v, Activity activity) {
        SignalEngine engine = sdk.engine;
        Session session = engine.session;
        Reporter reporter = engine.reporter;
        Timer timer = reporter.startTimer(4);
        boolean cancelOnTimeout = engine.cancelOnTimeout;
        InitTasks initTasks = engine.initTasks;
        // When cancelOnTimeout is set, the shared init future is wrapped with
        // nonCancellationPropagating. Cancelling this request on timeout then does not cancel
        // initialization for other callers.
        ListenableFuture sign = Futures.transform(cancelOnTimeout ? Futures.nonCancellationPropagating(initTasks.getFuture()) : initTasks.getFuture(), new SignalTask(engine, context, v, activity, (byte) 7), MoreExecutors.directExecutor());
        try {
            timer.start();
            String signals = (String) sign.get(engine.timeoutMillis, TimeUnit.MILLISECONDS);
            return signals;
        } catch (TimeoutException e) {
            // Only with cancelOnTimeout is the request cancelled; without it the SignalTask may
            // still run after this method has returned.
            if (cancelOnTimeout) {
                sign.cancel(false);
            }
            reporter.logEvent(57);
            return "17";
        } catch (ExecutionException e) {
            // Reports the cause thrown by the init tasks or by SignalTask rather than the wrapper,
            // and falls back to the wrapper when there is no cause.
            Throwable cause = e.getCause();
            timer.fail(cause != null ? cause : e);
            return "3";
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get() cleared, so callers up the stack can still
            // see the interruption.
            Thread.currentThread().interrupt();
            timer.fail(e);
            return "";
        } catch (Throwable e) {
            // Only unchecked exceptions and errors can reach here, since the checked ones from
            // get() are caught above, so rethrowing needs no throws clause.
            timer.fail(e);
            throw e;
        } finally {
            // Runs on every exit, including the rethrow, so the timer is stopped and the session
            // finished once per call.
            timer.stop();
            session.finish();
        }
    }
}
