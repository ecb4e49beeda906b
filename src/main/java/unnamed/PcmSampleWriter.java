/*
 * Turns raw PCM bytes from a WAV stream into whole-frame samples on a track output, in a variant
 * fixed by the constructor: variant 1 works with Renderer2 and TrackWriter, variant 2 with
 * ExtractorSink and TrackDataWriter. A constructor checks the block size, derives the target
 * sample size and builds the output format; init installs a seek index and declares that format;
 * reset sets the start time. Then appendData (variant 1 types) or writeData (variant 2 types)
 * reads bytes up to the target and emits metadata for the complete frames, with pendingBytes
 * carrying partial frames between calls.
 */
package unnamed;

import java.math.RoundingMode;

public final class PcmSampleWriter
implements SampleOutputWriter, MediaOutputWriter {
    /**
     * Start time in microseconds since the last reset; each sample's time is an offset from it.
     */
    public long startTimeUs;
    /**
     * Bytes handed to the track but not yet covered by metadata; after each flush it is below one
     * block.
     */
    public int pendingBytes;
    /**
     * Frames already described by metadata since reset, used to time the next sample.
     */
    public long outputFrames;
    public final int variant; // 1 and 2 select which output classes the writer casts to
    public Object sampleStream;
    public Object trackOutput;
    public Object format;
    /**
     * Cap on buffered bytes per call: a tenth of a second of audio, but at least one frame.
     */
    public int targetSampleSize;
    public Object outputFormat;

    /**
     * Variant 0 leaves streams and format unset; init's default branch then casts them as for
     * variant 2.
     */
    public PcmSampleWriter() {
        this.variant = 0;
    }

    @Override
    public void init(int dataStart, long dataEnd) {
        switch (this.variant) {
            // Installs a seek index over the data region given by the start and end offsets, then
            // declares the track format.
            case 1: {
                ((Renderer2) this.sampleStream).setState(new WavSeekIndex((WavAudioFormat) this.format,
                    1, dataStart, dataEnd));
                ((TrackWriter) this.trackOutput).format((AudioTrackFormat) this.outputFormat);
                return;
            }
            default: {
                WavSeekTable seekTable = new WavSeekTable((WavAudioFormat) this.format,
                        1, dataStart, dataEnd);
                ((ExtractorSink) this.sampleStream).setSeekTable(seekTable);
                ((TrackDataWriter) this.trackOutput).format(
                        (StreamFormat) this.outputFormat);
                return;
            }
        }
    }

    @Override
    public void reset(long timeUs) {
        // Both branches restart timing at timeUs and drop any partly buffered bytes.
        switch (variant) {
            case 1: {
                this.startTimeUs = timeUs;
                this.pendingBytes = 0;
                this.outputFrames = 0L;
                return;
            }
            default: {
                this.startTimeUs = timeUs;
                this.pendingBytes = 0;
                this.outputFrames = 0L;
                return;
            }
        }
    }

    @Override
    public boolean writeData(SampleReader input, long bytesLeft) {
        // Reads until the buffer reaches the target or the byte budget runs out; each read asks
        // for at most target minus pending bytes.
        while (bytesLeft > 0L) {
            int pending = this.pendingBytes;
            int target = this.targetSampleSize;
            if (pending >= target) {
                break;
            }
            int length = (int) Math.min(target - pending, bytesLeft);
            int read = ((TrackDataWriter) this.trackOutput).sampleData(input, length, true);
            // End of input (-1) zeroes the budget, so the loop exits and the method returns true
            // after flushing.
            if (read == -1) {
                bytesLeft = 0L;
                continue;
            }
            this.pendingBytes += read;
            bytesLeft -= (long) read;
        }
        WavAudioFormat fmt = (WavAudioFormat) this.format;
        int blockSize = fmt.blockSize;
        // Only whole frames are emitted, e.g. blockSize 4 with 4410 pending gives 1102 frames of
        // 4408 bytes and leaves 2 pending.
        int frames = this.pendingBytes / blockSize;
        if (frames > 0) {
            long start = this.startTimeUs;
            long written = this.outputFrames;
            long sampleRate = fmt.sampleRate;
            int defaultValue = Defaults2.defaultValue;
            // Start plus written frames in microseconds, rounded down, e.g. 44100 frames at 44100
            // Hz adds 1000000.
            long timeUs = start + Defaults2.scaleRounded(
                    written, 1_000_000L, sampleRate, RoundingMode.DOWN);
            // size covers only whole frames; the leftover bytes stay pending for the next call.
            int size = frames * blockSize;
            int remainder = this.pendingBytes - size;
            ((TrackDataWriter) this.trackOutput).sampleMetadata(
                    timeUs, 1, size, remainder, null
            );
            this.outputFrames += (long) frames;
            this.pendingBytes = remainder;
        }
        // true means the budget ran out or input ended; false means bytes remain because the
        // buffer reached the target first.
        return bytesLeft <= 0L;
    }

    @Override
    public boolean appendData(ExtractorReader input, long bytesLeft) {
        while (bytesLeft > 0L) {
            int pending = this.pendingBytes;
            int target = this.targetSampleSize;
            if (pending >= target) {
                break;
            }
            int length = (int) Math.min(target - pending, bytesLeft);
            int read = ((TrackWriter) this.trackOutput).sampleData(input, length, true);
            if (read == -1) {
                bytesLeft = 0L;
                continue;
            }
            this.pendingBytes += read;
            bytesLeft -= (long) read;
        }
        WavAudioFormat fmt = (WavAudioFormat) this.format;
        int blockSize = fmt.blockSize;
        int frames = this.pendingBytes / blockSize;
        if (frames > 0) {
            // Same steps as writeData, but the timestamp is scaled with TimeMath.scaleLarge
            // instead of explicit round-down scaling.
            long timeUs = this.startTimeUs + TimeMath.scaleLarge(this.outputFrames,
                    1_000_000L, fmt.sampleRate);
            int size = frames * blockSize;
            int remainder = this.pendingBytes - size;
            ((TrackWriter) this.trackOutput).sampleMetadata(
                    timeUs, 1, size, remainder, null
            );
            this.outputFrames += (long) frames;
            this.pendingBytes = remainder;
        }
        return bytesLeft <= 0L;
    }

    public PcmSampleWriter(Renderer2 renderer2, TrackWriter trackWriter, WavAudioFormat wavFormat, String mimeType, int pcmEncoding) throws ContainerParseException {
        this.variant = 1;
        this.sampleStream = renderer2;
        this.trackOutput = trackWriter;
        this.format = wavFormat;
        int channels = wavFormat.channelCount;
        int sampleRate = wavFormat.sampleRate;
        // Bytes per frame from bits and channels, e.g. 16-bit stereo gives 4; the header's block
        // size must equal it or the stream is rejected as malformed.
        int bytesPerFrame = wavFormat.bitsPerSample * channels / 8;
        int blockSize = wavFormat.blockSize;
        if (blockSize != bytesPerFrame) {
            throw ContainerParseException.forMalformedData("Expected block size: " + bytesPerFrame + "; got: " + blockSize, null);
        }
        int bytesPerSecond = sampleRate * bytesPerFrame;
        // PCM is constant rate, so average and peak bitrate are both bytes per second times 8.
        int bitrate = bytesPerSecond * 8;
        // e.g. 44100 Hz at 4 bytes per frame is 176400 bytes per second, giving a target of 17640
        // bytes.
        int maxInputSize = this.targetSampleSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
        AudioTrackFormatBuilder builder = new AudioTrackFormatBuilder();
        builder.sampleMimeType = mimeType;
        builder.averageBitrate = bitrate;
        builder.peakBitrate = bitrate;
        builder.maxInputSize = maxInputSize;
        builder.channelCount = channels;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = pcmEncoding;
        this.outputFormat = new AudioTrackFormat(builder);
    }

    public PcmSampleWriter(ExtractorSink sink, TrackDataWriter trackWriter, WavAudioFormat wavFormat, String mimeType, int pcmEncoding) throws StreamParseException {
        this.variant = 2;
        this.sampleStream = sink;
        this.trackOutput = trackWriter;
        this.format = wavFormat;
        int channels = wavFormat.channelCount;
        int sampleRate = wavFormat.sampleRate;
        int bytesPerFrame = wavFormat.bitsPerSample * channels / 8;
        int blockSize = wavFormat.blockSize;
        // Same derivation as the variant 1 constructor, but this one also sets a normalized
        // audio/wav container type and throws StreamParseException.
        if (blockSize == bytesPerFrame) {
            int bytesPerSecond = sampleRate * bytesPerFrame;
            int bitrate = bytesPerSecond * 8;
            int maxInputSize = this.targetSampleSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
            StreamFormatBuilder builder = new StreamFormatBuilder();
            builder.containerMimeType = MimeTypeUtil.normalize("audio/wav");
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
            builder.averageBitrate = bitrate;
            builder.peakBitrate = bitrate;
            builder.maxInputSize = maxInputSize;
            builder.channelCount = channels;
            builder.sampleRate = sampleRate;
            builder.pcmEncoding = pcmEncoding;
            this.outputFormat = new StreamFormat(builder);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Expected block size: ");
            message.append(bytesPerFrame);
            message.append("; got: ");
            message.append(blockSize);
            throw StreamParseException.forMalformedData(null, message.toString());
        }
    }
}
