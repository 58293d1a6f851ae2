package app.cookie;

/** A session object that loads its data from the middleware once the user
    session service is bound. */
public interface CookieSource {
    void load();
}
