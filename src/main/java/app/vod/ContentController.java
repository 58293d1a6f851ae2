/*
 * Base for each home-page section: it holds the host, the shared view and the section's
 * ContentType, and routes results, errors and navigation to the host. Subclasses implement load()
 * and hasContent(); attach and detach are optional hooks.
 */
package app.vod;

import android.app.Activity;

import app.errormap.ErrorMessage;
import app.fragments.FragmentNavigator;
import app.fragments.RootPage;

abstract class ContentController
{
    protected final ContentHost host;
    protected final VodHomeFragment2 view;
    protected final ContentType type;

    ContentController(ContentHost contentHost, VodHomeFragment2 viewInterface, ContentType contentType)
    {
        host = contentHost;
        view = viewInterface;
        type = contentType;
    }

    void attach(Activity activity)
    {
    }

    /**
     * The shown subclasses return true when their content is already drawn and false when they
     * have started an asynchronous fetch.
     */
    abstract boolean load();

    void detach(Activity activity)
    {
    }

    abstract boolean hasContent();

    final ContentType getType()
    {
        return type;
    }

    final void notifyLoaded()
    {
        host.onContentLoaded(this);
    }

    final void showError(ErrorMessage errorMessage, int messageId)
    {
        host.onContentError(this, errorMessage, messageId);
    }

    final void navigate(RootPage page, FragmentNavigator.TransactionType transition)
    {
        transition.applyDefaultTag(host.getRootNavigationManager(), page);
    }
}
