/*
 * Wraps one private preferences file named by Constants.PREF_NAME in int and string getters and
 * setters, so every instance reads and writes the same store, whatever Context built it.
 */
package com.fenvadex.gujarati_guess_movies;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

    SharedPreferences mPreferences;

    public SharedPreferenceManager(Context context) {
        mPreferences = context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
    }

    // a missing key reads as 0
    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        // apply updates the in-memory store at once and writes to disk in the background, so a
        // getInt right afterwards already sees the value.
        mPreferences.edit().putInt(key, value).apply();
    }

    // a missing key reads as ""
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
