/*
 * Shows a vertical list of timeline entries. onCreate fills mList with five fixed entries, hands
 * the list to a TimeLineAdapter and attaches it with a LinearLayoutManager. No data is requested
 * from the network; the entries come only from initData.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.adapter.TimeLineAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.model.net.order.TimeLine;

import java.util.ArrayList;
import java.util.List;

public class OrderTimeLineActivity extends BaseActivity {

	@InjectView(R.id.time_list)
    RecyclerView timeList;
	private TimeLineAdapter mAdapter;
	private List<TimeLine> mList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_time_line);

		// 初始化数据
		initData();

		// initData runs first, so the adapter is built with a filled list and needs no change
		// notification.
		mAdapter = new TimeLineAdapter(mContext, mList);
		timeList.setLayoutManager(new LinearLayoutManager(this));
		timeList.setAdapter(mAdapter);
	}

	private void initData() {
		// Each entry pairs a timestamp string with a message, and the five entries differ only in
		// their timestamps.
		mList.add(new TimeLine("2016-05-25 17:48:01", "[沈阳市] [沈阳和平五部]的派件已签收 感谢使用中通快递,期待再次为您服务!"));
		mList.add(new TimeLine("2016-05-25 17:48:02", "[沈阳市] [沈阳和平五部]的派件已签收 感谢使用中通快递,期待再次为您服务!"));
		mList.add(new TimeLine("2016-05-25 17:48:03", "[沈阳市] [沈阳和平五部]的派件已签收 感谢使用中通快递,期待再次为您服务!"));
		mList.add(new TimeLine("2016-05-25 17:48:04", "[沈阳市] [沈阳和平五部]的派件已签收 感谢使用中通快递,期待再次为您服务!"));
		mList.add(new TimeLine("2016-05-25 17:48:05", "[沈阳市] [沈阳和平五部]的派件已签收 感谢使用中通快递,期待再次为您服务!"));
	}
}
