/*
 * Immutable parcelable view of a scheduled EPG program, built from a framework ProgramBrief, from
 * explicit values, or from a parcel. Times are held in epoch milliseconds and the duration in
 * milliseconds, so end, on-now and catch-up checks compare them directly with
 * System.currentTimeMillis(). The MediaItem methods expose the series, season, episode and episode
 * title under generic names. A program is identified by its program id together with its schedule
 * id.
 */
package app.epg;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.epg.ProgramBrief;
import com.alvavia.mint.console.framework.epg.ProgramsBriefVector;

import app.image.ImageSource;
import app.model2.EntityType;
import app.model2.MediaItem;
import app.pvr.model.RecordingStatus;

import static app.util.ParcelUtils.readBoolean;
import static app.util.ParcelUtils.writeBoolean;

public class ProgramItem implements MediaItem {

        /**
         * Rebuilds through the Parcel constructor, whose read order mirrors writeToParcel.
         */
        public static final Parcelable.Creator<ProgramItem> CREATOR = new Parcelable.Creator<ProgramItem>() {

          public ProgramItem createFromParcel(Parcel source) {
            return new ProgramItem(source);
          }

          public ProgramItem[] newArray(int size) {
            return new ProgramItem[size];
          }
        };

        public static ProgramItem[] fromVector(ProgramsBriefVector briefs) {
          // size() is narrowed to int, and the items keep the vector's order.
          int count = (int) briefs.size();
          ProgramItem[] items = new ProgramItem[count];
          for (int i = 0; i < count; i++)
            items[i] = new ProgramItem(briefs.get(i));
          return items;
        }

        public final long programId;
        public final String title;
        public final long channelId;
        public final String rating;
        /**
         * Epoch milliseconds.
         */
        public final long startTime;
        /**
         * Length in milliseconds, not minutes.
         */
        public final long duration;
        public final boolean catchUp;
        public final long scheduleId;
        public final RecordingStatus pvrStatus;
        public final boolean ppvPurchased;
        public final boolean partOfSeries;
        public final String seriesId;
        public final int seasonNumber;
        public final int episodeNumber;
        public final String episodeTitle;
        public final boolean restricted;
        public final boolean blackoutInEffect;
        public final boolean restartTv;

        /**
         * Callers must pass startTime and duration in milliseconds, because no conversion is done
         * here.
         */
        public ProgramItem(long pid, String title, long channelId, String rating, long startTime, long duration, boolean catchUp, long scheduleId, RecordingStatus pvrStatus, boolean ppvPurchased, boolean partOfSeries, int seasonNumber, int episodeNumber, String episodeTitle, boolean restricted, String seriesId, boolean blackoutInEffect, boolean restartTv) {
          programId = pid;
          this.title = title;
          this.channelId = channelId;
          this.rating = rating;
          this.startTime = startTime;
          this.duration = duration;
          this.catchUp = catchUp;
          this.scheduleId = scheduleId;
          this.pvrStatus = pvrStatus;
          this.ppvPurchased = ppvPurchased;
          this.partOfSeries = partOfSeries;
          this.seasonNumber = seasonNumber;
          this.episodeNumber = episodeNumber;
          this.episodeTitle = episodeTitle;
          this.restricted = restricted;
          this.seriesId = seriesId;
          this.blackoutInEffect = blackoutInEffect;
          this.restartTv = restartTv;
        }

        public ProgramItem(ProgramBrief p) {
          programId = p.getProgramId().longValue();
          title = p.getProgramTitle();
          channelId = p.getChannelId().longValue();
          rating = p.getRatingValue();
          // The brief gives seconds, so they are scaled to milliseconds.
          startTime = p.getStartDateTime().longValue() * 1000L;
          // The brief gives minutes. For example, 30 becomes 1,800,000 ms.
          duration = p.getDuration() * 60000L;
          catchUp = p.isCatchUpTv();
          scheduleId = p.getScheduleId().longValue();
          pvrStatus = RecordingStatus.fromLabel(p.getPVRStatus());
          ppvPurchased = p.isPPVPurchased();
          partOfSeries = p.isPartOfSeries();
          seasonNumber = (int) p.getSeasonNumber();
          seriesId = p.getSeriesId();
          episodeNumber = (int) p.getEpisodeNumber();
          episodeTitle = p.getEpisodeTitle();
          restricted = p.isRestrictedForCurrentUser();
          restartTv = p.isRestartTv();
          AttributeMap attributes = p.getScheduleAttributes();
          // True only when the key exists and its value parses as "true", ignoring case. A missing
          // key or any other value gives false.
          blackoutInEffect = attributes.has_key("blackoutInEffect") && Boolean.parseBoolean(attributes.get("blackoutInEffect").getValue());
        }

