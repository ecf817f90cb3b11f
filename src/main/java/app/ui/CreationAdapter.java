/*
 * A grid adapter that shows images from a list of string paths, each in a square cell half the
 * screen wide, loading them with Glide and reusing cells through an ImageTagHolder kept as the
 * view's tag.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;

import java.util.ArrayList;

public final class CreationAdapter extends BaseAdapter
{
    public MyCreationActivity activity;
    public ArrayList items;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position rather than the stored string.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View imageView = convertView;
        // Each cell is square at half the display width: a 1080-pixel screen gives 540 by 540.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                activity.getResources().getDisplayMetrics().widthPixels / 2,
                activity.getResources().getDisplayMetrics().widthPixels / 2);

        ArrayList list = items;

        ImageTagHolder holder;

        if (convertView == null) {
            imageView = LayoutInflater.from(activity).inflate(2131492944, null);
            holder = new ImageTagHolder();

            // Padding is 8 raw pixels per side, and the size params are applied only when a cell
            // is first inflated.
            imageView.setPadding(8, 8, 8, 8);
            holder.image = (ImageView) imageView.findViewById(2131296571);
            holder.image.setLayoutParams(params);
            imageView.setTag(holder);
        } else {
            // Recycled cells already carry their holder as tag, so the id lookup is skipped.
            holder = (ImageTagHolder) imageView.getTag();
        }
        Glide.with(activity).load((String) list.get(index)).into(holder.image);
        System.gc();
        return imageView;
    }
}
