/*
 * Animator listener whose work depends on mode and on the type that target is cast to. A wrong
 * pairing of mode and target fails with a ClassCastException at the first callback that handles
 * that mode. At end, mode 0 clears a behavior's current animator, 1 restores clickability, 2
 * resets a panel and starts its animator, 3 clears the action bar's top animator and fling flag, 4
 * finishes a presenter, and any other mode reapplies tint lists. Start handles only modes 1 and 5,
 * and cancel only modes 1 and 3.
 */
package app.dismiss;

import widgets.ClickableView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import appcompat.ActionBarOverlayLayout;

import behavior.HideBottomViewOnScrollBehavior;

import panels.ExpandablePanel;

import java.util.ArrayList;

import presenters.Presenter;

import hosts.TintHost;

import tints.TintEntry;
import tints.TintState;

import graphics.TintUtil;

public final class AnimationCallback extends AnimatorListenerAdapter {

    public final int mode ;
    public final Object target ;

    public AnimationCallback(Object target, int mode) {
        this.mode = mode ;
        this.target = target ;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((HideBottomViewOnScrollBehavior) target).currentAnimator = null;
                return;
            case 1:
                ClickableView clickableView = (ClickableView) target;
                clickableView.setClickable(true);
                clickableView.content.setClickable(true);
                return;
            case 2:
                ExpandablePanel expandablePanel = (ExpandablePanel) target;
                // The panel's state is reset before its animator is started again, on every end of
                // this animation.
                expandablePanel.resetState();
                expandablePanel.animator.start();
                return;
            case 3:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            case 4:
                ((Presenter) target).finish();
                // Removing itself stops this callback from firing on later runs of the same
                // animator.
                animation.removeListener(this);
                return;
            default:
                TintHost tintHost = (TintHost) target;
                // The loop walks a copy of entries and applies each non-null tint list in list
                // order.
                ArrayList arrayList = new ArrayList(tintHost.entries);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((TintEntry) arrayList.get(i)).state.tintList;
                    if (colorStateList != null) {
                        TintUtil.setTintList(tintHost, colorStateList);
                    }
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            // Mode 1 blocks clicks on the view and its content during the animation. Both end and
            // cancel restore them.
            case 1:
                ClickableView clickableView = (ClickableView) this.target;
                clickableView.setClickable(false);
                clickableView.content.setClickable(false);
                return;
            case 5:
                // At start, mode 5 sets a single colour: each list is resolved for the entry's
                // drawableState, falling back to the default colour. At end the full list is
                // applied again.
                TintHost tintHost = (TintHost) this.target;
                ArrayList arrayList = new ArrayList(tintHost.entries);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintState tintState = ((TintEntry) arrayList.get(i)).state;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        TintUtil.setTint(tintHost, colorStateList.getColorForState(tintState.drawableState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 1:
                ClickableView clickableView = (ClickableView) this.target;
                clickableView.setClickable(true);
                clickableView.content.setClickable(true);
                return;
            case 3:
                // Cancel in mode 3 clears the same state as end, so a cancelled animation doesn't
                // leave mAnimatingForFling set.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }
}
