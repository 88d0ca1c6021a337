/*
 * Binds promoted-app entries to list rows, each showing a name and an image loaded from a URL. A
 * tap on a row records which row was tapped and the package id taken from the entry's store link,
 * both in shared preferences, and then opens that link. The position key and d_pkg written here
 * are what a later return to the screen reads.
 */
package com.fenvadex.gujarati_guess_movies.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvadex.gujarati_guess_movies.FirebaseValues;
import com.fenvadex.gujarati_guess_movies.R;
import com.fenvadex.gujarati_guess_movies.SharedPreferenceManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter<FirebaseValues> {

    SharedPreferenceManager sharedPreferenceManager;

    public AppListAdapter(Context context, ArrayList<FirebaseValues> mValues) {
        super(context, R.layout.app_list_item, mValues);
        sharedPreferenceManager = new SharedPreferenceManager(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row that is passed back in for reuse keeps its views, so only a new row needs
        // inflating; its text, image and listener are reset below in either case.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_list_item, parent, false);
        }
        final FirebaseValues mFirebaseValues = getItem(position);

        ((TextView) convertView.findViewById(R.id.AppName)).setText(mFirebaseValues.mName);
        // Picasso loads the image asynchronously into the row's ImageView.
        Picasso.with(getContext()).load(mFirebaseValues.mImg).into((ImageView) convertView.findViewById(R.id.AppImage));

        // DownloadAppsList.onResume pays for this install once the app is on the device
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mLink = mFirebaseValues.mLink;
                // The key uses the row position at bind time, so tapping row 1 writes install1 =
                // 1.
                sharedPreferenceManager.setInt("install" + position, 1);
                // Takes everything after "id=": for the link ending
                // "details?id=com.fenvadex.guess_songs", indexOf points at the "i" and adding 3
                // skips "id=", which leaves "com.fenvadex.guess_songs".
                sharedPreferenceManager.setString("d_pkg", mLink.substring(3 + mLink.indexOf("id="), mLink.length()));
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mLink)));
            }
        });
        return convertView;
    }
}
