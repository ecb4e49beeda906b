package unnamed;

public interface ResultHandler {

    void onError(Exception exception);

    void onSuccess(Object result);
}
