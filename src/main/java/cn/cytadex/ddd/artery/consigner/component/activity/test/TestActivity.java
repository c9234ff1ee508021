/*
 * Builds a menu of test screens. onCreate registers each target activity class with a label
 * through addActivity, then initActivities wraps the collected list in an adapter and attaches an
 * item click listener. Each row shows one label, and tapping a row starts the activity class
 * stored at that position. All addActivity calls run before initActivities, so the list is
 * complete when the adapter is built.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;

import java.util.ArrayList;

public class TestActivity extends BaseActivity {

    @InjectView(R.id.lv_test)
    ListView lvTest;

    /**
     * Entries in display order, so row position n maps to entry n.
     */
    private ArrayList<DemoActivity> activitiesList = new ArrayList<>();

    private BasicAdapter<DemoActivity> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActivities uses lvTest, which belongs to this layout (R.id.lv_test), so the layout
        // has to be in place first.
        setContentView(R.layout.activity_test);

        addActivity(TestPDFActivity.class, "PDF查看");

        addActivity(TestMapMarkerActivity.class, "地图marker绘制");
        addActivity(TestRoutePlanActivity.class, "规划线路");
        addActivity(TestLoadingActivity.class, "显示加载进度");
        addActivity(TestOrderWaitActivity.class, "发送订单");
        addActivity(TestAlipayActivity.class, "支付宝支付");
        addActivity(TestCountDownTimerActivity.class, "控制定时任务");

        addActivity(TestImageUpload.class, "上传图片");
        addActivity(TestNotificationActivity.class, "时间选择器");
        addActivity(OrderDetailActivity.class, "订单详情");
        addActivity(TestOrderListActivity.class, "订单列表");

        addActivity(TestDialogActivity.class, "dialog调试");

        initActivities();
    }

    /**
     * Wraps the class and label in a DemoActivity and appends it, so call order sets row order. A
     * duplicate class or label becomes a separate row.
     */
    private void addActivity(Class<?> activity, String name) {
        DemoActivity demo = new DemoActivity(activity, name);
        activitiesList.add(demo);
    }

    private void initActivities() {
        mAdapter = new BasicAdapter<DemoActivity>(mContext, activitiesList) {
            @Override
            public int getLayoutId() {
                return R.layout.item_test;
            }

            @Override
            public void getItemView(int position, View convertView) {
                // Reads this row's entry by position from the adapter's data list and shows only
                // its label in tv_name.
                DemoActivity activity = mAdapter.getDataList().get(position);
                TextView tvName = BasicAdapter.ViewHolder.get(convertView, R.id.tv_name);
                tvName.setText(activity.getName());
            }
        };
        lvTest.setAdapter(mAdapter);
        lvTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the same data list. For example, tapping row index 3 starts
                // TestLoadingActivity, the fourth entry added.
                DemoActivity activity = mAdapter.getDataList().get(position);
                startActivity(new Intent(mContext,activity.getActivity()));
            }
        });
    }

    /**
     * Pairs a launchable activity class with the label shown for it in the list.
     */
    private class DemoActivity {
        private Class<?> activity;
        private String name;

        private DemoActivity(Class<?> activityClass, String name) {
            this.activity = activityClass;
            this.name = name;
        }

        public Class<?> getActivity() {
            return activity;
        }

        public void setActivity(Class<?> activity) {
            this.activity = activity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "DemoActivity{" +
                    "activity=" + activity +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
