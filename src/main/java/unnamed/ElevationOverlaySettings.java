/*
 * Captures the theme's elevation overlay flag, its overlay, accent and surface colors, and the
 * display density once in the constructor, and exposes them as final public fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.syrovio.app.R;

public final class ElevationOverlaySettings {
   public final boolean elevationOverlayEnabled;
   public final int elevationOverlayColor;
   public final int elevationOverlayAccentColor;
   public final int surfaceColor;
   public final float density;
   /**
    * Math.round of 5.1000000000000005 yields 5, so this constant is 5.
    */
   public static final int defaultElevation = (int)Math.round(5.1000000000000005);

   public ElevationOverlaySettings(Context context) {
      // Unresolved theme attributes fall back to false for the flag and to 0 for each color read
      // below.
      boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
      int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
      int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
      int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
      float screenDensity = context.getResources().getDisplayMetrics().density;
      this.elevationOverlayEnabled = enabled;
      this.elevationOverlayColor = overlayColor;
      this.elevationOverlayAccentColor = accentColor;
      this.surfaceColor = surface;
      this.density = screenDensity;
   }

}
