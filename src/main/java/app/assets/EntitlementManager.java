/*
 * Runs pay-per-view entitlement work against MintEntitlements and reports each outcome to a
 * listener passed in by the caller. Purchases and the purchase list run on AsyncTasks whose
 * background step returns a ResultSummary and whose onPostExecute picks the listener's success or
 * error method. A cancel goes through an asynchronous callback that may need a confirmation step,
 * and pending callbacks stay in a shared list until their result is posted.
 */
package app.assets;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.alvavia.mint.console.framework.entitlement.Entitlement;
import com.alvavia.mint.console.framework.entitlement.EntitlementsCallbackInterface;
import com.alvavia.mint.console.framework.entitlement.MintEntitlements;
import com.alvavia.mint.console.framework.entitlement.OfferCancellationToken;
import com.alvavia.mint.console.framework.entitlement.OfferToken;
import com.alvavia.mint.console.framework.entitlement.PurchaseVector;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.ServiceOperation;
import app.entitlement.CancellationTokenHolder;
import app.entitlement.EntitlementInfo;
import app.entitlement.PurchaseInfo2;
import app.logging.AppLog;
import app.model.ResultSummary;
import app.network.Feed;

/**
 * EntitlementManager is responsible for entitlement-related actions.
 */
public final class EntitlementManager extends ServiceModule implements Feed
{

	/**
	 * A single instance is created when the class loads, and getInstance always returns it.
	 */
	private static EntitlementManager instance = new EntitlementManager();


	/**
	 * Return instance of entitlement manager
	 */
	public static EntitlementManager getInstance()
	{
		return instance;
	}


	/**
	 * Pending EntitlementCallback objects; each adds itself when built and removes itself once its
	 * result is posted, so the list keeps it referenced while a request is in flight.
	 */
	private final List<EntitlementCallback> callbacks;

	/**
	 * Implemented abstract method onAttach from ServiceModule
	 */
	@Override
	protected final void onAttach(Context context)
	{
	}

	public EntitlementManager()
	{
		callbacks = Collections.synchronizedList(new ArrayList<EntitlementCallback>());
	}


	@Override
	public final void fetchFeed(
		final long offerId,
		final long catalogId,
		final String transactionId,
		FeedItemListener purchaseCallback)
	{
		// The listener is called later, on the UI thread, from onPostExecute and never from within
		// this call.
		new PurchaseTask(offerId, catalogId, transactionId, purchaseCallback).execute();
	}

	@Override
	public final void fetchFeedPage(long entitlementId, FeedEvents cancelCallback)
	{
		// Building the callback registers it and binds its Handler to the current thread, so this
		// must be called on a thread with a Looper, and the results are delivered there.
		CancelCallback cb = new CancelCallback(entitlementId, cancelCallback);

		MintEntitlements.beginCancelEntitlement(
			BigInteger.valueOf(entitlementId), cb);
	}



	@Override
	public final void subscribeFeed(FeedBatchListener feedCallback)
	{
		new LoadPurchasesTask(feedCallback).execute();
	}

	@Override
	protected final void onDetach()
	{
	}


	/**
	 * One cancel request: a direct success or failure ends it, while a confirmation request starts
	 * a second call with this same object, whose outcomes map onto the first ones.
	 */
	private final class CancelCallback extends EntitlementCallback
	{
		private final long entitlementId;
		private final FeedEvents cancelCallback;


		public CancelCallback(long entitlementId, FeedEvents cancelCallback)
		{
			this.entitlementId = entitlementId;
			this.cancelCallback = cancelCallback;
		}

