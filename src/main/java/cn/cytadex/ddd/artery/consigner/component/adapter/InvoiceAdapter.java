/*
 * Renders invoice records as list rows showing apply number, colored status, invoice number,
 * amount, invoice code and company, and opens the invoice detail screen when a row is tapped.
 * getItemView reads the invoice, turns any empty field into "", then fills each text view, mostly
 * through format strings from resources. The Resources kept at construction supply the status
 * colors.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.invoice.InvoiceDetailActivity;
import cn.cytadex.ddd.artery.consigner.model.Invoice;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

public class InvoiceAdapter extends BasicAdapter<Invoice> {

    /**
     * Kept from the constructor's context so that status colors can be read on every bind.
     */
    private Resources mRes;//资源

    public InvoiceAdapter(Context context) {
        super(context);
        mRes = context.getResources();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invoice;
    }

    @Override
    public void getItemView(int position, View convertView) {
        LinearLayout llItem = ViewHolder.get(convertView, R.id.ll_item);
        TextView tvInvoiceApplyCode = ViewHolder.get(convertView, R.id.tv_invoice_apply_code);
        TextView tvStatus = ViewHolder.get(convertView, R.id.tv_status);
        TextView tvInvoiceCode = ViewHolder.get(convertView, R.id.tv_invoice_code);
        TextView tvInvoicePrice = ViewHolder.get(convertView, R.id.tv_invoice_price);
        TextView tvInvoiceNumber = ViewHolder.get(convertView, R.id.tv_invoice_number);
        TextView tvCompany = ViewHolder.get(convertView, R.id.tv_company);
        View vBottom = ViewHolder.get(convertView, R.id.v_bottom);

        // Only the final row shows the bottom line. With three items, position 2 shows it and
        // positions 0 and 1 hide it.
        vBottom.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);//底部线处理

        final Invoice invoice = getItem(position);
        String applyCode = invoice.getTransactionCode();//申请单号
        String status = invoice.getStatus();//状态
        String invoiceCode = invoice.getCompanyInvoiceNumber();//发票号码
        String invoicePrice = invoice.getInvoiceMoney();//金额
        String invoiceNumber = invoice.getInvoiceCode();//发票代码
        String invoiceCompany = invoice.getCompanyInvoiceName();//公司

        // Null or empty fields become "" so that the status switch, which would throw on a null
        // String, and the format strings always get a string.
        applyCode = TextUtils.isEmpty(applyCode) ? "" : applyCode;
        status = TextUtils.isEmpty(status) ? "" : status;
        invoicePrice = TextUtils.isEmpty(invoicePrice) ? "" : invoicePrice ;
        invoiceCode = TextUtils.isEmpty(invoiceCode) ? "" : invoiceCode;
        invoiceNumber = TextUtils.isEmpty(invoiceNumber) ? "" : invoiceNumber;
        invoiceCompany = TextUtils.isEmpty(invoiceCompany) ? "" : invoiceCompany;

        //赋值
        tvInvoiceApplyCode.setText(applyCode);
        //按状态设置文字颜色
        switch (status) {
            // Status "0", "1" and "2" pick black, green and red text. Any other code, "" included,
            // sets no color in this bind.
            case "0":
                tvStatus.setTextColor(mRes.getColor(R.color.invoice_black));
                break;
            case "1":
                tvStatus.setTextColor(mRes.getColor(R.color.invoice_green));
                break;
            case "2":
                tvStatus.setTextColor(mRes.getColor(R.color.invoice_red));
                break;
        }
        // The status label is looked up from the same code through BizzType.InvoiceType.
        tvStatus.setText(BizzType.InvoiceType.getDesc(status));
        tvInvoiceCode.setText(String.format(mContext.getString(R.string.invoice_code_ph), invoiceCode));
        // The amount string goes through PriceUtil.formatPayPrice before it is placed into its
        // format string.
        tvInvoicePrice.setText(String.format(mContext.getString(R.string.invoice_price_ph), PriceUtil.formatPayPrice(invoicePrice)));
        tvInvoiceNumber.setText(String.format(mContext.getString(R.string.invoice_number_ph), invoiceNumber));
        tvCompany.setText(String.format(mContext.getString(R.string.invoice_company_ph), invoiceCompany));

        //条目点击监听
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invoice captured in this bind supplies the id, and the listener is set again
                // on each bind, so a tap opens the detail for the row currently shown.
                InvoiceDetailActivity.startDetail(mContext, invoice.getId());
            }
        });
    }
}
