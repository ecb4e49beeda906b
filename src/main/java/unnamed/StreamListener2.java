package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;

public interface StreamListener2 {
    void onHeaders(int growId, MediaSource.MediaPeriodId adContainer, MediaLoadData contextHolder);

    void onData(int growId, MediaSource.MediaPeriodId adContainer, LoadEventInfo info, MediaLoadData contextHolder);

    void onTrailers(int growId, MediaSource.MediaPeriodId adContainer, LoadEventInfo info, MediaLoadData contextHolder);

    void onReset(int growId, MediaSource.MediaPeriodId adContainer, MediaLoadData contextHolder);

    void onError(int growId, MediaSource.MediaPeriodId adContainer, LoadEventInfo info, MediaLoadData contextHolder, IOException iOException,
            boolean bl);

    void onProgress(int growId, MediaSource.MediaPeriodId adContainer, LoadEventInfo info, MediaLoadData contextHolder, int i);
}
