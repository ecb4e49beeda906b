/*
 * Serves one of two roles, chosen by constructor. The int constructors make an id generator whose
 * ids are a base prefix plus a counter advanced by a fixed step; generateNewId must run before ids
 * are read, which ensureIdGenerated checks. The ByteSink constructor makes an HPACK header writer
 * with a 4096-byte dynamic table. In that role, table holds a HeaderEntry array filled from its
 * end toward index 0, start counts the entries, currentId holds their total size and step is the
 * next free slot.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class HpackTableWriter {
    public int start;
    public int currentId;
    public Serializable table;
    public int step;
    public final Object prefix;
    public int mode;

    public HpackTableWriter(int start, int step, int kind, byte marker) {
        // No base is given, so the generated ids carry no prefix.
        this(Integer.MIN_VALUE, start, step, kind == 1 ? 1 : 0);
    }

    public HpackTableWriter(int base, int start, int step, int kind) {
        this.mode = kind;
        switch (kind) {
            case 1:
                // Integer.MIN_VALUE means no base; a base of 5 gives the prefix "5/".
                this.prefix = base != Integer.MIN_VALUE ? base + "/" : "";
                this.start = start;
                this.step = step;
                // MIN_VALUE here marks that no id has been generated yet.
                this.currentId = Integer.MIN_VALUE;
                this.table = "";
                break;
            default:
                this.prefix = base != Integer.MIN_VALUE ? base + "/" : "";
                this.start = start;
                this.step = step;
                this.currentId = Integer.MIN_VALUE;
                this.table = "";
                return;
        }
    }

    public void generateNewId() {
        switch (mode) {
            case 0:
                // The first call yields start and each later call adds step: with prefix "5/",
                // start 10 and step 3, the ids are "5/10" and then "5/13".
                this.currentId = this.currentId == Integer.MIN_VALUE ? this.start : this.currentId + this.step;
                this.table = (String) this.prefix + this.currentId;
                break;
            default:
                this.currentId = this.currentId == Integer.MIN_VALUE ? this.start : this.currentId + this.step;
                this.table = (String) this.prefix + this.currentId;
        }
    }

    public void insertEntry(HeaderEntry entry) {
        int i;
        int i2 = entry.size;
        // An entry larger than the whole 4096-byte table empties it and resets the counters, and
        // the entry itself is not stored.
        if (i2 > 4096) {
            Arrays.fill((HeaderEntry[]) this.table, (Object) null);
            this.step = ((HeaderEntry[]) this.table).length - 1;
            this.start = 0;
            this.currentId = 0;
            return;
        }
        // Number of bytes the table would overflow by: 4000 bytes held plus a 200-byte entry gives
        // 104 to evict.
        int i3 = (this.currentId + i2) - 4096;
        if (i3 > 0) {
            // Evicts from the highest index down, where the oldest entries sit, until enough bytes
            // are freed or no entries remain.
            int length = ((HeaderEntry[]) this.table).length - 1;
            int i4 = 0;
            while (true) {
                i = this.step;
                if (length < i) {
                    break;
                }
                if (i3 <= 0) {
                    break;
                }
                i3 -= ((HeaderEntry[]) this.table)[length].size;
                this.currentId -= ((HeaderEntry[]) this.table)[length].size;
                this.start--;
                i4++;
                length--;
            }
            HeaderEntry[] entries = (HeaderEntry[]) this.table;
            // Moves the surviving entries toward the end by the number evicted, closing the gap
            // that eviction left.
            System.arraycopy(entries, i + 1, entries, i + 1 + i4, this.start);
            this.step += i4;
        }
        // When every slot is used, the array doubles and the old entries go into its upper half,
        // so the next free slot becomes old length minus one.
        if (this.start + 1 > ((HeaderEntry[]) this.table).length) {
            HeaderEntry[] doubled = new HeaderEntry[((HeaderEntry[]) this.table).length * 2];
            System.arraycopy(this.table, 0, doubled, ((HeaderEntry[]) this.table).length, ((HeaderEntry[]) this.table).length);
            this.step = ((HeaderEntry[]) this.table).length - 1;
            this.table = doubled;
        }
        int i5 = this.step;
        this.step = i5 - 1;
        ((HeaderEntry[]) this.table)[i5] = entry;
        this.start++;
        this.currentId += i2;
    }

    public void ensureIdGenerated() {
        switch (mode) {
            case 0:
                if (this.currentId == Integer.MIN_VALUE) {
                    throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
                }
                break;
            default:
                if (this.currentId == Integer.MIN_VALUE) {
                    throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
                }
        }
    }

    public void writeHeaderField(ByteSequence bytes) {
        // Writes the byte length as an HPACK integer with a 7-bit prefix and a clear high bit,
        // then the raw bytes.
        writeInteger(bytes.size(), 127, 0);
        ((ByteSink) this.prefix).write(bytes);
    }

    /**
     * HPACK integer encoding, where n is the value, n2 the prefix mask and n3 the flag bits kept
     * in the first byte. For example, 1337 with mask 31 writes 31, then 154 (1306 & 127 plus the
     * continuation bit), then 10.
     */
    public void writeInteger(int n, int n2, int n3) {
        Object sink = this.prefix;
        // Values below the mask fit in the first byte beside the flag bits.
        if (n < n2) {
            ((ByteSink) sink).writeByte(n | n3);
            return;
        }
        ((ByteSink) sink).writeByte(n3 | n2);
        n -= n2;
        while (n >= 128) {
            ((ByteSink) this.prefix).writeByte((n & 127) | 128);
            n >>>= 7;
        }
        ((ByteSink) this.prefix).writeByte(n);
    }

    public HpackTableWriter(ByteSink sink) {
        this.mode = 2;
        this.table = new HeaderEntry[8];
        // The first inserted entry lands in the last slot, index 7.
        this.step = (((HeaderEntry[]) this.table)).length - 1;
        this.prefix = sink;
    }
}
