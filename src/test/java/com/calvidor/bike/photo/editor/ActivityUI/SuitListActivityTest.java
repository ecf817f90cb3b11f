/*
 * Follows the suit flow through Robolectric's recorded intents. Clicking a catalogue item starts
 * the gallery for a result. Each result fed back through the shadow activity starts the next
 * screen: the cut, then the editor. After the editor returns, nothing further starts.
 */
package com.calvidor.bike.photo.editor.ActivityUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;
import com.calvidor.bike.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Suit job 1: a suit from the catalogue, then a photo, then its cut, then the suit editor. */
@RunWith(RobolectricTestRunner.class)
public class SuitListActivityTest {

    @Test
    public void chosenSuitLeadsThroughPhotoAndCutToTheEditor() {
        SuitListActivity activity = Robolectric.buildActivity(SuitListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The grid shows one item per entry of Util.suitimage.
        assertEquals(Util.suitimage.length, grid.getAdapter().getItemCount());

        grid.getChildAt(1).findViewById(R.id.item_container).performClick();
        // The click stores the tapped position, 1, in this static field.
        assertEquals(1, Util.SuitBGClickNum);
        ShadowActivity shadow = shadowOf(activity);
        // Takes the oldest queued start-for-result, removing it so the next call returns the
        // following one.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(GalleryView.class.getName(), gallery.intent.getComponent().getClassName());
        // Both the extra and the request code are fixed values the activity sends.
        assertEquals(4, gallery.intent.getIntExtra("fromsticker", 0));
        assertEquals(25, gallery.requestCode);

        // receiveResult matches the intent to its request code and calls the activity's result
        // handling with an empty data intent.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult cut = shadow.getNextStartedActivityForResult();
        assertEquals(ProcessingCutActivity.class.getName(), cut.intent.getComponent().getClassName());
        // The cut screen is told it is working for a suit.
        assertTrue(cut.intent.getBooleanExtra("isSuit", false));

        shadow.receiveResult(cut.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        assertEquals(SuitEditorActivity.class.getName(), editor.intent.getComponent().getClassName());

        // leaving the editor ends the flow: no second editor opens
        activity.onActivityResult(editor.requestCode, Activity.RESULT_OK, new Intent());
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
