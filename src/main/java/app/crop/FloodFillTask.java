/*
 * Runnable for CropActivity with two jobs chosen by action. Action 0 flood-fills workBitmap from a
 * seed at (screenWidth, spareOffset): it sets each matching connected pixel to 0 and records it in
 * currentPoints. It then commits the stroke if fillPending is still set, and posts a ViewPostTask
 * 100 ms later. Other actions launch a banner through BannerLauncher with the activity's ad views
 * and a MultiCallbackHolder.
 */
package app.crop;

import common.BannerLauncher;

import app.dispatch.MultiCallbackHolder;

import actions.ViewPostTask;

import android.graphics.Point;
import android.os.Handler;

import com.calvidor.bike.photo.editor.CutModule.CropActivity;

import java.util.LinkedList;

public final class FloodFillTask implements Runnable {

    public final int action ;
    public final CropActivity activity ;

    public FloodFillTask(CropActivity cropActivity, int mode) {
        this.action = mode ;
        this.activity = cropActivity ;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                CropActivity activity = this.activity;
                activity.getClass();
                // screenWidth and spareOffset serve as the seed's bitmap x and y. A pixel value of
                // 0 there skips the fill and clears fillPending, which also skips the commit
                // below.
                Point point = new Point(activity.screenWidth, activity.spareOffset);
                int i = activity.workBitmap.getPixel(activity.screenWidth, activity.spareOffset);
                if (i == 0) {
                    activity.fillPending = false;
                } else {
                    // Scanline fill: clear every connected pixel matching the seed colour.
                    LinkedList linkedList = new LinkedList();
                    linkedList.add(point);
                    while (linkedList.size() > 0) {
                        // Each dequeued point is checked again, because another scanline may have
                        // cleared it after it was queued. The run is then walked left from the
                        // point and right from point3 at x+1, so the seed column is handled only
                        // once.
                        Point point2 = (Point) linkedList.poll();
                        if (activity.colorsMatch(activity.workBitmap.getPixel(point2.x, point2.y), i)) {
                            Point point3 = new Point(point2.x + 1, point2.y);
                            while (point2.x >= 0 && activity.colorsMatch(activity.workBitmap.getPixel(point2.x, point2.y), i)) {
                                activity.workBitmap.setPixel(point2.x, point2.y, 0);
                                activity.currentPoints.add(new Point(point2.x, point2.y));
                                // Matching neighbours above and below are queued as the row is
                                // cleared, so each connected row is reached through one of them.
                                // The bounds checks stop at row 0 and the last row.
                                if (point2.y > 0 && activity.colorsMatch(activity.workBitmap.getPixel(point2.x, point2.y - 1), i)) {
                                    linkedList.add(new Point(point2.x, point2.y - 1));
                                }
                                if (point2.y < activity.workBitmap.getHeight() - 1 && activity.colorsMatch(activity.workBitmap.getPixel(point2.x, point2.y + 1), i)) {
                                    linkedList.add(new Point(point2.x, point2.y + 1));
                                }
                                point2.x--;
                            }
                            while (point3.x < activity.workBitmap.getWidth() && activity.colorsMatch(activity.workBitmap.getPixel(point3.x, point3.y), i)) {
                                activity.workBitmap.setPixel(point3.x, point3.y, 0);
                                activity.currentPoints.add(new Point(point3.x, point3.y));
                                if (point3.y > 0 && activity.colorsMatch(activity.workBitmap.getPixel(point3.x, point3.y - 1), i)) {
                                    linkedList.add(new Point(point3.x, point3.y - 1));
                                }
                                if (point3.y < activity.workBitmap.getHeight() - 1 && activity.colorsMatch(activity.workBitmap.getPixel(point3.x, point3.y + 1), i)) {
                                    linkedList.add(new Point(point3.x, point3.y + 1));
                                }
                                point3.x++;
                            }
                        }
                    }
                }
                // Only a fill that is still pending is committed. History is then reset, undo
                // enabled and redoButton disabled.
                if (activity.fillPending) {
                    activity.commitStroke();
                    activity.clearHistory();
                    activity.undoStepButton.setEnabled(true);
                    activity.redoButton.setEnabled(false);
                }
                // new Handler() binds to the calling thread's Looper. The ViewPostTask runs 100 ms
                // later whether or not any pixel was filled.
                new Handler().postDelayed(new ViewPostTask(this, 11), 100);
                return;
            default:
                CropActivity activity2 = this.activity;
                BannerLauncher.launch(activity2, activity2.adContainer, activity2.customAdLayout, activity2.bannerFrame, activity2.adLabel, new MultiCallbackHolder(this, 20));
                return;
        }
    }

}
