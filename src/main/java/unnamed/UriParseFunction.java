package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.net.Uri;

public final class UriParseFunction extends FunctionReferenceImpl implements Function1 {
    public static final UriParseFunction PARSER = new UriParseFunction(1, Uri.class, "parse", "parse(Ljava/lang/String;)Landroid/net/Uri;", 0);

    @Override
    public final Object invoke(Object obj) {
        return Uri.parse((String) obj);
    }

    public UriParseFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
