/*
 * Runs a paged tutorial whose pages start as the TutorialStep values. TutorialView shows the pages
 * in a pager and reports each selected page through pageListener, so index tracks the pager, and
 * updateButtons sets Back and Next for the first, middle and last pages. The buttons move the
 * pager with setPage, which leads back to onIndexChanged. A SelectedItemsEvent can append an
 * IntroductionPage for an owner or admin, and refreshPages then pushes the new array to the
 * adapter and the indicator. The event bus subscription lasts from onCreate to onDestroy.
 */
package tutorial;

import android.os.Bundle;
import android.support.v7.app.NavigationIconState;
import android.view.View;
import android.view.View.OnClickListener;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import services.SessionManager2;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.main.SelectedItemsEvent;
import app.profile.wizard.ProfileCreationPresenter;
import app.settings.UserAccount;
import app.user.UserProfile;
import app.ui.DelayedClickListener;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

public class TutorialFragment extends RootPage<TutorialView> {

   /**
    * The only place index changes; TutorialView calls it from onPageSelected, including after
    * setPage.
    */
   private final TutorialIndexListener pageListener = new TutorialIndexListener() {
      public final void onIndexChanged(int index) {
         TutorialFragment.this.index = index;
         TutorialFragment.this.updateButtons();
      }
   };
   private final OnClickListener nextClickListener = new OnClickListener() {
      public final void onClick(View view) {
         // Guards against moving past the last page, whose Next button carries finishClickListener
         // instead.
         if(TutorialFragment.this.index < -1 + TutorialFragment.this.pages.length) {
            TutorialView tutorialView = (TutorialView)TutorialFragment.this.viewInterface;
            int next = 1 + TutorialFragment.this.index;
            tutorialView.setPage(next);
         }
      }
   };
   private final OnClickListener backClickListener = new PreviousClickListener(this);
   private final OnClickListener finishClickListener = new NextClickListener(this);
   /**
    * Opens profile creation and passes the CLOSE_FRAGMENT close action as its ordinal under
    * "CloseAction", so the reader must map the ordinal back with the same enum order.
    */
   private final OnClickListener closeClickListener = new DelayedClickListener((byte) 0) {
      protected final void onDelayedClick(View view) {
         ProfileCreationPresenter.Factory factory = new ProfileCreationPresenter.Factory();
         ProfileCreationPresenter.CloseAction closeAction = ProfileCreationPresenter.CloseAction.CLOSE_FRAGMENT;
         int closeActionIndex = closeAction.ordinal();
         factory.putInt("CloseAction", closeActionIndex);
         TutorialFragment.this.getNavigator().navigateTo(factory.build());
      }
   };
   /**
    * Starts at 0, the pager's first page.
    */
   private int index = 0;
   private TutorialPage[] pages;


   public TutorialFragment() {
      super(TutorialView.class);
   }

   private void updateButtons() {
      // Text 0 with a null listener hides and disables Back on the first page.
      if(this.index == 0) {
         ((TutorialView)this.viewInterface).setBackButton(0, (OnClickListener)null);
      } else {
         ((TutorialView)this.viewInterface).setBackButton(R.string.button_back, this.backClickListener);
      }

      // The last page shows the finish listener and the other pages show Continue. Example: the
      // four steps make index 3 last, and with the introduction appended, index 4 is last.
      if(this.index == -1 + this.pages.length) {
         ((TutorialView)this.viewInterface).setNextButton(R.string.button_got_it, this.finishClickListener);
      } else {
         ((TutorialView)this.viewInterface).setNextButton(R.string.button_continue, this.nextClickListener);
      }
   }

   private void refreshPages() {
      TutorialView tutorialView = (TutorialView)this.viewInterface;
      TutorialPage[] currentPages = this.pages;
      View root = tutorialView.view;
      if(root != null) {
         // The adapter returns POSITION_NONE for every page, so notifyDataSetChanged rebuilds all
         // pages from the new array.
         TutorialPagerAdapter adapter = (TutorialPagerAdapter)TutorialView.findPager(root).getAdapter();
         adapter.pages = currentPages;
         adapter.notifyDataSetChanged();
         TutorialView.findPageIndicator(root).setPositionCount(currentPages.length);
      }

      // The buttons are refreshed even without a view, where setButton returns early, because a
      // longer page array moves the last index.
      this.updateButtons();
   }

   final void goBack() {
      if(this.index > 0) {
         TutorialView tutorialView = (TutorialView)this.viewInterface;
         // Only the pager is moved here; index follows when onPageSelected reports the new page.
         int previous = -1 + this.index;
         tutorialView.setPage(previous);
      }
   }

   public final void onPageShown() {
      AnalyticsTracker.getInstance().sendPageview(Screen.TUTORIAL);
   }

   public final NavigationIconState getNavigationIcon() {
      return NavigationIconState.INACTIVE;
   }

   @Handler
   public void handleMessage(SelectedItemsEvent event) {
      int remainingProfiles = event.remainingProfiles;
      // A remainingProfiles of 0 leaves the pages unchanged.
      if(remainingProfiles != 0) {
         UserAccount[] accounts = event.items;
         // The account that matches the session user's id decides whether the introduction page is
         // added.
         UserProfile sessionUser = SessionManager2.getInstance().getSessionUser();
         long userId = sessionUser.userId;
         UserAccount account = UserAccount.findById(accounts, userId);
         if(account != null) {
            boolean ownerOrAdmin = account.isOwnerOrAdmin();
            if(ownerOrAdmin) {
               // Example: 2 remaining profiles with 3 accounts give 5, passed to the
               // introduction page as its count.
               int profileCount = remainingProfiles + accounts.length;
               // The profile introduction is appended after the regular tutorial steps.
               TutorialStep[] steps = TutorialStep.values();
               int stepCount = steps.length;
               TutorialPage[] extendedPages = new TutorialPage[stepCount + 1];
               // Copying enum values into a TutorialPage[] works because each step is a
               // TutorialPage. Each event rebuilds from values(), so a later event replaces the
               // introduction page instead of adding another.
               System.arraycopy(steps, 0, extendedPages, 0, stepCount);
               IntroductionPage introduction = new IntroductionPage(profileCount, this.closeClickListener);
               extendedPages[stepCount] = introduction;
               this.pages = extendedPages;
               this.refreshPages();
            }
         }
      }
   }

   public boolean onBackPressed() {
      return true;
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      TutorialStep[] steps = TutorialStep.values();
      // Pages are set before the view exists, so refreshPages in onViewCreated has them.
      this.pages = steps;
      this.getApplication().eventBus.subscribe(this);
   }

   public void onDestroy() {
      this.getApplication().eventBus.unsubscribe(this);
      super.onDestroy();
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((TutorialView)this.viewInterface).listener = this.pageListener;
      this.refreshPages();
   }

   /**
    * Builds a TutorialFragment with FragmentBuilder; this builder sets no arguments of its own.
    */
   public static final class TutorialFragmentBuilder extends FragmentBuilder<TutorialFragment> {

      public TutorialFragmentBuilder() {
         super(TutorialFragment.class);
      }
   }
}
