package tutorial;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.alvavia.android.flowpanama.R;

/**
 * Fixed tutorial steps in display order; values() is the page order that TutorialFragment uses.
 * Each step pairs an image with a text layout.
 */
enum TutorialStep implements TutorialPage {

   FAVORITES(R.drawable.img_tutorialfavorites, R.layout.tutorial_text_favorites),
   FOLLOW_ME(R.drawable.img_tutorialfollowme, R.layout.tutorial_text_followme),
   RECORDING(R.drawable.img_tutorialrecord, R.layout.tutorial_text_record),
   WATCH_LIST(R.drawable.img_tutorialwatchlist, R.layout.tutorial_text_watchlist);
   private final int imageRes;
   private final int layoutRes;

   private TutorialStep(int imageRes, int layoutRes) {
      this.imageRes = imageRes;
      this.layoutRes = layoutRes;
   }

   /**
    * Sets the step image and inflates the step's text layout into the page's stub, which needs a
    * freshly inflated view because a stub inflates only once.
    */
   public final void bind(View view) {
      ImageView image = (ImageView)view.findViewById(R.id.TutorialImage);
      int imageRes = this.imageRes;
      image.setImageResource(imageRes);
      ViewStub stub = (ViewStub)view.findViewById(R.id.stub_text_layout);
      int textLayout = this.layoutRes;
      stub.setLayoutResource(textLayout);
      stub.inflate();
   }
}
