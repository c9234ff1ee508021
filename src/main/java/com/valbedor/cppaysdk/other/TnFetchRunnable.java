/*
 * Fetches a TN over plain HTTP from a fixed host and writes the response body to the log. It keeps
 * a reference to the OrderVerifyTask it was created for.
 */
package com.valbedor.cppaysdk.other;

import com.valbedor.cppaysdk.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class TnFetchRunnable implements Runnable{
	final OrderVerifyTask task;

    TnFetchRunnable(OrderVerifyTask ordervertask) {
        task = ordervertask;
    }

    //获取tn并写入日志
    @Override
    public void run()  {
        try {
        	URLConnection connection = new URL("http://203.0.113.20:8091/sim/getacptn").openConnection();
            // Sets a two-minute connect timeout. No read timeout is set, so the reads below block
            // until the server sends data or closes the connection.
            connection.setConnectTimeout(120000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int b;
            // Copies one byte at a time until end of stream. os.toString then decodes the bytes
            // with the platform default charset.
            while ((b = in.read()) != -1){
                os.write(b);
            }
            LogUtils.i("=========tn=========" + os.toString());
            in.close();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
