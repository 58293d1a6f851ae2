/*
 * Describes an attachment of an alert section and carries it across processes as a Parcel. The
 * Builder copies metadata from a framework AlertResource and, when the resource has embedded
 * Base64 content, decodes it and writes it to a file under a given directory, recording that path
 * as localPath only when it stays inside the directory and the write reports success.
 */
package alert;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import app.util.FileUtils;

import com.alvavia.mint.console.framework.bms.eas.AlertResource;

import java.io.File;
import java.io.IOException;

/**
 * A resource attached to an alert info section
 */
public final class Resource implements Parcelable {
	public static final Parcelable.Creator<Resource> CREATOR = new Parcelable.Creator<Resource>() {
		@Override
		public Resource createFromParcel(final Parcel source) {
			return new Resource(source);
		}

		@Override
		public Resource[] newArray(final int size) {
			return new Resource[size];
		}
	};

	private final String mimeType;
	private final String digest;
	private final String uri;
	private final int size;
	private final String localPath;
	public final String name;
	public final String description;

	/**
	 * Reads in the same order writeToParcel writes; both sides must change together.
	 */
	public Resource(final Parcel source) {
		mimeType = source.readString();
		digest = source.readString();
		uri = source.readString();
		size = source.readInt();
		localPath = source.readString();
		name = source.readString();
		description = source.readString();
	}

	public Resource(final String mimeType, final String digest,
			final String uri, final int size, final String localPath,
			final String name, final String description) {
		this.mimeType = mimeType;
		this.digest = digest;
		this.uri = uri;
		this.size = size;
		this.localPath = localPath;
		this.name = name;
		this.description = description;
	}

	/** Helper class for initializing immutable fields */
	public static final class Builder {
		public final String name;
		public final String description;
		public final String digest;
		public final String uri;
		public final int size;

		public String mimeType;
		public String localPath;

		private final File file;

		/** Note: the `file` passed to the constructor is the parent directory
		 * for a potential local representation of the resource */
		public Builder(final String name, final File file,
				final AlertResource resource) {
			this.file = file;
			this.name = name;
			description = resource.getDescription();
			digest = resource.getDigest();
			mimeType = resource.getMimeType();
			size = resource.getSize();
			uri = resource.getUri();

			// Without embedded content no file is written and localPath stays null.
			if(resource.hasDerefUri()) {
				final String derefUri = resource.getDerefUri();
				final byte[] blob = (derefUri == null) ? null :
					Base64.decode(derefUri, 0);
				// localPath is still null here, so getPath joins the directory and name, for
				// example /data/res plus a.png gives /data/res/a.png.
				final String path = getPath();
				// The && short-circuits, so nothing is written when the path falls outside the
				// directory; a failed write also leaves localPath null.
				localPath = (isWithinDirectory(path)
						&& FileUtils.writeBytes(path, blob)) ? path : null;
			} else {
				localPath = null;
			}
		}

		public String getPath() {
			return (localPath != null) ? localPath :
				new File(file, name).getAbsolutePath();
		}

		/**
		 * Compares canonical forms, so .. segments and symbolic links are resolved first; the
		 * target counts as inside when any ancestor equals the base, so /data/res/a.png passes
		 * while a name of ../x resolves to /data/x and fails. A null directory means the current
		 * working directory, and an IOException counts as outside.
		 */
		private boolean isWithinDirectory(final String path) {
			try {
				final File base = ((file != null) ? file : new File(""))
						.getCanonicalFile();
				final File target = new File(path).getCanonicalFile();
				for(File parent = target.getParentFile(); parent != null;
						parent = parent.getParentFile()) {
					if(parent.equals(base)) {
						return true;
					}
				}
				return false;
			} catch(final IOException e) {
				return false;
			}
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(mimeType);
		dest.writeString(digest);
		dest.writeString(uri);
		dest.writeInt(size);
		dest.writeString(localPath);
		dest.writeString(name);
		dest.writeString(description);
	}
}
