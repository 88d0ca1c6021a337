/*
 * Shows a list of promoted apps, read from the remote database location at the promotion link, and
 * leaves out apps that are already installed on the device. onCreate attaches a child listener,
 * which adds each uninstalled app to mValues and rebinds the list view. onResume reads per-row
 * install flags from shared preferences. It drops rows whose app is now installed and may credit
 * 80 coins. onDestroy detaches the listener. The listener and onResume share mValues, so list
 * indexes must match row positions.
 */
package com.fenvadex.gujarati_guess_movies;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.GenericTypeIndicator;
import com.firebase.client.ValueEventListener;
import com.flurry.android.FlurryAgent;
import com.fenvadex.gujarati_guess_movies.adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadAppsList extends AppCompatActivity {


    Firebase mFirebase;
    ChildEventListener mChildListener;
    ArrayList<FirebaseValues> mValues;
    ArrayList<FirebaseValues> mFinalValues;
    ListView mAppList;
    SharedPreferenceManager sharedPreferenceManager;

    /**
     * Builds the reference and lists before onCreate runs, so that both the listener and onResume
     * find mValues ready.
     */
    public DownloadAppsList(){

        mFirebase = new Firebase(Constants.CROSS_PROMOTION_LINK);
        mValues = new ArrayList<>();
        mFinalValues = new ArrayList<>();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_apps_list);

        mAppList = findViewById(R.id.AppList);


        sharedPreferenceManager = new SharedPreferenceManager(this);




        mFirebase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.firebase.client.DataSnapshot snapshot) {

            } // onDataChange end

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }

        });


        // Fires once for each existing child and again for each later addition, so the list grows
        // one entry at a time, until onDestroy removes it.
        mChildListener = mFirebase.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(com.firebase.client.DataSnapshot snapshot, String previousChildKey) {
                GenericTypeIndicator<HashMap<String,Object>> t1 = new GenericTypeIndicator<HashMap<String, Object>>() {
                };
                // Each child is read as a map that must hold link, img and name entries, and
                // toString is called on each of them.
                HashMap<String,Object> data = snapshot.getValue(HashMap.class);

                String mLink = data.get("link").toString();
                String mImg = data.get("img").toString();
                String mAppName = data.get("name").toString();

                // package name follows "id=" in the store link
                String mPkgName = mLink.substring( 3+mLink.indexOf("id="), mLink.length());
                Boolean mInstalled = appInstalledOrNot(mPkgName);
                System.out.println("installed : "+mInstalled+" "+mPkgName);

                // Only uninstalled apps are added, so the list holds just the apps the player can
                // still install.
                if(!mInstalled){
                    System.out.println("mLink *: "+mLink.substring( 3+mLink.indexOf("id="), mLink.length()));
                    mValues.add(new FirebaseValues(mLink,mImg,mAppName));

                }

                for(int i=0;i<mValues.size();i++){
                    FirebaseValues mFirebaseValues = mValues.get(i);
                    System.out.println("mValues : "+mFirebaseValues.mLink+" "+mValues.size());
                }

                // A new adapter is built over the whole list for every added child, so the view
                // always shows every entry gathered so far.
                AppListAdapter mAdapter = new AppListAdapter(DownloadAppsList.this,mValues);

                mAppList.setAdapter(mAdapter);
            }

            @Override
            public void onChildChanged(com.firebase.client.DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onChildRemoved(com.firebase.client.DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(com.firebase.client.DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });



    }

    @Override
    protected void onDestroy() {
        // Detaching here stops later callbacks from touching this activity's list view after it is
        // destroyed.
        mFirebase.removeEventListener(mChildListener);
        super.onDestroy();
    }

@Override
protected void onResume() {
    super.onResume();

    // reward coins for apps installed from this list and drop them from it
    for(int i=mValues.size()-1;i>=0;i--){
        // The flag key is the row's position when it was tapped. Walking from the end, a removal
        // moves no entry that is still to be checked.
        if(sharedPreferenceManager.getInt("install"+i)==1){
            FirebaseValues mFirebaseValues = mValues.get(i);


            String mLinkName = mFirebaseValues.mLink;
            // The package name is found the same way as in onChildAdded, so the install check
            // looks up the same package that was filtered there.
            String mPkgName = mLinkName.substring( 3+mLinkName.indexOf("id="), mLinkName.length());
            Boolean mInstalled = appInstalledOrNot(mPkgName);
            System.out.println("installed resume: "+mInstalled+" "+mPkgName);

            if(mInstalled){

                mValues.remove(i);

                // The reward also needs a non-empty "d_pkg" value. Clearing that value right after
                // means one stored value pays out only once.
                String pkg = sharedPreferenceManager.getString("d_pkg");
                System.out.println("package name : "+pkg);

                if(!pkg.equals("")){
                    FlurryAgent.logEvent(getResources().getString(R.string.app_installed));

                    int mCoinsCount = sharedPreferenceManager.getInt("coins");
                    // For example, a balance of 120 coins becomes 200.
                    sharedPreferenceManager.setInt("coins",mCoinsCount+80);
                    sharedPreferenceManager.setString("d_pkg","");

                }


            }
            // The flag is cleared even when the app is not yet installed, so that row is not
            // checked again until it is tapped again.
            sharedPreferenceManager.setInt("install"+i,0);

        } // if check install end
    }

    // Rebinding shows the removals made above.
    AppListAdapter mAdapter = new AppListAdapter(DownloadAppsList.this,mValues);

    mAppList.setAdapter(mAdapter);

    }



    /**
     * Returns true when the package manager has info for the package. When it throws
     * NameNotFoundException instead, returns false.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }
}
