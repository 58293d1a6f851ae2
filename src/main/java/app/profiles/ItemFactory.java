/*
 * Supplies UserProfileAdapter with the add-profile row and one ProfileEntryItem per profile.
 */
package app.profiles;

import app.settings.UserAccount;
import app.userprofile.RowBinder;
import app.userprofile.RowBinderFactory;

final class ItemFactory implements RowBinderFactory {
    @Override
    public final RowBinder createAddProfileRow() {
        return new AddProfileItem();
    }

    @Override
    public final RowBinder createProfileRow(UserAccount profile) {
        return new ProfileEntryItem(profile);
    }
}
