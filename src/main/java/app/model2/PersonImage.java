/*
 * Image loader for one person's picture. It builds framework image requests for the person id at a
 * requested size and forms its key from that id. Only the id goes into a Parcel, and equality and
 * hashing use the id alone.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.core.ImageRequest;
import com.alvavia.mint.console.framework.video.MintVideo;

import java.math.BigInteger;

import app.model.BitmapLoader;

public final class PersonImage extends BitmapLoader {
    private final long personId;

    public PersonImage(final long personId){
        this.personId = personId;
    }

    @Override
    protected ImageRequest buildRequest(final String key, final int width, final int height){
        // The long id is passed as a BigInteger. Key, width and height pass through unchanged.
        return MintVideo.makeImageRequestForPerson(BigInteger.valueOf(personId), key, width, height);
    }

    @Override
    public String getKey(){
        // For example, id 42 gives "Person_42", so equal ids give equal keys.
        return "Person_"+personId;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public boolean equals(Object other){
	if(this == other){
	    return true;
	}
        final PersonImage personImage;
        return other instanceof PersonImage && (personImage = (PersonImage) other) != null && personId == personImage.personId;
    }

    @Override
    public int hashCode(){
        // Folds the 64-bit id the way Long.hashCode does, which is consistent with equals.
        return (int)(personId ^ (personId >>> 32));
    }

    public static final Parcelable.Creator<PersonImage> CREATOR = new Parcelable.Creator<PersonImage>(){
        @Override
        public PersonImage createFromParcel(final Parcel source){
            return new PersonImage(source);
        }
        @Override
        public PersonImage[] newArray(final int size){
            return new PersonImage[size];
        }
    };

    /**
     * Reads the single long that writeToParcel writes.
     */
    PersonImage(final Parcel source){
        personId = source.readLong();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
        dest.writeLong(personId);
    }
}
