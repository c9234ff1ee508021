/*
 * Collects search criteria for the order list and hands them off through EventBus rather than
 * returning a result. Clicking the search button reads the four inputs, posts an OrderSearchEvent
 * and then an OrderRefreshEvent, and closes the screen. Any subscriber to these events receives
 * the criteria; this screen keeps nothing after it finishes.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemEditView;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSearchEvent;

import de.greenrobot.event.EventBus;

public class OrderSearchActivity extends BaseActivity {

	@InjectView(R.id.c_plate_num)
    ItemEditView cPlateNum;
	@InjectView(R.id.consignor_phone)
    EditText etConsignorPhone;
	@InjectView(R.id.consignee_phone)
    EditText etConsigneePhone;
	@InjectView(R.id.c_electronic_code)
    ItemEditView cElectrCode;
	@InjectView(R.id.btn_search)
    Button btnSearch;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_search);

		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The values are posted in a different order from how they are read: sender phone,
				// receiver phone, plate, then code. Empty inputs go out as empty strings without
				// any checks.
				String mPlateNum = cPlateNum.getContent();
				String mSenderPhone = etConsignorPhone.getText().toString();
				String mRevicePhone = etConsigneePhone.getText().toString();
				String mElectCode = cElectrCode.getContent();

				// 发送搜索条件
				EventBus.getDefault().post(new OrderSearchEvent(mSenderPhone, mRevicePhone, mPlateNum, mElectCode));

				// 刷新订单列表
				EventBus.getDefault().post(new OrderRefreshEvent());
				finish();
			}
		});
	}
}
