package unnamed;

import android.text.TextUtils;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CodecsBuilder implements SpanCallback {

    public String delimiter;

    public CodecsBuilder(String delimiter, byte b) {
        this.delimiter = delimiter;
    }

    public static CodecsBuilder comma() {
        return new CodecsBuilder(String.valueOf(','), 3);
    }

    public static CodecsBuilder parseCodecs(ParsableByteArray data) {
        data.skipBytes(2);
        int byte1 = data.readUnsignedByte();
        int profile = byte1 >> 1;
        int byte2 = data.readUnsignedByte();
        int level = ((byte1 & 0x01) << 5) | ((byte2 >> 3) & 0x1F);
        String codecsPrefix;
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            codecsPrefix = "dvhe";
        } else if (profile == 9) {
            codecsPrefix = "dvav";
        } else if (profile == 10) {
            codecsPrefix = "dav1";
        } else {
            // Dolby Vision profile not recognized.
            return null;
        }
        String codecs = new StringBuilder(codecsPrefix).append(profile < 10 ? ".0" : ".").append(profile).append(level < 10 ? ".0" : ".").append(level).toString();
        return new CodecsBuilder(codecs, (byte) 0);
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final boolean filterSpan(CharSequence cs, int start, int end, GlyphMetadata spanned) {
        if (TextUtils.equals(cs.subSequence(start, end), this.delimiter)) {
            spanned.flags = (spanned.flags & 3) | 4;
            return false;
        }
        return true;
    }

    public void appendAll(StringBuilder builder, Iterator i) {
        try {
            if (i.hasNext()) {
                Object part = i.next();
                Objects.requireNonNull(part);
                ((Appendable) builder).append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                while (i.hasNext()) {
                    ((Appendable) builder).append((CharSequence) this.delimiter);
                    Object next = i.next();
                    Objects.requireNonNull(next);
                    ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public String join(Collection parts) {
        Iterator it = parts.iterator();
        StringBuilder builder = new StringBuilder();
        appendAll(builder, it);
        return builder.toString();
    }

    // Replaces every token matched in the payload, read as a base-N index, with the matching
    // entry of the split dictionary; returns null on any failure.
    public String decodeBaseN() {
        int base = 36;
        byte charBase = 95;
        String baseNumChars = null, origInputStr = delimiter;
        String encoderSpec = StringTable.decode("");
        String alphabet62 = StringTable.decode("");
        String alphabet95 = StringTable.decode("");
        String delimiter = StringTable.decode("");
        String replacement = StringTable.decode("");
        try {
            Pattern encPattern = Pattern.compile(encoderSpec, 32);
            Matcher encThumbnailMatcher = encPattern.matcher(origInputStr);
            String[] decodeArray;
            if (encThumbnailMatcher.find() && encThumbnailMatcher.groupCount() == 4) {
                baseNumChars = encThumbnailMatcher.group(1).replace(delimiter, replacement);
                String baseNumCharsStr = encThumbnailMatcher.group(2);
                String baseNumBase = encThumbnailMatcher.group(3);
                String decodedChars = encThumbnailMatcher.group(4);
                decodeArray = decodedChars.split(StringTable.decode(""));
                try {
                    base = Integer.parseInt(baseNumCharsStr);
                } catch (Exception ignored) {
                }
                int base2 = 0;
                try {
                    base2 = Integer.parseInt(baseNumBase);
                } catch (Exception ignored) { }
                if (decodeArray.length != base2) {
                    throw new Exception(StringTable.decode(""));
                }
            } else {
                return null;
            }
            HashMap<String, Integer> tmpHashMap = null;
            if (base > 36) {
                if (base < 62) {
                    charBase = (byte) base;
                    alphabet95 = alphabet62.substring(0, (int) charBase);
                } else if (base > 62 && base < 95) {
                    charBase = (byte) base;
                    alphabet95 = alphabet95.substring(0, (int) charBase);
                } else if (base == 62) {
                    alphabet95 = alphabet62;
                } else if (base != 95) {
                    alphabet95 = null;
                }
                tmpHashMap = new HashMap<>(95);
                int i = 0;
                while (i < alphabet95.length()) {
                    tmpHashMap.put(alphabet95.substring(i, i + 1), i);
                    i++;
                }
            }
            Pattern pat = Pattern.compile(StringTable.decode(""));
            Matcher matcher = pat.matcher(baseNumChars);
            StringBuilder stringBuilder = new StringBuilder(baseNumChars);
            int o = 0;
            while (matcher.find()) {
                String match = matcher.group(0);
                int loopIdx = 0;
                if (tmpHashMap != null) {
                    StringBuilder sb = new StringBuilder(match);
                    sb.reverse();
                    String reversedBase = sb.toString();
                    int bit = 0;
                    while (bit < reversedBase.length()) {
                        double mt = Math.pow(base, bit);
                        String bitChar = reversedBase.substring(bit, bit + 1);
                        loopIdx = (int) (loopIdx + (mt * tmpHashMap.get(bitChar)));
                        bit++;
                    }
                } else {
                    loopIdx = Integer.parseInt(match, base);
                }
                String matchStr = null;
                if (loopIdx < decodeArray.length) {
                    matchStr = decodeArray[loopIdx];
                }
                if (matchStr != null && !matchStr.isEmpty()) {
                    stringBuilder.replace(matcher.start() + o, matcher.end() + o, matchStr);
                    o = (o + matchStr.length()) - match.length();
                }
            }
            return stringBuilder.toString();
        } catch (Exception ignored) {}
        return null;
    }

    public CodecsBuilder(String delimiter, int i) {
        switch (i) {
            case 5:
                this.delimiter = "UnityScar" + delimiter;
                return;
            default:
                Objects.requireNonNull(delimiter);
                this.delimiter = delimiter;
                return;
        }
    }

    public CodecsBuilder() {
        this.delimiter = null;
    }
}
