/*
 * Hosts TestOrderListFragment. onCreate inflates a layout containing fl_container and, on a first
 * start only, commits a transaction that puts a new fragment there. After a restore the early
 * return leaves orderListFragment null, so code that reads that field must not assume it is set.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;

public class TestOrderListActivity extends BaseActivity {

    private TestOrderListFragment orderListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_include_fragment);

        // A fragment the system restored is kept with its pages; only a first start makes one.
        if (savedInstanceState != null) {
            return;
        }
        orderListFragment = new TestOrderListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_container, orderListFragment);
        transaction.commit();
    }
}
