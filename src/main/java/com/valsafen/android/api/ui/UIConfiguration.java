package com.valsafen.android.api.ui;

/**
 * Settings of the player's user interface: its language.
 */
public class UIConfiguration {

    private final String language;

    private UIConfiguration(String language) {
        this.language = language;
    }

    /**
     * @return the language tag (e.g. "en"), or null for the device's language.
     */
    public String getLanguage() {
        return language;
    }

    public static class Builder {
        private String language;

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public UIConfiguration build() {
            return new UIConfiguration(language);
        }
    }
}
