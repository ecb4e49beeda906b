package unnamed;

public interface ParentJob extends Disposable {

    JobParent getParent();
    boolean childCancelled(Throwable cause);
}
