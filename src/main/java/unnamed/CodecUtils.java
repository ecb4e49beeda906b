package unnamed;

import com.google.android.gms.internal.ads.zzlm;

public abstract class CodecUtils {
    public static boolean isEnabled(zzlm zzlmVar) {
        return false;
    }
}
