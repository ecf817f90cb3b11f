/*
 * Routes a click to one of many behaviours chosen by the fixed `action` code, acting on `target`
 * and using `position` as the index of the clicked row. A single class serves ad rows, font and
 * colour pickers, sticker pickers, shape masks, album entries and gallery images across several
 * activities and adapters. Each branch casts `target` to the type its code expects, so the creator
 * must pair every code with a matching object. The ad branches read the static
 * SplashActivity.adItems list. The picker branches write fields of the host editor activity,
 * re-apply the selected text item's style, and then refresh the adapter.
 */
package app.editor.handlers;

import support.AssetBitmapLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AppInfo;
import app.dispatch.DispatchHolder;
import app.dispatch.MultiCallbackHolder;
import app.photo.sticker.ImageStickerView;
import app.ui.AdInsertAdapter;
import app.ui.IndexCallback;
import app.ui.OnItemChosenListener;
import app.ui.SuitAdapter;
import app.ui.ThumbnailAdapter;

import com.calvidor.bike.photo.editor.R;
import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.MaskActivity;
import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage;
import com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SplashActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitListActivity;
import com.calvidor.bike.photo.editor.CutModule.CropActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;

import callbacks.ActivityCallback;
import app.gallery.GalleryDetailFragment;
import app.gallery.GalleryFragment;
import gallery.AlbumItem;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import config.AppConfig;
import textitems.TextItem;
import state.ColorPalette;
import state.SharedState;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;


