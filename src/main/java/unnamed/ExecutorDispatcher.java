/*
 * Sends every block to its TaskScheduler; ordinary dispatches and yields differ only in the flag
 * passed to dispatch, 6 versus 2.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorDispatcher extends ExecutorBackedDispatcher {
   public TaskScheduler executor;

   @Override
   public final void dispatchImpl(ContextSet context, Runnable block) {
      TaskScheduler.dispatch(this.executor, block, 6);
   }

   @Override
   public final void dispatchYield(ContextSet context, Runnable block) {
      TaskScheduler.dispatch(this.executor, block, 2);
   }

   @Override
   public final Executor getExecutor() {
      return this.executor;
   }
}
