package app.epg2;

// All instances are equal, so only one channel request can be pending per manager.
class CacheKey {

  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof CacheKey;
  }

  @Override
  public int hashCode() {
    // Constant hash matches equals, which treats every instance as equal.
    return CacheKey.class.hashCode();
  }
}
