package com.valsafen.android.api.settings;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

/**
 * TLS settings of the players' requests.
 */
public interface SslSettings {

    /**
     * Certificates the key store trusts are accepted besides those the system trusts.
     */
    void setKeyStore(KeyStore keystore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
}
