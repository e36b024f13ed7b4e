// Stand-in for Kotlin's suspending function type with a receiver: invoke(receiver, continuation).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendBlock extends Function2<Object, Object, Object> {
}
