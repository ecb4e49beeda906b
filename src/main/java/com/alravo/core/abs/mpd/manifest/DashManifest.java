package com.alravo.core.abs.mpd.manifest;

import java.util.List;
import java.util.Map;

/** A parsed DASH manifest: the media segments of each adaptation set. */
public class DashManifest {

    public Map<Integer, List<ManifestSegment>> adaptationSets;
}
