package app.strings.base;

import android.content.Context;

import app.logging.AppLog;
import app.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public final class ResourceBundleLoader {
    private final Context context;
    private final String basePath;

    /**
     * Constructor
     * 
     * @param context Context whose assets hold the bundles.
     * @param basePath Asset directory holding the bundle files.
     */
    public ResourceBundleLoader(Context context, String basePath) {
        this.context = context;
        this.basePath = basePath;
    }

    /**
     * Returns a ResourceBundle.
     * 
     * @see ResourceBundle#getBundle(String, Locale)
     * 
     * @param baseName Base name of resource bundle.
     * @param locale Locale string to load, with parts separated by '_'.
     * @return A resource bundle; never null.
     */
    public final ResourceBundle getBundle(String baseName, String locale) {
        // A new AssetBundleControl is built per call, so each lookup lists the asset directory
        // again.
        return ResourceBundle.getBundle(baseName, parseLocale(locale), new AssetBundleControl(context, basePath));
    }

    /**
     * Splits on '_': "eu_ES" gives language "eu" and country "ES", and "en_US_POSIX_x" keeps
     * "POSIX_x" as the variant. A string without '_', including "", becomes the language alone. A
     * null string throws.
     */
    public static Locale parseLocale(String locale) {
        String[] parts = locale.split("_");
        if (parts.length > 2) {
            String variant = StringUtils.joinRange(parts, 2, parts.length, "_");
            return new Locale(parts[0], parts[1], variant);
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        } else {
            return new Locale(locale);
        }
    }

    // Finds Java resource bundles in Android package assets.
    //
    // If the target locale is "eu_ES", then a directory listing
    // in the asset directory will be searched for files with a
    // filename starting with baseName + "_eu_ES." or baseName + "_eu." ...
    // any matches will be added to the list of candidate Locales,
    // and the actual resource bundles will be loaded by newBundle.
    private static final class AssetBundleControl extends ResourceBundle.Control {
        private final Context context;
        private final String basePath;

        AssetBundleControl(Context context, String basePath) {
            this.context = context;
            this.basePath = basePath;
        }

        @Override
        public final List<Locale> getCandidateLocales(String baseName, Locale locale) {
            List<Locale> l = new ArrayList<Locale>();
            try {
                String[] files = context.getAssets().list(basePath);
                String prefix = baseName + "_";
                String localeString = locale.toString();
                String[] components = localeString.split("_");
                // Tries the longest locale prefix first, down to language only. The trailing
                // "." in the prefix means each file matches at most one length. Candidates
                // go from most to least specific, whatever the asset listing order.
                for (int length = components.length; length > 0; --length) {
                    String localeSubstring = StringUtils.joinRange(components, 0, length, "_");
                    String fullPrefix = prefix + localeSubstring + ".";
                    for (String fileName : files) {
                        if (fileName.startsWith(fullPrefix)) {
                            try {
                                l.add(parseLocale(localeSubstring));
                            } catch (Exception e) {
                                AppLog.warn("Caught exception parsing Locales from package assets", e);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.warn("Caught exception finding EAS localization bundles", e);
                // On any failure, partial matches are dropped so only the root locale is tried.
                l.clear();
            }

            // The root locale is always last, so baseName.properties is the final fallback.
            l.add(new Locale(""));
            return l;
        }

        @Override
        public final ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader,
                boolean reload) throws IOException {
            // For example, "strings" with eu_ES gives "strings_eu_ES", and the root locale gives
            // "strings". A missing file makes open throw IOException.
            String f = toBundleName(baseName, locale);
            InputStream is = context.getAssets().open(basePath + File.separator + f + ".properties");
            try {
                return new PropertyResourceBundle(is);
            } finally {
                is.close();
            }
        }
    }
}
