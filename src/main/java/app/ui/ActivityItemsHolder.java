package app.ui;

import com.calvidor.bike.photo.editor.ActivityUI.SingleViewActivity;

import java.util.ArrayList;

import pager.PagerAdapterBase;

/**
 * Pager adapter whose activity and item list are assigned from outside, because there is no
 * constructor.
 */
public final class ActivityItemsHolder extends PagerAdapterBase
{
    public SingleViewActivity activity;
    public ArrayList items;
}
