package unnamed

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

/** Makes a codec for a configuration (ChangeEvent). */
interface CodecFactory {
    /**
     * Makes one adapter per call; the configuration carries the format and the surface to set it
     * up with.
     */
    fun createCodec(config: MediaCodecAdapter.Configuration): ChangeEvent.CodecAdapter
}
