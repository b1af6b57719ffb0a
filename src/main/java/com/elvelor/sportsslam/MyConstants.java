package com.elvelor.sportsslam;

/**
 * App-wide settings read by the splash screen and the ad helpers; the non-final fields can be
 * changed at runtime by any class.
 */
public class MyConstants {

    // application id
    public static final String APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    /**
     * Local asset page, not a remote address; the index file must ship inside the app's assets.
     */
    public static String START_URL = "file:///android_asset/index.html";

    //SHOW_ACTIONBAR parametresi actionbar açıp kapatır.
    //true = ( açar ), false (kapatır)
    public static boolean SHOW_ACTIONBAR = false;

    //FULL_SCREEN parametresi tam ekran açıp kapatır.
    //true = ( açar ), false (kapatır)
    public static final boolean FULL_SCREEN = true;

    //ONESIGNAL parametresi one signale istediğiniz uygulama id'sini
    //çekerek çalıştırmaktadır.
    public static final boolean ONESIGNAL = true;

    //ENABLED_DATABASE  veritabanı yüklenip yüklenmeyeceği
    //true = ( yüklensin ), false(yüklenmesin)
    public static boolean ENABLED_DATABASE = true;

    //admob true ise gösterir, false ise göstermez
    public static Boolean SHOW_INTERSTITIAL = true;
    /**
     * These flags are only fallbacks: the ad helpers first read "enableBanner" and
     * "enableInterstitial" from stored preferences.
     */
    public static Boolean SHOW_BANNER = true;

    //admob reklam idleri eğer database ani yüklenmiyor ise
    //bu admobtan idleri çağıracak
    public static final String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Used only when no "intersId" has been stored from the database.
     */
    public static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";


    //Uygulama maili
    public static final String MAIL = "support@mail.example";

    //Uygulamanın gizlilik politikası
    public static final String PRIVACY_POLICY = "https://privacy.example/policy";

    //Uygulama geliştiricisinin diğer uygulamalarını listeleyen link :
    public static final String MORE_APP_LINK = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    // Kullanıcının uygulamayı derecelendirip puanlamadan önce yapacağı tıklama sayısı
    public static int INT_RATE_DIALOG = 45;

    //veritabanını değiştirmeyin yoksa app patlar.
    public static String DATABASES_SUB_FOLDER = "/databases";

}