		@Override
		public final void onCancelEntitlementFailed(Result result)
		{

			final ResultSummary summary = ResultReporter.wrapAndLog(result,
				ServiceOperation.ENTITLEMENT_CANCEL_PPV);

			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Unregistering here, just before the listener runs, keeps the callback
					// referenced until its result is handed over.
					unregister();
					cancelCallback.onFeedCancelError(summary);
				}
			});
		}

		@Override
		public final void onCancelEntitlementRequiresConfirmation(
			OfferCancellationToken offerCancellationToken)
		{

			final CancellationTokenHolder tokenHolder = new CancellationTokenHolder(offerCancellationToken);

			// The cancel is confirmed with its token; the confirm result ends the request.
			MintEntitlements.beginCancelEntitlementConfirm(
				BigInteger.valueOf(entitlementId), "", tokenHolder.getCancellationToken(), this);
		}

		@Override
		public final void onCancelEntitlementConfirmFailed(Result result)
		{
			// A failed confirm ends the request exactly like a failed first call.
			onCancelEntitlementFailed(result);
		}

		@Override
		public final void onCancelEntitlementConfirmSucceeded()
		{
			onCancelEntitlementSucceeded();
		}

		@Override
		public final void onCancelEntitlementSucceeded()
		{
			handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					unregister();
					cancelCallback.onFeedCancelled();
				}
			});
		}
	}


	private class EntitlementCallback extends EntitlementsCallbackInterface
	{

		/**
		 * Bound to the constructing thread's Looper; every listener call is posted through it.
		 */
		protected final Handler handler = new Handler();

		public EntitlementCallback()
		{
			callbacks.add(this);
		}

		protected final void unregister()
		{
			callbacks.remove(this);
		}
	}

	private static final class PurchaseTask extends AsyncTask<Void, Void, Object>
	{
		private final long offerId;
		private final long catalogId;
		private final String transactionId;
		private final FeedItemListener purchaseCallback;

		/**
		 * Set only after step one succeeds, and used in onPostExecute only when the final summary
		 * is a success.
		 */
		private EntitlementInfo purchased;

		public PurchaseTask(long offerId, long catalogId, String transactionId,
			FeedItemListener purchaseCallback)
		{
			this.offerId = offerId;
			this.catalogId = catalogId;
			this.transactionId = transactionId;
			this.purchaseCallback = purchaseCallback;
		}

		private ResultSummary purchaseOffer()
		{
			ResultSummary summary = null;

			try
			{
				OfferToken offerToken = new OfferToken();

				final BigInteger bOfferId = BigInteger.valueOf(offerId);
				final BigInteger bCatalogId = BigInteger.valueOf(catalogId);


				// Step one fills offerToken; if it fails, its summary is returned and the confirm
				// step is skipped.
				summary = ResultReporter.wrapAndLog(MintEntitlements.purchaseOfferToken(bOfferId,
						bCatalogId, offerToken),
					ServiceOperation.ENTITLEMENT_PURCHASE_PPV);

				if (summary.isSuccess())
				{
					Entitlement entitlement = new Entitlement();
					// Step two confirms with the transaction id and the purchase token and fills
					// entitlement; its summary replaces the first one and decides the outcome.
					summary = ResultReporter.wrapAndLog(
						MintEntitlements.purchaseOfferConfirm(bOfferId, bCatalogId,
							transactionId, offerToken.getPurchaseToken(), entitlement),
						ServiceOperation.ENTITLEMENT_PURCHASE_PPV);

					purchased = new EntitlementInfo(entitlement);

				}
			}
			catch (Exception e)
			{
				AppLog.errorWithCause("Caught exception executing purchase", e);
				// Any exception in either step still yields a Failure summary for onPostExecute.
				summary = new ResultSummary(ResultCode.Failure);
			}

			return summary;
		}


		@Override
		protected Object doInBackground(Void... params)
		{
			return purchaseOffer();
		}


		@Override
		protected void onPostExecute(Object result)
		{
			ResultSummary summary = (ResultSummary) result;
			if (summary.isSuccess())
			{
				purchaseCallback.onFeedItemLoaded(purchased);
			}
			else
			{
				purchaseCallback.onFeedItemError(summary);
			}
		}

	}


	private static final class LoadPurchasesTask extends AsyncTask<Void, Void, Object>
	{
		private final FeedBatchListener callback;

		private PurchaseInfo2[] purchases;

		private LoadPurchasesTask(FeedBatchListener callback)
		{
			this.callback = callback;
		}

		@Override
		protected Object doInBackground(Void... params)
		{
			PurchaseVector response = new PurchaseVector();
			ResultSummary summary =
				ResultReporter.wrapAndLog(MintEntitlements.getPurchases(response),
					ServiceOperation.ENTITLEMENT_GET_PPV_LIST);

			if (summary.isSuccess())
			{
				// Each vector entry is wrapped in a PurchaseInfo2; with no entries the listener
				// gets an empty array, not null. On failure purchases stays null and is not passed
				// on.
				final int purchaseCount = (int) response.size();
				PurchaseInfo2[] purchaseCopy = new PurchaseInfo2[purchaseCount];
				for (int nIdx = 0; nIdx < purchaseCount; nIdx++)
				{
					purchaseCopy[nIdx] = new PurchaseInfo2(response.get(nIdx));
				}
				purchases = purchaseCopy;
			}
			return summary;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			ResultSummary summary = (ResultSummary) result;
			if (summary.isSuccess())
			{
				callback.onBatchLoaded(purchases);
			}
			else
			{
				callback.onBatchError(summary);
			}
		}
	}


}
