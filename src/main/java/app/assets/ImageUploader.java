/*
 * Uploads a bitmap for an entity through MintFileUpload and reports the resulting retrieve URL or
 * an error summary to a callback. uploadImage works only between onAttach and onDetach, which set
 * and clear the stored context; otherwise it reports FileUploadNoFilesAttached at once. Each
 * upload runs on an UploadTask that writes the bitmap to a temporary PNG, uploads that file and
 * deletes it.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.alvavia.mint.console.framework.core.EntityIdentifier;
import com.alvavia.mint.console.framework.core.StringVector;
import com.alvavia.mint.console.framework.fileupload.FileUploadResponseList;
import com.alvavia.mint.console.framework.fileupload.MintFileUpload;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import app.logging.AppLog;
import app.model.EntityKey;
import app.model.ResultSummary;
import app.network.ImageLoader;

/**
 * ImageUploader uploads an image and returns the upload URL via a callback.
 */
final class ImageUploader extends ServiceModule implements ImageLoader
{
	private static ImageUploader instance = new ImageUploader();

	static ImageUploader getInstance()
	{
		return instance;
	}


	private Context context;

	@Override
	protected final void onAttach(Context context)
	{
		this.context = context;
	}


	@Override
	public final void uploadImage(
		EntityKey entityKey,
		Bitmap photo,
		ImageCallback imageCallback)
	{

		if (null == context)
		{
			imageCallback.onImageUploadError(new ResultSummary(ResultCode.FileUploadNoFilesAttached));
		}
		else
		{
			new UploadTask(context, entityKey, photo, imageCallback).execute();
		}
	}

	@Override
	protected final void onDetach()
	{
		// Later uploadImage calls fail fast. A task already started keeps its own context.
		this.context = null;
	}

	private static final class UploadTask extends AsyncTask<Void, Void, Object>
	{
		private final Context context;
		private final Bitmap bitmap;
		private final ImageCallback callback;
		private final EntityKey request;

		/**
		 * Filled from the first upload response on success, and read only when the summary is a
		 * success.
		 */
		private String retrieveUrl;

		public UploadTask(
			Context context,
			EntityKey request,
			Bitmap bitmap,
			ImageCallback callback)
		{
			this.context = context;
			this.request = request;
			this.bitmap = bitmap;
			this.callback = callback;
		}

		private ResultSummary uploadBitmap()
		{

			ResultSummary summary = null;

			// The bitmap is written to a temporary PNG file, which is uploaded and then deleted
			File cacheDir = context.getExternalCacheDir();
			// The millisecond timestamp gives uploads started at different times distinct file
			// names.
			File output = new File(cacheDir, "upload_" +
				System.currentTimeMillis() + ".png");
			FileOutputStream stream = null;

			try
			{

				stream = new FileOutputStream(output);
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

			}
			catch (IOException httpException)
			{

				AppLog.logException(httpException);
				// A failed write removes the partial file and sets summary, which skips the upload
				// below.
				output.delete();

				summary = new ResultSummary(ResultCode.FileUploadNoFilesAttached);

			}
			finally
			{
				try
				{
					if (null != stream)
					{
						stream.close();
					}
				}
				catch (IOException ioe)
				{
					ioe.printStackTrace();
				}
			}

			if (null == summary)
			{

				// The entity class name is mapped through EntityKey.entityClassFor and the id is
				// widened to BigInteger to name the upload target.
				EntityIdentifier entityIdentifier =
					new EntityIdentifier(
						EntityKey.entityClassFor(
							this.request.className),
						BigInteger.valueOf(this.request.id)
					);

				StringVector paths = new StringVector();
				paths.add(output.getAbsolutePath());

				FileUploadResponseList uploadResponses = new FileUploadResponseList();


				Result result = MintFileUpload.uploadFiles(entityIdentifier, paths,
					uploadResponses);

				// The temporary file is deleted whether or not the upload succeeded.
				output.delete();

				if (result.getResultCode() == ResultCode.Success)
				{
					if (uploadResponses.size() == 0)
					{

						// A success with no responses has no URL to give, so it is reported as
						// FileUploadNoFilesAttached without going through the result reporter.
						return new ResultSummary(ResultCode.FileUploadNoFilesAttached);
					}
					else
					{

						// Only the first response is used, since exactly one path was sent.
						retrieveUrl = uploadResponses.get(0).getRetrieveUrl();

					}
				}
				summary = ResultReporter.wrapAndHandleAuth(result);
			}

			return summary;
		}

		@Override
		protected Object doInBackground(Void... params)
		{
			return uploadBitmap();
		}


		@Override
		protected void onPostExecute(Object result)
		{
			ResultSummary summary = (ResultSummary) result;
			if (summary.isSuccess())
			{
				callback.onImageUploaded(retrieveUrl);
			}
			else
			{
				callback.onImageUploadError(summary);
			}
		}
	}

}
