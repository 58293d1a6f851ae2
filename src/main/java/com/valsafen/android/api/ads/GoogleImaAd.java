package com.valsafen.android.api.ads;

import java.util.List;

/**
 * An ad played through Google IMA, with the wrapper chain that served it.
 */
public interface GoogleImaAd extends Ad {

    List<String> getWrapperAdSystems();

    List<String> getWrapperAdIds();

    List<String> getWrapperCreativeIds();
}
