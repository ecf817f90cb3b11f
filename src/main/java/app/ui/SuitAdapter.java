/*
 * A RecyclerView adapter whose fixed mode picks the row layout and which of three untyped fields
 * it reads. Mode 0 shows round thumbnails from an Integer array through Glide; mode 1 sets two
 * image resources per row from two parallel Integer arrays; any other mode lists album entries
 * with a name, a count and a cover image. Each bound row gets a click listener built with this
 * adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.handlers.ActionClickListener;
import app.editor.handlers.ActionClickListener2;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

import gallery.AlbumItem;
import gallery.AlbumViewHolder;

import java.util.List;

public final class SuitAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Set at construction; create, bind and count all switch on it, so holder types match the
     * mode.
     */
    public final int mode;
    /**
     * An activity used as the Glide host in mode 0 and the album mode, but in mode 1 a second
     * Integer array indexed like source.
     */
    public Object context;
    /**
     * Read only in the album mode, as a List of AlbumItem.
     */
    public Object list;
    /**
     * The Integer array that sets the row count in modes 0 and 1.
     */
    public Object source;

    public SuitAdapter(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(2131493021, parent, false);
                return new CircleAvatarViewHolder(v);

            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(2131493022, parent, false);
                return new ImageFrameViewHolder(v);
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(2131492952, parent, false);
                return new AlbumViewHolder(v);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                CircleAvatarViewHolder viewHolder3 =  (CircleAvatarViewHolder) holder;
                // Glide loads an Integer as an Android resource id.
                Integer thumb = ((Integer[]) source)[position];
                Glide.with((SuitEditorActivity) context).load(thumb).into(viewHolder3.avatar);
                ActionClickListener2 listener2 = new ActionClickListener2(this, 3, viewHolder3);
                viewHolder3.avatar.setOnClickListener(listener2);
                break;

            case 1:
                ImageFrameViewHolder viewHolder2 =  (ImageFrameViewHolder) holder;
                viewHolder2.secondaryIcon.setImageResource(((Integer[]) source)[position]);
                // context is read as an array at the same index as source, so it must be at least
                // as long.
                viewHolder2.icon.setImageResource(((Integer[]) context)[position]);
                viewHolder2.container.setPadding(5, 5, 5, 5);
                listener2 = new ActionClickListener2(this, 4, viewHolder2);
                viewHolder2.container.setOnClickListener(listener2);
                break;

            default:
                final AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
                AlbumItem drawerItem = (AlbumItem) ((List) list).get(position);
                viewHolder.title.setText(drawerItem.name);
                // A count of 12 shows as "(12)".
                String text = "(" + drawerItem.count + ")";
                viewHolder.count.setText(text);
                String url = drawerItem.coverPath;
                ImageView imgView = viewHolder.thumbnail;
                // A null cover path clears the image instead of loading, so a recycled row doesn't
                // keep an old cover.
                if (url == null) {
                    imgView.setImageDrawable(null);
                } else {
                    Glide.with((FragmentActivity) context).load("file://".concat(url)).centerCrop().into(imgView);
                }
                // Album rows pass their bound position to the listener, while modes 0 and 1 pass
                // the holder itself.
                ActionClickListener listener = new ActionClickListener(position, 17, this);
                viewHolder.container.setOnClickListener(listener);
                break;
        }

    }

    @Override
    public final int getItemCount()
    {
        switch (mode) {
            case 0:
                // Modes 0 and 1 count the source array; the length of the mode 1 context array is
                // not checked.
                return ((Integer[]) source).length;
            case 1:
                return ((Integer[]) source).length;
        }
        return ((List) list).size();
    }

}
