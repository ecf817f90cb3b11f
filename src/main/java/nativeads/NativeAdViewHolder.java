package nativeads;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.OnlineData.nativetemplates.TemplateView;

/**
 * An ad row of AdInsertAdapter mode 1: its ad container (hidden when no ad loads), the template
 * views, and whether an ad was loaded into it.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public boolean adLoaded;
    public LinearLayout adContainer;
    public TemplateView templateView;
    public TemplateView alternateTemplateView;
    public TemplateView extraTemplateView;

    public NativeAdViewHolder(View itemView) {
        super(itemView);
    }
}
