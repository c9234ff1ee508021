/*
 * Dialog button handler that dismisses the dialog that was clicked and keeps the Initialize
 * activity it was given.
 */
package com.valbedor.cppaysdk.other;

import android.content.DialogInterface;

import com.valbedor.cppaysdk.activity.Initialize;

public class DialogDismissListener implements DialogInterface.OnClickListener {

	final Initialize initActivity;

	public DialogDismissListener(Initialize initActivity) {
		this.initActivity = initActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
