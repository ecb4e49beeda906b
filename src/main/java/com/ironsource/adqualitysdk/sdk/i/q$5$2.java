package com.ironsource.adqualitysdk.sdk.i;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import unnamed.CyclicMath;

final class q$5$2 implements aq.a {
    private static int ﻛ = 1;
    private static char ｋ = '\u0005';
    private static int ﾒ;
    private static char[] ﻐ = {};
    private q$5 ﾇ;

    public q$5$2(q$5 outer) {
        ﾇ = outer;
    }

    @Override
    public final void ﻛ() {
        int next = ﻛ + 117;
        ﾒ = next % 128;
        q owner;
        ISAdQualityInitError error;
        byte key;
        int length;
        // Both branches report the same error; only the decoding arguments are computed differently.
        if (next % 2 != 0) {
            owner = ﾇ.this$0;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            key = (byte) (62 >> (android.os.Process.myTid() << 23));
            length = 98 >> ExpandableListView.getPackedPositionChild(0L);
        } else {
            owner = ﾇ.this$0;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            key = (byte) (47 - (android.os.Process.myTid() >> 22));
            length = ExpandableListView.getPackedPositionChild(0L) + 22;
        }
        q.ﾇ(owner, error,
                ﾇ("",
                key, length).intern());
    }

    @Override
    public final void ﾇ() {
        int next = ﾒ + 97;
        ﻛ = next % 128;
        q owner;
        ISAdQualityInitError error;
        byte key;
        int length;
        if (next % 2 == 0) {
            owner = ﾇ.this$0;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            key = (byte) (17 << KeyEvent.getDeadChar(1, 1));
            length = 78 >> ExpandableListView.getPackedPositionChild(1L);
        } else {
            owner = ﾇ.this$0;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            key = (byte) (KeyEvent.getDeadChar(0, 0) + 84);
            length = ExpandableListView.getPackedPositionChild(0L) + 36;
        }
        q.ﾇ(owner, error,
                ﾇ("",
                key, length).intern());
        ﾒ = (ﻛ + 85) % 128;
    }

    // Decodes an obfuscated string by pairwise lookups in a square character table.
    private static String ﾇ(String encodedText, byte key, int length) {
        char[] encoded = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
        String result;
        synchronized (h.ﻏ) {
            char[] table = ﻐ;
            char gridSize = q$5$2.ｋ;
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
}
