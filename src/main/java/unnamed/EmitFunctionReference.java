package unnamed;

public final class EmitFunctionReference extends FunctionRef implements TriFunction {

    public static final EmitFunctionReference INSTANCE = new EmitFunctionReference(3, ValueEmitter.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ((ValueEmitter) obj).emit(obj2, (Continuation2) obj3);
    }
}
