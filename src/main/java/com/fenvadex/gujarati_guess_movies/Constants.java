/*
 * Holds the app-wide constants other classes read: the preference file name and preference keys, a
 * database table name, names of three remote database nodes, an event-name prefix, and store,
 * share and promotion links. It also has one method, which builds the text a player shares.
 */
package com.fenvadex.gujarati_guess_movies;

public class Constants {

    public static final String PREF_NAME = "GuessMovieGujarati" ;

    public static final String COMPLETED = "completed";
    public static final int CRICKETERS_COUNT = 50;
    public static final String CRICKETERS_NAME = "movie_name";
    /**
     * Has the same value as CRICKETER_NUMBER, so both constants read and write the same key.
     */
    public static final String CRICKETERS_NUMBER = "movie_number";
    public static final String INTENT_VALUE = "table_name" ;

    public static  final  String FIREBASE_NODE_1_NAME = "Guess Movie Name Tokens(Gujarati)";
    public static  final  String FIREBASE_NODE_2_NAME = "Guess Movie Name Count(Gujarati)";

    public static  final  String FIREBASE_NODE_3_NAME = "Guess Movie Name Installed(Gujarati)";

    public static final String DATABASE_TABLE_NAME = "hindi_movie_names";

    public static final String CRICKETER_COMPLETED = "movie_completed";
    /**
     * Same key text as CRICKETERS_NUMBER.
     */
    public static final String CRICKETER_NUMBER = "movie_number";

    public static final String FLURRY_STRING = "movie_level_";


    public static final String SHARED_VERSION = "db_movie";


    public static final String APP_NAME = "Guess_Movie_Name_Gujarati";
    public static final String DYNAMIC_LINK = "https://share-links.example/";
    public static final String PACKAGE_NAME = "com.fenvadex.gujarati_guess_movies";

    /**
     * Adds a dynamic-link URL to the fixed message. The given number is put as-is into the mob_no
     * parameter of the store link inside it. The result is also printed to standard output.
     */
    public static String Share_Link (String mobile_number){

        String SHARE_LINK_TEXT = "ગેસ મૂવ્હીજ Guess Your Favourite Movie આ ગેમ હું રમું છું. તમે પણ રમો, તમને પણ ગમશે \n"+ DYNAMIC_LINK + "?link=https://play.google.com/store/apps/details?mob_no="+mobile_number+"&id=com.fenvadex.gujarati_guess_movies&apn=com.fenvadex.gujarati_guess_movies&amv=1";
        System.out.println("in constants share link : "+SHARE_LINK_TEXT);
        return SHARE_LINK_TEXT;
    }
    public static final String REFERRAL_LINK = "&referrer=utm_source%3DGuess_Movie_Name_Gujarati";
    /**
     * Two links to the same store page, one with the market scheme and one with https.
     */
    public static final String PLAYSTORE_LINK_1 = "market://details?id=com.fenvadex.gujarati_guess_movies";
    public static final String PLAYSTORE_LINK_2 = "https://play.google.com/store/apps/details?id=com.fenvadex.gujarati_guess_movies";

    public static final String CROSS_PROMOTION_LINK = "https://promo-db.example/links";




}
