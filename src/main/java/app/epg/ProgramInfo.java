/*
 * Holds an immutable, parcelable snapshot of one EPG program: title, genres, cast, rating,
 * recording state, timing, pay-per-view offer and picture quality. It is built either from the
 * framework Program, converting framework vectors and units into plain arrays and milliseconds, or
 * from a Parcel written by writeToParcel. copyWithRange yields a copy whose network recording IDs
 * reflect a given recording. hasRecording and isPpvAvailable read those IDs and the nested
 * PpvInfo.
 */
package app.epg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import app.model.NameValuePair;
import app.pvr.model.RecordingItem;
import app.pvr.model.RecordingType;
import app.util.ParcelUtils;

import com.alvavia.mint.console.framework.epg.GenreVector;
import com.alvavia.mint.console.framework.epg.Program;
import com.alvavia.mint.console.framework.epg.Role;
import com.alvavia.mint.console.framework.epg.RoleVector;

import java.util.Map;

public class ProgramInfo implements Parcelable {

    public final long programId;
    public final String title;

    public final String[] genres;
    public final String movieReleaseYear;
    public final String[] roleNames;
    public final String audio;
    public final String description;
    public final boolean restricted;
    public final String ratingValue;
    public final boolean closedCaptioned;
    /**
     * Zero means no recording; hasRecording treats only positive IDs as present.
     */
    public final long networkPvrRecordingId;
    public final long networkPvrRecordingSetId;
    public final RecordingType[] recordingTypes;
    public final Map<String, NameValuePair> attributes;
    /**
     * Both times are in milliseconds; the Program constructor converts them from the framework's
     * minutes and seconds.
     */
    public final long durationMillis;
    public final long startTimeMillis;
    public final boolean catchUpTv;
    public final boolean descriptiveVideo;
    public final long channelId;
    public final int seasonNumber;
    public final int episodeNumber;
    public final String episodeTitle;
    public final PpvInfo ppvInfo;
    public final String airType;
    public final String seriesId;
    public final HdLevel hdLevel;

    /**
     * Stores every argument as given, without copying the arrays or the map; copyWithRange uses
     * this constructor to build altered copies.
     */
    public ProgramInfo(long programId, String title, String[] genres,
                       String movieReleaseYear, String[] roleNames, String audio,
                       String description, boolean restricted, String ratingValue,
                       boolean closedCaptioned, long networkPvrRecordingId,
                       long networkPvrRecordingSetId, RecordingType[] recordingTypes,
                       Map<String, NameValuePair> attributes, long durationMillis,
                       long startTimeMillis, boolean catchUpTv, boolean descriptiveVideo,
                       long channelId, int seasonNumber, int episodeNumber,
                       String episodeTitle, PpvInfo ppvInfo, String airType, String seriesId,
                       HdLevel hdLevel) {
        this.programId = programId;
        this.title = title;
        this.genres = genres;
        this.movieReleaseYear = movieReleaseYear;
        this.roleNames = roleNames;
        this.audio = audio;
        this.description = description;
        this.restricted = restricted;
        this.ratingValue = ratingValue;
        this.closedCaptioned = closedCaptioned;
        this.networkPvrRecordingId = networkPvrRecordingId;
        this.networkPvrRecordingSetId = networkPvrRecordingSetId;
        this.recordingTypes = recordingTypes;
        this.attributes = attributes;
        this.durationMillis = durationMillis;
        this.startTimeMillis = startTimeMillis;
        this.catchUpTv = catchUpTv;
        this.descriptiveVideo = descriptiveVideo;
        this.channelId = channelId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.episodeTitle = episodeTitle;
        this.ppvInfo = ppvInfo;
        this.airType = airType;
        this.seriesId = seriesId;
        this.hdLevel = hdLevel;
    }

