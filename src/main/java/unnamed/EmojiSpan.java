/*
 * Draws one emoji glyph in place of a text range, sized to the surrounding font. getSize reads the
 * glyph's height and width from the rasterizer's metadata table and derives a scale from the
 * font's ascent-to-descent height. It stores the scaled width, which draw then uses for the
 * background fill. draw writes two chars from the repository's char array in the emoji typeface
 * and restores the paint's typeface afterwards. Because width starts at -1, getSize has to run
 * before draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
   /**
    * Reused paint that merges the draw state of the other character styles on the drawn range;
    * draw creates it on first need.
    */
   public TextPaint textPaint;
   /**
    * Pixel width scaled by getSize; it stays -1 until the span has been measured.
    */
   public short width;
   public final EmojiRasterizer rasterizer;
   public final Paint.FontMetricsInt fontMetrics;
   public float scale;

   public EmojiSpan(EmojiRasterizer rasterizer) {
      this.fontMetrics = new Paint.FontMetricsInt();
      this.width = -1;
      this.scale = 1.0F;
      NullChecks.checkNotNull(rasterizer, "rasterizer cannot be null");
      this.rasterizer = rasterizer;
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      boolean spanned = text instanceof Spanned;
      TextPaint drawPaint = null;
      if (spanned) {
         CharacterStyle[] spans = (CharacterStyle[])((Spanned)text).getSpans(start, end, CharacterStyle.class);
         // With no style but this span on the range, the given paint is used directly. Otherwise a
         // copy gets each style's draw state applied in order, so colors and backgrounds from
         // overlapping spans take effect.
         if (spans.length == 0 || spans.length == 1 && spans[0] == this) {
            if (paint instanceof TextPaint) {
               drawPaint = (TextPaint)paint;
            }
         } else {
            drawPaint = this.textPaint;
            if (drawPaint == null) {
               drawPaint = new TextPaint();
               this.textPaint = drawPaint;
            }

            drawPaint.set(paint);
            int index = 0;

            while(true) {
               if (index >= spans.length) {
                  break;
               }

               spans[index].updateDrawState(drawPaint);
               ++index;
            }
         }
      } else if (paint instanceof TextPaint) {
         drawPaint = (TextPaint)paint;
      }

      // A nonzero background color is filled as a rectangle from top to bottom across the measured
      // width. The color and style are restored afterwards so the glyph draws with the original
      // settings.
      if (drawPaint != null && drawPaint.bgColor != 0) {
         float right = this.width + x;
         int color = drawPaint.getColor();
         Paint.Style style = drawPaint.getStyle();
         drawPaint.setColor(drawPaint.bgColor);
         drawPaint.setStyle(Paint.Style.FILL);
         canvas.drawRect(x, (float)top, right, (float)bottom, drawPaint);
         drawPaint.setStyle(style);
         drawPaint.setColor(color);
      }

      EmojiRegistry.getInstance();
      float baseline = (float)y;
      if (drawPaint != null) {
         paint = drawPaint;
      }

      EmojiRasterizer rasterizer = this.rasterizer;
      EmojiRepository repository = rasterizer.repository;
      Typeface emojiTypeface = (Typeface)repository.typeface;
      Typeface oldTypeface = paint.getTypeface();
      paint.setTypeface(emojiTypeface);
      // Each emoji takes two chars in the shared array, so the emoji at index 3 starts at char 6.
      int charIndex = rasterizer.index * 2;
      canvas.drawText((char[])repository.emojiCharArray, charIndex, 2, x, baseline, paint);
      paint.setTypeface(oldTypeface);
   }

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      Paint.FontMetricsInt fontMetrics = this.fontMetrics;
      paint.getFontMetricsInt(fontMetrics);
      // For example, an ascent of -20 and a descent of 5 give a font height of 25.
      float fontHeight = (float)Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0F;
      EmojiRasterizer rasterizer = this.rasterizer;
      MetadataTable heightTable = rasterizer.getMetadata();
      // Field 14 of the metadata table holds the glyph height, and an offset of 0 means the field
      // is absent, in which case 0 is used.
      int heightOffset = heightTable.offsetOf(14);
      short zero = 0;
      // For example, a font height of 25 and a stored height of 100 give a scale of 0.25.
      this.scale = fontHeight / (heightOffset != 0 ? ((ByteBuffer)heightTable.buffer).getShort(heightOffset + heightTable.position) : (short)0);
      MetadataTable rereadTable = rasterizer.getMetadata();
      int rereadOffset = rereadTable.offsetOf(14);
      if (rereadOffset != 0) {
         ((ByteBuffer)rereadTable.buffer).getShort(rereadOffset + rereadTable.position);
      }

      MetadataTable widthTable = rasterizer.getMetadata();
      int widthOffset = widthTable.offsetOf(12);
      // Field 12 holds the glyph width, which is scaled and then truncated: a width of 120 at
      // scale 0.25 gives 30.
      short width = this.width = (short)(int)((widthOffset != 0 ? ((ByteBuffer)widthTable.buffer).getShort(widthOffset + widthTable.position) : zero) * this.scale);
      // Copies the font's vertical metrics into fm, so line height follows the surrounding text
      // rather than the glyph.
      if (fm != null) {
         fm.ascent = fontMetrics.ascent;
         fm.descent = fontMetrics.descent;
         fm.top = fontMetrics.top;
         fm.bottom = fontMetrics.bottom;
      }

      return width;
   }
}
