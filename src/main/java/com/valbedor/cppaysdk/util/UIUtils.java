/*
 * Builds two dialogs whose layouts and views are looked up by name through Utils.getResourceId in
 * Utils.packageName. Both dialog classes are inner classes, so each static helper creates a
 * throwaway UIUtils, calls init to construct both dialogs for the given context, and returns one
 * of them. CustomDialog inflates its layout at construction, while LoadingDialog sets its layout
 * when it is first created on show.
 */
package com.valbedor.cppaysdk.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public class UIUtils {
	
	public class CustomDialog extends Dialog {

		private Button negativeButton;
		private Button positiveButton;
		private EditText et_property1, et_property2;

		public EditText getEt_property1() {
			return et_property1;
		}

		public EditText getEt_property2() {
			return et_property2;
		}

		public CustomDialog(Context context) {
			super(context);
			setCustomDialog();
		}

		/**
		 * The three setContentView overrides are empty, so outside callers cannot replace the
		 * inflated layout; setCustomDialog calls super directly.
		 */
		@Override
		public void setContentView(int layoutResID) {

		}

		@Override
		public void setContentView(View view, ViewGroup.LayoutParams params) {

		}

		@Override
		public void setContentView(View view) {

		}

		public void setCustomDialog() {

			View mView = LayoutInflater.from(getContext()).inflate(Utils.getResourceId(Utils.packageName, "layout", "dialog_normal"), null);
			et_property1 = (EditText) mView.findViewById(Utils.getResourceId(Utils.packageName, "id", "et_property1"));
			et_property2 = (EditText) mView.findViewById(Utils.getResourceId(Utils.packageName, "id", "et_property2"));
			positiveButton = (Button) mView.findViewById(Utils.getResourceId(Utils.packageName, "id", "positiveButton"));
			negativeButton = (Button) mView.findViewById(Utils.getResourceId(Utils.packageName, "id", "negativeButton"));
			// Window features must be requested before content is set, so this comes before
			// super.setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.setContentView(mView);
		}

		/**
		 * The layout must contain negativeButton; otherwise findViewById returned null and this
		 * throws NullPointerException.
		 */
		public void setOnNegativeListener(View.OnClickListener listener) {
			negativeButton.setOnClickListener(listener);
		}

		public void setOnPositiveListener(View.OnClickListener listener) {
			positiveButton.setOnClickListener(listener);
		}

	}
	
	public class LoadingDialog extends ProgressDialog {

		public LoadingDialog(Context context) {
			super(context);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Runs after ProgressDialog's own onCreate, replacing its standard layout with
			// dialog_progress.
			setContentView(Utils.getResourceId(Utils.packageName, "layout", "dialog_progress"));
		}
	}

	private LoadingDialog customProgressDialog;

	private CustomDialog customDialog;

	Context mctx = null;

	public static CustomDialog genCustomDialog(Context ctx) {

		UIUtils mUIUtils = new UIUtils();
		mUIUtils.init(ctx);
		return mUIUtils.getCustomDialog();
	}

	public static LoadingDialog showCustomProgressDialog(Context ctx) {

		UIUtils mUIUtils = new UIUtils();
		mUIUtils.init(ctx);
		LoadingDialog mLoadingDialog = mUIUtils.getCustomProgressDialog();
		// Shown at once, so ctx must be able to host a dialog window, such as an Activity.
		mLoadingDialog.show();
		return mLoadingDialog;
	}

	public CustomDialog getCustomDialog() {
		return customDialog;
	}

	public LoadingDialog getCustomProgressDialog() {
		return customProgressDialog;
	}

	public void init(Context ctx) {

		mctx = ctx;
		customProgressDialog = new LoadingDialog(mctx);
		customDialog = new CustomDialog(mctx);
	}
}
