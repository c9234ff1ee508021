/*
 * On a dialog click, builds a ResultInfo from the code and descriptions captured at construction
 * and passes it to Utils.setResultInfo.
 */
package com.valbedor.cppaysdk.other;

import android.content.DialogInterface;

import com.valbedor.cppaysdk.global.ResultInfo;
import com.valbedor.cppaysdk.util.Utils;

public class ResultClickListener implements DialogInterface.OnClickListener {
	
	private final String respCode;
	private final String respDesc;
	private final String respDesc2;

	public ResultClickListener(String resp_code, String resp_desc, String resp_desc2) {
		respCode = resp_code;
		respDesc = resp_desc;
		respDesc2 = resp_desc2;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {

		ResultInfo resultInfo = new ResultInfo();
		resultInfo.setRespCode(respCode);
		// Falls back to respDesc2 when respDesc is null or empty, e.g. respDesc "" and respDesc2
		// "Cancelled" give "Cancelled".
		if (respDesc != null && !respDesc.equals(""))
			resultInfo.setRespDesc(respDesc);
		else
			resultInfo.setRespDesc(respDesc2);
		Utils.setResultInfo(resultInfo);
	}
}
