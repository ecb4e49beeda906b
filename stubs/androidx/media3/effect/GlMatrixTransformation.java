// Stand-in for androidx.media3.effect.GlMatrixTransformation (media3-effect, which the registry does
// not serve): only the member the code calls.
package androidx.media3.effect;

import androidx.media3.common.util.Size;

public interface GlMatrixTransformation {

    /**
     * Abstract here, unlike media3, where configure defaults to returning the input size.
     */
    Size configure(int inputWidth, int inputHeight);
}
