package unnamed;

/** A box of the colour space the palette quantizer in DialogUtils splits (its colours are indices into the quantizer's colours). */
public final class ColorBox {

    public final DialogUtils quantizer;
    public int lowerIndex;
    public int upperIndex;
    public int population;
    public int minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue;

    public ColorBox(DialogUtils quantizer, int lowerIndex, int upperIndex) {
        this.quantizer = quantizer;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        fitBox();
    }

    public int getVolume() {
        // Counts 5-bit levels inclusively: red 3..7, green 0..0 and blue 10..11 give 5*1*2 = 10
        // cells.
        return (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1);
    }

    /** Shrinks the box to the colours it holds and counts their population. */
    public void fitBox() {
        int[] colors = (int[]) quantizer.payload;
        int[] histogram = (int[]) quantizer.values;
        // The minimums start at MAX and the maximums at MIN, so the first colour sets both. An
        // empty range (lower > upper) leaves them crossed.
        minRed = minGreen = minBlue = Integer.MAX_VALUE;
        maxRed = maxGreen = maxBlue = Integer.MIN_VALUE;
        population = 0;
        for (int i = lowerIndex; i <= upperIndex; i++) {
            int color = colors[i];
            // The packed colour itself indexes the histogram, so the histogram must cover every
            // colour value.
            population += histogram[color];
            // Colours pack 5-5-5: red in bits 10-14, green in 5-9 and blue in 0-4. For example,
            // 0x7C00 gives r=31, g=0, b=0.
            int r = color >> 10 & 0x1f;
            int g = color >> 5 & 0x1f;
            int b = color & 0x1f;
            minRed = Math.min(minRed, r);
            maxRed = Math.max(maxRed, r);
            minGreen = Math.min(minGreen, g);
            maxGreen = Math.max(maxGreen, g);
            minBlue = Math.min(minBlue, b);
            maxBlue = Math.max(maxBlue, b);
        }
    }
}
