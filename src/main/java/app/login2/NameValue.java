package app.login2;

import app.model.NameValuePair;

/**
 * A user name and password as typed in the login form, with whether the login is to be kept for
 * automatic login on the next start. The form has no control for it, so it is always kept.
 */
public final class NameValue extends NameValuePair {
    public final boolean persistent;

    public NameValue(String name, String value) {
        super(name, value);
        this.persistent = true;
    }
}
