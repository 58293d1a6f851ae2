/*
 * Profile-list row that also knows which page its click opens.
 */
package app.profiles;

import app.userprofile.RowBinder;

public interface ProfileItem extends RowBinder {

    public void dispatchTo(ProfileListPresenter parent);
}
