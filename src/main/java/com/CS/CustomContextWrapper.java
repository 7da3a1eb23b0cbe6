/*
 * Builds a context whose resources use the language saved in the config preferences, for
 * activities to install in attachBaseContext.
 */
package com.CS;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.N)
public class CustomContextWrapper extends ContextWrapper {
    public static final  Locale LOCALE_French = new Locale("fr");
    public  static  final   Locale LOCALE_German = new Locale("de");
    public static  final  Locale LOCALE_POLAND = new Locale("pl");
    public static  final  Locale LOCALE_RUSSIA = new Locale("ru");
    public static  final   Locale LOCALE_English = new Locale("en");
    public static  final  Locale LOCALE_Spanish = new Locale("es");
    public static  final  Locale LOCALE_Italian = new Locale("it");
    public static  final  Locale LOCALE_Portuguese = new Locale("pt");
    public static  final  Locale LOCALE_Turkish = new Locale("tr");


    public CustomContextWrapper(Context base) {
        super(base);
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static ContextWrapper wrap(Context context) {
        // Reads the config file directly. The fallback is a Simplified Chinese label when no
        // language is stored.
        final SharedPreferences config = context.getSharedPreferences("config", MODE_PRIVATE);
        String lan =config.getString("language", "简体中文");
        // The stored name goes to CS.switchLanguage first, and CS.getLocale turns the same name
        // into the Locale applied below.
        CS.switchLanguage(lan,context);
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        Locale sysLocale = CS.getLocale(lan);
        // From API 24 the configuration goes into a new context, and LocaleList.setDefault also
        // changes the process-wide default list. Older versions change the shared Resources in
        // place with updateConfiguration and write the language back to config.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(sysLocale);
            LocaleList localeList = new LocaleList(sysLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context = context.createConfigurationContext(configuration);
        } else {
            res.updateConfiguration(configuration, dm);
            config.edit().putString("language",lan).commit();
        }
        // On API 24 and up this wraps the new configuration context. Otherwise it wraps the
        // original context, whose resources were updated above.
        return new ContextWrapper(context);
    }

}
