/*
 * Concrete builder for generated lite protocol buffer messages, started from the given message's
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for lite messages. */
public final class LiteMessageBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {

    public LiteMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
