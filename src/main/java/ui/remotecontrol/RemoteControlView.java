package ui.remotecontrol;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.errormap.ErrorMessage;
import app.fragments.BaseView;

import com.alvavia.alternativeui.listview.HorizontalListView;
import com.alvavia.alternativeui.view.Round5WayNavigationPadView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.remotecontrol.KeyCode;

/**
 * View of the remote control page; the root is a ViewAnimator with progress, error and control
 * pages.
 */
public class RemoteControlView extends BaseView
{
   private RemoteTab selectedTab;

   /**
    * Null means every key press is ignored.
    */
   KeyPressListener keyListener;

   private final AdapterView.OnItemClickListener tabClickListener = new TabClickListener(this);

   // click listener used for the navigation pad
   final Round5WayNavigationPadView.OnPadClickListener padListener =
         new Round5WayNavigationPadView.OnPadClickListener()
         {
            /**
             * Called when the center button of the navigation pad is pressed.
             */
            @Override
            public final void onCenterClick()
            {
               // got a no-op from outside
               if (keyListener == null)
                  return;

               keyListener.onKey(KeyCode.KeyOk);
            }

            /**
             * Called when the left portion of the navigation pad is pressed.
             */
            @Override
            public final void onLeftClick()
            {
               // got a no-op from outside
               if (keyListener == null)
                  return;

               keyListener.onKey(KeyCode.KeyLeft);
            }

            /**
             * Called when the right portion of the navigation pad is pressed.
             */
            @Override
            public final void onRightClick()
            {
               // got a no-op from outside
               if (keyListener == null)
                  return;

               keyListener.onKey(KeyCode.KeyRight);
            }

            /**
             * Called when the top portion of the navigation pad is pressed.
             */
            @Override
            public final void onTopClick()
            {
               // got a no-op from outside
               if (keyListener == null)
                  return;

               keyListener.onKey(KeyCode.KeyUp);
            }

            /**
             * Called when the bottom portion of the navigation pad is pressed.
             */
            @Override
            public final void onBottomClick()
            {
               // got a no-op from outside
               if (keyListener == null)
                  return;

               keyListener.onKey(KeyCode.KeyDown);
            }
         };

   // click listener used for all non-pad keys
   private final View.OnClickListener keyClickListener = new View.OnClickListener()
   {
      @Override
      public final void onClick(View view)
      {
         // got a no-op from outside
         if (keyListener == null)
            return;

         // get assigned key from tag
         KeyCode keyCode = (KeyCode)view.getTag();
         // Only views bound with bindKey carry a KeyCode tag; others fall through here.
         if (keyCode == null)
            return; // no key code assigned (thats ok for non buttons)

         // forward the pressed key
         keyListener.onKey(keyCode);
      }
   };

   /**
    * The button must exist under parent; its tag stores the key and one listener serves all
    * buttons.
    */
   final void bindKey(View parent, int id, KeyCode keyCode)
   {
      // lookup button
      View button = parent.findViewById(id);

      // store key code
      button.setTag(keyCode);

      // connect listener (shared for all buttons)
      button.setOnClickListener(keyClickListener);
   }

   /**
    * reason may be null, as for an empty device list; page 1 of the root animator is the error
    * page.
    */
   final void showError(ErrorMessage reason, int errorMessage, View.OnClickListener clickListener)
   {
      // show error page instead
      ViewAnimator errorPage = showPage(1);
      if (errorPage == null)
         return;

      // try to set the error message
      TextView errorView = (TextView)errorPage.findViewById(R.id.ErrorMessage);
      errorView.setText(formatMessage(reason, errorMessage));

      // and link the refresh button
      Button refreshButton = (Button)errorPage.findViewById(R.id.RefreshDevicesButton);
      refreshButton.setOnClickListener(clickListener);
   }

   static View getVolumeRocker(View parent)
   {
      return parent.findViewById(R.id.VolumeRocker);
   }

   static View getChannelRocker(View parent)
   {
      return parent.findViewById(R.id.ChannelRocker);
   }

   static TextView getPlayingNameView(View parent)
   {
      return (TextView)parent.findViewById(R.id.PlayingAssetName);
   }

