/*
 * X509 trust manager that forwards every client check, server check and accepted-issuer query to
 * the platform's default trust manager. That manager is looked up at construction from the default
 * TrustManagerFactory, initialised with the system trust store. A rejected chain surfaces as the
 * CertificateException thrown by the default manager.
 */
package com.valbedor.cppaysdk.other;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager{
	
	/**
	 * Owning socket factory, passed in by that factory's constructor.
	 */
	final TrustAllSocketFactory factory;
	
	// 系统默认的证书校验器
	private final X509TrustManager defaultManager;

    TrustAllManager(TrustAllSocketFactory trustallfactory) throws NoSuchAlgorithmException, KeyStoreException {
        factory = trustallfactory;
        defaultManager = findDefaultManager();
    }

    private static X509TrustManager findDefaultManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory managerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        managerFactory.init((KeyStore) null);
        // Returns the first X509 manager the factory offers. If there is none, a KeyStoreException
        // is thrown and the constructor passes it on.
        for (TrustManager manager : managerFactory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("No default X509TrustManager");
    }
    
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return defaultManager.getAcceptedIssuers();
	}
	
}
