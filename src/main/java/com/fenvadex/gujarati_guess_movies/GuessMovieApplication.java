/*
 * Sets up process-wide state once at app start: the Firebase client gets its Android context
 * first, and then the MONOSPACE default typeface is replaced with a bundled font asset.
 */
package com.fenvadex.gujarati_guess_movies;

import android.app.Application;

import com.firebase.client.Firebase;

public class GuessMovieApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The Firebase client needs the context before any screen creates a reference.
        Firebase.setAndroidContext(this);
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/DejaVuSans.ttf");
    }
}
