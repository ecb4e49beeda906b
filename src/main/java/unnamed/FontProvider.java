package unnamed;

/** Fetches a font from a font provider (MessageRunnable kind 15). */
public class FontProvider {
}
