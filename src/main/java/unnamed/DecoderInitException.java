/*
 * Exception raised when a media decoder cannot be set up. It records the sample MIME type, whether
 * a secure decoder was required, the chosen decoder info if there is one, and a diagnostic string.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public final class DecoderInitException extends Exception {
    public final String mimeType;
    public final boolean secureRequired;
    public final MediaCodecInfo decoderInfo;
    public final String diagnosticInfo;

    /**
     * Puts the numeric code and format in the message and leaves decoderInfo null. The diagnostic
     * name gets the code's absolute value, with neg_ added for negative codes: -5 ends in _neg_5
     * and 3 ends in _3.
     */
    public DecoderInitException(Format format, MediaCodecUtil.DecoderQueryException codecException, boolean z, int i) {
        this("Decoder init failed: [" + i + "], " + format, codecException, format.sampleMimeType, z, null, "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_" + (i < 0 ? "neg_" : "") + Math.abs(i));
    }

    public DecoderInitException(String str, Throwable th, String str2, boolean z, MediaCodecInfo decoderInfo, String str3) {
        super(str, th);
        this.mimeType = str2;
        this.secureRequired = z;
        this.decoderInfo = decoderInfo;
        this.diagnosticInfo = str3;
    }
}
