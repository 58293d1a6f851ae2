package tutorial;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import app.fragments.BaseView;

import com.alvavia.alternativeui.view.ViewPagerIndicator;
import com.alvavia.android.flowpanama.R;

/**
 * Builds the tutorial screen: a ViewPager driven by a TutorialPagerAdapter, a page indicator, and
 * Back and Next buttons. When a page is selected, it moves the indicator and reports the index to
 * listener, which TutorialFragment sets. Methods that touch widgets return early while no view
 * exists.
 */
public class TutorialView extends BaseView {

   /**
    * May be null; onPageSelected checks it before calling.
    */
   TutorialIndexListener listener;
   private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
      public final void onPageScrollStateChanged(int state) {}

      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      public final void onPageSelected(int position) {
         View root = TutorialView.this.view;
         if(root != null) {
            ViewPagerIndicator indicator = TutorialView.findPageIndicator(root);
            indicator.setActivePositionIndex(position);
         }

         TutorialIndexListener indexListener = TutorialView.this.listener;
         if(indexListener != null) {
            indexListener.onIndexChanged(position);
         }
      }
   };


   static ViewPagerIndicator findPageIndicator(View view) {
      return (ViewPagerIndicator)view.findViewById(R.id.PageIndicator);
   }

   private void setButton(int buttonId, int textRes, OnClickListener clickListener) {
      if(this.view == null) {
         return;
      }

      Button button = (Button)this.view.findViewById(buttonId);
      // A text resource of 0 hides the button while keeping its place in the layout.
      if(textRes == 0) {
         // 4 is View.INVISIBLE and 0 is View.VISIBLE.
         button.setVisibility(4);
      } else {
         button.setVisibility(0);
         button.setText(textRes);
      }

      button.setOnClickListener(clickListener);
      // A button is enabled only when it has a listener, so a null listener leaves it disabled as
      // well as unresponsive.
      boolean enabled = false;
      if(clickListener != null) {
         enabled = true;
      }

      button.setEnabled(enabled);
   }

   static ViewPager findPager(View view) {
      return (ViewPager)view.findViewById(R.id.Pager);
   }

   protected final View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      TutorialPagerAdapter adapter = new TutorialPagerAdapter();
      View root = inflater.inflate(R.layout.tutorial, parent, false);
      ViewPager pager = findPager(root);
      pager.setAdapter(adapter);
      // Clearing first leaves pageChangeListener as the pager's only change listener.
      pager.clearOnPageChangeListeners();
      pager.addOnPageChangeListener(this.pageChangeListener);
      return root;
   }

   public final void setBackButton(int textRes, OnClickListener clickListener) {
      this.setButton(R.id.BackButton, textRes, clickListener);
   }

   public final void setNextButton(int textRes, OnClickListener clickListener) {
      this.setButton(R.id.NextButton, textRes, clickListener);
   }

   public final void setPage(int position) {
      View root = this.view;
      if(root == null) {
         return;
      }

      ViewPager pager = findPager(root);
      // Jumps without animation; a change of page still fires onPageSelected, which keeps the
      // fragment's index in step.
      pager.setCurrentItem(position, false);
   }
}
