/*
 * Dialog click listener with an empty handler, so a click triggers no action of its own.
 */
package com.valbedor.cppaysdk.other;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

	}

}
