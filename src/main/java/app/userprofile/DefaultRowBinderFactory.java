package app.userprofile;

import app.settings.UserAccount;

/**
 * Implements the default row binder factory, which creates instances of the
 * {@link UserProfileRowBinder}.
 */
final class DefaultRowBinderFactory implements RowBinderFactory {
    /**
     * A new binder is created per call; the adapter rebuilds all rows on each setProfiles.
     */
    @Override
    public RowBinder createProfileRow(UserAccount account) {
        return new UserProfileRowBinder(account);
    }

    @Override
    public RowBinder createAddProfileRow() {
        return new AddProfileRowBinder();
    }
}
