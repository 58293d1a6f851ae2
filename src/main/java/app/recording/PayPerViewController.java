/*
 * Runs the pay-per-view purchase and cancel buttons on the details screen as a small state
 * machine. DEFAULT chooses between the purchase and cancel actions from the loaded PPV info.
 * PURCHASING and CANCELLING show progress actions while a request runs. A purchase starts on the
 * details page, which publishes a PIN event on the event bus. The handler here sends the purchase
 * request and switches to PURCHASING. On success or cancel, a PurchaseEvent is published for the
 * presenter; every outcome returns to DEFAULT. The controller subscribes to the bus in its
 * constructor and must be released to unsubscribe.
 */
package app.recording;

import android.app.Activity;
import android.view.View;

import app.MintApplication;
import app.logging.AppLog;
import app.assets.EntitlementManager;
import app.assets.SubscriptionCache;
import app.contentdetails.DetailAction;
import app.details.ContentDetailsView;
import app.entitlement.EntitlementInfo;
import app.fragments.NestedNavigationManager;
import app.model.ResultSummary;
import app.network.Feed;
import app.epg.PpvInfo;
import app.epg.ProgramInfo;
import app.util.TimeRange2;
import profile.ProfileFeature;

import com.alvavia.android.flowpanama.R;

import net.engio.mbassy.listener.Handler;

final class PayPerViewController extends ContentController {
  final MintApplication application;
  final NestedNavigationManager.NestedNavigationHost navigator;
  private final ProfileFeature ppvFeature;
  /**
   * Kept between calls so that activate and refresh can re-apply the same state after the view is
   * rebuilt or the details change.
   */
  private PayPerViewController.State state;
  private final View.OnClickListener cancelClickListener;
  final Feed.FeedEvents cancelCallback;
  private final View.OnClickListener noopClickListener;
  private final View.OnClickListener detailsClickListener;
  private final Feed.FeedItemListener purchaseCallback;

