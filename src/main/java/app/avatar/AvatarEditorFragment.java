/*
 * Runs the avatar editing screen: it gets a picture from the camera or a content picker, decodes
 * it off the main thread, shows it in the crop editor and reports the outcome on the application
 * event bus. extractParams must set avatarItemId and bitmapSource before onCreate, which
 * subscribes to the bus and launches the chosen source at once. The external activity's result
 * returns as an ActivityResultEvent, and a loader task then either applies the decoded bitmap or
 * cancels. accept publishes an AvatarEditedEvent, or a cancellation when there is no cropped
 * bitmap; cancel and the back key publish AvatarEditCancelledEvent.
 */
package app.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.config.BaseApplication;
import app.config.Event2;
import app.fragments.ActivityResultEvent;
import app.fragments.BackStackNavigator;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.logging.AppLog;

import com.alvavia.alternativeui.widget.ImageCropEditorView;
import com.alvavia.android.flowpanama.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.engio.mbassy.listener.Handler;

/**
 * The avatar editor screen.
 */
 public class AvatarEditorFragment extends RootPage<AvatarCropEditorView> {

  /**
   * Each constant starts its own external activity and turns that activity's result into a loader
   * task; its requestCode ties the two together.
   */
  public enum BitmapSource {
    CAMERA(1037) {
      @Override
      final void launch(AvatarEditorFragment fragment) {
        Activity activity = fragment.getActivity();
        File photoFile = getPhotoFile(activity);
        Uri photoUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
          photoUri = Uri.fromFile(photoFile);
        } else {
          String authority = "com.alvavia.android.flowpanama.provider";
          photoUri = FileProvider.getUriForFile(activity, authority, photoFile);
        }
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Started on the activity; the handler below receives the outcome as an
        // ActivityResultEvent.
        activity.startActivityForResult(takePhotoIntent, requestCode);
      }

      @Override
      final void onResult(AvatarEditorFragment fragment, Intent data) {
        // The returned intent is ignored: the camera writes to the file given in EXTRA_OUTPUT, and
        // getPhotoFile yields the same path again.
        File photoFile = getPhotoFile(fragment.getActivity());
        new FileBitmapLoader(fragment, photoFile).execute(new Void[0]);
      }

      // A fixed name in the external cache directory, so launch and onResult resolve the same
      // file.
      private File getPhotoFile(Context context) {
        return new File(context.getExternalCacheDir(), "TempAvatarPhoto");
      }
    },

    GALLERY(1038) {
      @Override
      final void launch(AvatarEditorFragment fragment) {
        Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentIntent.setType("image/*");

        Activity activity = fragment.getActivity();
        String selectString = activity.getString(R.string.user_profile_avatar_label_select_image);
        Intent pickerIntent = Intent.createChooser(contentIntent, selectString);
        activity.startActivityForResult(pickerIntent, requestCode);
      }

      @Override
      final void onResult(AvatarEditorFragment fragment, Intent data) {
        // The picker reports the chosen image's Uri as the intent data.
        Uri imageUri = data.getData();
        new UriBitmapLoader(fragment, imageUri).execute(new Void[0]);
      }
    };

    final int requestCode;

    BitmapSource(int requestCode) {
      this.requestCode = requestCode;
    }

    abstract void launch(AvatarEditorFragment fragment);

    abstract void onResult(AvatarEditorFragment fragment, Intent data);
  }

  private int avatarItemId;
  private BitmapSource bitmapSource;

  /**
   * Publishes the cancellation but, unlike cancel, does not call goBack itself.
   */
  @Override
  public boolean onBackPressed() {
    BaseApplication application = getApplication();
    application.eventBus.publish(new AvatarEditCancelledEvent());
    return false;
  }

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    BaseApplication application = getApplication();
    application.eventBus.subscribe(this);
    // Subscribing before launching means the result handler is registered when the result arrives;
    // bitmapSource must already be set here.
    bitmapSource.launch(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.avatar_crop_editor_menu, menu);
  }

  @Override
  public void onDestroy() {
    BaseApplication application = getApplication();
    // Stops bus delivery to the destroyed fragment.
    application.eventBus.unsubscribe(this);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.accept) {
      accept();
      return true;
    }
    if (itemId == R.id.cancel) {
      cancel();
      return true;
    }
    if (itemId == R.id.rotate_ccw) {
      viewInterface.rotateCcw();
      return true;
    }
    if (itemId == R.id.rotate_cw) {
      viewInterface.rotateCw();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPageShown() {
    AnalyticsTracker.getInstance().sendPageview(Screen.USER_PROFILE_AVATAR_EDITOR);
  }

  @Override
  public void onViewCreated(View view, Bundle savedState) {
    super.onViewCreated(view, savedState);
    // Under back-stack navigation the controls live in the options menu, so the toolbar is hidden
    // and its listeners are cleared; otherwise the toolbar buttons are shown and wired and no menu
    // is offered.
    if (getNavigationManager() instanceof BackStackNavigator) {
      setHasOptionsMenu(true);
      viewInterface.setToolbarVisibility(View.GONE);
      viewInterface.setAcceptListener(null);
      viewInterface.setCancelListener(null);
      viewInterface.setRotateCcwListener(null);
      viewInterface.setRotateCwListener(null);
    } else {
      setHasOptionsMenu(false);
      viewInterface.setToolbarVisibility(View.VISIBLE);
      viewInterface.setAcceptListener(acceptListener);
      viewInterface.setCancelListener(cancelListener);
      viewInterface.setRotateCcwListener(rotateCcwListener);
      viewInterface.setRotateCwListener(rotateCwListener);
    }
  }

  @Override
  protected void extractParams(Bundle parameters) {
    avatarItemId = parameters.getInt("AvatarItemID");
    // The value is an ordinal into BitmapSource.values(), so 0 selects CAMERA and 1 selects
    // GALLERY; the order of the constants matters.
    bitmapSource = BitmapSource.values()[parameters.getInt("BitmapSource")];
  }

  @Handler
  public void handleMessage(ActivityResultEvent event) {
    // Results with other request codes are ignored; any result other than RESULT_OK, such as the
    // user backing out, cancels the editor.
    if (event.requestCode != bitmapSource.requestCode) return;
    if (event.resultCode == Activity.RESULT_OK) bitmapSource.onResult(this, event.data);
    else cancel();
  }

  private final View.OnClickListener acceptListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      accept();
    }
  };
  private final View.OnClickListener cancelListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      cancel();
    }
  };
  private final View.OnClickListener rotateCcwListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      viewInterface.rotateCcw();
    }
  };
  private final View.OnClickListener rotateCwListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      viewInterface.rotateCw();
    }
  };

  public AvatarEditorFragment() {
    super(AvatarCropEditorView.class);
  }

  /**
   * The cropped bitmap is read only while the view exists; the event is published before
   * navigating back.
   */
  final void accept() {
    View view = viewInterface.view;
    Bitmap bitmap;
    if (view == null) bitmap = null;
    else {
      ImageCropEditorView cropEditor = AvatarCropEditorView.findCropEditor(view);
      bitmap = cropEditor.getCroppedBitmap();
    }
    Event2 event;
    if (bitmap == null) event = new AvatarEditCancelledEvent();
    else event = new AvatarEditedEvent(avatarItemId, bitmap);
    BaseApplication application = getApplication();
    application.eventBus.publish(event);
    getNavigationManager().goBack();
  }

  final void applyBitmap(Bitmap bitmap) {
    View view = viewInterface.view;
    if (view == null) return;
    ImageCropEditorView cropEditor = AvatarCropEditorView.findCropEditor(view);
    cropEditor.setBitmap(bitmap);
  }

  final void cancel() {
    BaseApplication application = getApplication();
    application.eventBus.publish(new AvatarEditCancelledEvent());
    getNavigationManager().goBack();
  }

  /**
   * Decodes a Bitmap from a Uri on a background thread, then on the main thread hands it to the
   * fragment, or cancels when the result is null.
   */
  static class UriBitmapLoader extends AsyncTask {
    private final AvatarEditorFragment fragment;
    private final Uri uri;

    public UriBitmapLoader(AvatarEditorFragment fragment, Uri uri) {
      this.fragment = fragment;
      this.uri = uri;
    }

    protected Bitmap decodeBitmap(Void... params) {
      Activity activity = fragment.getActivity();
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass reads only the image dimensions into outWidth and outHeight and allocates
      // no pixels.
      options.inJustDecodeBounds = true;
      InputStream inputStream = null;
      try {
        inputStream = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(inputStream, null, options);
      } catch (FileNotFoundException error) {
        return null;
      } finally {
        closeStream(inputStream);
      }
      // Downsample images above the maximum size and retry with a larger sample size on out of memory errors.
      int maxSize = 4_096;
      int imageWidth = options.outWidth;
      int imageHeight = options.outHeight;
      int inSampleSize = 1;
      // The sample size is one more than the larger whole ratio to maxSize: 10000x3000 gives
      // max(10000/4096, 3000/4096) = max(2, 0) = 2, so inSampleSize = 3, while 4096x4096 keeps 1.
      if (imageWidth > maxSize || imageHeight > maxSize) {
        int dimensionSize = Math.max(imageWidth / maxSize, imageHeight / maxSize);
        inSampleSize = dimensionSize + 1;
      }
      options.inJustDecodeBounds = false;
      // Each attempt reopens the stream because the bounds pass consumed the earlier one. Retries
      // continue only while both sampled dimensions stay above 64: 10000x3000 failing at 3 retries
      // at 6 (1666x500), then 12 and 24, and stops before 48 because 3000/48 = 62.
      do {
        options.inSampleSize = inSampleSize;
        try {
          inputStream = activity.getContentResolver().openInputStream(uri);
          return BitmapFactory.decodeStream(inputStream, null, options);
        } catch (FileNotFoundException error) {
          return null;
        } catch (OutOfMemoryError error) {
          inSampleSize *= 2;
        } finally {
          closeStream(inputStream);
        }
      } while (imageWidth / inSampleSize > 64 && imageHeight / inSampleSize > 64);
      // Reached only when every attempt ran out of memory; null then cancels the editor.
      return null;
    }

    /**
     * Accepts null and logs close failures instead of throwing, so a failed close in a finally
     * block cannot replace the decoded result.
     */
    private static void closeStream(InputStream inputStream) {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException error) {
          AppLog.logException(error);
        }
      }
    }

    @Override
    protected Object doInBackground(Object[] params) {
      return decodeBitmap((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
      Bitmap bitmap = (Bitmap) result;
      if (bitmap == null) fragment.cancel();
      else fragment.applyBitmap(bitmap);
    }
  }

  /**
   * Decodes the temporary camera photo through a file Uri and deletes the file afterwards, whether
   * or not a bitmap resulted.
   */
  static final class FileBitmapLoader extends UriBitmapLoader {
    private final File file;

    public FileBitmapLoader(AvatarEditorFragment fragment, File file) {
      super(fragment, Uri.fromFile(file));
      this.file = file;
    }

    @Override protected Bitmap decodeBitmap(Void... params) {
      Bitmap bitmap = super.decodeBitmap((Void[]) params);
      file.delete();
      return bitmap;
    }
  }

  public static final class AvatarEditorFactory extends FragmentBuilder<AvatarEditorFragment> {
    public AvatarEditorFactory() {
      super(AvatarEditorFragment.class);
    }
  }
}