    public ProgramInfo(Program program) {
        this.programId = program.getProgramId().longValue();
        this.title = program.getTitle();

        // The framework vector reports a long size, which is cast to int to size the array; each
        // genre contributes only its name.
        GenreVector genreVector = program.getGenres();
        int length = (int) genreVector.size();
        genres = new String[length];
        for (int i = 0; i < length; i++) {
            genres[i] = genreVector.get(i).getName();
        }

        // A release year of zero or less is stored as an empty string rather than as 0.
        this.movieReleaseYear = program.getMovieReleaseYear().longValue() > 0L ? program.getMovieReleaseYear().toString() : "";
        RoleVector roleVector = program.getRoles();
        length = (int) roleVector.size();
        roleNames = new String[length];
        for (int i = 0; i < length; i++) {
            Role role = roleVector.get(i);
            // Each entry joins the role's first and last name with a single space.
            roleNames[i] = role.getFirstName() + " " + role.getLastName();
        }

        this.audio = program.getAudio();
        this.description = program.getDescription();
        this.restricted = program.isRestrictedForCurrentUser();
        this.ratingValue = program.getRatingValue();
        this.closedCaptioned = program.isClosedCaptioned();
        this.descriptiveVideo = program.hasDescriptiveVideoService();
        this.networkPvrRecordingId = program.getNetworkPVRRecordingId().longValue();
        this.networkPvrRecordingSetId = program.getNetworkPVRRecordingSetId().longValue();
        this.recordingTypes = RecordingType.fromVector(program.getRecordingTypes());
        this.attributes = NameValuePair.fromAttributeMap(program.getAttributes());
        // Duration arrives in minutes and start time in seconds. For example, a 90-minute program
        // becomes 5,400,000 ms, and a start of 1,000 s becomes 1,000,000 ms.
        this.durationMillis = program.getDuration() * DateUtils.MINUTE_IN_MILLIS;
        this.startTimeMillis = program.getStartDateTime().longValue() * DateUtils.SECOND_IN_MILLIS;
        this.catchUpTv = program.isCatchUpTv();
        this.channelId = program.getChannelId().longValue();
        this.seasonNumber = (int) program.getSeasonNumber();
        this.episodeNumber = (int) program.getEpisodeNumber();
        this.episodeTitle = program.getEpisodeTitle();
        this.ppvInfo = new PpvInfo(program.getPPVInfo());
        this.airType = program.getAirType();
        this.seriesId = program.getSeriesId();
        // When the label matches no known level, the HD flag chooses between HD and SD, so this
        // constructor stores only UHD, HD or SD and never UNKNOWN.
        final HdLevel hdLevel = HdLevel.fromLabel(program.getHdLevel());
        if (hdLevel == HdLevel.UNKNOWN) {
            this.hdLevel = program.isHD() ? HdLevel.HD : HdLevel.SD;
        } else {
            this.hdLevel = hdLevel;
        }
    }

    /**
     * Returns a copy that differs only in the two recording IDs. A null item clears both IDs to 0,
     * so hasRecording becomes false. A series-like item stores its own ID as the set ID and no
     * single recording. Any other item stores its ID as the recording ID and its recordingSetId as
     * the set ID. For example, single recording 17 in set 5 gives recording 17 and set 5, while
     * series 5 gives recording 0 and set 5.
     */
    public final ProgramInfo copyWithRange(RecordingItem rngItm) {
        final long recId;
        final long setId;
        if (rngItm == null) {
            setId = recId = 0L;
        } else {
            if (rngItm.type.isSeriesLike()) {
                recId = 0L;
                setId = rngItm.id;
            } else {
                recId = rngItm.id;
                setId = rngItm.recordingSetId;
            }
        }
        return new ProgramInfo(programId, title, genres, movieReleaseYear, roleNames,
                audio, description, restricted, ratingValue, closedCaptioned,
                recId, setId, recordingTypes, attributes, durationMillis,
                startTimeMillis, catchUpTv, descriptiveVideo, channelId,
                seasonNumber, episodeNumber, episodeTitle, ppvInfo, airType,
                seriesId, hdLevel);
    }

