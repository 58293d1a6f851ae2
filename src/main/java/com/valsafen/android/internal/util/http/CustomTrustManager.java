/*
 * An X509TrustManager that checks certificate chains first against the platform's default trust
 * store. Only if that check rejects a chain, and a KeyStore was supplied, does it try a trust
 * manager built from that KeyStore. Accepted issuers are the default ones followed by the custom
 * ones.
 */
package com.valsafen.android.internal.util.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CustomTrustManager implements X509TrustManager {
    /**
     * Stays null when the no-argument constructor is used, so every check then relies on the
     * default manager alone.
     */
    private X509TrustManager customTrustManager;
    private X509TrustManager defaultTrustManager;

    public CustomTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        this.defaultTrustManager = this.createTrustManager(null);
        this.customTrustManager = null;
    }

    public CustomTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        this.defaultTrustManager = this.createTrustManager(null);
        this.customTrustManager = this.createTrustManager(keyStore);
    }

    /**
     * Copies first into a longer array and appends second, e.g. lengths 3 and 2 give a 5-element
     * array with second at indexes 3 and 4.
     */
    private static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    private X509TrustManager createTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        // init with null makes the factory use the platform's default trust store, while a
        // KeyStore limits it to that store's entries.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                X509TrustManager t = (X509TrustManager) trustManager;
                return t;
            }
        }
        // Thrown when the factory yields no X509 manager, so both constructors fail rather than
        // leaving a manager null.
        throw new KeyStoreException("Unable to create trustmanager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        try {
            defaultTrustManager.checkClientTrusted(x509Certificates, s);
            // A passing default check returns at once. A rejection is swallowed only when a custom
            // manager exists, and then the custom manager's result, or its exception, is what the
            // caller gets.
            return;
        } catch (CertificateException ex) {
            if (customTrustManager == null) {
                throw ex;
            }
        }
        customTrustManager.checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        try {
            // Same order as client checks: default first, custom only after a default rejection.
            defaultTrustManager.checkServerTrusted(x509Certificates, s);
            return;
        } catch (CertificateException ex) {
            if (customTrustManager == null) {
                throw ex;
            }
        }
        customTrustManager.checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (this.customTrustManager == null) {
            return defaultTrustManager.getAcceptedIssuers();
        } else {
            // Default issuers come first in the combined array.
            return concat(defaultTrustManager.getAcceptedIssuers(), customTrustManager.getAcceptedIssuers());
        }
    }
}
