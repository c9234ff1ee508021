/*
 * Binds the invoice detail screen's views into an InvoiceDetailActivity and wires two click
 * handlers. inject finds each view by resource id in source, casts it to the type of the target's
 * field and stores it there. For the order-count row and the submit button it also installs a
 * debounced click listener that calls doOrderList or doSubmit. reset clears every bound view
 * reference but does not remove those listeners.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class InvoiceDetailActivity$$ViewInjector<T extends InvoiceDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is missing from source, and its message includes the quoted
   * description, so every one of these views must exist in the layout; the quoted text only feeds
   * that message. target is final because the anonymous listeners below capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = finder.findRequiredView(source, R.id.sv_scroll, "field 'svScroll'");
    target.svScroll = finder.castView(view, R.id.sv_scroll, "field 'svScroll'");
    view = finder.findRequiredView(source, R.id.tv_invoice_desc, "field 'tvInvoiceDesc'");
    target.tvInvoiceDesc = finder.castView(view, R.id.tv_invoice_desc, "field 'tvInvoiceDesc'");
    view = finder.findRequiredView(source, R.id.rl_invoice_apply_code, "field 'rlInvoiceApplyCode'");
    target.rlInvoiceApplyCode = finder.castView(view, R.id.rl_invoice_apply_code, "field 'rlInvoiceApplyCode'");
    view = finder.findRequiredView(source, R.id.tv_invoice_apply_number, "field 'tvInvoiceApplyNumber'");
    target.tvInvoiceApplyNumber = finder.castView(view, R.id.tv_invoice_apply_number, "field 'tvInvoiceApplyNumber'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'tvApplyDate'");
    view = finder.findRequiredView(source, R.id.c_company_name, "field 'cCompanyName'");
    target.cCompanyName = finder.castView(view, R.id.c_company_name, "field 'cCompanyName'");
    // The description names both a field and a method because this one view is both the
    // cApplyOrderCount binding and the doOrderList click target.
    view = finder.findRequiredView(source, R.id.c_apply_order_count, "field 'cApplyOrderCount' and method 'doOrderList'");
    target.cApplyOrderCount = finder.castView(view, R.id.c_apply_order_count, "field 'cApplyOrderCount'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs a re-enable step
    // posted by the first click, so a quick double tap opens the order list only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doOrderList();
        }
      });
    view = finder.findRequiredView(source, R.id.c_freight_fee, "field 'cFreightFee'");
    target.cFreightFee = finder.castView(view, R.id.c_freight_fee, "field 'cFreightFee'");
    view = finder.findRequiredView(source, R.id.c_apply_price, "field 'cApplyPrice'");
    target.cApplyPrice = finder.castView(view, R.id.c_apply_price, "field 'cApplyPrice'");
    view = finder.findRequiredView(source, R.id.c_invoice_name, "field 'cInvoiceName'");
    target.cInvoiceName = finder.castView(view, R.id.c_invoice_name, "field 'cInvoiceName'");
    view = finder.findRequiredView(source, R.id.c_invoice_num, "field 'cInvoiceNum'");
    target.cInvoiceNum = finder.castView(view, R.id.c_invoice_num, "field 'cInvoiceNum'");
    view = finder.findRequiredView(source, R.id.c_invoice_address, "field 'cInvoiceAddress'");
    target.cInvoiceAddress = finder.castView(view, R.id.c_invoice_address, "field 'cInvoiceAddress'");
    view = finder.findRequiredView(source, R.id.c_invoice_phone, "field 'cInvoicePhone'");
    target.cInvoicePhone = finder.castView(view, R.id.c_invoice_phone, "field 'cInvoicePhone'");
    view = finder.findRequiredView(source, R.id.c_invoice_bank, "field 'cInvoiceBank'");
    target.cInvoiceBank = finder.castView(view, R.id.c_invoice_bank, "field 'cInvoiceBank'");
    view = finder.findRequiredView(source, R.id.c_invoice_account, "field 'cInvoiceAccount'");
    target.cInvoiceAccount = finder.castView(view, R.id.c_invoice_account, "field 'cInvoiceAccount'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The debounce only covers taps in quick succession; doSubmit also disables btnSubmit, which
    // blocks later taps until the request returns.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSubmit();
        }
      });
  }

  /**
   * Nulls the same eighteen fields that inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.cTitle = null;
    target.svScroll = null;
    target.tvInvoiceDesc = null;
    target.rlInvoiceApplyCode = null;
    target.tvInvoiceApplyNumber = null;
    target.tvApplyDate = null;
    target.cCompanyName = null;
    target.cApplyOrderCount = null;
    target.cFreightFee = null;
    target.cApplyPrice = null;
    target.cInvoiceName = null;
    target.cInvoiceNum = null;
    target.cInvoiceAddress = null;
    target.cInvoicePhone = null;
    target.cInvoiceBank = null;
    target.cInvoiceAccount = null;
    target.llSubmit = null;
    target.btnSubmit = null;
  }
}
