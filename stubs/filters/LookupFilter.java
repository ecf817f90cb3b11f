package filters;

import android.graphics.Bitmap;

/**
 * Stand-in for the GPU library's lookup-table filter: the table is a square image of 8 x 8 tiles,
 * one tile per blue level, each tile indexed by red (x) and green (y).
 */
public class LookupFilter extends ImageFilter {
    private Bitmap table;

    public void setBitmap(Bitmap table) {
        this.table = table;
    }

    @Override
    protected int pixel(int c, int x, int y, int w, int h) {
        if (table == null) {
            return c;
        }
        int tile = table.getWidth() / 8;
        int b = (c & 255) * 63 / 255;
        int tx = (b % 8) * tile + ((c >> 16) & 255) * (tile - 1) / 255;
        int ty = (b / 8) * tile + ((c >> 8) & 255) * (tile - 1) / 255;
        return (c & 0xff000000) | (table.getPixel(tx, ty) & 0xffffff);
    }
}
