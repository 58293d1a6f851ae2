/*
 * Hands a caller-supplied key store to the SSLContext instance returned by getSharedInstance for
 * the stored application context. The constructor only keeps that context, and setKeyStore lets
 * any exception from setCustomKeyStore reach the caller.
 */
package com.valsafen.android.internal.settings;

import android.content.Context;

import com.valsafen.android.api.settings.SslSettings;
import com.valsafen.android.internal.util.http.SSLContext;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

public class SslSettingsImpl implements SslSettings {

	private Context appContext;

	public SslSettingsImpl(Context appContext) {
		this.appContext = appContext;
	}

	@Override
	public void setKeyStore(KeyStore keystore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException
	{
		SSLContext.getSharedInstance(appContext).setCustomKeyStore(keystore);
	}
}
