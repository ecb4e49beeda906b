/*
 * Callback that receives a coroutine's result through resumeWith and exposes its context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContinuation<T> {

    void resumeWith(Object obj);

    CoroutineContext getContext();
}
