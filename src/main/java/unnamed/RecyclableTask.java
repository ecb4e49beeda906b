/*
 * A timeout that sits in a shared heap queue while it is entered. enter and exit must alternate,
 * and both run under one global lock. enter schedules only when a timeout or deadline is set. exit
 * removes a still-scheduled entry and reports whether the timeout already fired. The statics set a
 * 60-second idle timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class RecyclableTask extends BaseTimeout {
   public static RecyclableTask head;
   public static final HeapQueue pool;
   public static final ReentrantLock lock;
   public static final Condition notEmpty;
   public static final long idleTimeoutMillis;
   public static final long idleTimeoutNanos;
   public int state;
   public long timeoutAt;
   public int heapIndex = -1;

   static {
      HeapQueue queue = new HeapQueue(13, false);
      queue.heap = new RecyclableTask[8];
      pool = queue;
      lock = new ReentrantLock();
      notEmpty = lock.newCondition();
      idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60L);
      idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
   }

   public final void enter() {
      // With neither a timeout nor a deadline, enter does nothing and the state stays 0, so a
      // later exit returns false.
      if (this.timeoutNanos != 0L || this.hasDeadline) {
         ReentrantLock lock = RecyclableTask.lock;
         lock.lock();

         try {
            if (this.state != 0) {
               throw new IllegalStateException("Unbalanced enter/exit");
            }

            this.state = 1;
            SharedStatics.scheduleTimeout(this);
         } finally {
            lock.unlock();
         }

      }
   }

   public final boolean exit() {
      ReentrantLock lock = RecyclableTask.lock;
      lock.lock();

      try {
         int state = this.state;
         this.state = 0;
         // State 1 means still scheduled, so the entry is removed and exit returns false; state 2
         // returns true and state 0 returns false.
         if (state != 1) {
            return state == 2;
         } else {
            pool.removeFromHeap(this);
            return false;
         }
      } finally {
         lock.unlock();
      }
   }

   public void onRecycle() {
   }
}
