/*
 * Binds each VehicleListBean to a row: name, account, plate and vehicle type are copied as text,
 * and both status codes are shown through their BizzType descriptions. The order button is shown
 * only when those descriptions equal the free and passed strings. Taps on the delete view and the
 * order button go to listeners the host registers through the two setters. Those setters need to
 * be called before any row is tapped, because the click handlers call the listeners directly.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListBean;

public class VehicleAdapter extends BasicAdapter<VehicleListBean> {

    /**
     * Resolved once when the adapter is built; the visibility check compares text, so these
     * strings must match what BizzType returns for the free and passed states.
     */
    String freeStatus = App.getContext().getString(R.string.status_free);
    String passStatus = App.getContext().getString(R.string.passed);

    private OnDelClickListener onDelClickListener;
    private OnOrderClickListener onOrderClickListener;

    public VehicleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_familiar_driver;
    }

    @Override
    public void getItemView(final int position, View convertView) {
        TextView cDel = (TextView) convertView.findViewById(R.id.tv_del);

        final TextView cName = (TextView) convertView.findViewById(R.id.c_name);
        TextView cPhone = (TextView) convertView.findViewById(R.id.c_phone);
        TextView cDriverStatus = (TextView) convertView.findViewById(R.id.driver_status);
        TextView cPlate = (TextView) convertView.findViewById(R.id.c_plate);
        TextView cVehicleType = (TextView) convertView.findViewById(R.id.c_vehicle_type);
        TextView cCarStatus = (TextView) convertView.findViewById(R.id.c_car_status);

        final Button btnToOrder = (Button) convertView.findViewById(R.id.btn_order);

        // Every text and the button visibility are set on each bind, so nothing from an earlier
        // bind of the same view survives.
        final VehicleListBean bean = getItem(position);
        cName.setText(bean.getName());
        cPhone.setText(bean.getDriverAccount());
        cDriverStatus.setText(BizzType.DriverStatus.getDesc(bean.getDriverStatus()));
        cPlate.setText(bean.getPlateNumber());
        cVehicleType.setText(bean.getVehicleType());
        cCarStatus.setText(BizzType.WorkStatus.getDesc(bean.getWorkStatus()));

        // Example: a work description equal to freeStatus with a driver description other than
        // passStatus gives INVISIBLE, which keeps the button's space so the row does not shift.
        if (BizzType.WorkStatus.getDesc(bean.getWorkStatus()).equals(freeStatus) &&
                BizzType.DriverStatus.getDesc(bean.getDriverStatus()).equals(passStatus)) {
            btnToOrder.setVisibility(View.VISIBLE);
        } else {
            btnToOrder.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on each bind and captures this bind's bean and position, so
        // callbacks always report the item currently shown.
        cDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelClickListener.onClick(bean.getVehicleId(), position);
            }
        });

        btnToOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderClickListener.onClick(bean);
            }
        });
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    /**
     * Receives the vehicle id and adapter position of the row whose delete view was tapped.
     */
    public interface OnDelClickListener {
        void onClick(String vehicleId, int position);
    }

    public interface OnOrderClickListener {
        void onClick(VehicleListBean vehicleListBean);
    }
}
