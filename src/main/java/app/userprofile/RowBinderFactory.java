package app.userprofile;

import app.settings.UserAccount;

/**
 * Defines an interface to a factory that creates row binders for the
 * user profile list.
 */
public interface RowBinderFactory {
    /**
     * Creates a row binder for a user profile row.
     *
     * @param account User account for a profile
     * @return Row binder
     */
    RowBinder createProfileRow(UserAccount account);


    /**
     * Creates a row binder for the add profile row.
     *
     * @return Add profile row binder object
     */
    RowBinder createAddProfileRow();
}
