/*
 * Applies a language to the given context's Resources and returns a context built from the same
 * configuration. The constructor only calls setLocale and keeps nothing.
 */
package com.velvavia.tmbillmpos.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language ("eng", "hi" or "ar") in its resources. The JVM default locale is
 * left alone, since amounts are formatted with String.format and parsed back as numbers.
 */
public class LocaleHelper {

    public LocaleHelper(Context context, String language) {
        setLocale(context, language);
    }

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Resources resources = context.getResources();
        // Works on a copy, so the live configuration object is not changed in place before
        // updateConfiguration runs.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The layout direction follows the locale, so "ar" turns layouts right-to-left.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The returned context carries the new configuration for callers that wrap a base context
        // with it. The updateConfiguration call above has already changed the existing resources.
        return context.createConfigurationContext(configuration);
    }
}
