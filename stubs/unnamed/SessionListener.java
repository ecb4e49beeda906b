// Stand-in for the session listener of the tracking SDK behind JsonValueWriter kind 5 (the SDK is
// not served and not in this copy).
package unnamed;

public interface SessionListener {

    void onSessionStart();

    void onSessionPause();

    void onSessionEnd();
}
