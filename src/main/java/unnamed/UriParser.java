package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.net.Uri;

public final class UriParser extends FunctionReferenceImpl implements Function1 {
    public static final UriParser PARSER = new UriParser(1, Uri.class, "parse", "parse(Ljava/lang/String;)Landroid/net/Uri;", 0);

    public UriParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        return Uri.parse((String) p1);
    }
}
