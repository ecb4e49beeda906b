/*
 * Declares a selection of tracks within one TrackGroup, where a position in the selection maps to
 * an index in the group through getIndexInTrackGroup. Callers enable and disable it, feed it
 * playback position, buffered duration and chunk iterators through updateSelectedTrack, and can
 * read the chosen format, reason, data and flags.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

import java.util.List;

/**
 * A track selection.
 */
public interface TrackSelection {

  int evaluateQueueSize(long positionUs, List queue);

  void onPlayWhenReadyChanged(boolean playWhenReady);

  /** Returns the underlying track group. */
  TrackGroup getTrackGroup();

  /**
   * Returns the number of tracks in the selection.
   */
  int length();

  Format getFormat(int index);

  int indexOfFormat(Format format);

  int getIndexInTrackGroup(int index);

  int getFormatIndex(int indexInTrackGroup);

  void setPlaybackSpeed(float speed);

  int getSelectedIndex();

  Format getSelectedFormat();

  int getSelectionReason();

  Object getSelectionData();

  int getSelectionFlags();

  /**
   * The duration is in milliseconds; isBlacklisted takes the current time in milliseconds for the
   * same track index.
   */
  boolean excludeTrack(int index, long blacklistDurationMs);

  boolean isBlacklisted(int index, long nowMs);

  void enable();

  void disable();

  void reset();

  void refresh();

  void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List queue,
      MediaChunkIterator[] mediaChunkIterators);

  boolean canCancelLoad(long playbackPositionUs, MediaChunk loadingChunk, List queue);
}
