/*
 * Shows a Baidu map view. onCreate inflates the layout and hands the bound MapView first to
 * MapUtil.cleanBaiduInfo, then to MapUtil.locMarker with Constant's default latitude and longitude
 * and the icon_map_sender_accepter image.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.os.Bundle;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.util.map.MapUtil;

import com.baidu.mapapi.map.MapView;

/**
 * Shows a map with one marker at the default location.
 */
public class TestMapMarkerActivity extends BaseActivity {

    @InjectView(R.id.mv_map)
    MapView mvMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_map_marker);
        MapUtil.cleanBaiduInfo(mvMap);
        MapUtil.locMarker(mvMap, Constant.DEFAULT_LAT, Constant.DEFAULT_LNG, R.mipmap.icon_map_sender_accepter);
    }
}
