/*
 * RecyclerView adapter with two modes chosen by kind. Kind 0 shows a MaskActivity's shape
 * thumbnails: each is decoded from a webp asset and tinted according to whether it matches the
 * activity's selected index. Other kinds show a GalleryDetailFragment's URIs loaded through Glide.
 * Each bound item gets an ActionClickListener with its position and this adapter, using code 4 for
 * shapes and 19 for images, and images also get a long-press listener. onCreateViewHolder inflates
 * the layout for the kind and sets the holder's image field by hand.
 */
package app.editor.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import android.view.LayoutInflater;

import app.gallery.GalleryDetailFragment;
import app.picker.ImageLongClickListener;
import app.picker.ImageViewHolder;

import com.calvidor.bike.photo.editor.ActivityUI.MaskActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Kind 0 lists mask shape thumbnails from a MaskActivity. Any other kind lists image URIs from an
 * GalleryDetailFragment. source must match kind, or the casts throw.
 */
public final class OptionListAdapter extends RecyclerView.Adapter {
    public final int kind;
    public final Object source;

    public OptionListAdapter(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getItemCount() {
        // Counts come straight from the source; for example, 12 thumbnail names give 12 items.
        return switch (kind) {
            case 0 -> // Mask shape thumbnails
                    ((MaskActivity) source).thumbNames.length;
            default -> ((GalleryDetailFragment) source).uris.size();
        };
    }

    @Override
    public int getItemViewType(int i) {
        return switch (kind) {
            // Kind 1 gives each position its own view type, so holders are not recycled between
            // positions. Kind 0 and kinds of 2 or more share the default type, and
            // onCreateViewHolder ignores the type either way.
            case 1 -> i;
            default -> super.getItemViewType(i);
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (kind) {
            case 0 -> {
                ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
                MaskActivity maskActivity = (MaskActivity) source;
                // Clears any background left over from an earlier binding of this recycled view.
                viewHolder.thumbnail.setBackgroundResource(0);
                Bitmap bitmap = null;
                // Opens the asset named after the position; for example, position 3 reads
                // shape_original/shape_3.webp. Try-with-resources closes the stream. On
                // IOException the bitmap stays null and the image is cleared.
                try (InputStream open = maskActivity.getAssets().open("shape_original/shape_" + i + ".webp")) {
                    bitmap = BitmapFactory.decodeStream(open);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                viewHolder.thumbnail.setImageBitmap(bitmap);
                // Whichever branch below runs sets the tint that stays on the thumbnail.
                viewHolder.thumbnail.setColorFilter(ContextCompat.getColor(maskActivity, 2131099705), PorterDuff.Mode.SRC_IN);
                viewHolder.thumbnail.setOnClickListener(new ActionClickListener(i, 4, this));
                // Only the item at selectedIndex gets the highlight colour, so rebinding after the
                // index changes moves the highlight.
                if (maskActivity.selectedIndex == i) {
                    viewHolder.thumbnail.setColorFilter(ContextCompat.getColor(maskActivity, 2131099703), PorterDuff.Mode.SRC_IN);
                } else {
                    viewHolder.thumbnail.setColorFilter(ContextCompat.getColor(maskActivity, 2131099682), PorterDuff.Mode.SRC_IN);
                }
            }
            default -> {
                // Image list: load the image, then attach click and long-press handlers
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                GalleryDetailFragment fragment = (GalleryDetailFragment) source;
                FragmentActivity context = fragment.getActivity();
                RequestManager requestManager = Glide.with(context);
                Uri uri = fragment.uris.get(i);
                RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
                // load(Uri) also applies the resource options to android.resource URIs.
                RequestBuilder<Drawable> loaded = builder.load(uri);
                // Glide loads asynchronously into the view and replaces any earlier request on
                // that same view, so a recycled holder shows its new URI.
                loaded.apply(new RequestOptions()).into(viewHolder.image);
                viewHolder.image.setOnClickListener(new ActionClickListener(i, 19, this));
                viewHolder.image.setOnLongClickListener(new ImageLongClickListener(this));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return switch (kind) {
            case 0 -> {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493018, viewGroup, false);
                ShapeViewHolder shapeViewHolder = new ShapeViewHolder(view);
                // The holder's constructor does not look up its image, so the field is set here
                // before the holder is returned.
                shapeViewHolder.thumbnail = (ImageView) view.findViewById(2131296912);
                yield shapeViewHolder;
            }
            default -> {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492905, viewGroup, false);
                ImageViewHolder viewHolder = new ImageViewHolder(inflate);
                viewHolder.image = (ImageView) inflate.findViewById(2131296372);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 10;
                options.inScaled = true;
                yield viewHolder;
            }
        };
    }
}
