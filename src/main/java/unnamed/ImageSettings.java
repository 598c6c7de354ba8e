/*
 * Holds the cover size block of the feed settings; getCoverSize returns null when that block is
 * absent, so check it before reading width, padWidth or height.
 */
package unnamed;

/** Image section of the feed settings. */
public class ImageSettings {
    private CoverSize coverSize;

    public CoverSize getCoverSize() {
        return coverSize;
    }

    public static class CoverSize {
        private int width;
        private int padWidth;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getPadWidth() {
            return padWidth;
        }

        public int getHeight() {
            return height;
        }
    }

}
