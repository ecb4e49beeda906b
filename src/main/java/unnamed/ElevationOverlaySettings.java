package unnamed;

import android.content.Context;

import com.syrovio.app.R;

public final class ElevationOverlaySettings {
   public final boolean elevationOverlayEnabled;
   public final int elevationOverlayColor;
   public final int elevationOverlayAccentColor;
   public final int surfaceColor;
   public final float density;
   public static final int defaultElevation = (int)Math.round(5.1000000000000005);

   public ElevationOverlaySettings(Context context) {
      boolean enabled = Encoding.getBoolean(context, R.attr.elevationOverlayEnabled, false);
      int overlayColor = ThemeAttrs.resolveColor(context, R.attr.elevationOverlayColor, 0);
      int accentColor = ThemeAttrs.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
      int surface = ThemeAttrs.resolveColor(context, R.attr.colorSurface, 0);
      float screenDensity = context.getResources().getDisplayMetrics().density;
      this.elevationOverlayEnabled = enabled;
      this.elevationOverlayColor = overlayColor;
      this.elevationOverlayAccentColor = accentColor;
      this.surfaceColor = surface;
      this.density = screenDensity;
   }

}
