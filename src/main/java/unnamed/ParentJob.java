package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ParentJob extends DisposableHandle {

    Job getParent();
    boolean childCancelled(Throwable cause);
}
