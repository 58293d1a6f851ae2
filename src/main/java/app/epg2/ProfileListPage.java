package app.epg2;

// Key of one pending favourite change: requests for the same channel and value are equal.
final class ProfileListPage {

  final long channelId;
  final boolean favorite;

  ProfileListPage(long channelId, boolean favorite) {
    this.channelId = channelId;
    this.favorite = favorite;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ProfileListPage)) {
      return false;
    }
    ProfileListPage other = (ProfileListPage) o;
    return channelId == other.channelId && favorite == other.favorite;
  }

  @Override
  public int hashCode() {
    return 31 * (int) (channelId ^ (channelId >>> 32)) + (favorite ? 1 : 0);
  }
}
