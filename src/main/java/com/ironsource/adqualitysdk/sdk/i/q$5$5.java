package com.ironsource.adqualitysdk.sdk.i;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import unnamed.CyclicMath;

final class q$5$5 implements at {
    private static int ﮐ = 1;
    private static int ﻐ;
    private static char ｋ = '\u0003';
    private static char[] ﻛ = {};
    private q$5 ﾇ;
    private String val$ﾒ;

    public q$5$5(q$5 outer, String value) {
        ﾇ = outer;
        val$ﾒ = value;
    }

    // Decodes an obfuscated string by pairwise lookups in a square character table.
    private static String ｋ(String encodedText, byte key, int length) {
        char[] encoded = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
        String result;
        synchronized (h.ﻏ) {
            char[] table = ﻛ;
            char gridSize = q$5$5.ｋ;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - key);
            }
            if (length > 1) {
                h.ｋ = 0;
                while (true) {
                    int index = h.ｋ;
                    if (index >= length) {
                        break;
                    }
                    h.ﾒ = encoded[index];
                    h.ﾇ = encoded[h.ｋ + 1];
                    if (h.ﾒ == h.ﾇ) {
                        decoded[h.ｋ] = (char) (h.ﾒ - key);
                        decoded[h.ｋ + 1] = (char) (h.ﾇ - key);
                    } else {
                        h.ﻛ = h.ﾒ / gridSize;
                        h.ﱟ = h.ﾒ % gridSize;
                        h.ﻐ = h.ﾇ / gridSize;
                        h.ﮐ = h.ﾇ % gridSize;
                        if (h.ﱟ == h.ﮐ) {
                            h.ﻛ = CyclicMath.shift(h.ﻛ, gridSize, 1, gridSize);
                            h.ﻐ = CyclicMath.shift(h.ﻐ, gridSize, 1, gridSize);
                            int first = h.ﻛ * gridSize + h.ﱟ;
                            int second = h.ﻐ * gridSize + h.ﮐ;
                            int pos = h.ｋ;
                            decoded[pos] = table[first];
                            decoded[pos + 1] = table[second];
                        } else if (h.ﻛ == h.ﻐ) {
                            h.ﱟ = CyclicMath.shift(h.ﱟ, gridSize, 1, gridSize);
                            h.ﮐ = CyclicMath.shift(h.ﮐ, gridSize, 1, gridSize);
                            int first = h.ﻛ * gridSize + h.ﱟ;
                            int second = h.ﻐ * gridSize + h.ﮐ;
                            int pos = h.ｋ;
                            decoded[pos] = table[first];
                            decoded[pos + 1] = table[second];
                        } else {
                            int first = h.ﻛ * gridSize + h.ﮐ;
                            int second = h.ﻐ * gridSize + h.ﱟ;
                            int pos = h.ｋ;
                            decoded[pos] = table[first];
                            decoded[pos + 1] = table[second];
                        }
                    }
                    h.ｋ += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final void ﾇ() {
        int next = ﻐ + 95;
        ﮐ = next % 128;
        if (next % 2 == 0) {
            if (aq.ﻛ()
                    .ﾇ(ｋ("", (byte) (53 / (ViewConfiguration.getTouchSlop() + 9)),
                    17 % KeyEvent.normalizeMetaState(1)).intern(), val$ﾒ)) {
                return;
            }
        } else if (aq.ﻛ()
                .ﾇ(ｋ("", (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 115),
                KeyEvent.normalizeMetaState(0) + 6).intern(), val$ﾒ)) {
            return;
        }
        q.ﻛ(ﾇ.this$0);
        ﻐ = (ﮐ + 45) % 128;
    }
}
