package unnamed;

import java.io.IOException;

public interface StreamListener2 {
    void onHeaders(int growId, AdContainer adContainer, ContextHolder contextHolder);

    void onData(int growId, AdContainer adContainer, StreamInfo info, ContextHolder contextHolder);

    void onTrailers(int growId, AdContainer adContainer, StreamInfo info, ContextHolder contextHolder);

    void onReset(int growId, AdContainer adContainer, ContextHolder contextHolder);

    void onError(int growId, AdContainer adContainer, StreamInfo info, ContextHolder contextHolder, IOException iOException,
            boolean bl);

    void onProgress(int growId, AdContainer adContainer, StreamInfo info, ContextHolder contextHolder, int i);
}
