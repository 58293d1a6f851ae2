package app.web;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.SessionService;
import app.dialog.CustomAlertDialog;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.logging.AppLog;
import profile.DigestCredentials;

import com.alvavia.android.flowpanama.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WebController extends RootPage<WebFragment> {
	protected String title;
	protected String url;
	protected boolean searchExpanded;
	private String urlFragmentId;
	long loadTimeoutMillis;
	private boolean firstLoad = true;
	private int webViewType = 0;

	private Activity mActivity;

	/**
	 * Reloads through webView directly because WebFragment.loadUrl skips a URL equal to the
	 * current one; the options menu stays hidden until showPage.
	 */
	private final View.OnClickListener reloadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setHasOptionsMenu(false);
			viewInterface.showChild(WebFragment.LOADING_PANEL);
			viewInterface.webView.loadUrl(viewInterface.webView.getUrl());
		}
	};

	public WebController() {
		super(WebFragment.class);
	}

	/**
	 * Pending event to handle
	 */
	private final LoadEvent pendingEvent = LoadEvent.WEB_EVENT_TERMINATED;

	/**
	 * Bound to the looper of the thread that constructs the controller; it carries the timeout,
	 * the deferred first load and errors from the bridge.
	 */
	final Handler handler = new Handler();

	final void cancelTimeout() {
		handler.removeCallbacks(timeoutRunnable);
	}

	/**
	 * Fires loadTimeoutMillis after the latest page start unless cancelled, hiding the menu and
	 * showing the timeout error panel.
	 */
	final Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			setHasOptionsMenu(false);
			viewInterface.showTimeout();
		}
	};

	private final class Client extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returns true whenever a UrlHandler matches, so the WebView drops its own navigation,
			// and the boolean from handle is not consulted; with no match the WebView loads the
			// URL itself.
			UrlHandler handler = UrlHandler.forUrl(url);
			if (handler != null) {
                handler.handle(WebController.this, view, url);
                return true;
            }
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Removing before posting keeps only one pending timeout, restarted at every page
			// start.
			WebController.this.handler.removeCallbacks(timeoutRunnable);
            WebController.this.handler.postDelayed(timeoutRunnable, loadTimeoutMillis);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			CookieSyncManager.getInstance().sync();
			WebController.this.invalidateOptionsMenu();
			// With pendingEvent fixed to WEB_EVENT_TERMINATED this reset does nothing, so a
			// finished page is revealed by onLoadComplete or by the mint loaded signal.
			pendingEvent.onReset(WebController.this);
			onLoadComplete();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Only error code 403 raises a dialog; other codes leave the current panel as it is.
			if (errorCode == 403) {
				showError("Error", "Access to resource denied");
			}
		}

		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			// Limited to main-frame 403 responses, so failing subresources raise no dialog.
			if (request.isForMainFrame() && errorResponse != null && errorResponse.getStatusCode() == 403) {
				showError("Error", "Access to resource denied");
			}
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			// Credentials go only to the host of the controller's own URL, compared
			// case-insensitively; any other or unknown host gets WebViewClient's default handling.
			String pageHost = WebController.this.url == null ? null : Uri.parse(WebController.this.url).getHost();
			if (pageHost == null || host == null || !pageHost.equalsIgnoreCase(host)) {
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
				return;
			}
			// Cookies are synced before the digest credentials are read from SessionService.
			SessionService.getInstance().syncSessionCookies();
			DigestCredentials credentials = SessionService.getInstance().getDigestCredentials();
			handler.proceed(credentials.username, credentials.password);
		}
	}

	public final class WebAppInterface {
		@JavascriptInterface
		public final void error(String json) {
			AppLog.error("JSON: \n" + json);
			String title = null;
			String description = null;
			try {
				JSONObject errorObject = new JSONObject(json);
				title = errorObject.getString("title");
				description = errorObject.getString("description");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if ((title != null) && (description != null)) {
				final String errorTitle = title;
				final String errorDescription = description;
				// JavaScript interface calls arrive on a WebView background thread, so the dialog
				// is posted to the handler's thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						showError(errorTitle, errorDescription);
					}
				});
			}
		}
	}

    public final Object createJsBridge() {
        return new WebAppInterface();
	}

    /**
     * Needs mActivity, which is set in onAttach; the dialog cannot be cancelled and closes only
     * through its OK button.
     */
    protected final void showError(String title, String description) {
        new CustomAlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton("OK", DismissListener.INSTANCE, true)
                .setCancelable(false)
                .show();
    }

    /**
     * The first finished load only clears the flag and shows nothing by itself; each later finish
     * reveals the page directly.
     */
    protected final void onLoadComplete() {
        if (firstLoad) {
            firstLoad = false;
        } else {
            showPage();
        }
    }

    final void showPage() {
		setHasOptionsMenu(true);
		viewInterface.showChild(WebFragment.DATA_PANEL);
	}

	@Override
	public final void onPageShown() {
		AnalyticsTracker.getInstance().sendPageview(Screen.UNKNOWN);
	}

	@Override
	protected void extractParams(Bundle arguments) {
		// URL is mandatory; Title defaults to empty, LoadTimeoutMillis to 10000 ms, and
		// WebViewTypeID to 0, which has no back action.
		url = arguments.getString("URL");
		if (url == null) {
			throw new IllegalArgumentException("ControllerForWebView can be instantiated using correct url address only");
		}
		urlFragmentId = arguments.getString("URLFragmentID");
		String titleValue = arguments.getString("Title");
		title = titleValue == null ? "" : titleValue;
		searchExpanded = arguments.getBoolean("IsSearchExpanded", false);
		loadTimeoutMillis = arguments.getLong("LoadTimeoutMillis", 10000L);
		webViewType = arguments.getInt("WebViewTypeID", 0);
	}

	@Override
	public final boolean configureToolbar(Context context, ToolbarHelper toolbar) {
		toolbar.setTitle(title);
		return true;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

        getApplication().eventBus.subscribe(this);

        SessionService.getInstance().syncSessionCookies();
        this.mActivity = activity;
        // The load is posted rather than run here, so it happens on a later message-loop pass
        // after attachment finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setHasOptionsMenu(false);
                viewInterface.loadUrl(url);
            }
        });
    }

    static final void dismissDialog(DialogInterface dialog){
	    dialog.dismiss();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Back is inflated and then removed unless the web view has history; before attachment the
		// early return leaves it in the menu.
		inflater.inflate(R.menu.web, menu);
		if (getActivity() == null) {
			return;
		}
		boolean isBackMenuVisible = viewInterface.webView != null && viewInterface.webView.canGoBack();
		if (!isBackMenuVisible) {
			menu.removeItem(R.id.Back);
		}
	}

	@Override
	public void onDetach() {
        cancelTimeout();
        getApplication().eventBus.unsubscribe(this);
		super.onDetach();
	}

	/**
	 * Handles the web UI back button. For VOD and search web views the page's own
	 * JavaScript back action is invoked; other web view types have no back operation.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.Back) {
				switch (webViewType) {
					// VOD web views
					case 1:
					case 2:
						viewInterface.loadUrl("javascript:vodBackButtonAction()");
						break;
					// search web view
					case 3:
						viewInterface.loadUrl("javascript:searchBackButtonAction()");
						break;
					default:
						break;
				}
		}
		// Every item is reported as handled, including Back for a type with no action.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
        SessionService.getInstance().syncSessionCookies();
        // A fresh Client and bridge are installed on each resume, and the web view must already
        // exist from createView.
        Client client = new Client();
        if (viewInterface.webView == null) {
            throw new IllegalStateException("Web view was not initialized.");
        }
        viewInterface.webView.setWebViewClient(client);
        viewInterface.webView.setWebChromeClient(new WebChromeClient());
        Object jsBridge = createJsBridge();
        if (viewInterface.webView == null) {
            throw new IllegalStateException("Web view was not initialized.");
        }
        // Exposes the bridge to page script as window.Android.
        viewInterface.webView.addJavascriptInterface(jsBridge, "Android");
        View root = viewInterface.view;
        // Reload button wiring is skipped when the fragment view is absent.
        if (root != null) {
            root.findViewById(R.id.Reload).setOnClickListener(reloadClickListener);
        }
    }

    /**
     * Handles URLs in the web view by pattern. Handlers are matched in order of declaration.
     */
    private enum UrlHandler {

        BASE_URL_LOADED {

            @Override
            public boolean handle(WebController controller, WebView view, String ignore) {
                // the given url string is not used
                controller.pendingEvent.onRecover(controller);
                controller.showPage();
                if (controller.urlFragmentId != null)
                    view.loadUrl("javascript:(function() {window.location.hash=\"" + controller.urlFragmentId + "\";})()");
                return true;
            }

            @Override
            public boolean matches(String url) {
                return url.startsWith("mint://") && url.contains("loaded");
            }
        },

        CONNECT {
            @Override
            public boolean handle(WebController controller, WebView view, String url) {
                view.addJavascriptInterface(controller.createJsBridge(), "Android");
                return true;
            }

            @Override
            public boolean matches(String url) {
                return url.startsWith("mint://") && url.contains("connect");
            }
        },

        ERROR {
            @Override
            public boolean handle(WebController controller, WebView view, String url) {
                view.addJavascriptInterface(controller.createJsBridge(), "Android");
                return true;
            }

            @Override
            public boolean matches(String url) {
                return url.startsWith("mint://") && url.contains("error");
            }
        },

        UNKNOWN_MINT {
            @Override
            public boolean handle(WebController controller, WebView view, String url) {
                AppLog.error("Unhandled MINT event: " + url);
                return true;
            }

            @Override
            public boolean matches(String url) {
                return url.startsWith("mint://");
            }
        },

        LOAD_URL {
            @Override
            public boolean handle(WebController controller, WebView view, String url) {
                // Loading it explicitly while shouldOverrideUrlLoading returns true replaces the
                // WebView's own navigation with a direct load.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean matches(String url) {
                return !(url.startsWith("mint://") || url.contains("#"));
            }
        };

        public static UrlHandler forUrl(String url) {
            if (url == null) return null;
            for (UrlHandler handler : UrlHandler.values()) {
                if (handler.matches(url)) return handler;
            }
            return null;
        }

        /**
         * Handles url loading
         *
         * @param controller reference to controller which should handle URL
         * @param view       web view
         * @param url        URL which should be loaded
         * @return if URL is handled
         */
        public abstract boolean handle(WebController controller, WebView view, String url);

        public abstract boolean matches(String url);
    }

    /**
     * Page load events
     */
    public enum LoadEvent {

        /**
         * The constant assigned to pendingEvent: it reveals the page on recover, which the mint
         * loaded signal triggers, and ignores page finishes.
         */
        WEB_EVENT_TERMINATED {
            @Override
            public void onReset(WebController controller) {
                // ignored at terminate
            }

            @Override
            public void onRecover(WebController controller) {
                controller.cancelTimeout();
                controller.showPage();
            }
        },

        /**
         * Reveals the page on a finished load instead and ignores the loaded signal.
         */
        PAGE_LOAD_TERMINATED {
            @Override
            public void onReset(WebController controller) {
                controller.cancelTimeout();
                controller.showPage();
            }

            @Override
            public void onRecover(WebController controller) {
                // ignored at recover
            }
        };

        /**
         * Handles onReset event
         *
         * @param controller controller which should handle event
         */
        public abstract void onReset(WebController controller);

        /**
         * Handles onRecover event
         *
         * @param controller controller which should handle event
         */
        public abstract void onRecover(WebController controller);
	}

	/**
	 * Fragment builder that creates WebController instances.
	 */
	public static final class ControllerFactory extends FragmentBuilder<WebController> {
		public ControllerFactory() {
			super(WebController.class);
		}
	}
}
