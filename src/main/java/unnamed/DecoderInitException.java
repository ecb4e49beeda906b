package unnamed;

public final class DecoderInitException extends Exception {
    public final String mimeType;
    public final boolean secureRequired;
    public final DecoderInfo decoderInfo;
    public final String diagnosticInfo;

    public DecoderInitException(TrackFormat format, CodecException codecException, boolean z, int i) {
        // The name carries the code's sign as a prefix. For example, i = -3 gives "..._neg_3", and
        // decoderInfo is always null here.
        this("Decoder init failed: [" + i + "], " + format, codecException, format.mimeType, z, null, "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_" + (i < 0 ? "neg_" : "") + Math.abs(i));
    }

    public DecoderInitException(String str, Throwable th, String str2, boolean z, DecoderInfo decoderInfo, String str3) {
        super(str, th);
        this.mimeType = str2;
        this.secureRequired = z;
        this.decoderInfo = decoderInfo;
        this.diagnosticInfo = str3;
    }
}
