/*
 * Fetches the user's bookmarks from the framework and delivers them to an ItemListener as a
 * VodAsset array on the main thread. loadBookmarkedAssets starts each fetch with a new
 * BookmarkFetchCallback. That callback adds itself to the shared callbacks list when constructed
 * and removes itself after its result has run on the main thread, so every pending fetch stays
 * referenced until it is delivered. Success converts the bookmarks using the context stored by
 * onAttach, and failure logs a result summary and reports an error.
 */
package app.assets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvavia.mint.console.framework.bookmark.BookMarkCallbackInterface;
import com.alvavia.mint.console.framework.bookmark.MintBookmark;
import com.alvavia.mint.console.framework.result.Result;

import app.analytics.ServiceOperation;
import app.model.ResultSummary;
import app.network.ItemStore;

import vod.SavedBookmark;
import vod.VodAsset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookmarkSubscriber extends ServiceModule implements ItemStore {
    /**
     * Created eagerly at class load; getInstance returns this same object every time.
     */
    private static BookmarkSubscriber instance = new BookmarkSubscriber();
    private volatile Context context;
    /**
     * Strong references to in-flight callbacks. The list is synchronized because callbacks add
     * themselves on the caller's thread and remove themselves on the main thread.
     */
    private final List<Object> callbacks =
            Collections.synchronizedList(new ArrayList<>());

    public static BookmarkSubscriber getInstance() {
        return instance;
    }

    @Override
    protected final void onAttach(Context context) {
        this.context = context;
    }

    @Override
    public final void loadBookmarkedAssets(ItemListener listener) {
        // Returns at once; the listener is called later from the framework callback, through the
        // main-thread handler.
        MintBookmark.beginGetBookmarks(new BookmarkFetchCallback(listener));
    }

    @Override
    protected final void onDetach() {
        this.context = null;
    }

    /**
     * Registers itself in the outer callbacks list on construction, and subclasses call unregister
     * once their work is finished.
     */
    private class BookmarkCallback extends BookMarkCallbackInterface {
        /**
         * Bound to the main Looper, so posted results reach the listener on the UI thread whatever
         * thread the framework calls back on.
         */
        protected final Handler handler = new Handler(Looper.getMainLooper());

        protected BookmarkCallback() {
            BookmarkSubscriber.this.callbacks.add(this);
        }

        protected final void unregister() {
            BookmarkSubscriber.this.callbacks.remove(this);
        }
    }

    private final class BookmarkFetchCallback extends BookmarkCallback {
        private final ItemListener listener;

        private BookmarkFetchCallback(ItemListener listener) {
            super();
            this.listener = listener;
        }

        // render error to listener via handler, unregister any subscription
        @Override
        public final void onGetBookmarksFailed(Result result) {
            ResultSummary summary = ResultReporter.wrapAndLog(result,
                    ServiceOperation.BOOKMARK_GET_USER_BOOKMARKS);
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    BookmarkFetchCallback.this.listener.onItemError(summary);
                    // Removal happens inside the posted runnable, after the listener has been
                    // called, so the callback stays referenced until delivery completes.
                    BookmarkFetchCallback.this.unregister();
                }
            });
        }

        // convert the bookmarks to assets and deliver them on the main thread
        @Override
        public final void onGetBookmarksSucceeded() {
            // Conversion runs on the framework's callback thread and reads the attached context
            // once, which onDetach sets to null; a detached module skips the conversion.
            final Context context = BookmarkSubscriber.this.context;
            if (context == null) {
                // In this path the listener is not called at all; the callback is only released.
                this.unregister();
                return;
            }
            // Converts the framework bookmark vector into SavedBookmark objects, which needs the
            // context read just above.
            final SavedBookmark[] bookmarks = SavedBookmark.fromVector(this.getBookmarks(),
                    context);
            final List<VodAsset> assets = new ArrayList<>();
            // Keeps only the asset of each bookmark and preserves their order; zero bookmarks
            // yields an empty array for the listener.
            for (SavedBookmark bookmark : bookmarks) {
                assets.add(bookmark.asset);

            }
            this.handler.post(new Runnable() {
                @Override
                public final void run() {

                    // Runs on the main thread, then releases this callback as in the failure path.
                    BookmarkFetchCallback.this.listener.onItemsLoaded(assets.toArray(
                            new VodAsset[assets.size()]));
                    BookmarkFetchCallback.this.unregister();
                }
            });
        }
    }
}
