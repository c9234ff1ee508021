/*
 * Shows one selectable truck option: an image loaded from a Uri and a name whose text color
 * follows the selected state.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class TruckMoreChoiceView extends LinearLayout {
    private LinearLayout llTruck;
    private SimpleDraweeView sdvTruck;
    private TextView tvName;

    private Uri imageUri;

    public TruckMoreChoiceView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds the child views, so the setters below
     * need an instance built this way.
     */
    public TruckMoreChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_truck_more_choice, this);
        llTruck = (LinearLayout) view.findViewById(R.id.ll_truck);
        sdvTruck = (SimpleDraweeView) view.findViewById(R.id.sdv_truck);
        tvName = (TextView) view.findViewById(R.id.tv_name);
    }

    /**
     * Forwards the state to the inner container so its state-based background follows, then sets
     * the name to dark grey when selected and light grey otherwise.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        llTruck.setSelected(selected);
        if (selected) {
            tvName.setTextColor(Color.parseColor("#4C4C4C"));
        } else {
            tvName.setTextColor(Color.parseColor("#AAAAAA"));
        }
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * The Uri is kept in a field and handed to the drawee view, which loads the image.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        sdvTruck.setImageURI(imageUri);
    }
}
