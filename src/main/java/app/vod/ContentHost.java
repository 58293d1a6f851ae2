/*
 * Callbacks each ContentController uses to report completion or failure and to reach navigation
 * and the application.
 */
package app.vod;

import app.MintApplication;
import app.errormap.ErrorMessage;
import app.fragments.RootNavigationManager;

interface ContentHost
{
    void onContentLoaded(ContentController controller);

    void onContentError(ContentController controller, ErrorMessage msg, int errorMessageId);

    RootNavigationManager getRootNavigationManager();

    MintApplication getApplication();
}
