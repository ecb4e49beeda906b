package unnamed;

public abstract class HttpVersions {
    public static final DocumentBuilder table;
    public static final HeaderToken HTTP_1_0;
    public static final HeaderToken HTTP_1_1;

    static {
        DocumentBuilder builder = new DocumentBuilder(7);
        table = builder;
        builder.define(9, "");
        HTTP_1_0 = builder.define(10, "HTTP/1.0");
        HTTP_1_1 = builder.define(11, "HTTP/1.1");
    }
}
