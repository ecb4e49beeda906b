package unnamed;

import java.util.List;

/** Answers of a request the app sends and waits on (the activation code check in DialogUtils). */
public interface ResponseListener {

    void onError(String message);

    void onResponseReceived(String first, String second, List list);
}
