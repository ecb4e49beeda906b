package unnamed;

public abstract class PrioritizedTask implements PriorityComparable {
    @Override
    public int compareTo(Object obj) {
        KotlinChecks.checkNotNullParameter(obj, "other");
        if (obj instanceof PrioritizedTask) {
            int priority = getPriority();
            return KotlinChecks.compareInts(((PrioritizedTask) obj).getPriority(), priority);
        }
        return -1;
    }

    public abstract int getPriority();
}
