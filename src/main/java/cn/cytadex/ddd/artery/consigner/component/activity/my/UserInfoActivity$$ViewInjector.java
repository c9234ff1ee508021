/*
 * Binds each view field of UserInfoActivity to its view in the layout, wires click handlers, and
 * clears the fields again. inject runs one fixed sequence. For each field it looks the id up with
 * findRequiredView, casts the result with castView to the field's declared type and stores it on
 * the target. For ten of the views it also attaches a debouncing click listener that calls the
 * matching handler method on the target. reset undoes only the field assignments, setting all 41
 * fields back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.CredentialPhotoView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemEditView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T extends UserInfoActivity so that the package-private fields and handler methods of
 * the activity, or of any subclass, can be assigned and called directly from this class in the
 * same package.
 */
public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Walks the fields in one fixed order; source is the object the views are searched in and
     * finder decides how that search is done. A lookup or cast that fails throws at that point, so
     * fields bound before the failure stay set and the rest stay null.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached to the view just found,
        // which is the same object stored in the field.
        View view;
        // findRequiredView fails with the description string when the id is absent, so every one
        // of these ids must exist in the layout the activity inflates.
        view = (View) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        // castView casts to the declared field type and reports the same id and description on a
        // type mismatch, so changing a field's type means changing the layout view too.
        target.llMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'llMain'");
        view = (View) finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
        target.cTitle = (TitleView) finder.castView(view, R.id.c_title, "field 'cTitle'");
        view = (View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
        target.sdvAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
        // Phone is bound as an ItemView and only shown as a label, whereas name and ID number
        // below are ItemEditView rows with editable content.
        view = (View) finder.findRequiredView(source, R.id.c_phone, "field 'cPhone'");
        target.cPhone = (ItemView) finder.castView(view, R.id.c_phone, "field 'cPhone'");
        view = (View) finder.findRequiredView(source, R.id.c_name, "field 'cName'");
        target.cName = (ItemEditView) finder.castView(view, R.id.c_name, "field 'cName'");
        // The description names both the field and the handler because this one view serves both;
        // the string only appears in a failure message.
        view = (View) finder.findRequiredView(source, R.id.c_sex, "field 'cSex' and method 'doSex'");
        target.cSex = (ItemView) finder.castView(view, R.id.c_sex, "field 'cSex'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls doSex once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // doSex takes no argument, so the clicked view p0 is dropped.
                target.doSex();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.c_id_card, "field 'cIdCard'");
        target.cIdCard = (ItemEditView) finder.castView(view, R.id.c_id_card, "field 'cIdCard'");
        view = (View) finder.findRequiredView(source, R.id.c_company_name, "field 'cCompanyName'");
        target.cCompanyName = (ItemEditView) finder.castView(view, R.id.c_company_name, "field 'cCompanyName'");
        view = (View) finder.findRequiredView(source, R.id.c_market_operator, "field 'cMarketOperator' and method 'doMarketOperator'");
        target.cMarketOperator = (ItemView) finder.castView(view, R.id.c_market_operator, "field 'cMarketOperator'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.doMarketOperator();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.c_business_license, "field 'cBusinessLicense'");
        target.cBusinessLicense = (ItemEditView) finder.castView(view, R.id.c_business_license, "field 'cBusinessLicense'");
        // Tapping the licence photo calls doRegistration, which either previews the stored image
        // or opens the picker.
        view = (View) finder.findRequiredView(source, R.id.sdv_business_license, "field 'sdvBusinessLicense' and method 'doRegistration'");
        target.sdvBusinessLicense = (CredentialPhotoView) finder.castView(view, R.id.sdv_business_license, "field 'sdvBusinessLicense'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.doRegistration();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sdv_id_card, "field 'sdvIdCard' and method 'doCardId'");
        target.sdvIdCard = (CredentialPhotoView) finder.castView(view, R.id.sdv_id_card, "field 'sdvIdCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.doCardId();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sdv_id_card_back, "field 'sdvIdCardBack' and method 'doCardIdBack'");
        target.sdvIdCardBack = (CredentialPhotoView) finder.castView(view, R.id.sdv_id_card_back, "field 'sdvIdCardBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.doCardIdBack();
            }
        });
        // The invoice fields mix two types: name, address and bank are ItemEditView, while number,
        // phone and account are plain EditText, and the activity reads them with getContent and
        // getText respectively.
        view = (View) finder.findRequiredView(source, R.id.invoice_name, "field 'invoiceName'");
        target.invoiceName = (ItemEditView) finder.castView(view, R.id.invoice_name, "field 'invoiceName'");
        view = (View) finder.findRequiredView(source, R.id.invoice_num, "field 'invoiceNum'");
        target.invoiceNum = (EditText) finder.castView(view, R.id.invoice_num, "field 'invoiceNum'");
        view = (View) finder.findRequiredView(source, R.id.invoice_address, "field 'invoiceAddress'");
        target.invoiceAddress = (ItemEditView) finder.castView(view, R.id.invoice_address, "field 'invoiceAddress'");
        view = (View) finder.findRequiredView(source, R.id.invoice_phone, "field 'invoicePhone'");
        target.invoicePhone = (EditText) finder.castView(view, R.id.invoice_phone, "field 'invoicePhone'");
        view = (View) finder.findRequiredView(source, R.id.invoice_bank, "field 'invoiceBank'");
        target.invoiceBank = (ItemEditView) finder.castView(view, R.id.invoice_bank, "field 'invoiceBank'");
        view = (View) finder.findRequiredView(source, R.id.invoice_account, "field 'invoiceAccount'");
        target.invoiceAccount = (EditText) finder.castView(view, R.id.invoice_account, "field 'invoiceAccount'");
        // cIdAging opens the expiry date picker through doIdAging; the activity disables it when
        // the long-term box is ticked.
        view = (View) finder.findRequiredView(source, R.id.c_id_aging, "field 'cIdAging' and method 'doIdAging'");
        target.cIdAging = (ItemView) finder.castView(view, R.id.c_id_aging, "field 'cIdAging'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.doIdAging();
            }
        });
        // No listener is attached here; UserInfoActivity.onCreate sets the checkbox click handler
        // itself.
        view = (View) finder.findRequiredView(source, R.id.img_select, "field 'imgSeclect'");
        target.imgSeclect = (ImageView) finder.castView(view, R.id.img_select, "field 'imgSeclect'");
        // The three delete icons share one handler, OnClick, so each listener passes the clicked
        // view through and the activity switches on its id to know which photo to clear.
        view = (View) finder.findRequiredView(source, R.id.del_business_license, "field 'del_license' and method 'OnClick'");
        target.del_license = (ImageView) finder.castView(view, R.id.del_business_license, "field 'del_license'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.del_id, "field 'del_id' and method 'OnClick'");
        target.del_id = (ImageView) finder.castView(view, R.id.del_id, "field 'del_id'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.del_id_card_back, "field 'del_id_back' and method 'OnClick'");
        target.del_id_back = (ImageView) finder.castView(view, R.id.del_id_card_back, "field 'del_id_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.OnClick(p0);
            }
        });
        // The agreement rows, the long-term container and the warning texts are bound as fields
        // only; their click handling, where any, is set up in the activity.
        view = (View) finder.findRequiredView(source, R.id.con_framework_agreement, "field 'conFramework'");
        target.conFramework = (ConstraintLayout) finder.castView(view, R.id.con_framework_agreement, "field 'conFramework'");
        view = (View) finder.findRequiredView(source, R.id.con_supplementary_agreement, "field 'conSupplementary'");
        target.conSupplementary = (ConstraintLayout) finder.castView(view, R.id.con_supplementary_agreement, "field 'conSupplementary'");
        view = (View) finder.findRequiredView(source, R.id.ll_long_age, "field 'llAge'");
        target.llAge = (LinearLayout) finder.castView(view, R.id.ll_long_age, "field 'llAge'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_framework, "field 'tvWarnFramework'");
        target.tvWarnFramework = (TextView) finder.castView(view, R.id.tv_warn_framework, "field 'tvWarnFramework'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_supplementary, "field 'tvWarnSupplementary'");
        target.tvWarnSupplementary = (TextView) finder.castView(view, R.id.tv_warn_supplementary, "field 'tvWarnSupplementary'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_business_license, "field 'tvWarnBusiness'");
        target.tvWarnBusiness = (TextView) finder.castView(view, R.id.tv_warn_business_license, "field 'tvWarnBusiness'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_id_card, "field 'tvWarnIdCard'");
        target.tvWarnIdCard = (TextView) finder.castView(view, R.id.tv_warn_id_card, "field 'tvWarnIdCard'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_id_card_back, "field 'tvWarnIdBack'");
        target.tvWarnIdBack = (TextView) finder.castView(view, R.id.tv_warn_id_card_back, "field 'tvWarnIdBack'");
        view = (View) finder.findRequiredView(source, R.id.ll_invoice_num, "field 'llInvoiceNum'");
        target.llInvoiceNum = (LinearLayout) finder.castView(view, R.id.ll_invoice_num, "field 'llInvoiceNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_invoice_num, "field 'tvWarnInvoiceNum'");
        target.tvWarnInvoiceNum = (TextView) finder.castView(view, R.id.tv_warn_invoice_num, "field 'tvWarnInvoiceNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_invoice_phone, "field 'llInvoicePhone'");
        target.llInvoicePhone = (LinearLayout) finder.castView(view, R.id.ll_invoice_phone, "field 'llInvoicePhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_invoice_phone, "field 'tvWarnInvoicePhone'");
        target.tvWarnInvoicePhone = (TextView) finder.castView(view, R.id.tv_warn_invoice_phone, "field 'tvWarnInvoicePhone'");
        view = (View) finder.findRequiredView(source, R.id.ll_invoice_account, "field 'llInvoiceAccount'");
        target.llInvoiceAccount = (LinearLayout) finder.castView(view, R.id.ll_invoice_account, "field 'llInvoiceAccount'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_invoice_account, "field 'tvWarnInvoiceAccount'");
        target.tvWarnInvoiceAccount = (TextView) finder.castView(view, R.id.tv_warn_invoice_account, "field 'tvWarnInvoiceAccount'");
        // The avatar row, not the image sdvAvatar inside it, carries the click that starts picking
        // a new avatar.
        view = (View) finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'doAvatar'");
        target.rlAvatar = (RelativeLayout) finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.doAvatar();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_warn_avatar, "field 'tvWarnAvatar'");
        target.tvWarnAvatar = (TextView) finder.castView(view, R.id.tv_warn_avatar, "field 'tvWarnAvatar'");
        view = (View) finder.findRequiredView(source, R.id.tv_warn_long_age, "field 'tvWarnLongAge'");
        target.tvWarnLongAge = (TextView) finder.castView(view, R.id.tv_warn_long_age, "field 'tvWarnLongAge'");
    }

    /**
     * Nulls every field bound by inject so the views can be released, but leaves the click
     * listeners attached to the views; it does not check whether inject ran.
     */
    @Override
    public void reset(T target) {
        target.llMain = null;
        target.cTitle = null;
        target.sdvAvatar = null;
        target.cPhone = null;
        target.cName = null;
        target.cSex = null;
        target.cIdCard = null;
        target.cCompanyName = null;
        target.cMarketOperator = null;
        target.cBusinessLicense = null;
        target.sdvBusinessLicense = null;
        target.sdvIdCard = null;
        target.sdvIdCardBack = null;
        target.invoiceName = null;
        target.invoiceNum = null;
        target.invoiceAddress = null;
        target.invoicePhone = null;
        target.invoiceBank = null;
        target.invoiceAccount = null;
        target.cIdAging = null;
        target.imgSeclect = null;
        target.del_license = null;
        target.del_id = null;
        target.del_id_back = null;
        target.conFramework = null;
        target.conSupplementary = null;
        target.llAge = null;
        target.tvWarnFramework = null;
        target.tvWarnSupplementary = null;
        target.tvWarnBusiness = null;
        target.tvWarnIdCard = null;
        target.tvWarnIdBack = null;
        target.llInvoiceNum = null;
        target.tvWarnInvoiceNum = null;
        target.llInvoicePhone = null;
        target.tvWarnInvoicePhone = null;
        target.llInvoiceAccount = null;
        target.tvWarnInvoiceAccount = null;
        target.rlAvatar = null;
        target.tvWarnAvatar = null;
        target.tvWarnLongAge = null;
    }
}
