/*
 * Shows up to five agreement photo URIs in a grid-style list. When the adapter is editable, a
 * trailing "end" entry acts as the add slot. The adapter keeps a reference to the caller's list
 * and changes it in place: the constructor may append the placeholder, and a delete click removes
 * a URI and adds the placeholder back. Each row shows the URI's photo, a hint on the last cell,
 * and a delete icon that appears only in editable mode. Photo and delete taps pass the row's URI
 * to the two listener interfaces, which are registered through sdvClick and delClick.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.CredentialPhotoView;

import java.util.ArrayList;

public class AgreementAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;
    LayoutInflater layoutInflater;

    private onSdvClickListener sdcListener;
    private onDelClickListener delListener;

    /**
     * Photo limit. The add slot is only appended while the list holds fewer than this many
     * entries, and rows at or past this index hide their content.
     */
    private static final int MAX_SIZE = 5;
    /**
     * Sentinel string stored in the list for the add slot. It is recognised by equals, so a real
     * URI equal to "end" would be treated as the slot.
     */
    public static final String NULL_FLAG = "end";
    /**
     * Mode string. "0" hides every delete icon, while the constructor also checks for "1" before
     * adding the slot.
     */
    private String mFlag;

    public ArrayList<String> getData() {
        return list;
    }

    public void setData(ArrayList<String> list) {
        this.list = list;
    }

    public AgreementAdapter(Context context, ArrayList<String> list, String enable) {
        this.context = context;
        this.list = list;
        this.mFlag = enable;

        // For example, three URIs with enable "1" give a four-entry list whose last entry is
        // "end". With five URIs, or with enable "0", nothing is added. enable must be non-null.
        if (list.size() < MAX_SIZE && enable.equals("1")) {
            list.add(NULL_FLAG);
        }
        layoutInflater = LayoutInflater.from(context);
    }

    public void sdvClick(onSdvClickListener mListener) {
        sdcListener = mListener;
    }

    public void delClick(onDelClickListener mListener) {
        delListener = mListener;
    }

    public int getCount() {
        return list.size();
    }

    public String getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int id) {
        return id;
    }

	public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and convertView is ignored, so nothing from a
        // recycled row carries over.
        View itemView = (View) layoutInflater.inflate(R.layout.item_agreement, null);
		FrameLayout flContent = (FrameLayout) itemView.findViewById(R.id.fl_content);
        final CredentialPhotoView sdv = (CredentialPhotoView) itemView.findViewById(R.id.sdv_agreement);
        final ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);

        final String uri = getItem(position);

        // The last position holds the add slot whenever one exists, so that cell shows the hint.
        if (position == getCount() - 1) {
           sdv.enableHint(true);
        }

        if (position >= MAX_SIZE) { // 达到上限后隐藏内容
			flContent.setVisibility(View.GONE);
		} else {
			sdv.setUri(uri);
		}

        // 删除图标与logo图标的状态切换
		if (mFlag.equals("0")) { // 非修改界面都不显示
			ivDelete.setVisibility(View.INVISIBLE);
		} else {
			ivDelete.setVisibility(View.VISIBLE);
			// This second call overrides the line above it, so the placeholder row never shows a
			// delete icon.
			ivDelete.setVisibility(uri.equals(NULL_FLAG) ? View.GONE : View.VISIBLE);
		}

        sdv.nullShow(uri);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without a delete listener the tap does nothing, and the list is left unchanged.
                if (delListener != null) {
                    delListener.setOnClick(uri);
                    sdv.enableShow();
                    ivDelete.setVisibility(View.INVISIBLE);
                    // remove(Object) drops the first equal string. For example, five photos with
                    // no slot become four after a delete, and then "end" is appended to give five
                    // entries.
                    list.remove(uri);
                    if (list.size() < MAX_SIZE && !list.contains(NULL_FLAG)) {
						list.add(NULL_FLAG);
					}
                    notifyDataSetChanged();
                }
            }
        });

        sdv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (sdcListener != null) {
                    // Tapping the add slot passes "end" itself, so the listener has to tell it
                    // apart from a real URI.
                    sdcListener.setOnClick(uri);
                }
            }
        });

		return itemView;
	}

	public interface onSdvClickListener {
        void setOnClick(String url);
    }

    public interface onDelClickListener {
        void setOnClick(String url);
    }
}
