/*
 * Pager adapter over an array of TutorialPage objects: each instantiateItem inflates a new
 * tutorial_view page, lets the page bind it, adds it to the container and uses the view itself as
 * the page's key object.
 */
package tutorial;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.flowpanama.R;

final class TutorialPagerAdapter extends PagerAdapter {

   /**
    * Empty until TutorialFragment.refreshPages assigns the real pages.
    */
   TutorialPage[] pages = new TutorialPage[0];


   public final int getCount() {
      return this.pages.length;
   }

   public final int getItemPosition(Object page) {
      // Reporting every page as gone makes the pager drop and rebuild all pages after
      // notifyDataSetChanged, so a replaced array is shown in full.
      return POSITION_NONE;
   }

   public final Object instantiateItem(ViewGroup container, int position) {
      LayoutInflater inflater = LayoutInflater.from(container.getContext());
      View page = inflater.inflate(R.layout.tutorial_view, container, false);
      this.pages[position].bind(page);
      container.addView(page);
      return page;
   }

   public final void destroyItem(ViewGroup container, int position, Object page) {
      container.removeView((View)page);
   }

   public final boolean isViewFromObject(View view, Object page) {
      boolean same;
      // The key returned by instantiateItem is the view itself, so identity decides the match.
      if(view == page) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }
}
