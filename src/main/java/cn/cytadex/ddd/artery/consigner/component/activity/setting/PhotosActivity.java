/*
 * Shows an order's photos in a grid and passes the whole set of photo URLs to the photo pager when
 * one is tapped. start packs the Order into the intent under "ORDER", and onCreate reads it back
 * as a Serializable. The order therefore has to arrive through start, or through an intent
 * carrying the same key. Each grid cell and each pager URL come from the same getPics value of an
 * OrderPhoto.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.CredentialPhotoView;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderPhoto;
import cn.norvator.photo.PhotoPagerConfig;

import java.util.ArrayList;

public class PhotosActivity extends BaseActivity {
    @InjectView(R.id.gv_list)
    GridView gvList;
    private BasicAdapter<OrderPhoto> mAdapter;
    private Order mBundleOrder;

    public static void start(Context context,Order bundleOrder) {
        Intent starter = new Intent(context, PhotosActivity.class);
        starter.putExtra("ORDER", bundleOrder);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_potos);
        mBundleOrder = (Order) getIntent().getSerializableExtra("ORDER");
        // Each cell inflates item_photos and shows the photo's pics value through the
        // CredentialPhotoView found by id; the adapter is given the order's photo list at
        // construction.
        mAdapter = new BasicAdapter<OrderPhoto>(mContext, mBundleOrder.getOrderPhotos()) {
            @Override
            public int getLayoutId() {
                return R.layout.item_photos;
            }

            @Override
            public void getItemView(int position, View convertView) {
                CredentialPhotoView cPhotos = ViewHolder.get(convertView, R.id.c_photos);
                OrderPhoto item = getItem(position);
                cPhotos.setUri(item.getPics());
            }
        };
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // URLs are rebuilt from getOrderPhotos in list order on every tap. The tapped grid
                // position therefore indexes the same photo in the pager list, as long as that
                // list matches the one the adapter holds.
                ArrayList<OrderPhoto> orderPhotos = mBundleOrder.getOrderPhotos();
                ArrayList<String> urls = new ArrayList<>();
                for (OrderPhoto orderPhoto : orderPhotos) {
                    urls.add(orderPhoto.getPics());
                }
                new PhotoPagerConfig.Builder(PhotosActivity.this)
                        .setBigImageUrls(urls)
                        .setPosition(position)
                        .build();
            }
        });
        // The adapter is attached after the click listener; the notify call then refreshes the
        // grid with the list passed at construction.
        gvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
