/*
 * Function reference that takes a Throwable, passes it to handleError on the bound receiver cast
 * to ChannelHandler, and returns Unit. The bound receiver must therefore be a ChannelHandler.
 */
package unnamed;

public final class ReceiverErrorHandler extends FunctionReferenceBase implements Transform
{
    public ReceiverErrorHandler(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ((ChannelHandler) this.receiver).handleError(th);
        return Unit.INSTANCE;
    }
}
