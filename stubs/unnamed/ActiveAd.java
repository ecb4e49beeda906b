package unnamed;

/** Stand-in for a shown Pangle ad (Pangle is not served) and its video. */
public final class ActiveAd {

    public VideoInfo video;
}
