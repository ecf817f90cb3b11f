package com.calvidor.bike.photo.editor.ActivityUI;

import androidx.appcompat.app.AppCompatActivity;

/** The bike editor: the cut-out person on a background, with stickers, text and filters. */
public class BikeEditorActivity extends AppCompatActivity {
}
