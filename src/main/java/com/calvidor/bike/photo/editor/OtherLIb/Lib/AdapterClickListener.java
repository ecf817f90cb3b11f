package com.calvidor.bike.photo.editor.OtherLIb.Lib;

import android.view.View;

/** Told which row of a list was tapped, and on which of its views. */
public interface AdapterClickListener {
    void onClick(int position, View view);
}
