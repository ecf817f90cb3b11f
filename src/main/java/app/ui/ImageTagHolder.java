/*
 * Plain holder stored as a grid cell's tag to keep its ImageView.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageTagHolder
{
    public ImageView image;
}
