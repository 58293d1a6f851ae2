package tutorial;

/**
 * Callback through which TutorialView reports the page index the pager has just selected.
 */
public interface TutorialIndexListener {

   void onIndexChanged(int index);
}
