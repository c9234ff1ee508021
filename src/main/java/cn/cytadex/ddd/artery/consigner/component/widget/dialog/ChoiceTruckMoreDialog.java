/*
 * Presents the vehicles from setTruckList as a ViewPager of grid pages, six per page, with a dot
 * indicator that follows the selected page. Tapping a cell looks up the vehicle on the current
 * page and fills the detail header. It then refreshes every page's grid so only that vehicle is
 * highlighted, reports it to the listener, and restarts a two-second timer that closes the dialog
 * if no other cell is tapped in the meantime. The pages are built from whatever list showView
 * sees. The timer that item clicks restart is created only in showDialog(Vehicle), so that method
 * has to run before any cell is tapped.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.PagerDotView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TruckMoreChoiceView;
import cn.cytadex.ddd.artery.consigner.model.bean.Vehicle;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ChoiceTruckMoreDialog extends BaseDialog {
	ViewPager vpTruck;
	PagerDotView cDot;
	TextView tvTruckName, tvTruckPriceShip, tvChoiceTruckLabel;
	SimpleDraweeView sdvTruckIcon;
	LinearLayout llTruckInfo;

	private OnChoiceTrunkListener mOnChoiceTrunkListener;

	/**
	 * Holds one pre-inflated view per page, indexed by page number; instantiateItem and
	 * destroyItem add and remove these same views instead of inflating new ones.
	 */
	ArrayList<View> viewContainter = new ArrayList<>();
	/**
	 * Maps each page index to that page's grid adapter, so a click on any page can refresh all
	 * grids.
	 */
	HashMap<Integer, BasicAdapter> mAdapterGridMap = new HashMap<>();
	private ArrayList<Vehicle> mVehicleList = new ArrayList<>();
	/**
	 * Grid index within the current page, not an index into mVehicleList; -1 means nothing has
	 * been tapped yet.
	 */
	private int mCheckPosition = -1;
	private Vehicle mVehicle;
	private CountDownTimer mCancelTimer;
	/**
	 * The mCheckPosition value at the last timer restart; onFinish closes the dialog only when the
	 * two still match.
	 */
	private int mCountDownPosition = -1;
	private ArrayList<ArrayList<Vehicle>> mPagerTruckList = new ArrayList<>();

	public ChoiceTruckMoreDialog(Context context) {
		super(context);
	}

	/**
	 * Closes the dialog and also stops and drops the timer, so a pending onFinish does not fire
	 * later.
	 */
	public void dialogCancel() {
		ChoiceTruckMoreDialog.this.cancel();
		if (null != mCancelTimer) {
			mCancelTimer.cancel();
			mCancelTimer = null;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_choice_truck_more;
	}

	@Override
	protected int getAnimStyle() {
		return R.style.AnimBottomDialog;
	}

	@Override
	protected int getWidth() {
		return ScreenUtil.getScreenWidth(mContext);
	}

	@Override
	protected void showView(View view) {
		llTruckInfo = (LinearLayout) view.findViewById(R.id.ll_truck_info);
		sdvTruckIcon = (SimpleDraweeView) view.findViewById(R.id.sdv_truck_icon);
		tvTruckName = (TextView) view.findViewById(R.id.tv_truck_name);
		tvTruckPriceShip = (TextView) view.findViewById(R.id.tv_truck_price_ship);
		vpTruck = (ViewPager) view.findViewById(R.id.vp_truck);
		cDot = (PagerDotView) view.findViewById(R.id.c_dot);
		tvChoiceTruckLabel = (TextView) view.findViewById(R.id.tv_choice_truck_label);

		view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChoiceTruckMoreDialog.this.cancel();
			}
		});

		vpTruck.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(int position) {
				cDot.setSelected(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		});
		// 每页显示6辆车
		int size = mVehicleList.size();
		// For 13 vehicles sizeMod is 1 and sizeDivide is 2, so pageCount is 3 with pages of 6, 6
		// and 1; 12 vehicles give exactly 2 pages, and an empty list gives 0.
		int sizeMod = size % 6;
		int sizeDivide = size / 6;
		int pageCount;
		if (sizeMod == 0) {
			pageCount = sizeDivide;
		} else {
			pageCount = sizeDivide + 1;
		}
		cDot.setCount(pageCount);

		for (int i = 0; i < pageCount; i++) {
			View gvTruck = LayoutInflater.from(mContext).inflate(R.layout.dialog_choice_truck_more_pager, null);
			viewContainter.add(gvTruck);
			ArrayList<Vehicle> vehicles = new ArrayList<>();
			// Stops at the end of the list, so only the last page can hold fewer than six
			// vehicles.
			for (int j = 0; j < 6; j++) {
				if (i * 6 + j < size) {
					vehicles.add(mVehicleList.get(i * 6 + j));
				} else {
					break;
				}
			}

			mPagerTruckList.add(vehicles);
			BasicAdapter<Vehicle> adapter = new BasicAdapter<Vehicle>(mContext, vehicles) {
				@Override
				public int getLayoutId() {
					return R.layout.item_dialog_choice_truck_more_pager;
				}

				@Override
				public void getItemView(int gridPosition, View convertView) {
					Vehicle vehicle = getItem(gridPosition);
					TruckMoreChoiceView cTruck = ViewHolder.get(convertView, R.id.c_truck);
					cTruck.setName(vehicle.getName());
					cTruck.setImageUri(Uri.parse(vehicle.getVehiclePic()));
					// Both the grid index and the vehicle id must match, so the same cell index on
					// another page stays unselected; mCheckPosition starts at -1, so nothing is
					// highlighted before the first tap.
					if (mCheckPosition == gridPosition && null != mVehicle && mVehicle.getId().equals(vehicle.getId())) {
						cTruck.setSelected(true);
					} else {
						cTruck.setSelected(false);
					}
				}
			};
			mAdapterGridMap.put(i, adapter);
		}

		vpTruck.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mPagerTruckList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View child = viewContainter.get(position);
				GridView gvTruck = ((GridView) child.findViewById(R.id.gv_truck));
				gvTruck.setAdapter(mAdapterGridMap.get(position));
				gvTruck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
						// This position is the grid cell index, which shadows the page position of
						// instantiateItem.
						mCheckPosition = position;
						doCheckTruck();
						// Refreshing every page's adapter clears a highlight left on a previously
						// selected page.
						Set<Map.Entry<Integer, BasicAdapter>> entries = mAdapterGridMap.entrySet();
						for (Iterator<Map.Entry<Integer, BasicAdapter>> iterator = entries.iterator(); iterator.hasNext();) {
							Map.Entry<Integer, BasicAdapter> entry = iterator.next();
							BasicAdapter basicAdapter = entry.getValue();
							basicAdapter.notifyDataSetChanged();
						}
						if (null != mOnChoiceTrunkListener) {
							mOnChoiceTrunkListener.onConfirm(mVehicle);
						}
						// Cancelling and then starting restarts the two-second window on every
						// tap.
						mCancelTimer.cancel();
						mCancelTimer.start();
						mCountDownPosition = mCheckPosition;
					}
				});
				container.addView(child);

				return child;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView(viewContainter.get(position));
			}

			@Override
			public int getItemPosition(Object object) {
				return super.getItemPosition(object);
			}
		});

		vpTruck.setCurrentItem(0);
		cDot.setSelected(0);
	}

	public void doCheckTruck() {
		int position = mCheckPosition;
		// Reads from the page that is currently shown, pairing it with the tapped cell index.
		mVehicle = mPagerTruckList.get(vpTruck.getCurrentItem()).get(position);
		String load = mVehicle.getVehicleLoad();
		// A null or non-numeric vehicle length leaves the length blank.
		String length = "";
		try {
			length = PriceUtil.formatPrice(Double.parseDouble(mVehicle.getVehicleLength()));
		} catch (NumberFormatException | NullPointerException e) {
			// length stays blank.
		}
		// The vehicle may supply a null load; this turns it into an empty string before
		// formatting.
		load = TextUtils.isEmpty(load) ? "" : load;
		length = TextUtils.isEmpty(length) ? "" : length;

		llTruckInfo.setVisibility(View.VISIBLE);
		tvChoiceTruckLabel.setVisibility(View.GONE);
		// Example: on a 1080 px wide screen where 100 dp is 300 px, the ratio is 0.4 * 1080 / 300
		// = 1.44.
		float ratio = 0.4f * ScreenUtil.getScreenWidth(mContext) / ScreenUtil.dip2px(mContext, 100);
		sdvTruckIcon.setAspectRatio(ratio);
		sdvTruckIcon.setImageURI(Uri.parse(mVehicle.getVehiclePic()));
		tvTruckName.setText(mVehicle.getName());

		// The resource string is formatted with load first and length second.
		tvTruckPriceShip.setText(String.format(mContext.getString(R.string.truck_price_ship), load, length));
	}

	public void showDialog(Vehicle vehicle) {
		super.showDialog();
		// 选中后2秒内没有再选其他车型则关闭
		mCancelTimer = new CountDownTimer(2000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				LogUtil.e(TAG, "onTick");
			}

			@Override
			public void onFinish() {
				LogUtil.e(TAG, "onFinish()");
				LogUtil.e(TAG, "mCheckPosition:" + mCheckPosition);
				LogUtil.e(TAG, "mCountDownPosition:" + mCountDownPosition);
				// A check position of -1 means nothing was tapped, so the timer never closes the
				// dialog in that state.
				if (mCheckPosition == mCountDownPosition && mCheckPosition != -1) {
					dialogCancel();
				}
			}
		};
		// Set after the timer is created; doCheckTruck replaces it on the first tap.
		mVehicle = vehicle;
	}

	public void setOnChoiceTrunkListener(OnChoiceTrunkListener onChoiceTrunkListener) {
		mOnChoiceTrunkListener = onChoiceTrunkListener;
	}

	public interface OnChoiceTrunkListener {
		void onConfirm(Vehicle vehicle);
	}

	public ArrayList<Vehicle> getTruckShipList() {
		return mVehicleList;
	}

	public void setTruckList(ArrayList<Vehicle> vehicleList) {
		// A list that EmptyUtils reports as empty is ignored, so the previous list, empty by
		// default, is kept.
		if (!EmptyUtils.isEmpty(vehicleList)) {
			mVehicleList = vehicleList;
		}
	}

	public int getTurckSize() {
		return mVehicleList.size();
	}
}
