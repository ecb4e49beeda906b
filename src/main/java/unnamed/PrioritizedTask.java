package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrioritizedTask implements Comparable {
    @Override
    public int compareTo(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        if (obj instanceof PrioritizedTask) {
            int priority = getPriority();
            return Intrinsics.compare(((PrioritizedTask) obj).getPriority(), priority);
        }
        return -1;
    }

    public abstract int getPriority();
}
