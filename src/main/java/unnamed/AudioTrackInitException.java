/*
 * Exception describing a failed audio track setup. Its message is built from every constructor
 * value, while the code, config and recoverable flag stay readable as fields.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {

    private static String buildMessage(int sessionId, int streamType, int channelConfig, int sampleRate,
            int bufferSize, AudioConfig audioConfig, boolean isFallback) {
        StringBuilder sb = Strings.startBuilder(sessionId, "AudioTrack init failed ", " Config(",
                streamType, ", ");
        Strings.appendPair(sb, channelConfig, ", ", sampleRate, ", ");
        sb.append(bufferSize).append(") ").append(audioConfig);
        // The " (recoverable)" suffix appears only when isFallback is true; otherwise the message
        // ends with the config.
        return sb.append(isFallback ? " (recoverable)" : "").toString();
    }

    public final int code;
    public final AudioConfig config;
    public final boolean recoverable;

    public AudioTrackInitException(int sessionId, int streamType, int channelConfig, int sampleRate,
            int bufferSize, AudioConfig audioConfig, boolean isFallback, RuntimeException cause) {
        super(buildMessage(sessionId, streamType, channelConfig, sampleRate, bufferSize, audioConfig,
                isFallback), cause);
        this.code = sessionId;
        this.recoverable = isFallback;
        this.config = audioConfig;
    }
}