        /**
         * Copy used by withRestricted that changes only the restricted flag.
         */
        private ProgramItem(ProgramItem src, boolean restricted) {
          programId = src.programId;
          title = src.title;
          channelId = src.channelId;
          rating = src.rating;
          startTime = src.startTime;
          duration = src.duration;
          catchUp = src.catchUp;
          scheduleId = src.scheduleId;
          pvrStatus = src.pvrStatus;
          ppvPurchased = src.ppvPurchased;
          partOfSeries = src.partOfSeries;
          seasonNumber = src.seasonNumber;
          episodeNumber = src.episodeNumber;
          seriesId = src.seriesId;
          episodeTitle = src.episodeTitle;
          this.restricted = restricted;
          blackoutInEffect = src.blackoutInEffect;
          restartTv = src.restartTv;
        }

        private ProgramItem(Parcel p) {
          programId = p.readLong();
          title = p.readString();
          channelId = p.readLong();
          rating = p.readString();
          startTime = p.readLong();
          duration = p.readLong();
          catchUp = readBoolean(p);
          scheduleId = p.readLong();
          // Restored from the ordinal written by writeToParcel, so the RecordingStatus constant
          // order must stay the same between writing and reading.
          pvrStatus = RecordingStatus.values()[p.readInt()];
          ppvPurchased = readBoolean(p);
          partOfSeries = readBoolean(p);
          // seriesId is read after partOfSeries and before seasonNumber, matching the write order
          // rather than the field declaration order.
          seriesId = p.readString();
          seasonNumber = p.readInt();
          episodeNumber = p.readInt();
          episodeTitle = p.readString();
          restricted = readBoolean(p);
          blackoutInEffect = readBoolean(p);
          restartTv = readBoolean(p);
        }

        @Override public int describeContents() { return 0; }

        @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof ProgramItem)) return false;
          ProgramItem that = (ProgramItem) o;
          // The same program in two schedule slots gives two unequal items. hashCode uses
          // programId alone, so such items share a bucket.
          return this.programId == that.programId && this.scheduleId == that.scheduleId;
        }

        @Override public int hashCode() {
          return (int) (programId ^ (programId >>> 32));
        }

        @Override public String toString() {
          return super.toString() + " ID: " + programId + " Name: " + title + " Channel ID: " + channelId + " Rating: " + rating + " Schedule ID: " + scheduleId + " PVR State: " + pvrStatus;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
          dest.writeLong(programId);
          dest.writeString(title);
          dest.writeLong(channelId);
          dest.writeString(rating);
          dest.writeLong(startTime);
          dest.writeLong(duration);
          writeBoolean(dest, catchUp);
          dest.writeLong(scheduleId);
          dest.writeInt(pvrStatus.ordinal());
          writeBoolean(dest, ppvPurchased);
          writeBoolean(dest, partOfSeries);
          dest.writeString(seriesId);
          dest.writeInt(seasonNumber);
          dest.writeInt(episodeNumber);
          dest.writeString(episodeTitle);
          writeBoolean(dest, restricted);
          writeBoolean(dest, blackoutInEffect);
          writeBoolean(dest, restartTv);
        }

        @Override
        public final long getId() {
          return programId;
        }

        @Override
        public final EntityType getResource() {
          return EntityType.PROGRAM;
        }

        @Override
        public final app.analytics.EntityType getType() {
          return app.analytics.EntityType.LINEAR_CHANNEL;
        }

        @Override
        public final String getKey() {
          // The key is the title, so different programs with the same title share a key.
          return title;
        }

        public final long getEndTime() {
          // For example, a start of 1,000,000 ms and a duration of 1,800,000 ms give an end of
          // 2,800,000 ms.
          return startTime + duration;
        }

        public final int getDurationMinutes() {
          // Integer division truncates, so 5,430,000 ms gives 90.
          return (int) (duration / 60000L);
        }

        public final ImageSource getProgramRef() {
          // The image is keyed by programId alone, so every schedule slot of a program shares it.
          return new ProgramImageKey(programId);
        }

        public final ProgramItem withRestricted(boolean restricted) {
          return new ProgramItem(this, restricted);
        }

        // True once the program has ended and it started within the catch-up window
        public final boolean isCatchUpAvailable(long window) {
          if (!catchUp) return false;
          long now = System.currentTimeMillis();
          // Both checks are strict. With a 7-day window, a program that started 2 days ago and has
          // ended qualifies. One that started 8 days ago, or one that has not finished, does not.
          return now > getEndTime() && now - window < startTime;
        }

        public final boolean hasEnded() {
          return System.currentTimeMillis() > getEndTime();
        }

        public final boolean isOnNow() {
          long now = System.currentTimeMillis();
          // Strict on both ends, so a program counts as on now only strictly between its start and
          // end instants.
          return now > startTime && now < getEndTime();
        }

        @Override
        public final boolean isEnabled() {
          // The MediaItem methods here map isEnabled to partOfSeries, getCount to seasonNumber,
          // getIndex to episodeNumber and getLabel to episodeTitle.
          return partOfSeries;
        }

        @Override
        public final int getCount() {
          return seasonNumber;
        }

        @Override
        public final int getIndex() {
          return episodeNumber;
        }

        @Override
        public final String getLabel() {
          return episodeTitle;
        }

        @Override
        public final MediaItem copy() {
          // The copy has restricted cleared to false, while every other field is kept.
          return withRestricted(false);
        }
}
