/*
 * Runs one of several click actions, chosen by the mode fixed at construction. Modes 0 and 1 step
 * the text alignment of the bike or suit editor, keeping its selectedStyleIndex, its preview icon,
 * its text input and the target TextView in step. Mode 2 reports a thumbnail holder's position to
 * the adapter's activity. Mode 3 puts a suit image into the suit editor's preview. Every other
 * mode stores a frame holder's position in Util's static fields and opens the gallery for a
 * result.
 */
package app.editor.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitListActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;

import app.ui.CircleAvatarViewHolder;
import app.ui.ImageFrameViewHolder;
import app.ui.ImageOnlyViewHolder;
import app.ui.OnSelectionChangedListener;
import app.ui.SuitAdapter;
import app.ui.ThumbnailAdapter;

import callbacks.ActivityCallback;

/**
 * Action click listener shared by the editors and their adapters.
 *
 */
public final class ActionClickListener2 implements View.OnClickListener {
  /**
   * owner and target are cast to a different type in each mode, so the objects passed to the
   * constructor must match the mode or onClick throws ClassCastException.
   */
  public final Object owner;
  public final int mode;
  public final Object target;

  public ActionClickListener2(
      Object owner, int aMode, Object aTarget) {
    this.mode = aMode;
    this.owner = owner;
    this.target = aTarget;
  }

  @Override
  public final void onClick(View v) {
    switch (this.mode) {
      case 0:
        BikeEditorActivity act = (BikeEditorActivity) owner;
        TextView target = (TextView) this.target;

        // Cycles the text alignment: center -> right -> left -> center.
        if (act.selectedStyleIndex == 0) {
          // Only one branch runs per click because the checks form an else-if chain, even though
          // this branch sets the value the next one tests. An index outside 0 to 2 matches no
          // branch, and the click then changes nothing.
          act.selectedStyleIndex = 1;
          act.colorPreview.setImageDrawable(act.getResources().getDrawable(2131231025));
          act.textInput.setGravity(Gravity.RIGHT);
          target.setGravity(Gravity.RIGHT);
        } else if (act.selectedStyleIndex == 1) {
          act.colorPreview.setImageDrawable(act.getResources().getDrawable(2131231024));
          act.textInput.setGravity(Gravity.LEFT);
          target.setGravity(Gravity.LEFT);
          act.selectedStyleIndex = 2;
        } else if (act.selectedStyleIndex == 2) {
          act.selectedStyleIndex = 0;
          act.colorPreview.setImageDrawable(act.getResources().getDrawable(2131231023));
          act.textInput.setGravity(Gravity.CENTER);
          target.setGravity(Gravity.CENTER);
        }
        break;
      case 1:
        SuitEditorActivity suitAct = (SuitEditorActivity) owner;
        // This target is the local declared in case 0, whose scope covers the whole switch. Java
        // requires it to be assigned again here because case 0's assignment did not run.
        target = (TextView) this.target;

        if (suitAct.selectedStyleIndex == 0) {
          suitAct.selectedStyleIndex = 1;
          suitAct.colorPreview.setImageDrawable(suitAct.getResources().getDrawable(2131231025));
          suitAct.textInput.setGravity(Gravity.RIGHT);
          target.setGravity(Gravity.RIGHT);
        } else if (suitAct.selectedStyleIndex == 1) {
          suitAct.colorPreview.setImageDrawable(suitAct.getResources().getDrawable(2131231024));
          suitAct.textInput.setGravity(Gravity.LEFT);
          target.setGravity(Gravity.LEFT);
          suitAct.selectedStyleIndex = 2;
        } else if (suitAct.selectedStyleIndex == 2) {
          suitAct.selectedStyleIndex = 0;
          suitAct.colorPreview.setImageDrawable(suitAct.getResources().getDrawable(2131231023));
          suitAct.textInput.setGravity(Gravity.CENTER);
          target.setGravity(Gravity.CENTER);
        }
        break;
      case 2:
        ThumbnailAdapter adapter = (ThumbnailAdapter) this.owner;

        // A null activity makes the click a no-op; otherwise the activity must implement
        // OnSelectionChangedListener. getAdapterPosition() returns -1 when the holder has no
        // current position, and that value is passed on unchanged.
        if (adapter.activity != null) {
          ((OnSelectionChangedListener) adapter.activity)
              .onSelectionChanged(((ImageOnlyViewHolder) this.target).getAdapterPosition());
        }

        break;
      case 3:
        SuitAdapter eDAdapter = (SuitAdapter) this.owner;

        // Here list holds the SuitEditorActivity; when it is null the click is ignored.
        if (eDAdapter.list != null) {
          // position indexes Util.suitimage, so the adapter must not hold more items than that
          // array. The preview gets the decoded resource, then the adapter is refreshed.
          // The layout position stays valid while the refreshed list waits for its next layout.
          int position = ((CircleAvatarViewHolder) this.target).getLayoutPosition();
          ((SuitEditorActivity) eDAdapter.list).previewView.invalidate();
          Bitmap bitmap = BitmapFactory.decodeResource(((SuitEditorActivity) eDAdapter.list).getResources(),
              Util.suitimage[position]);
          ((SuitEditorActivity) eDAdapter.list).previewView.setImageBitmap(bitmap);
          ((SuitEditorActivity) eDAdapter.list).adapter.notifyDataSetChanged();
        }

        break;
      default:
        // Reuses the eDAdapter variable declared in case 3. In this mode list must be an
        // ActivityCallback whose owner is a SuitListActivity, and target must be an
        // ImageFrameViewHolder.
        eDAdapter = (SuitAdapter) this.owner;

        if (eDAdapter.list != null) {
          ActivityCallback callback = (ActivityCallback) eDAdapter.list;
          int position = ((ImageFrameViewHolder) this.target).getAdapterPosition();
          // The chosen position goes into both static fields rather than into the intent, which
          // carries only the fromsticker extra.
          Util.SuitBGClickNum = position;
          Util.BGClickNum = position;
          SuitListActivity listActivity = (SuitListActivity) callback.owner;
          Intent intent = new Intent(listActivity, GalleryView.class);
          intent.putExtra("fromsticker", 4);
          // The gallery's result returns to listActivity's onActivityResult with request code 25,
          // not to this listener.
          listActivity.startActivityForResult(intent, 25);
        }

        break;
    }
  }
}
