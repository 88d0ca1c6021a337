/*
 * Holds one promoted app's store link, image value and display name, read from one database child.
 */
package com.fenvadex.gujarati_guess_movies;

public class FirebaseValues {

    public  String mLink;
    public  String mImg;
    public  String mName;

    public FirebaseValues(String mLink, String mImg, String mName) {
        this.mLink = mLink;
        this.mImg = mImg;
        this.mName = mName;
    }
}
