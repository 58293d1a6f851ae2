/*
 * Holds the EPG window for a session. It starts as an empty EpgWindow, and load replaces it with
 * one built from the MintEPG configuration and a system service's application info.
 */
package app.epg2;

import app.assets.SystemSettings;
import app.epg.EpgWindow;
import app.cookie.CookieSource;

import com.alvavia.mint.console.framework.epg.EPGConfiguration;
import com.alvavia.mint.console.framework.epg.MintEPG;

import system.ApplicationInfo;

public final class EpgProvider implements CookieSource {

  EpgWindow epgCache = new EpgWindow();

  @Override
  public final void load() {
    EPGConfiguration configuration = new EPGConfiguration();
    MintEPG.getEPGConfiguration(configuration);

    ApplicationInfo app = SystemSettings.getInstance().getService("com.alvavia.mint.videos");
    epgCache = new EpgWindow(configuration, app);
  }
}
