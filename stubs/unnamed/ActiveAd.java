// Stand-in for a shown Pangle ad (Pangle is not served) and its video.
package unnamed;

public final class ActiveAd {

    public VideoInfo video;
}
