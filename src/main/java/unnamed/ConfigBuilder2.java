/*
 * Turns the spec lists and source fields into a SourceConfig. Each video spec becomes a VideoTrack
 * whose renditions keep their list order, and each audio spec becomes an AudioTrackConfig with its
 * kind, label, tags and timing gathered into TrackDetails. Both arrays are sized from their lists
 * first, so the counters fill every slot in order.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;

public final class ConfigBuilder2 {
  public SourceType sourceType;
  public URI primaryUri;
  public URI secondaryUri;
  public URI fallbackUri;
  public ArrayList<VideoTrackSpec> videoTracks = new ArrayList<>();
  public ArrayList<AudioTrackSpec> audioTracks = new ArrayList<>();
  public SourceSet sources;

  public final SourceConfig build(DeviceContext localDevice) throws ConfigException {
    VideoTrack[] videoTracks = new VideoTrack[this.videoTracks.size()];
    int i = 0;

    for (VideoTrackSpec v : this.videoTracks) {
      int next = i + 1;
      // getClass throws NullPointerException on a null spec, so a null entry fails the build here.
      v.getClass();
      Object videoCompanion = VideoTrack.Companion;
      String trackName = v.name;
      Rendition[] renditions = new Rendition[v.renditions.size()];
      int index = 0;
      for (Object item : v.renditions) {
        RenditionSpec spec = (RenditionSpec) item;
        spec.getClass();
        Object renditionCompanion = Rendition.Companion;
        String name = spec.name;
        String value = spec.value;
        int position = spec.index;
        boolean isDefault = spec.isDefault;
        renditions[index] = new Rendition(name, value, position, isDefault);
        ++index;
      }
      videoTracks[i] = new VideoTrack(trackName, renditions);
      i = next;
    }

    AudioTrackConfig[] audioTracks = new AudioTrackConfig[this.audioTracks.size()];
    i = 0;

    for (AudioTrackSpec audio : this.audioTracks) {
      AudioTrackSpec n = audio;
      int next = i + 1;
      audio.getClass();
      Object configCompanion = AudioTrackConfig.Companion;
      String name = n.name;
      Object detailsCompanion = TrackDetails.Companion;
      TrackKind kind = n.kind;
      String label = n.label;
      String[] tags;
      // A null tag list and an empty one both give null, never an empty array.
      if (n.tags != null && n.tags.size() != 0) {
        tags = (String[]) n.tags.toArray(new String[n.tags.size()]);
      } else {
        tags = null;
      }
      Timing timing;
      if (n.timing == null) {
        timing = null;
      } else {
        Object timingCompanion = Timing.Companion;
        timing = new Timing(n.timing.start, n.timing.end, n.timing.interval);
      }

      TrackDetails details = new TrackDetails(kind, label, tags, timing);
      TrackExtras extras = n.extras;
      audioTracks[i] = new AudioTrackConfig(name, details, extras);
      i = next;
    }

    ((LocalDeviceContext) localDevice).getClass();
    // The cast before this line throws ClassCastException unless localDevice is a
    // LocalDeviceContext, and NullPointerException if it is null; the source and URI fields pass
    // through as they are, nulls included.
    return new SourceConfig(this.sources, this.sourceType, this.primaryUri, this.secondaryUri, this.fallbackUri, videoTracks, audioTracks);
  }
}
