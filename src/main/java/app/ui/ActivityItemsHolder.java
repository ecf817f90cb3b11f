/*
 * A ViewPager adapter that shows one full-page picture per entry, each an ImageView created on
 * demand and filled by Glide from the string at that index. Pages join the container on
 * instantiate and leave on destroy, and the view itself serves as the page key.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.ActivityUI.SingleViewActivity;

import java.util.ArrayList;

public final class ActivityItemsHolder extends PagerAdapter
{
    public SingleViewActivity activity;
    /**
     * Entries are cast to String when loaded, so every element must be one.
     */
    public ArrayList items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the very ImageView it added as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load((String) items.get(position)).into(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt after a delete, so none keeps showing a removed picture. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
