/*
 * Shows the driver assigned to an order: an avatar, a name and a plate number, plus a button that
 * opens the vehicle location screen and a button that contacts the driver. The two-argument
 * constructor inflates the layout, looks up the child views and wires both click handlers. The
 * handlers read mOrder, so setOrder has to run before either button is tapped. The one-argument
 * constructor binds no child views, so setOrder works only on views built through the two-argument
 * path.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom.order;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.activity.order.VehicleLocationActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.BaseView;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.common.IntentUtil;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 订单车主信息
 */
public class OrderDriverView extends BaseView {


    SimpleDraweeView sdvAvatar;
    LinearLayout llUserInfo;
    TextView tvName;
    TextView tvPlate;
    ImageButton ibVehicleLoc;
    Button btnContact;
    private Order mOrder;

    public OrderDriverView(Context context) {
        super(context);
    }

    public OrderDriverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout to this view, so the returned view
        // is this view and its children can be found through it.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_order_driver, this);
        sdvAvatar = view.findViewById(R.id.sdv_avatar);
        llUserInfo = view.findViewById(R.id.ll_user_info);
        tvName = view.findViewById(R.id.tv_name);
        tvPlate = view.findViewById(R.id.tv_plate);
        ibVehicleLoc = view.findViewById(R.id.ib_vehicle_loc);
        btnContact = view.findViewById(R.id.btn_contact);
        ibVehicleLoc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location screen needs a driver id; a null or empty id shows a toast instead
                // of opening the screen.
                String driverId = mOrder.getDriverId();
                if (!TextUtils.isEmpty(driverId)) {
                    VehicleLocationActivity.start(getContext(), driverId);
                } else {
                    ToastUtil.shortToast(getContext(), R.string.toast_driver_id_null);
                }
            }
        });
        btnContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The phone number is passed on as it is, with no empty check, and IntentUtil
                // decides what to do with it.
                String phone = mOrder.getDriverPhone();

                IntentUtil.doContact(OrderDriverView.this.getContext(), phone);
            }
        });
    }

    public void setOrder(Order order) {
        this.mOrder = order;
        // The view is made visible only once order data is supplied.
        this.setVisibility(VISIBLE);
        String avatar = mOrder.getDriverHeadPic();
        String name = mOrder.getDriverName();
        String plate = mOrder.getPlateNumber();
        // Null or empty strings become "", because Uri.parse does not accept null; an empty avatar
        // gives an empty URI rather than a crash.
        if (TextUtils.isEmpty(avatar)) {
            avatar = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(plate)) {
            plate = "";
        }
        sdvAvatar.setImageURI(Uri.parse(avatar));
        tvName.setText(name);
        tvPlate.setText(plate);

        String orderStatus = mOrder.getOrderStatus();
        // Only status strings "3" and "8" show the location button; any other value, including
        // null, hides it.
        if ("3".equals(orderStatus) || "8".equals(orderStatus)) {
            ibVehicleLoc.setVisibility(VISIBLE);
        } else {
            ibVehicleLoc.setVisibility(GONE);
        }
    }
}
