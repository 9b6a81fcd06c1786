/*
 * start() puts a picture name into an intent extra. onCreate reads the name back, opens the
 * picture through PictureManager.getAppPic and shows the decoded bitmap in imgFull. The activity
 * uses the theme without an action bar, and tapping imgClose finishes it.
 */
package com.lanmevia.schifffahrt.bootspruefung.schweiz.PakTech;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanmevia.schifffahrt.bootspruefung.schweiz.PictureManager;
import com.lanmevia.schifffahrt.bootspruefung.schweiz.R;

/**
 * Shows one picture of the app's assets over the whole screen; the close image ends it.
 */
public class FullScreenImageViewer extends BaseActivity {

    /**
     * Extra key shared by start() and onCreate.
     */
    private static final String PICTURE = "PICTURE";

    public static void start(Context context, String picture) {
        Intent intent = new Intent(context, FullScreenImageViewer.class);
        intent.putExtra(PICTURE, picture);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // false selects the NoActionBar theme, so the picture has the screen to itself apart from
        // the close image.
        setThemes(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fullscreen_image);
        ImageView imgFull = (ImageView) findViewById(R.id.imgFull);
        // For an empty name or a picture not in assets/pictures/, getAppPic returns null instead
        // of throwing.
        imgFull.setImageBitmap(BitmapFactory.decodeStream(
                PictureManager.instance(this).getAppPic(getIntent().getStringExtra(PICTURE))));
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