public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick. The numbers have no named constants, so each creator
     * must pass the code whose branch casts target to the type it actually supplies.
     */
    public final int action;
    /**
     * The object the branch acts on: an activity for most ad branches and an adapter for the rest.
     * It is cast without any type check; outside the try blocks a wrong type throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Index of the clicked row. It is used directly as an index into ad lists, sampleTexts,
     * styleNames, ColorPalette.colors, album items and uris, and in shape asset file names.
     */
    public final int position;

    /**
     * The parameter order (position, action, target) differs from the field order, so callers must
     * pass position first.
     */
    public ActionClickListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0, 5, 6, 7, 8, 12, 16 and 18 differ only in the host activity. Each opens the
        // appUrl of SplashActivity.adItems[position] with an ACTION_VIEW intent. Any failure
        // (index out of range, wrong host type, unparseable link, no app to handle it) is caught
        // and printed, so the click just does nothing.
        switch (action) {
            case 0:
                try {
                    Uri uri = Uri.parse(((AppInfo) SplashActivity.adItems.get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // The host cast comes after the Uri and Intent are built, inside the try, so a
                    // host of the wrong type only stops this launch.
                    BikeEditorActivity activityRef = ((BikeEditorActivity) target);
                    activityRef.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 8:
                try {
                    Uri uri = Uri.parse(((AppInfo) SplashActivity.adItems.get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    SuitEditorActivity activityRef = ((SuitEditorActivity) target);
                    activityRef.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 18:
                try {
                    Uri uri = Uri.parse(((AppInfo) SplashActivity.adItems.get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    GalleryView activityRef = ((GalleryView) target);
                    activityRef.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 16:
                try {
                    Uri uri = Uri.parse(((AppInfo) SplashActivity.adItems.get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    CropActivity activityRef = ((CropActivity) target);
                    activityRef.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Unlike the other ad branches, this one reads its list from the adapter's own data
            // instead of SplashActivity.adItems, and launches through the adapter's config cast to
            // Context. Here position indexes that adapter list, which must hold an AppInfo at that
            // index.
            case 13:
                AdInsertAdapter insertAdapter = (AdInsertAdapter) target;
                try {
                    Uri uri = Uri.parse(((AppInfo) ((ArrayList) insertAdapter.data).get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((Context) insertAdapter.config).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 12:
                try {
                    Uri uri = Uri.parse(((AppInfo) SplashActivity.adItems.get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    SuitListActivity activityRef = ((SuitListActivity) target);
                    activityRef.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                try {
                    Uri uri = Uri.parse(((AppInfo) SplashActivity.adItems.get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    MyCreationActivity activityRef = ((MyCreationActivity) target);
                    activityRef.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 7:
                try {
                    Uri uri = Uri.parse(((AppInfo) SplashActivity.adItems.get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    SearchResultActivity activityRef = ((SearchResultActivity) target);
                    activityRef.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 6:
                try {
                    Uri uri = Uri.parse(((AppInfo) SplashActivity.adItems.get(position)).appUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    SaveShareimage activityRef = ((SaveShareimage) target);
                    activityRef.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Font pick in the bike editor. sampleTexts[position] becomes fontName and is mirrored
            // into fontSettings[1]. The text item at fontStyleIndex - 1 in bitmapHistory is then
            // restyled. fontStyleIndex is 1-based: a value of 1 restyles entry 0, and 0 would
            // throw IndexOutOfBoundsException.
            case 2:
                EditorItemAdapter bikeAdapter = (EditorItemAdapter) target;
                BikeEditorActivity bikeActivity = bikeAdapter.activity;

                bikeActivity.fontName = bikeActivity.sampleTexts[position];
                bikeActivity.fontSettings[1] = bikeActivity.fontName;

                // The current fontStyle is passed unchanged, so this pick alters only the font
                // name held in the activity fields.
                bikeActivity.applyTextStyle(
                        (TextItem) bikeActivity.bitmapHistory.get(bikeActivity.fontStyleIndex - 1),
                        bikeActivity.fontStyle
                );

                bikeAdapter.notifyDataSetChanged();
                break;

            // Album tap. The adapter's source must be a GalleryFragment; a null source makes the
            // click do nothing. The album name is shown in the static GalleryView title and
            // becomes the category of a new detail fragment that replaces the contents of
            // second_screen.
            case 17:
                SuitAdapter suitAdapter = (SuitAdapter) target;
                Object holder = suitAdapter.source;

                if (holder != null) {
                    GalleryFragment fragment = (GalleryFragment) holder;
                    AlbumItem item = fragment.items.get(position);

                    GalleryView.titleView.setVisibility(View.VISIBLE);
                    GalleryView.titleView.setText(item.name);

                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    GalleryDetailFragment detailFragment = new GalleryDetailFragment();
                    // The category is set before the fragment is added, so it is in place when the
                    // fragment's lifecycle starts.
                    detailFragment.category = item.name;

                    transaction.replace(R.id.second_screen, detailFragment, null);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                    // This check runs after the fragment is passed to replace() but before
                    // addToBackStack and commit, so a refused transaction is never committed.
                    if (!transaction.isAddToBackStackAllowed()) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }

                    // Adding the transaction to the back stack lets Back pop the detail fragment
                    // and return to the album list.
                    transaction.addToBackStack("tag1");
                    // commit runs asynchronously, so the title text updates before the detail
                    // fragment appears.
                    transaction.commit();
                }
                break;

            // Shape mask pick. Two assets are loaded whose names embed position. For example,
            // position 5 reads shape_original/shape_5.webp into shapeBitmap and
            // shape_thumb/shape_thumb_5.webp into the visible maskImage. Both files must exist for
            // every index the adapter can show.
            case 4:
                OptionListAdapter optionAdapter = (OptionListAdapter) target;
                MaskActivity maskActivity = (MaskActivity) optionAdapter.source;

                maskActivity.selectedIndex = position;
                // The preview is reset to the bitmap held in copyOriginal before the new shape is
                // loaded, and maskImage is made visible so the thumbnail can be seen.
                maskActivity.previewImage.setImageBitmap(maskActivity.copyOriginal);
                maskActivity.maskImage.setVisibility(View.VISIBLE);

                // shapeBitmap holds the full-size shape kept in the activity, while maskImage only
                // displays the thumbnail; they come from separate asset folders.
                Context appContext = ((MaskActivity) optionAdapter.source).getApplicationContext();
                ((MaskActivity) optionAdapter.source).shapeBitmap = AssetBitmapLoader.load(
                        appContext,
                        "shape_original/shape_" + position + ".webp"
                );

                Context appContext1 = ((MaskActivity) optionAdapter.source).getApplicationContext();
                ((MaskActivity) optionAdapter.source).maskImage.setImageBitmap(
                        AssetBitmapLoader.load(
                                appContext1,
                                "shape_thumb/shape_thumb_" + position + ".webp"
                        )
                );

                optionAdapter.notifyDataSetChanged();
                break;

            // Sticker pick in the bike editor. The asset stick/<styleNames[position]> is decoded.
            // If opening fails, the IOException is printed and stickerBitmap stays null;
            // BitmapFactory also returns null for undecodable data. In either case the sticker
            // view is still created with that null bitmap.
            case 3:
                EditorItemAdapter addAdapter = (EditorItemAdapter) target;
                Context context = addAdapter.activity.getApplicationContext();
                BikeEditorActivity addActivity = addAdapter.activity;

                Bitmap stickerBitmap = null;
                // try-with-resources closes the asset stream whether or not decoding succeeds.
                try (InputStream inputStream = context.getAssets().open("stick/" + addActivity.styleNames[position])) {
                    stickerBitmap = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Add the chosen sticker as a full-size, vertically centred view
                ImageStickerView bikeSticker = new ImageStickerView(addActivity);
                bikeSticker.setBitmap(stickerBitmap);
                RelativeLayout.LayoutParams bikeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                bikeParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // The operation listener is an inner StickerListener built with this sticker, so
                // the activity's callbacks are bound to this particular view.
                bikeSticker.setOperationListener(addActivity.new StickerListener(bikeSticker));
                bikeSticker.setLayoutParams(bikeParams);
                // Each new sticker goes into three places: the container (for drawing), the
                // activity's stickerViews list and the static allStickers list shared by the
                // class. All three grow together on every pick.
                addActivity.stickerContainer.addView(bikeSticker);
                addActivity.stickerViews.add(bikeSticker);
                BikeEditorActivity.allStickers.add(bikeSticker);
                bikeSticker.invalidate();
                addActivity.stickerContainer.invalidate();
                // The sticker becomes the current edit target only after it is attached to the
                // container and registered.
                addActivity.setCurrentEdit(bikeSticker, false);
                break;

            // The adapter's activity must implement OnItemChosenListener. A null activity skips
            // the call, but a non-implementing one throws ClassCastException.
            case 15:
                ThumbnailAdapter thumbAdapter = (ThumbnailAdapter) target;
                AppCompatActivity listener = thumbAdapter.activity;

                if (listener != null) {
                    ((OnItemChosenListener) listener).onItemChosen(position);
                }
                break;

            case 14:
                // Java switch cases share one scope, so this branch reuses the thumbAdapter and
                // listener variables declared in case 15. Here the activity must implement
                // IndexCallback.
                thumbAdapter = (ThumbnailAdapter) target;
                listener = thumbAdapter.activity;

                if (listener != null) {
                    ((IndexCallback) listener).onPositionChanged(position);
                }
                break;

            // Same sticker flow as case 3 but for SuitEditorActivity. The operation listener is a
            // DispatchHolder with code 3 instead of an inner listener class.
            case 11:
                EditorOptionsAdapter optionsAdapter = (EditorOptionsAdapter) target;
                Context optionContext = optionsAdapter.activity.getApplicationContext();
                SuitEditorActivity optionActivity = optionsAdapter.activity;

                Bitmap optionBitmap = null;
                try (InputStream inputStream = optionContext
                            .getAssets()
                            .open("stick/" + optionActivity.styleNames[position])) {
                    optionBitmap = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Add the chosen sticker as a full-size, vertically centred view
                ImageStickerView suitSticker = new ImageStickerView(optionActivity);
                suitSticker.setBitmap(optionBitmap);
                RelativeLayout.LayoutParams suitParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                suitParams.addRule(RelativeLayout.CENTER_VERTICAL);
                suitSticker.setOperationListener(new DispatchHolder(optionActivity, 3, suitSticker));
                suitSticker.setLayoutParams(suitParams);
                optionActivity.stickerContainer.addView(suitSticker);
                optionActivity.stickerViews.add(suitSticker);
                SuitEditorActivity.allStickers.add(suitSticker);
                suitSticker.invalidate();
                optionActivity.stickerContainer.invalidate();
                optionActivity.setCurrentEdit(suitSticker, false);
                break;

            // Font pick in the suit editor. The item is textItems.get(selectedIndex - 1), where
            // selectedIndex is the 1-based index that showItemOptions in SuitEditorListener stores
            // from itemSelection.getIndex().
            case 10:
                optionsAdapter = (EditorOptionsAdapter) target;
                SuitEditorActivity editorActivity = optionsAdapter.activity;

                editorActivity.fontName = editorActivity.sampleTexts[position];
                editorActivity.fontSettings[1] = editorActivity.fontName;

                editorActivity.applyTextStyle(
                        (TextItem) editorActivity.textItems.get(editorActivity.selectedIndex - 1),
                        optionsAdapter.activity.currentStyle
                );

                optionsAdapter.notifyDataSetChanged();
                break;

            case 9:
                optionsAdapter = (EditorOptionsAdapter) target;
                SuitEditorActivity colorActivity = optionsAdapter.activity;

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A
                // value such as "#FF0000" yields 0xFFFF0000, which is stored in textColor before
                // the item is restyled.
                colorActivity.textColor = Color.parseColor(ColorPalette.colors[position]);
                colorActivity.applyTextStyle(
                        (TextItem) colorActivity.textItems.get(colorActivity.selectedIndex - 1),
                        optionsAdapter.activity.currentStyle
                );

                optionsAdapter.notifyDataSetChanged();
                break;

            // Colour pick for the bike editor. It works like case 9, but the bike editor keeps its
            // text items in bitmapHistory, indexed by fontStyleIndex - 1.
            case 1:
                bikeAdapter = (EditorItemAdapter) target;
                BikeEditorActivity bikeActivityColor = bikeAdapter.activity;

                bikeActivityColor.textColor = Color.parseColor(ColorPalette.colors[position]);
                bikeActivityColor.applyTextStyle(
                        (TextItem) bikeActivityColor.bitmapHistory.get(bikeActivityColor.fontStyleIndex - 1),
                        bikeAdapter.activity.fontStyle
                );

                bikeAdapter.notifyDataSetChanged();
                break;

            // Image pick inside GalleryDetailFragment. Every code not listed above lands here, and
            // the adapter's source is cast to that fragment. The host GalleryView's fromSticker
            // value decides how the chosen uri's resolved path is handed back.
            default:
                optionAdapter = (OptionListAdapter) target;
                int fromSticker = ((GalleryView) ((GalleryDetailFragment) optionAdapter.source).getActivity()).fromSticker;
                GalleryDetailFragment currentFragment = (GalleryDetailFragment) optionAdapter.source;

                // Modes 1 and 2 both return the path in the "path" extra and differ only in result
                // code (2 versus 1). The receiving activity can tell them apart only by
                // resultCode.
                if (fromSticker == 1) {
                    Intent intent = new Intent();
                    intent.putExtra(
                            "path",
                            ColorPalette.resolvePath(
                                    (Uri) currentFragment.uris.get(position),
                                    currentFragment.getActivity()
                            )
                    );
                    currentFragment.getActivity().setResult(2, intent);
                    currentFragment.getActivity().finish();
                } else if (((GalleryView) currentFragment.getActivity()).fromSticker == 2) {
                    Intent intent = new Intent();
                    intent.putExtra(
                            "path",
                            ColorPalette.resolvePath(
                                    (Uri) currentFragment.uris.get(position),
                                    currentFragment.getActivity()
                            )
                    );
                    currentFragment.getActivity().setResult(1, intent);
                    currentFragment.getActivity().finish();
                } else if (((GalleryView) currentFragment.getActivity()).fromSticker == 3) {
                    // Modes 3 and 4 pass the path through the static SharedState.selectedPaths
                    // instead. The list is cleared first so it holds exactly one path, and the
                    // result is an empty RESULT_OK intent.
                    SharedState.pending.clear();
                    SharedState.selectedPaths.clear();
                    SharedState.selectedPaths.add(
                            ColorPalette.resolvePath(
                                    (Uri) currentFragment.uris.get(position),
                                    currentFragment.getActivity()
                            )
                    );
                    currentFragment.getActivity().setResult(Activity.RESULT_OK, new Intent());
                    currentFragment.getActivity().finish();
                } else if (((GalleryView) currentFragment.getActivity()).fromSticker == 4) {
                    SharedState.pending.clear();
                    SharedState.selectedPaths.clear();
                    SharedState.selectedPaths.add(
                            ColorPalette.resolvePath(
                                    (Uri) currentFragment.uris.get(position),
                                    currentFragment.getActivity()
                            )
                    );
                    currentFragment.getActivity().setResult(Activity.RESULT_OK, new Intent());
                    currentFragment.getActivity().finish();
                } else {
                    // Any other fromSticker value leaves the activity open and hands this listener
                    // to AppConfig.show, wrapped in an ActivityCallback with code 29.
                    AppConfig
                            .getInstance()
                            .show(
                                    currentFragment.getActivity(),
                                    new ActivityCallback(this, 29)
                            );
                }
                break;
        }
    }
}