  PayPerViewController(
    ContentDetailsView viewInterface,
    Activity activity,
    ContentParams params,
    NestedNavigationManager.NestedNavigationHost paneNav
  )
  {
    super(viewInterface, activity, params);
    this.state = PayPerViewController.State.DEFAULT;
    this.cancelClickListener =
      new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          ProgramInfo details =
            PayPerViewController.this.params.details;
          if (details != null) {
            // Sends the request with the entitlement id from the current details. The result
            // arrives through cancelCallback, and the progress state is set right after the
            // request is sent.
            long entitlementId = details.ppvInfo.entitlementId;
            EntitlementManager.getInstance()
              .fetchFeedPage(
                entitlementId,
                PayPerViewController.this.cancelCallback
              );
            PayPerViewController.this.setState(State.CANCELLING);
          }
        }
      };
    // Both outcomes return to DEFAULT. Only the cancel success publishes a PurchaseEvent, with a
    // null entitlement.
    this.cancelCallback = new Feed.FeedEvents() {
      @Override
      public final void onFeedCancelled() {
        // The presenter fetches the details again, so the buttons follow the cancelled purchase.
        PayPerViewController.this.setState(State.DEFAULT);
        PayPerViewController.this.application.eventBus
          .publish(new PurchaseEvent(null));
      }

      @Override
      public final void onFeedCancelError(ResultSummary result) {
        AppLog.error(result.toString());
        PayPerViewController.this.setState(State.DEFAULT);
        PayPerViewController.this.viewInterface
          .showError(
            result.detail,
            R.string.content_details_error_ppv_cancel
          );
      }
    };
    this.noopClickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {}
    };
    // Opens the PIN purchase page with the current details passed under the "ProgramDetails" key,
    // which the page reads back when it starts.
    this.detailsClickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        ProgramInfo details =
          PayPerViewController.this.params.details;
        if (details != null) {
          ProgramDetailsPage details1 =
            (ProgramDetailsPage)
              ((ProgramDetailsPage.ProgramDetailsPageFactory) (new ProgramDetailsPage.ProgramDetailsPageFactory()))
                .putParcelable("ProgramDetails", details)
                .build();
          PayPerViewController.this.navigator
            .getNestedNavigationManager()
            .navigateTo(details1);
        }
      }
    };
    // A loaded entitlement is published so the presenter can merge it into the details; an error
    // leaves the details untouched.
    this.purchaseCallback = new Feed.FeedItemListener() {
      @Override
      public final void onFeedItemError(ResultSummary result) {
        AppLog.error(result.toString());
        PayPerViewController.this.setState(State.DEFAULT);
        PayPerViewController.this.viewInterface
          .showError(
            result.detail,
            R.string.content_details_error_ppv_purchase
          );
      }

      @Override
      public final void onFeedItemLoaded(
        EntitlementInfo entitlement
      )
      {
        PayPerViewController.this.setState(State.DEFAULT);
        PayPerViewController.this.application.eventBus
          .publish(new PurchaseEvent(entitlement));
      }
    };
    this.application =
      (MintApplication) activity.getApplication();
    this.navigator = paneNav;
    // Null when the subscription has no pay-per-view settings group. setState then only removes
    // the purchase action.
    this.ppvFeature =
      SubscriptionCache.getInstance()
        .getSettingsGroup(
          "com.alvavia.mint.videos.subscription.PayPerViewFeature"
        );
    this.application.eventBus.subscribe(this);
  }

  @Override
  final void release() {
    // Paired with the constructor's subscribe; without it the bus would keep calling this
    // controller after the screen is gone.
    this.application.eventBus.unsubscribe(this);
  }

  /**
   * Needs both the PPV feature and loaded details. Otherwise the purchase action is removed and
   * the stored state is left as it was.
   */
  final void setState(PayPerViewController.State next) {
    if (this.ppvFeature != null && this.params.details != null) {
      this.state = next;
      next.apply(this);
    } else {
      this.viewInterface
        .removeActionButton(DetailAction.PPV_PURCHASE);
    }

  }

  @Override
  final void activate() {
    // Re-applies whatever state was last set, so a purchase still in progress keeps its progress
    // button after a resume.
    this.setState(this.state);
  }

  @Override
  final void refresh() {
    this.setState(this.state);
  }

  /**
   * Three outcomes. A purchased offer shows cancel only inside its window, and hides the price. An
   * unpurchased offer shows the purchase action with its price. No offer removes both.
   */
  final void choosePurchaseAction() {
    ProgramInfo details = this.params.details;
    if (details != null && details.isPpvAvailable()) {
      PpvInfo ppvInfo = details.ppvInfo;
      if (ppvInfo.purchased) {
        long now = System.currentTimeMillis();
        TimeRange2 cancellationWindow =
          ppvInfo.cancellationWindow;
        // Half-open window: start counts, end does not. A window of 100 to 200 offers cancel for
        // now 100 to 199. A purchase without a (valid) window cannot be cancelled.
        if (
          cancellationWindow != null
            && now >= cancellationWindow.start
            && now < cancellationWindow.end
        )
        {
          this.viewInterface
            .addActionButton(
              DetailAction.PPV_CANCEL,
              this.cancelClickListener
            );
        } else {
          // Outside the window, or with no window at all, the PPV_PURCHASE action is removed.
          this.viewInterface
            .removeActionButton(DetailAction.PPV_PURCHASE);
        }

        this.viewInterface.removePrice();
      } else {
        this.viewInterface
          .addActionButton(
            DetailAction.PPV_PURCHASE,
            this.detailsClickListener
          );
        this.viewInterface
          .setPrice("", ppvInfo.purchasePrice);
      }
    } else {
      this.viewInterface
        .removeActionButton(DetailAction.PPV_PURCHASE);
      this.viewInterface.removePrice();
    }
  }

  /**
   * Does nothing while details are missing. Otherwise it shows the purchasing action and keeps the
   * price visible.
   */
  final void showPurchasing() {
    ProgramInfo details = this.params.details;
    if (details != null) {
      PpvInfo ppvInfo = details.ppvInfo;
      this.viewInterface
        .showActionButton(DetailAction.PPV_PURCHASING);
      this.viewInterface.setPrice("", ppvInfo.purchasePrice);
    }
  }

  final void showCancelling() {
    this.viewInterface
      .showActionButton(DetailAction.PPV_CANCELLING);
    this.viewInterface.removePrice();
  }

  /**
   * Receives the PIN event sent from the purchase page. Events for other programs are ignored by
   * comparing program ids, since each open details screen has its own controller on the same bus.
   */
  @Handler
  public final void handleGetPurchaseTokenMessage(
    ProgramDetailsItem event
  )
  {
    ProgramInfo details = event.details;
    if (details.programId == this.params.program.programId) {
      long offerId = details.ppvInfo.offerId;
      EntitlementManager.getInstance()
        .fetchFeed(
          offerId,
          this.ppvFeature.id,
          event.pin,
          this.purchaseCallback
        );
      // Set after the request is sent; the callback later returns the state to DEFAULT.
      this.setState(State.PURCHASING);
    }
  }

  /**
   * Each constant knows how to draw itself through the controller, so setState needs no switch on
   * the state.
   */
  private enum State {
    DEFAULT {
      @Override
      final void apply(PayPerViewController controller) {
        controller.choosePurchaseAction();
      }
    },
    PURCHASING {
      @Override
      final void apply(PayPerViewController controller) {
        controller.showPurchasing();
      }
    },
    CANCELLING {
      @Override
      final void apply(PayPerViewController controller) {
        controller.showCancelling();
      }
    };

    private State() {
    }

    abstract void apply(PayPerViewController controller);
  }
}
