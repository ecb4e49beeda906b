package unnamed;

public final class TaskHolder {
    public final ScheduledTask task;
    public final int index;

    public TaskHolder(ScheduledTask task, int index) {
        super();
        this.task = task;
        this.index = index;
    }
}
