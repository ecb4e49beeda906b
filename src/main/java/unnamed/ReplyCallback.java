package unnamed;

/** Told that a pending request was cancelled (DispatchTask.onCancel). */
public interface ReplyCallback {

    void onCancel();
}
