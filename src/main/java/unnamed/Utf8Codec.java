/*
 * Converts between Java strings and UTF-8 bytes, with the variant chosen at construction selecting
 * the implementation. Variant 0 uses array indexes and a hand-written strict decoder. Other
 * variants write through UnsafeMemory and decode with the UTF-8 charset followed by a round-trip
 * check. Encoding copies a leading ASCII run, then writes one to three bytes per char and four per
 * surrogate pair into the range offset to offset + length, and returns the index after the last
 * byte. Unpaired surrogates, lack of room and invalid input each raise their own exception.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8Codec extends Utf8Processor {
  public final int variant;

  public Utf8Codec(int variant) {
    this.variant = variant;
  }

  @Override
  public final int encode(int offset, int length, String text, byte[] out) {
    switch (variant) {
      case 0:
        {
          int textLength = text.length();
          int limit = length + offset;
          int charIndex;
          // leading ASCII characters are copied directly
          for (charIndex = 0; charIndex < textLength; charIndex++) {
            int target = charIndex + offset;
            // The ASCII prefix stops at the first non-ASCII char or at the limit, and the general
            // loop below resumes from charIndex.
            if (target >= limit) {
              break;
            }
            char c = text.charAt(charIndex);
            if (c >= '\u0080') {
              break;
            }
            out[target] = (byte) c;
          }
          int position;
          // When all text was ASCII and fit, the end is offset + textLength, so "abc" at offset 5
          // returns 8.
          if (charIndex == textLength) {
            position = offset + textLength;
          } else {
            position = offset + charIndex;
            for (; charIndex < textLength; charIndex++) {
              char c = text.charAt(charIndex);
              if (c < '\u0080' && position < limit) {
                out[position] = (byte) c;
                position++;
              } else if (c < '\u0800' && position <= limit - 2) {
                // The byte cast keeps the low 8 bits, so OR-ing with 0x3c0 yields 0xC0 plus the
                // top five bits; é (U+00E9) becomes C3 A9.
                out[position] = (byte) (c >>> 6 | 0x3c0);
                out[position + 1] = (byte) (c & 0x3f | 0x80);
                position += 2;
              } else if (c >= '\ud800' && '\udfff' >= c || position > limit - 3) {
                if (position <= limit - 4) {
                  int nextIndex = charIndex + 1;
                  if (nextIndex != text.length()) {
                    char low = text.charAt(nextIndex);
                    if (Character.isSurrogatePair(c, low)) {
                      int codePoint = Character.toCodePoint(c, low);
                      // U+1F600 (D83D DE00), for example, becomes F0 9F 98 80.
                      out[position] = (byte) (codePoint >>> 18 | 0xf0);
                      out[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                      out[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                      out[position + 3] = (byte) (codePoint & 0x3f | 0x80);
                      position += 4;
                      charIndex = nextIndex;
                      continue;
                    }
                    charIndex = nextIndex;
                  }
                  throw new LoneSurrogateException(--charIndex, textLength);
                }
                // With under four bytes free, an unpaired surrogate still reports
                // LoneSurrogateException, and everything else, including a valid pair, reports
                // lack of room.
                if ('\ud800' <= c && c <= '\udfff') {
                  int nextIndex = charIndex + 1;
                  if (nextIndex == text.length() || !Character.isSurrogatePair(c, text.charAt(nextIndex))) {
                    throw new LoneSurrogateException(charIndex, textLength);
                  }
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + position);
              } else {
                // Remaining chars outside the surrogate range take three bytes; € (U+20AC), for
                // example, becomes E2 82 AC.
                out[position] = (byte) (c >>> 12 | 0x1e0);
                out[position + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                out[position + 2] = (byte) (c & 0x3f | 0x80);
                position += 3;
              }
            }
          }
          return position;
        }
      default:
        {
          long position = offset;
          long limit = length + position;
          int textLength = text.length();
          // Each char needs at least one byte, so more chars than length, or a range running past
          // out, is rejected up front. That is why the ASCII loop below needs no limit check.
          if (textLength > length || out.length - length < offset) {
            throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(--textLength) + " at index "
                + (offset + length));
          }
          int charIndex = 0;
          while (charIndex < textLength) {
            char c = text.charAt(charIndex);
            if (c >= '\u0080') {
              break;
            }
            UnsafeMemory.putByte(out, position, (byte) c);
            charIndex++;
            position = 1L + position;
          }
          if (charIndex != textLength) {
            int current;
            // current holds the index of the last char consumed, and the loop resumes after it.
            // The surrogate-pair branch sets current to the low surrogate, so both chars are
            // skipped.
            for (; charIndex < textLength; charIndex = current + 1) {
              char c = text.charAt(charIndex);
              if (c < '\u0080' && position < limit) {
                UnsafeMemory.putByte(out, position, (byte) c);
                current = charIndex;
                position += 1L;
              } else if (c < '\u0800' && position <= limit - 2L) {
                long next = position + 1L;
                UnsafeMemory.putByte(out, position, (byte) (c >>> 6 | 0x3c0));
                position += 2L;
                UnsafeMemory.putByte(out, next, (byte) (c & 0x3f | 0x80));
                current = charIndex;
              } else {
                if (c >= '\ud800' && '\udfff' >= c || position > limit - 3L) {
                  if (position <= limit - 4L) {
                    current = charIndex + 1;
                    if (current != textLength) {
                      char low = text.charAt(current);
                      if (Character.isSurrogatePair(c, low)) {
                        int codePoint = Character.toCodePoint(c, low);
                        UnsafeMemory.putByte(out, position, (byte) (codePoint >>> 18 | 0xf0));
                        UnsafeMemory.putByte(out, position + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                        long last = position + 3L;
                        UnsafeMemory.putByte(out, position + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                        position += 4L;
                        UnsafeMemory.putByte(out, last, (byte) (codePoint & 0x3f | 0x80));
                        continue;
                      }
                      charIndex = current;
                    }
                    throw new LoneSurrogateException(--charIndex, textLength);
                  }
                  if ('\ud800' <= c && c <= '\udfff') {
                    int nextIndex = charIndex + 1;
                    if (nextIndex == textLength || !Character.isSurrogatePair(c, text.charAt(nextIndex))) {
                      throw new LoneSurrogateException(charIndex, textLength);
                    }
                  }
                  throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + position);
                }
                UnsafeMemory.putByte(out, position, (byte) (c >>> 12 | 0x1e0));
                long last = position + 2L;
                UnsafeMemory.putByte(out, position + 1L, (byte) (c >>> 6 & 0x3f | 0x80));
                position += 3L;
                UnsafeMemory.putByte(out, last, (byte) (c & 0x3f | 0x80));
                current = charIndex;
              }
            }
          }
          return (int) position;
        }
    }
  }

  @Override
  public final String decode(byte[] bs, int i, int i2) throws InvalidEncodingException {
    switch (variant) {
      case 0:
        {
          // OR-ing the three values gives a negative result if any one of them is negative; length
          // 10, index 8 and size 4 give 10 - 8 - 4 = -2 and are rejected.
          if ((i | i2 | bs.length - i - i2) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                String.format(
                    "buffer length=%d, index=%d, size=%d", new Object[] {bs.length, i, i2}));
          }
          int limit = i + i2;
          // i2 chars always suffice because every sequence yields at most one char per byte, and
          // four bytes yield only two.
          char[] chars = new char[i2];
          int count = 0;
          // leading ASCII bytes are copied directly
          while (i < limit) {
            byte b = bs[i];
            if (b < 0) {
              break;
            }
            i++;
            chars[count] = (char) b;
            count++;
          }
          while (i < limit) {
            int next = i + 1;
            byte first = bs[i];
            if (first >= 0) {
              chars[count] = (char) first;
              count++;
              while (next < limit) {
                byte b = bs[next];
                if (b < 0) {
                  break;
                }
                next++;
                chars[count] = (char) b;
                count++;
              }
              i = next;
              continue;
            }
            // Bytes are signed, so first < -32 covers 0x80 through 0xDF. first < -62 then rejects
            // continuation bytes and the overlong leads C0 and C1.
            if (first < -32) {
              // two-byte sequence
              if (next >= limit) {
                throw InvalidEncodingException.invalidUtf8();
              }
              i += 2;
              byte second = bs[next];
              if (first < -62 || Utf8Bytes.isNotTrailingByte(second)) {
                throw InvalidEncodingException.invalidUtf8();
              }
              chars[count] = (char) (second & 0x3f | (first & 0x1f) << 6);
              count++;
              continue;
            }
            if (first < -16) {
              // three-byte sequence
              if (next >= limit - 1) {
                throw InvalidEncodingException.invalidUtf8();
              }
              byte second = bs[next];
              byte third = bs[i + 2];
              i += 3;
              // E0 with a second byte below A0 would be overlong, and ED with a second byte of A0
              // or more would encode a surrogate, so both are rejected.
              if (Utf8Bytes.isNotTrailingByte(second)
                  || first == -32 && second < -96
                  || first == -19 && second >= -96
                  || Utf8Bytes.isNotTrailingByte(third)) {
                throw InvalidEncodingException.invalidUtf8();
              }
              // E2 82 AC, for example, gives 0x2 << 12 | 0x2 << 6 | 0x2C = U+20AC.
              chars[count] = (char) ((second & 0x3f) << 6 | (first & 0xf) << 12 | third & 0x3f);
              count++;
              continue;
            }
            // four-byte sequence, written as a surrogate pair
            if (next >= limit - 2) {
              throw InvalidEncodingException.invalidUtf8();
            }
            byte second = bs[next];
            byte third = bs[i + 2];
            byte fourth = bs[i + 3];
            i += 4;
            // Adding 112 puts second bytes of 0x90 and above at zero or more, and first << 28
            // moves the lead's low nibble into the top bits. The shift is zero only for F0 with
            // 90..BF, for F1 to F3, and for F4 with 80..8F, which rejects overlong forms and code
            // points past U+10FFFF.
            if (Utf8Bytes.isNotTrailingByte(second)
                || second + 112 + (first << 28) >> 30 != 0
                || Utf8Bytes.isNotTrailingByte(third)
                || Utf8Bytes.isNotTrailingByte(fourth)) {
              throw InvalidEncodingException.invalidUtf8();
            }
            int codePoint = (second & 0x3f) << 12 | (first & 7) << 18 | (third & 0x3f) << 6 | fourth & 0x3f;
            // 55232 is 0xD800 minus 0x10000 >> 10. For U+1F600 this gives high 0x7D + 0xD7C0 =
            // 0xD83D and low 0x200 + 0xDC00 = 0xDE00.
            chars[count] = (char) ((codePoint >>> 10) + 55232);
            chars[count + 1] = (char) ((codePoint & 0x3ff) + 56320);
            count += 2;
          }
          return new String(chars, 0, count);
        }
      default:
        {
          Charset charset = TextEncoding.UTF_8;
          // This String constructor substitutes U+FFFD for malformed input instead of throwing, so
          // invalid input can only be detected afterwards.
          String text = new String(bs, i, i2, charset);
          // a replacement character is only accepted if it was really present in the input
          if (text.indexOf(65533) >= 0 && !Arrays.equals(text.getBytes(charset), Arrays.copyOfRange(bs, i, i2 + i))) {
            throw InvalidEncodingException.invalidUtf8();
          }
          return text;
        }
    }
  }
}
