package com.valbedor.cppaysdk.other;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {
	
	SSLContext reject = SSLContext.getInstance("SSL");
	
	public TrustAllSocketFactory(KeyStore keystore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		super(keystore);
		
		TrustAllManager senile = new TrustAllManager(this);
		reject.init(null, new TrustManager[] { senile }, null);
		
	}

	@Override
	public Socket createSocket() throws IOException {
		return reject.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return reject.getSocketFactory().createSocket(socket, host, port, autoClose);	
	}
}
