package app.strings.base;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Provides formatting of currency values for dollar/euro/pound/etc.
 * 
 * Uses {@link NumberFormat#getCurrencyInstance(Locale)} to provide more correct formatting of money strings.
 */
public final class CurrencyFormatter {
    private final Locale locale;
    private final Map<String, ArrayList<Locale>> currencyLocales;

    public CurrencyFormatter(Locale locale) {
        this.locale = locale;
        // Built once per instance by scanning every available locale.
        this.currencyLocales = groupLocalesByCurrency();
    }
    
    // Maps each currency code to the available locales that use it.
    private static Map<String, ArrayList<Locale>> groupLocalesByCurrency() {
        Map<String, ArrayList<Locale>> m = new HashMap<String, ArrayList<Locale>>();
        // List order follows getAvailableLocales, which decides what "first" means in
        // getCurrencyFormat.
        for (Locale l : NumberFormat.getAvailableLocales()) {
            Currency c = null;
            try {
                // Locales without a country, such as language-only ones, throw here and are
                // skipped.
                c = Currency.getInstance(l);
            } catch (IllegalArgumentException e) {
                continue;
            }
            String k = c.getCurrencyCode();
            ArrayList<Locale> s = m.get(k);
            if (s == null) {
                s = new ArrayList<Locale>();
                m.put(k, s);
            }
            s.add(l);
        }
        return m;
    }

    /**
     * Get a {@link NumberFormat} suitable for formatting prices.
     * 
     * NumberFormat does not offer a way to use a currency code to obtain a number format instance... instead,
     * only a currency Locale may be used. A locale using the given currency is chosen as follows:
     * 
     * <ol>
     * 
     * <li>Search for a Locale that exactly matches the configured Locale; use if found.
     * 
     * <li>If no such exact match is found, search for the first locale with the same language code
     * as the configured locale; use if found.
     * 
     * <li>If no such language code match is found, use the first Locale with the currency.
     * 
     * <li>If no Locale uses the currency, use the configured Locale.
     * 
     * </ol>
     * 
     * @param currency Currency code.
     * @return A currency NumberFormat for the chosen Locale.
     */
    public final NumberFormat getCurrencyFormat(String currency) {
        Locale useLocale = null;
        // The code must match the map key exactly, for example "EUR".
        ArrayList<Locale> potentialLocales = this.currencyLocales.get(currency);
        if (potentialLocales != null) {
            Locale deviceLocale = this.locale;
            useLocale = null;

            // 1. Search for a Locale that matches the device Locale exactly.
            for (Locale useLocaleCandidate : potentialLocales) {
                if (useLocaleCandidate.equals(deviceLocale)) {
                    useLocale = useLocaleCandidate;
                    break;
                }
            }
            // 2. If that search fails, we'll have null as a result.
            if (useLocale == null) {
                // 3. Search for a locale that matches the device language code.
                for (Locale useLocaleCandidate : potentialLocales) {
                    // For example, device locale fr_CA with currency EUR picks the first EUR
                    // locale whose language is "fr".
                    if (useLocaleCandidate.getLanguage().equals(deviceLocale.getLanguage())) {
                        useLocale = useLocaleCandidate;
                        break;
                    }
                }
            }
            // 4. If that search fails, we'll have null as a result.
            if (useLocale == null) {
                // Lists are only created when a locale is added, so index 0 always exists.
                useLocale = potentialLocales.get(0);
            }
        } else {
            // An unknown currency code falls back to the configured locale, whose own currency
            // symbol is then used.
            useLocale = this.locale;
        }
        return NumberFormat.getCurrencyInstance(useLocale);
    }
}
