package unnamed;

/** A request to resolve a stream: its URL, headers and body; the answer comes back in it. */
public final class ComponentHolder {
    public Object headers;
    public Object url;
    /**
     * Sent as JSON text by ConfigPoster; kind 1 passes it on as the resolved URL.
     */
    public Object body;
    // The answer's settings (DispatchTask.applyEncodedConfig): the key prefix it is decoded with,
    // the headers found in it and the stream it names.
    public Object prefix = "";
    public Object extras = new java.util.HashMap();
    public Object value;
}
