/*
 * Shows a full-screen splash with a red cradle animation, then opens MainActivity and closes
 * itself. When MyConstants.ENABLED_DATABASE is set, it first reads the "html5" node of the
 * Firebase Realtime Database once. It copies the admobSettings children into DataPreferences,
 * initializes MobileAds with the stored app id, and starts loading an interstitial through
 * AdmobAds before the hand-off. AdmobAds reads the same preference keys back later, so the keys
 * written in onDataChange must match the ones it reads. The hand-off runs on a plain thread after
 * a fixed sleep, and both paths end with finish().
 */
package com.elvelor.sportsslam.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.elvelor.sportsslam.Ads.AdmobAds;
import com.elvelor.sportsslam.MyConstants;
import com.elvelor.sportsslam.R;
import com.elvelor.sportsslam.Utils.DataPreferences;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.victor.loading.newton.NewtonCradleLoading;

public class splash_screen extends Activity {

    NewtonCradleLoading newtonCradleLoading;
    DatabaseReference myRef;
    DataPreferences dataPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the framework rejects a
        // feature request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // The admobSettings paths read in onDataChange are resolved relative to this "html5" node.
        myRef = FirebaseDatabase.getInstance().getReference("html5");
        dataPreferences = new DataPreferences(this);
        newtonCradleLoading = findViewById(R.id.newton_cradle_loading);
        newtonCradleLoading.start();
        newtonCradleLoading.setLoadingColor(Color.RED);



        // With the flag off, nothing is read from the database, MobileAds is not initialized here
        // and no interstitial load starts; only the delayed hand-off runs.
        if (MyConstants.ENABLED_DATABASE) {
            // The node is read once; later changes on it are picked up on the next start.
            myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    try {
                        // Each value goes through toString, so a missing child makes getValue
                        // return null and throw. Keys written before that point stay stored, and
                        // the rest of the block, including both ad calls, is skipped.
                        dataPreferences.PutSharedPrefString(splash_screen.this, "appId",
                                dataSnapshot.child("admobSettings/appId").getValue().toString());
                        dataPreferences.PutSharedPrefString(splash_screen.this, "bannerId",
                                dataSnapshot.child("admobSettings/bannerId").getValue().toString());
                        // Boolean.valueOf gives true only for the text "true" in any letter case;
                        // any other stored value, such as "yes" or "1", is saved as false.
                        dataPreferences.PutSharedPrefbool(splash_screen.this, "enableInterstitial",
                                Boolean.valueOf(dataSnapshot.child("admobSettings/enableInterstitial").getValue().toString()));
                        dataPreferences.PutSharedPrefbool(splash_screen.this, "enableBanner",
                                Boolean.valueOf(dataSnapshot.child("admobSettings/enableBanner").getValue().toString()));
                        dataPreferences.PutSharedPrefString(splash_screen.this, "intersId",
                                dataSnapshot.child("admobSettings/intersId").getValue().toString());



                        // This runs after the writes so it reads back the app id just stored;
                        // MyConstants.APP_ID is used only when no "appId" is saved.
                        MobileAds.initialize(splash_screen.this, dataPreferences.GetSharedPrefForString(splash_screen.this, "appId", MyConstants.APP_ID));
                        // The request reads enableInterstitial and intersId from the same
                        // preferences, so it must also follow the writes above.
                        AdmobAds.AdmobInterstitialRequest(splash_screen.this);

                    } catch (Exception ex) {
                        // Veritabanındaki ayarlar eksik ya da hatalıysa varsayılanlarla devam edilir.
                    }
                    // The wait runs on its own thread so the listener callback, which runs on the
                    // main thread, is not blocked for three seconds.
                    new Thread() {
                        public void run() {
                            try {
                                sleep(3000);
                                Intent openStartingPoint = new Intent(getApplicationContext(), MainActivity.class);
                                // isFinishing is already true once the user has pressed back, so
                                // MainActivity is not opened after the user has left the splash.
                                if (!isFinishing()) {
                                    startActivity(openStartingPoint);
                                }
                            } catch (InterruptedException error) {
                                error.printStackTrace();
                            } finally {
                                // This runs after a normal start and after an interrupt alike, so
                                // the splash closes once the delay ends either way.
                                finish();
                            }
                        }
                    }.start();

                }

                // On a cancelled read the app moves on at once with the saved or default settings.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // Unlike onDataChange, this path neither initializes MobileAds nor requests an
                    // interstitial.
                    if (!isFinishing()) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    }
                    finish();
                }
            });
        }else {
            // This is the same hand-off as in onDataChange, with a 2500 ms wait instead of 3000
            // ms.
            new Thread() {
                public void run() {
                    try {
                        sleep(2500);
                        Intent openStartingPoint = new Intent(getApplicationContext(), MainActivity.class);
                        if (!isFinishing()) {
                            startActivity(openStartingPoint);
                        }
                    } catch (InterruptedException error) {
                        error.printStackTrace();
                    } finally {
                        finish();
                    }
                }
            }.start();
        }

    }

    @Override
    public void onBackPressed() {
        // The activity finishes here too, so the delayed thread no longer starts MainActivity.
        finish();
        super.onBackPressed();
    }
}
