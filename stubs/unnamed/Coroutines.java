// Stand-in for Kotlin's createCoroutineUnintercepted; hands on to kotlin-stdlib.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Coroutines {
    public static Continuation create(Object receiver, Continuation completion, SuspendBlock block) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
