/*
 * Keeps a counter and flags in the app's default shared preferences, a store separate from
 * DataPreferences' file. Flags read true until WritePreferencesBoolean sets them false, and
 * ClearPreferences wipes every key, resetting both.
 */
package com.elvelor.sportsslam.Utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedMemory {

    public static void WritePreferences(Activity context, String key)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Stores under key the value of "KEY_RATE" plus one, whatever key is; with KEY_RATE at 2
        // the key gets 3, and passing "KEY_RATE" itself makes it a counter starting from 1.
        editor.putInt(key, ReadIntPreferences(context,"KEY_RATE")+1);
        editor.commit();
    }

    public static void WritePreferencesBoolean(Activity context, String key)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, false);
        editor.commit();
    }
    public static int ReadIntPreferences(Activity context, String key)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Absent keys read as 0.
        return prefs.getInt(key, 0);
    }

    public static boolean ReadBooleanPreferences(Activity context, String key)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, true);
    }

    public static void ClearPreferences(Activity activity)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear(); //clear all stored data
        editor.commit();
    }
}