    public final boolean hasRecording() {
        return networkPvrRecordingId > 0 || networkPvrRecordingSetId > 0;
    }

    /**
     * An offer counts only when the PpvInfo exists, is flagged as available and has a positive
     * offer ID.
     */
    public final boolean isPpvAvailable() {
        return ppvInfo != null
                && ppvInfo.ppvAvailable
                && ppvInfo.offerId > 0;
    }

    @Override
    public String toString() {
        return super.toString()
                + " ID: " + programId
                + " Name: " + title
                + " Recording ID: " + networkPvrRecordingId
                + " Recording Set ID: " + networkPvrRecordingSetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the wire format that the private Parcel constructor reads back, so
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(programId);
        dest.writeString(title);
        dest.writeStringArray(genres);
        dest.writeString(movieReleaseYear);
        dest.writeStringArray(roleNames);
        dest.writeString(audio);
        dest.writeString(description);
        ParcelUtils.writeBoolean(dest, restricted);
        dest.writeString(ratingValue);
        ParcelUtils.writeBoolean(dest, closedCaptioned);
        ParcelUtils.writeBoolean(dest, descriptiveVideo);
        dest.writeLong(networkPvrRecordingId);
        dest.writeLong(networkPvrRecordingSetId);
        ParcelUtils.writeEnumArray(dest, recordingTypes);
        // The attribute map is flattened to a NameValuePair array for the typed-array write, and
        // NameValuePair.fromArray rebuilds it into a map on read.
        dest.writeTypedArray(NameValuePair.toArray(attributes), flags);
        dest.writeLong(durationMillis);
        dest.writeLong(startTimeMillis);
        ParcelUtils.writeBoolean(dest, catchUpTv);
        dest.writeLong(channelId);
        dest.writeInt(seasonNumber);
        dest.writeInt(episodeNumber);
        dest.writeString(episodeTitle);
        // The nested offer is written together with its class name, so the reader needs PpvInfo's
        // class loader to recreate it.
        dest.writeParcelable(ppvInfo, flags);
        dest.writeString(airType);
        dest.writeString(seriesId);
        // Only the ordinal is written, and the reader indexes HdLevel.values() with it. Reordering
        // or inserting enum constants therefore changes which level an ordinal maps to.
        dest.writeInt(hdLevel.ordinal());
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; CREATOR is the only caller.
     */
    private ProgramInfo(Parcel source) {
        programId = source.readLong();
        title = source.readString();
        genres = source.createStringArray();
        movieReleaseYear = source.readString();
        roleNames = source.createStringArray();
        audio = source.readString();
        description = source.readString();
        restricted = ParcelUtils.readBoolean(source);
        ratingValue = source.readString();
        closedCaptioned = ParcelUtils.readBoolean(source);
        descriptiveVideo = ParcelUtils.readBoolean(source);
        networkPvrRecordingId = source.readLong();
        networkPvrRecordingSetId = source.readLong();
        recordingTypes = ParcelUtils.readEnumArray(source, RecordingType.class);
        attributes = NameValuePair.fromArray(source.createTypedArray(NameValuePair.CREATOR));
        durationMillis = source.readLong();
        startTimeMillis = source.readLong();
        catchUpTv = ParcelUtils.readBoolean(source);
        channelId = source.readLong();
        seasonNumber = source.readInt();
        episodeNumber = source.readInt();
        episodeTitle = source.readString();
        ppvInfo = source.readParcelable(PpvInfo.class.getClassLoader());
        airType = source.readString();
        seriesId = source.readString();
        hdLevel = HdLevel.values()[source.readInt()];
    }

    public static final Creator<ProgramInfo> CREATOR =
            new Creator<ProgramInfo>() {
                @Override
                public ProgramInfo createFromParcel(Parcel source) {
                    return new ProgramInfo(source);
                }

                @Override
                public ProgramInfo[] newArray(int size) {
                    return new ProgramInfo[size];
                }
            };

}
