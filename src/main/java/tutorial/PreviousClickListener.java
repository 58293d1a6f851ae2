package tutorial;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Moves the tutorial back one page through TutorialFragment.goBack, which ignores clicks on the
 * first page.
 */
final class PreviousClickListener implements OnClickListener {

   private final TutorialFragment tutorial;


   PreviousClickListener(TutorialFragment tutorial) {
      this.tutorial = tutorial;
   }

   public final void onClick(View view) {
      this.tutorial.goBack();
   }
}
