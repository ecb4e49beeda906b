package unnamed;

import androidx.palette.graphics.Palette;

/** The default colour filter of the palette quantizer in DialogUtils: no near-black, near-white or red-I-line colours. */
public final class SwatchFilter implements Palette.Filter {

    @Override
    public boolean isAllowed(int rgb, float[] hsl) {
        boolean black = hsl[2] <= 0.05f;
        boolean white = hsl[2] >= 0.95f;
        // Hue 10 to 37 degrees with saturation at most 0.82 is excluded; 20 degrees at 0.9 passes.
        boolean redILine = hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f;
        return !black && !white && !redILine;
    }
}
