// Stand-in for the ads SDK's signal task: once init is done, collects the signals of its view.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.google.common.base.Function;

public final class SignalTask implements Function<Object, String> {
    public final SignalEngine engine;
    public final View view;

    public SignalTask(SignalEngine engine, Context context, View view, Activity activity, byte kind) {
        this.engine = engine;
        this.view = view;
    }

    @Override
    public String apply(Object initResult) {
        return engine.signals(null, view);
    }
}
