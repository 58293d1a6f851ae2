/*
 * Loads bitmaps for an ImageSource at a requested size and hands them to listeners, checking a
 * memory cache, then a disk cache, then decoding from the source itself. load does the cache
 * checks synchronously and otherwise starts an AsyncTask. A disk hit decodes on a single-thread
 * executor. A miss downloads on a five-thread executor, then passes the raw bitmap to a transform
 * task on the decode executor, which stores the result in both caches. pendingTasks merges
 * concurrent requests for one key onto one task, and failureTimes blocks retries for ten seconds
 * after a failed download; both are plain HashMaps updated from load and from onPostExecute, which
 * AsyncTask runs on the main thread, so load must run there too.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import app.disk.DiskCache;
import app.logging.AppLog;
import app.memory.MemoryCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageLoader{

	/**
	 * Milliseconds (ten seconds) after a failed download during which load answers with the
	 * placeholder instead of retrying.
	 */
	private static final long FAILURE_TIMEOUT = 10000;

	/** Single-thread executor for disk loads and transformations. */
	private static final ThreadPoolExecutor decodeExecutor;

	/** Executor for downloading resources. */
	private static final ThreadPoolExecutor downloadExecutor;

	private final File cacheDir;

	/** Memory cache. */
	public final MemoryCache<CacheKey, Bitmap> memoryCache;

	/** Disk cache. */
	private final DiskCache diskCache;

	/** Stores when a download failed. */
	private final Map<CacheKey, Long> failureTimes;

	/** Currently active tasks. */
	private final Map<CacheKey, LoadTask> pendingTasks;

	static{
		// Decode pool has core 0 and max 1, so it runs at most one worker, which ends after a
		// minute idle. Both pools queue through LifoBlockingDeque, so the newest queued request is
		// taken before older ones.
		int maxThreads = 5;

		// use a LIFO queue
		decodeExecutor = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.MINUTES, new LifoBlockingDeque<Runnable>());
		// Download pool keeps a fixed five threads; allowCoreThreadTimeOut lets even these exit
		// after one idle minute.
		downloadExecutor = new ThreadPoolExecutor(maxThreads, maxThreads, 1L, TimeUnit.MINUTES, new LifoBlockingDeque<Runnable>());
		downloadExecutor.allowCoreThreadTimeOut(true);
	}

	public ImageLoader(File cacheDir, int memoryCacheLimit, long diskCacheLimit){
		this.failureTimes = new HashMap<CacheKey, Long>();
		this.pendingTasks = new HashMap<CacheKey, LoadTask>();

		this.cacheDir = cacheDir;

		this.memoryCache = new MemoryCache<CacheKey, Bitmap>(memoryCacheLimit);

		DiskCache diskCache;
		try{
			// If the disk cache cannot be opened, diskCache stays null and every disk read and
			// write below is skipped, leaving only the memory cache.
			diskCache = DiskCache.open(cacheDir, diskCacheLimit);
		} catch (IOException ex){
			diskCache = null;
		}
		this.diskCache = diskCache;
	}

	/**
	 * Builds storage key for source.
	 *
	 * @param url URL of source.
	 * @return Key of source bitmap.
	 */
	public static String buildKey(String url, int width, int height){
		MessageDigest digest;
		try{
			// The digest covers the URL together with the size, so one URL requested at two sizes
			// gets two separate cache entries.
			digest = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException ex){
			// Fallback key from the last path segment, e.g. segment "Photo.PNG" at 100x50 gives
			// "photo_png_100x50".
			return Uri.parse(url).getLastPathSegment().toLowerCase().replaceAll("[.,/:;]", "_") + "_" + width + "x" + height;
		}

		url += "_" + width + "x" + height;

		byte[] data = digest.digest(url.getBytes());

		StringBuilder out = new StringBuilder();
		for (int i = 0; i < data.length; i++){
			// Each byte is masked to 0-255 and appended as Integer.toHexString, e.g. byte -1 gives
			// "ff" and byte 10 gives "a".
			out.append(Integer.toHexString(data[i] & 0xFF));
		}
		return out.toString();
	}

	private DiskCache.Snapshot getSnapshot(String key){
		// A missing disk cache and an IOException both count as a miss, which sends load on to the
		// download path.
		if (diskCache == null) return null;
		try {
			return diskCache.get(key);
		} catch (IOException ex){
			return null;
		}
	}

	private void execute(ThreadPoolExecutor executor, LoadTask loadTask){
		try{
			// allowExecution must come before executeOnExecutor, because executeOnExecutor runs
			// onPreExecute at once and that throws unless the flag is set.
			loadTask.allowExecution();
			loadTask.executeOnExecutor(executor);
		} catch (RejectedExecutionException ex){
			// A rejected task never runs, so its listeners get the placeholder now. The
			// pendingTasks entry added by the LoadTask constructor is dropped, so the next load
			// for this key can try again.
			loadTask.notifyListeners(null);
			pendingTasks.remove(loadTask.getKey());
			AppLog.logException(ex);
		}
	}

	final void shrinkMemory(){
		// Trims the memory cache to a quarter of its current size plus one, e.g. 100 becomes 26
		// and 0 becomes 1. The tasks call this after catching an OutOfMemoryError, and it ends by
		// requesting a collection.
		int size = memoryCache.size() / 4 + 1;

		memoryCache.trimToSize(size);
		System.gc();
	}

	public final boolean load(ImageSource source, int width, int height, BitmapTransformation bitmapTransformation, ImageListener imageListener){
		// Size is checked before the null-source test, so a null source with a bad size still
		// throws.
		if (width <= 0 || height <= 0){
			String errorMsg = "Image \"" + source + "\" is executed with incorrect size (" + width + "x" + height + ").";
			AppLog.error(errorMsg);
			throw new IllegalArgumentException(errorMsg);
		}

		if (source == null) return false;

		final String url = source.getKey();
		final String key = buildKey(url, width, height);

		// wrapper holding the URL and its sized key
		CacheKey cacheKey = new CacheKey(url, key);

		// if this item failed recently, only show the placeholder
		Long failureTime = failureTimes.get(cacheKey);
		// E.g. a failure stored at time 1000 blocks requests up to 11000 inclusive; at 11001 the
		// entry is removed and loading proceeds.
		if (failureTime != null){
			// Within FAILURE_TIMEOUT of a failure the request gets its placeholder at once;
			// afterwards the entry is cleared and loading retried.
			if (failureTime + FAILURE_TIMEOUT >= System.currentTimeMillis()){
				// Listeners that are not PlaceholderListener get no callback at all for a blocked
				// request.
				if (imageListener instanceof PlaceholderListener) ((PlaceholderListener) imageListener).showPlaceholder();
				return false;
			}
			failureTimes.remove(cacheKey);
		}

		// fetch it from memory cache
		Bitmap bitmap;
		// Only this synchronous memory hit returns true; every other path returns false and
		// reports later through the listener, if at all.
		if ((bitmap = memoryCache.get(cacheKey)) != null){
			imageListener.deliver(source, bitmap);
			return true;
		}

		// if another task with same key is already running, attach listener and return
		LoadTask loadTask = pendingTasks.get(cacheKey);
		if (loadTask != null){
			loadTask.addListener(imageListener); // adding listener to resulting notification
			return false;
		}

		// Disk entries hold the already transformed bitmap written by TransformTask, so this path
		// decodes without applying bitmapTransformation.
		DiskCache.Snapshot snapshot = getSnapshot(key);
		if (snapshot != null){
			loadTask = new DiskLoadTask(source, cacheKey, imageListener, snapshot);
			execute(decodeExecutor, loadTask);
			return false;
		}

		// TargetSize, and with it bitmapTransformation, is used only on the download path.
		TargetSize targetSize = new TargetSize(width, height, bitmapTransformation);

		loadTask = new DownloadTask(source, targetSize, cacheKey, imageListener);
		execute(downloadExecutor, loadTask);
		return false;
	}

	/**
	 * Base of the three tasks. It registers itself in pendingTasks on construction and removes
	 * itself in onLoaded on the main thread, and it owns the listener list that notifyListeners
	 * walks.
	 */
	abstract class LoadTask extends AsyncTask<Object, Object, Object>{

		/** The key used for cache storage purpose. */
		protected final CacheKey cacheKey;

		protected final ImageSource source;
		protected final List<ImageListener> listeners;
		protected final TargetSize target;
		protected boolean executionAllowed = false;

		/**
		 * Adopts the given list instead of copying it. TransformTask relies on this to inherit the
		 * download's listeners, including any added while downloading.
		 */
		LoadTask(ImageSource source, TargetSize targetSize, CacheKey cacheKey, List<ImageListener> imageListeners){
			this.source = source;
			this.target = targetSize;
			this.cacheKey = cacheKey;
			this.listeners = imageListeners;
			// Registering replaces any entry for the same key. TransformTask is built right after
			// DownloadTask removes itself, so the key stays covered while transforming.
			pendingTasks.put(cacheKey, this);
		}

		LoadTask(ImageSource source, TargetSize target, CacheKey cacheKey, ImageListener listener){
			this(source, target, cacheKey, new ArrayList<ImageListener>());
			listeners.add(listener);
		}

		public final void allowExecution(){
			executionAllowed = true;
		}

		protected void onLoaded(Bitmap bitmap){
			pendingTasks.remove(cacheKey);
		}

		@Override
		protected void onPreExecute(){
			// Only ImageLoader.execute sets the flag, so starting a task any other way fails here.
			if (!executionAllowed){
				throw new IllegalStateException("use BitmapManager.executeTask()");
			}
		}

		@Override
		protected void onPostExecute(Object result){
			// doInBackground in every subclass returns a Bitmap or null, so this cast holds.
			onLoaded((Bitmap) result);
		}

		final void addListener(ImageListener loadListener){
			listeners.add(loadListener);
		}

		public final CacheKey getKey(){
			return cacheKey;
		}

		protected final void notifyListeners(Bitmap bitmap){
			int i, len;

			// A null bitmap means failure: only PlaceholderListener instances are told, and plain
			// listeners receive nothing.
			if (bitmap == null){
				for (i = 0, len = listeners.size(); i < len; ++i){
					if (listeners.get(i) instanceof PlaceholderListener) ((PlaceholderListener) listeners.get(i)).showPlaceholder();
				}
			} else{
				for (i = 0, len = listeners.size(); i < len; ++i){
					listeners.get(i).deliver(source, bitmap);
				}
			}
		}

	}

	/**
	 * Loads bitmap from disk cache.
	 */
	final class DiskLoadTask extends LoadTask{

		private DiskCache.Snapshot snapshot;

		DiskLoadTask(ImageSource source, CacheKey cacheKey, ImageListener loadListener, DiskCache.Snapshot snapshot){
			// No TargetSize is passed because a disk hit needs no transformation.
			super(source, null, cacheKey, loadListener);
			this.snapshot = snapshot;
		}

		@Override
		protected final void onLoaded(Bitmap bitmap){
			super.onLoaded(bitmap);
			// Unlike a failed download, a failed disk decode records no failure time, so the next
			// load tries the disk again.
			notifyListeners(bitmap);
		}

		/**
		 * Decodes the bitmap from the disk cache snapshot and puts it into
		 * the memory cache.
		 *
		 * @param params No params necessary.
		 * @return Loaded bitmap or null if decoding failed.
		 */
		@Override
		protected final Bitmap doInBackground(Object[] params){
			InputStream in = snapshot.streams[0];
			Bitmap bitmap;
			try{
				bitmap = BitmapFactory.decodeStream(in);
			} catch (OutOfMemoryError ex){
				bitmap = null;
				AppLog.errorWithCause("Load from disk failed", ex);
				shrinkMemory();
			}
			// The snapshot is closed after the decode attempt whether or not it succeeded.
			snapshot.close();

			// Caching on the background thread lets later loads hit memory without another disk
			// read.
			if (bitmap != null) memoryCache.put(cacheKey, bitmap);

			return bitmap;
		}

	}

	/**
	 * Downloads bitmap from network.
	 */
	final class DownloadTask extends LoadTask{

		DownloadTask(ImageSource source, TargetSize targetSize, CacheKey cacheKey, ImageListener imageListener){
			super(source, targetSize, cacheKey, imageListener);
		}

		@Override
		protected final void onLoaded(Bitmap bitmap){
			super.onLoaded(bitmap);
			if (bitmap == null){
				// Recording the time makes load answer with placeholders for FAILURE_TIMEOUT ms.
				failureTimes.put(cacheKey, System.currentTimeMillis());
				notifyListeners(null);
			} else{
				// Listeners are not told yet. The same list moves to the TransformTask, which
				// delivers the final bitmap.
				ImageLoader.this.execute(decodeExecutor, new TransformTask(source, target, cacheKey, listeners, bitmap));
			}
		}

		/**
		 * Downloads and decodes the desired resource.
		 *
		 * @param params No params necessary.
		 * @return Downloaded and decoded original bitmap.
		 */
		@Override
		protected final Bitmap doInBackground(Object[] params){
			return decodeBitmap();
		}

		@SuppressWarnings({"ResultOfMethodCallIgnored", "resource"})
		private Bitmap decodeBitmap(){
			final int targetWidth = target.width;
			final int targetHeight = target.height;

			Bitmap bitmap = null;

			try{
				// cacheDir and the target size are passed unchanged to the source, which does its
				// own fetching and decoding.
				bitmap = source.decode(cacheDir, targetWidth, targetHeight);
			} catch (OutOfMemoryError ex){
				// The error is caught so the task ends with null, which onLoaded treats as a
				// download failure.
				AppLog.errorWithCause("Download bitmap error", ex);
				shrinkMemory();
			}

			return bitmap;
		}

	}

	/**
	 * Transforms decoded bitmap to target bitmap by applying the transformation.
	 */
	final class TransformTask extends LoadTask{

		/** Decoded bitmap from download. */
		Bitmap source2 = null;

		TransformTask(ImageSource source, TargetSize target, CacheKey cacheKey, List<ImageListener> loadListeners, Bitmap sourceBitmap){
			super(source, target, cacheKey, loadListeners);
			this.source2 = sourceBitmap;
		}

		@Override
		protected final void onLoaded(Bitmap bitmap){
			super.onLoaded(bitmap);
			notifyListeners(bitmap);
		}

		@Override
		protected final Bitmap doInBackground(Object[] params){
			return transformBitmap();
		}

		private Bitmap transformBitmap(){
			Bitmap bitmap = null;

			if (source2 != null){
				// A bitmap with zero width or height is not transformed. The result stays null and
				// listeners get placeholders, with no failure time recorded.
				if (source2.getWidth() > 0 && source2.getHeight() > 0){
					try{
						bitmap = target.transformation.transform(source2, target.width, target.height);
					} catch (OutOfMemoryError ex){
						AppLog.errorWithCause("Transform bitmap error", ex);
						shrinkMemory();
					}
				}
				// The raw bitmap is recycled unless the transformation returned that same object,
				// in which case it is the result and must stay usable.
				if (bitmap != source2) source2.recycle();
			}

			if (bitmap != null){
				// put transformed bitmap in memory cache
				memoryCache.put(cacheKey, bitmap);

				if (diskCache != null){
					DiskCache.Editor editor = null;
					OutputStream out = null;
					try{
						// put transformed bitmap in disk cache
						editor = diskCache.edit(cacheKey.sizedKey);
						// A null editor skips the disk write; the bitmap is still returned and is
						// already in memory.
						if (editor == null) return bitmap;
						out = editor.newOutputStream();
						// PNG is lossless, so the compressor ignores the quality argument 0.
						bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
						out.close();
						// Nulling out after a successful close keeps the finally block from
						// closing it a second time.
						out = null;
						diskCache.flush();
						// Finishes the edit through DiskCache.complete. When the editor is already
						// marked committed, the entry is then removed from the cache.
						if (editor.committed){
							DiskCache.complete(editor.cache, editor, false);
							editor.cache.remove(editor.entry.key);
						} else{
							DiskCache.complete(editor.cache, editor, true);
						}
						editor.done = true;
					} catch (IOException ignored){
						// The edit is aborted, but the bitmap is still returned because it is
						// already in the memory cache.
						if (editor != null) try { editor.abort(); } catch (IOException ex) {}
					} finally{
						if (out != null) try { out.close(); } catch (IOException ex) {}
					}
				}
			}
			return bitmap;
		}

	}

	/**
	 * Stores target dimension.
	 */
	static final class TargetSize{

		final int width, height;
		final BitmapTransformation transformation;

		TargetSize(int width, int height, BitmapTransformation transformation){
			this.width = width;
			this.height = height;
			this.transformation = transformation;
		}

	}

	/**
	 * Every insertion method adds at the head, and ThreadPoolExecutor takes from the head, so the
	 * most recently queued task runs first.
	 */
	public static final class LifoBlockingDeque<E> extends LinkedBlockingDeque<E>{
		@Override
		public final boolean add(E element){
			return super.offerFirst(element);
		}

		@Override
		public final boolean offer(E element){
			return super.offerFirst(element);
		}

		@Override
		public final boolean offer(E element, long timeout, TimeUnit unit) throws InterruptedException{
			return super.offerFirst(element, timeout, unit);
		}

		@Override
		public final void put(E element) throws InterruptedException{
			super.putFirst(element);
		}
	}

	/**
	 * A key which consists of its original URL and the cache key.
	 */
	public static final class CacheKey{

		/** Original URL for resource. */
		final String source;

		/** Key used in cache. */
		final String sizedKey;

		/**
		 * Private, so only ImageLoader creates keys.
		 */
		private CacheKey(String source, String sizedKey){
			this.source = source;
			this.sizedKey = sizedKey;
		}

		@Override
		public final boolean equals(Object o){
			if (this == o) return true;
			if (o == null || !getClass().equals(o.getClass())) return false;

			CacheKey cacheKey = (CacheKey) o;

			// Keys compare only by sizedKey; source is carried along but never compared.
			return sizedKey.equals(cacheKey.sizedKey);

		}

		@Override
		public final int hashCode(){
			return sizedKey.hashCode();
		}

	}

}
