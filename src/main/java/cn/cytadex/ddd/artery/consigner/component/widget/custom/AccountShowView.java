/*
 * Displays an account summary. The constructor inflates layout_show_account into this LinearLayout
 * and caches its ten TextViews, and setViewContent later fills them in one call. Callers pass
 * strings that are already formatted; the view does no parsing or arithmetic.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

public class AccountShowView extends LinearLayout {

    private TextView account_num, tv_recharge, tv_withdraw, tv_pay, tv_add, tv_deduction, tv_withdraw_return;
    private TextView unit, tv_order_close_return, tv_not_pass;

    public AccountShowView(Context context) {
        super(context);
        // Because inflate is given this as the root, the layout is attached here and the returned
        // view is this view itself, so the lookups below search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_show_account, this);
        account_num = (TextView) view.findViewById(R.id.account_num);
        tv_recharge = (TextView) view.findViewById(R.id.tv_recharge);
        tv_withdraw = (TextView) view.findViewById(R.id.tv_withdraw);
        tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        tv_deduction = (TextView) view.findViewById(R.id.tv_deduction);
        tv_withdraw_return = (TextView) view.findViewById(R.id.tv_withdraw_return);
        unit = (TextView) view.findViewById(R.id.unit);
        tv_order_close_return = (TextView) view.findViewById(R.id.tv_order_close_return);
        tv_not_pass = (TextView) view.findViewById(R.id.tv_not_pass_return);

    }

    /**
     * Argument order matters: the last two strings go to tv_not_pass and then
     * tv_order_close_return, the reverse of how those fields are declared.
     */
    public void setViewContent(String num, String recharge, String withdraw, String pay, String add, String deduction,
                               String withdraw_return, String not_apss, String order_close) {
        account_num.setText(num);
        // The unit label is only ever made visible here; an empty or null num leaves its
        // visibility unchanged.
        if (!TextUtils.isEmpty(num)) {
            unit.setVisibility(VISIBLE);
        }
        tv_recharge.setText(recharge);
        tv_withdraw.setText(withdraw);
        tv_pay.setText(pay);
        tv_add.setText(add);
        tv_deduction.setText(deduction);
        tv_withdraw_return.setText(withdraw_return);
        tv_not_pass.setText(not_apss);
        tv_order_close_return.setText(order_close);
    }
}
