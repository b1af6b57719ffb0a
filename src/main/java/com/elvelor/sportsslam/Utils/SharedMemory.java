package com.elvelor.sportsslam.Utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedMemory {

    public static void WritePrefernces(Activity context, String value)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores the count read from "KEY_RATE" plus one under the given key, so it only counts up
        // when that key is "KEY_RATE": 0 becomes 1, then 2.
        editor.putInt(value, ReadStringPreferences(context,"KEY_RATE")+1);
        editor.commit();
    }

    public static void WritePreferncesBoolean(Activity context, String value)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Always stores false; ReadBooleanPreferences returns true until this runs for the key.
        editor.putBoolean(value, false);
        editor.commit();
    }
    public static int ReadStringPreferences(Activity context, String value)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 for a key never written.
        int rate = prefs.getInt(value, 0);
        return rate;
    }

    public static boolean ReadBooleanPreferences(Activity context, String value)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean rate = prefs.getBoolean(value, true);
        return rate;
    }

    public static void ClearPreferences(Activity activity)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        // Removes every entry in the default preferences, including "KEY_RATE" and the flags
        // above.
        editor.clear(); //clear all stored data
        editor.commit();
    }
}
