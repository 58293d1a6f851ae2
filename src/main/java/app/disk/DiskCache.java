package app.disk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Size-bounded file cache in one directory, one file per key, dropping the least recently used
 * entries once the total passes the limit. A value is written through an Editor into a temporary
 * file and becomes readable when the edit completes successfully.
 */
public final class DiskCache {

	private static final String TEMP_SUFFIX = ".tmp";

	private final File directory;
	private final long maxSize;
	private long size;
	/** Entries in access order, least recently used first. */
	private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<String, Entry>(0, 0.75f, true);

	private DiskCache(File directory, long maxSize){
		this.directory = directory;
		this.maxSize = maxSize;
	}

	/** Opens the cache in directory, taking in the files already there, oldest first. */
	public static DiskCache open(File directory, long maxSize) throws IOException{
		if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
		if (!directory.isDirectory() && !directory.mkdirs()) throw new IOException("cannot create " + directory);
		DiskCache cache = new DiskCache(directory, maxSize);
		File[] files = directory.listFiles();
		if (files == null) throw new IOException("cannot list " + directory);
		Arrays.sort(files, new Comparator<File>(){
			@Override
			public int compare(File a, File b){
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (File file : files){
			if (file.getName().endsWith(TEMP_SUFFIX)){
				file.delete();
				continue;
			}
			Entry entry = new Entry(file.getName());
			entry.readable = true;
			entry.length = file.length();
			cache.entries.put(entry.key, entry);
			cache.size += entry.length;
		}
		return cache;
	}

	/** Returns a snapshot of the entry, or null when it is not readable. */
	public synchronized Snapshot get(String key) throws IOException{
		Entry entry = entries.get(key);
		if (entry == null || !entry.readable) return null;
		try{
			return new Snapshot(new InputStream[]{new FileInputStream(cleanFile(key))});
		} catch (FileNotFoundException ex){
			remove(key);
			return null;
		}
	}

	/** Returns an editor for the entry, or null when another edit of it is in progress. */
	public synchronized Editor edit(String key) throws IOException{
		Entry entry = entries.get(key);
		if (entry == null){
			entry = new Entry(key);
			entries.put(key, entry);
		} else if (entry.currentEditor != null){
			return null;
		}
		Editor editor = new Editor(this, entry);
		entry.currentEditor = editor;
		return editor;
	}

	/**
	 * Ends an edit: on success the written file replaces the entry's value; otherwise it is
	 * dropped, and so is an entry that never had a value.
	 */
	public static void complete(DiskCache cache, Editor editor, boolean success){
		synchronized (cache){
			Entry entry = editor.entry;
			if (entry.currentEditor != editor) return;
			File temp = cache.tempFile(entry.key);
			if (success && temp.exists()){
				File clean = cache.cleanFile(entry.key);
				long oldLength = entry.readable ? entry.length : 0;
				clean.delete();
				if (temp.renameTo(clean)){
					entry.readable = true;
					entry.length = clean.length();
					cache.size += entry.length - oldLength;
				}
			} else{
				temp.delete();
			}
			entry.currentEditor = null;
			if (!entry.readable) cache.entries.remove(entry.key);
			cache.trimToSize();
		}
	}

	/** Drops the entry and its file. Returns whether there was a value to drop. */
	public synchronized boolean remove(String key){
		Entry entry = entries.get(key);
		if (entry == null || entry.currentEditor != null) return false;
		cleanFile(key).delete();
		if (entry.readable) size -= entry.length;
		entries.remove(key);
		return entry.readable;
	}

	/** Brings the cache back under its size limit. */
	public synchronized void flush(){
		trimToSize();
	}

	public synchronized long size(){
		return size;
	}

	private void trimToSize(){
		Iterator<Map.Entry<String, Entry>> it = new ArrayList<Map.Entry<String, Entry>>(entries.entrySet()).iterator();
		while (size > maxSize && it.hasNext()){
			remove(it.next().getKey());
		}
	}

	private File cleanFile(String key){
		return new File(directory, key);
	}

	private File tempFile(String key){
		return new File(directory, key + TEMP_SUFFIX);
	}

	public static final class Entry{

		public final String key;
		boolean readable;
		long length;
		Editor currentEditor;

		Entry(String key){
			this.key = key;
		}
	}

	/** The value of an entry as it was when the snapshot was taken. */
	public static final class Snapshot{

		public final InputStream[] streams;

		Snapshot(InputStream[] streams){
			this.streams = streams;
		}

		public void close(){
			for (InputStream in : streams){
				try { in.close(); } catch (IOException ignored) {}
			}
		}
	}

	/** Writes one entry's value. */
	public static final class Editor{

		public final DiskCache cache;
		public final Entry entry;
		/** Set when a write through this editor's stream failed; the edit must then be dropped. */
		public boolean committed;
		/** Set by the caller once it has completed the edit. */
		public boolean done;

		Editor(DiskCache cache, Entry entry){
			this.cache = cache;
			this.entry = entry;
		}

		public OutputStream newOutputStream() throws IOException{
			return new FilterOutputStream(new FileOutputStream(cache.tempFile(entry.key))){
				@Override
				public void write(int b){
					try { out.write(b); } catch (IOException e) { committed = true; }
				}

				@Override
				public void write(byte[] buffer, int offset, int length){
					try { out.write(buffer, offset, length); } catch (IOException e) { committed = true; }
				}

				@Override
				public void flush(){
					try { out.flush(); } catch (IOException e) { committed = true; }
				}

				@Override
				public void close(){
					try { out.close(); } catch (IOException e) { committed = true; }
				}
			};
		}

		public void abort() throws IOException{
			complete(cache, this, false);
		}
	}
}
