/*
 * Opens the dialer with the given number filled in through ACTION_DIAL, which shows the number
 * without placing the call.
 */
package cn.cytadex.ddd.artery.consigner.util.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
    public static void doContact(Context context, String phone){
        Uri uri;
        uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }
}
