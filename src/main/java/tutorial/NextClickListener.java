package tutorial;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Leaves the tutorial by popping the back stack; TutorialFragment attaches it to the last page's
 * button.
 */
final class NextClickListener implements OnClickListener {

   private final TutorialFragment tutorial;


   NextClickListener(TutorialFragment tutorial) {
      this.tutorial = tutorial;
   }

   public final void onClick(View view) {
      this.tutorial.popBackStack();
   }
}
