package com.valsafen.android.internal.util.http;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS settings shared by the player's requests: the system's trust store, plus a key store
 * the app may add.
 */
public class SSLContext {

    private static SSLContext sharedInstance;

    private CustomTrustManager trustManager;
    private javax.net.ssl.SSLContext context;

    private SSLContext() throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        init(new CustomTrustManager());
    }

    /**
     * The context argument is not needed once the instance exists; null is accepted. Returns null
     * when TLS cannot be set up on this device.
     */
    public static synchronized SSLContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            try {
                sharedInstance = new SSLContext();
            } catch (KeyStoreException | NoSuchAlgorithmException | KeyManagementException e) {
                return null;
            }
        }
        return sharedInstance;
    }

    private void init(CustomTrustManager trustManager) throws NoSuchAlgorithmException, KeyManagementException {
        javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
        tls.init(null, new TrustManager[] {trustManager}, null);
        this.trustManager = trustManager;
        this.context = tls;
    }

    /**
     * Certificates trusted by the key store are accepted besides those the system trusts.
     */
    public void setCustomKeyStore(KeyStore keyStore)
            throws KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        init(new CustomTrustManager(keyStore));
    }

    public X509TrustManager getX509TrustManager() {
        return trustManager;
    }

    public SSLSocketFactory getSocketFactory() {
        return context.getSocketFactory();
    }
}