   final void selectTab(RemoteTab tab)
   {
      // Stored before the view check, so createView can apply it later.
      selectedTab = tab;

      View mainView = view;
      if (mainView == null)
         return;

      // update tab content view
      ViewAnimator pageAnimator = (ViewAnimator)mainView.findViewById(R.id.ControlPageSwitcher);
      // The ordinal is the child index, so RemoteTab order must match the page order in the
      // layout.
      pageAnimator.setDisplayedChild(selectedTab.ordinal());

      // update tab text styling
      HorizontalListView tabList = getTabList(mainView);
      bindTabAdapter(tabList);
   }

   private void bindTabAdapter(HorizontalListView tabList)
   {
      // Keeps the existing adapter and sets it again after changing selectedTab, so the labels
      // rebuild with the new styling.
      TabListAdapter tabAdapter = (TabListAdapter)tabList.getAdapter();
      if (tabAdapter == null)
         tabAdapter = new TabListAdapter();

      tabAdapter.selectedTab = selectedTab;

      tabList.setAdapter(tabAdapter);
   }

   public void resetPlayingName()
   {
      View mainView = view;
      if (mainView == null)
         return;

      Resources resources = mainView.getResources();
      String unknown = resources.getString(R.string.common_unknown);

      TextView playingAssetNameView = getPlayingNameView(mainView);
      playingAssetNameView.setText(unknown);
   }

   final View showProgressPage(int page)
   {
      // got a no-op from outside
      View mainView = view;
      if (mainView == null)
         return null;

      // switch display to selected page
      ViewAnimator pageAnimator = (ViewAnimator)mainView.findViewById(R.id.ProgressViewSwitcher);
      pageAnimator.setDisplayedChild(page);

      // done - return the animator
      return pageAnimator;
   }

   /**
    * Casts view, so the inflated root layout must be a ViewAnimator.
    */
   final ViewAnimator showPage(int page)
   {
      // got a no-op from outside
      ViewAnimator mainView = (ViewAnimator)view;
      if (mainView == null)
         return null;

      // switch to selected page
      mainView.setDisplayedChild(page);

      // done - return the animator
      return mainView;
   }

   final void setFollowMeEnabled(boolean enabled)
   {
      // got a no-op from outside
      View mainView = view;
      if (mainView == null)
         return;

      // enable button
      View followMeButton = mainView.findViewById(R.id.FollowMe);
      followMeButton.setEnabled(enabled);
   }

   /**
    * Both rockers hold a child with id Name for their label.
    */
   private static void setNameText(View parent, int resourceId)
   {
      // get view
      TextView labelView = (TextView)parent.findViewById(R.id.Name);

      // insert text
      labelView.setText(resourceId);
   }

   private static HorizontalListView getTabList(View mainView)
   {
      View tabListView = mainView.findViewById(R.id.TabList);
      return (HorizontalListView)tabListView;
   }

   public RemoteControlView()
   {
      // initialize tab selection
      selectedTab = RemoteTab.FUNCTIONS;
   }

   @Override
   protected final View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
   {
      // inflate main view
      View mainView = layoutInflater.inflate(R.layout.remote_control, container, false);

      // inflate tab selection
      ViewStub selectionRoot = (ViewStub)mainView.findViewById(R.id.ContentAnchor);
      // A ViewStub can be inflated only once; later lookups of it find nothing, hence the check.
      if (selectionRoot != null)
      {
         selectionRoot.setLayoutResource(R.layout.remote_control_content);
         ViewAnimator pageAnimator = (ViewAnimator)selectionRoot.inflate();
         // The page for the stored tab is shown right after inflation, before any click.
         pageAnimator.setDisplayedChild(selectedTab.ordinal());

         // try to hook tab clicks
         HorizontalListView tabList = getTabList(mainView);
         tabList.setOnItemClickListener(tabClickListener);
         bindTabAdapter(tabList);
      }

      // update button descriptors
      setNameText(mainView.findViewById(R.id.VolumeRocker), R.string.remote_control_label_rocker_volume);
      setNameText(mainView.findViewById(R.id.ChannelRocker), R.string.remote_control_label_rocker_channel);

      return mainView;
   }
}
