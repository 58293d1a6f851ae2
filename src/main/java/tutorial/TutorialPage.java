package tutorial;

import android.view.View;

/**
 * A tutorial page fills in a freshly inflated page view given to bind.
 */
interface TutorialPage {

   void bind(View view);
}
