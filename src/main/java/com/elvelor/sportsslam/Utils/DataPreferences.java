/*
 * Keeps boolean and string values in a private preferences file named from the app's package name
 * plus "DataPreferences.xml". Each method opens that file through its own Activity argument, so
 * all instances share the same stored values.
 */
package com.elvelor.sportsslam.Utils;

import android.app.Activity;
import android.content.SharedPreferences;

public class DataPreferences {
Activity activity;

    public DataPreferences(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses commit, so the boolean is written to disk before the method returns; the success result
     * is discarded.
     */
    public void PutSharedPrefbool(Activity activity,String key, boolean value)
        {
            SharedPreferences sharedPref = activity.getSharedPreferences(activity.getPackageName()+"DataPreferences.xml", activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    /**
     * Uses apply, so the string is visible to readers at once but is written to disk in the
     * background.
     */
    public void PutSharedPrefString(Activity activity,String key, String value)
    {
        SharedPreferences sharedPref = activity.getSharedPreferences(activity.getPackageName()+"DataPreferences.xml", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns defaultValue when the key was never stored.
     */
    public boolean GetSharedPrefForbool(Activity activity,String key, boolean defaultValue)
    {
        SharedPreferences sharedPref = activity.getSharedPreferences(activity.getPackageName()+"DataPreferences.xml", activity.MODE_PRIVATE);
        return  sharedPref.getBoolean(key, defaultValue);
    }

    public String GetSharedPrefForString(Activity activity,String key, String defaultValue)
    {
        SharedPreferences sharedPref = activity.getSharedPreferences(activity.getPackageName()+"DataPreferences.xml", activity.MODE_PRIVATE);
        return  sharedPref.getString(key, defaultValue);
    }



}
