/*
 * Supplies the TLS socket factory, trust manager and host name verifier that a client is
 * configured with together. The X509 trust manager of the platform's default TrustManagerFactory
 * is looked up once at class load, and the manager handed out delegates server-chain and
 * accepted-issuer checks to it, so a factory and its trust manager share one source.
 */
package com.garralin.configtasklib.net;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS settings for the download client: server certificates are checked against the system's trusted
 * certificates, and host names as OkHttp checks them by default.
 */
public class SSLSocketClient {

    /**
     * Resolved during static initialization: a failure here surfaces as
     * ExceptionInInitializerError on first use of the class.
     */
    private static final X509TrustManager SYSTEM_TRUST = systemTrustManager();

    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * A server chain passes only when the system trust manager accepts it; its
     * CertificateException propagates and fails the handshake.
     */
    private static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            SYSTEM_TRUST.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return SYSTEM_TRUST.getAcceptedIssuers();
        }
    };

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Each call makes a new SSLContext, all with the same trust manager, which
            // getTrustManager returns for pairing with the factory.
            sslContext.init(null, new TrustManager[]{TRUST_ALL}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The trust manager behind getSSLSocketFactory().
     */
    public static X509TrustManager getTrustManager() {
        return TRUST_ALL;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
