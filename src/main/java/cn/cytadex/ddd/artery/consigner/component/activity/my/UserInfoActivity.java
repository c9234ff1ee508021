/*
 * Shows the signed-in user's account form (avatar, name, sex, ID card, company, business licence,
 * invoice details and agreements) and submits edits to the server. onCreate locks fields according
 * to the cached user's status, then requests the user info and the market operator list.
 * onActionSucc routes each result by its action string: USER_INFO feeds setUserInfo and
 * enableUpassItem, which reopens only the fields listed in the check info. The four photo slots
 * share one picker. Each tap first sets mUploadImageType, the pick callback previews and uploads
 * the image, and the IMAGE_UPLOAD result stores the returned path in the slot mUploadImageType
 * names at that time. Submitting runs title button, checkInfnComplete, confirm dialog,
 * updateDriverInfo; a successful update posts UserInfoUpdateEvent and closes the screen.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.CommonApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.common.PhotoPagerActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.CredentialPhotoView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemEditView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.BrandPickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.ChoiceSexDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.ClassifyPickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.DriverUpdateConfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.IdDatePickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.ShipperManagerPickerDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.FrameworkAgreementEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SupplementalAgreementEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.UserInfoUpdateEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.UploadImageResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.CheckInfoBean;
import cn.cytadex.ddd.artery.consigner.model.net.common.ShipperManager;
import cn.cytadex.ddd.artery.consigner.model.net.user.MarketOperatorResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.FileUtil;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.VerifyUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import me.norvator.lib.photopicker.util.PhotoPickUtil;
import me.norvator.lib.photopicker.util.SDUtil;
import me.norvator.lib.photopicker.widget.dialog.PhotoPickerDialog;

/**
 * @Description: 帐号信息 Activity
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Used both as the page name and as the log tag for upload traces.
     */
    public static final String TAG = UserInfoActivity.class.getSimpleName();
    @InjectView(R.id.ll_main)
    LinearLayout llMain;
    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @InjectView(R.id.c_phone)
    ItemView cPhone;
    @InjectView(R.id.c_name)
    ItemEditView cName;
    @InjectView(R.id.c_sex)
    ItemView cSex;
    @InjectView(R.id.c_id_card)
    ItemEditView cIdCard;
    @InjectView(R.id.c_company_name)
    ItemEditView cCompanyName;
    @InjectView(R.id.c_market_operator)
    ItemView cMarketOperator;
    @InjectView(R.id.c_business_license)
    ItemEditView cBusinessLicense;
    @InjectView(R.id.sdv_business_license)
    CredentialPhotoView sdvBusinessLicense;
    @InjectView(R.id.sdv_id_card)
    CredentialPhotoView sdvIdCard;
    @InjectView(R.id.sdv_id_card_back)
    CredentialPhotoView sdvIdCardBack;
    @InjectView(R.id.invoice_name)
    ItemEditView invoiceName;
    @InjectView(R.id.invoice_num)
    EditText invoiceNum;
    @InjectView(R.id.invoice_address)
    ItemEditView invoiceAddress;
    @InjectView(R.id.invoice_phone)
    EditText invoicePhone;
    @InjectView(R.id.invoice_bank)
    ItemEditView invoiceBank;
    @InjectView(R.id.invoice_account)
    EditText invoiceAccount;
    @InjectView(R.id.c_id_aging)
    ItemView cIdAging;
    @InjectView(R.id.img_select)
    ImageView imgSeclect;
    @InjectView(R.id.del_business_license)
    ImageView del_license;
    @InjectView(R.id.del_id)
    ImageView del_id;
    @InjectView(R.id.del_id_card_back)
    ImageView del_id_back;
    @InjectView(R.id.con_framework_agreement)
    ConstraintLayout conFramework;
    @InjectView(R.id.con_supplementary_agreement)
    ConstraintLayout conSupplementary;
    @InjectView(R.id.ll_long_age)
    LinearLayout llAge;
    @InjectView(R.id.tv_warn_framework)
    TextView tvWarnFramework;
    @InjectView(R.id.tv_warn_supplementary)
    TextView tvWarnSupplementary;
    @InjectView(R.id.tv_warn_business_license)
    TextView tvWarnBusiness;
    @InjectView(R.id.tv_warn_id_card)
    TextView tvWarnIdCard;
    @InjectView(R.id.tv_warn_id_card_back)
    TextView tvWarnIdBack;
    @InjectView(R.id.ll_invoice_num)
    LinearLayout llInvoiceNum;
    @InjectView(R.id.tv_warn_invoice_num)
    TextView tvWarnInvoiceNum;
    @InjectView(R.id.ll_invoice_phone)
    LinearLayout llInvoicePhone;
    @InjectView(R.id.tv_warn_invoice_phone)
    TextView tvWarnInvoicePhone;
    @InjectView(R.id.ll_invoice_account)
    LinearLayout llInvoiceAccount;
    @InjectView(R.id.tv_warn_invoice_account)
    TextView tvWarnInvoiceAccount;
    @InjectView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @InjectView(R.id.tv_warn_avatar)
    TextView tvWarnAvatar;
    @InjectView(R.id.tv_warn_long_age)
    TextView tvWarnLongAge;
    /**
     * One picker dialog serves all four image slots; which slot a pick belongs to is decided by
     * mUploadImageType, not by the dialog.
     */
    private PhotoPickerDialog mDialog;
    private ChoiceSexDialog mChoiceSexDialog;
    private DriverUpdateConfirmDialog mDriverUpdateConfirmDialog;
    private IdDatePickerDialog mIdDialog;
    private ShipperManagerPickerDialog mOperatorDialog;
    private ClassifyPickerDialog dialog;
    private BrandPickerDialog mBrandDialog;
    // 调用图片相关
    private PhotoPickUtil mPhotoPickUtil = new PhotoPickUtil(this);
    /**
     * The business licence image, as a URL from the server or an uploaded path; empty or null
     * means no image, which makes toShowPhoto open the picker and checkInfnComplete fail.
     */
    private String mBusinessLicensePic;
    private String mIdCardPic = "";
    /**
     * Kept from the loaded user only to fill cIdAging; submission reads the label text back from
     * cIdAging instead.
     */
    private String mIdCardEndTime;
    // 身份证有效期是否长期
    private boolean isChecked = false;
    // 身份证反面
    private String mIdCardBackPic = "";
    /**
     * Avatar path sent on update, set from the server user and replaced by each avatar upload
     * result; it is the first field checkInfnComplete requires.
     */
    private String mAvatarPic;
    /**
     * Sex code sent as is; "1" is shown as male and "0" as female, and any other value leaves the
     * label unchanged.
     */
    private String mSex;
    private String mBrand;
    private String parkSateName;
    private String parkType;

    private UserApi mUserApi;
    private CommonApi mCommonApi;
    /**
     * Starts as the cached user from UserSP and is replaced when the USER_INFO result arrives; the
     * status checks and the ID unmasking read whichever is current.
     */
    private User mUserInfo;
    private CheckInfoBean mOrderCheckInfo;
    /**
     * Shared by the click handlers that set it, the pick callback that previews by it and the
     * IMAGE_UPLOAD result that stores by it, so it must stay unchanged from the tap until the
     * upload returns.
     */
    private int mUploadImageType;

    /**
     * Operator picked in the dialog; only its id is sent, and an empty id is sent while none is
     * picked.
     */
    private ShipperManager mOperator;
    /**
     * Null until the OPERATOR_LIST result arrives; doMarketOperator requests it again while it is
     * empty.
     */
    private ArrayList<ShipperManager> mOperatorList;
    /**
     * Compared with "0" in updateDriverInfo; any other value, including this initial empty string,
     * is sent as the house number.
     */
    private String brandType = "";
    /**
     * Reused by toShowPhoto to build the image list for the photo pager; cleared on each call.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Comma-joined form of frameworkList, rebuilt on every toggle event and sent on update.
     */
    private String frameworkAgreement = "";
    private String supplementalAgreement = "";
    /**
     * Working sets of agreement paths, seeded from the loaded user and toggled by the agreement
     * events.
     */
    private ArrayList<String> supplementalList = new ArrayList<>();
    private ArrayList<String> frameworkList = new ArrayList<>();
    /**
     * Flag passed to AgreementActivity; starts as "0" and becomes "1" when the user status is
     * outside the locked ones or the check info flags an agreement.
     */
    private String mFeat = "0";

    @Override
    public String getPageName() {
        return TAG;
    }

    /**
     * Opens this screen with no extras; everything shown is loaded from UserSP and the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Registration lets the onEvent methods receive agreement toggles; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Both APIs take this activity as callback, so their successes arrive in onActionSucc.
        mUserApi = mApiController.getUser(this, this);
        mCommonApi = mApiController.getCommon(this, this);
        mUserInfo = UserSP.getUser();
        // Does nothing while no user is known, and status "2" only shows a toast; otherwise the
        // form must pass checkInfnComplete before the confirm dialog opens, and confirming calls
        // updateDriverInfo.
        cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                if (mUserInfo != null) {
                    if ("2".equals(mUserInfo.getUserStatus())) {
                        ToastUtil.shortToast(mContext, R.string.toast_user_reviewing);
                    } else {
                        if (checkInfnComplete()) {
                            // mDriverUpdateConfirmDialog is created further down in onCreate,
                            // which has finished before any title click can be handled.
                            mDriverUpdateConfirmDialog.showDialog();
                        }
                    }
                }
            }
        });
        // Picked images go to this temp folder, which onDestroy empties.
        mPhotoPickUtil.setImageDir(SDUtil.getSDPath() + "/ddd/consigner/image/temp/");
        mPhotoPickUtil.setOnPhotoCropListener(new PhotoPickUtil.OnPhotoCropListener() {

            @Override
            public void onFinish(Uri uri) {
                // A cancelled or empty pick leaves the slot and the loading state untouched.
                if (uri == null || TextUtils.isEmpty(uri.getPath())) {
                    return;
                }

                // 上传至服务器
                String path = uri.getPath();
                LogUtil.e(TAG, " image path is:" + path);
                // Loading stays up until the IMAGE_UPLOAD success hides it.
                LoadingUtil.show(mContext);
                mCommonApi.uploadImage(path);
                // 显示相片
                switch (mUploadImageType) {
                    case BizzType.UploadImageType.AVATAR:
                        sdvAvatar.setImageURI(uri);
                        break;
                    case BizzType.UploadImageType.CARD_ID:
                        sdvIdCard.setUri(uri);
                        del_id.setVisibility(View.VISIBLE);
                        break;
                    case BizzType.UploadImageType.BUSINESS_LICENSE:
                        sdvBusinessLicense.setUri(uri);
                        del_license.setVisibility(View.VISIBLE);
                        break;
                    case BizzType.UploadImageType.CARD_ID_BACK:
                        sdvIdCardBack.setUri(uri);
                        del_id_back.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;

                }
            }
        });
        // 禁用裁剪
        mPhotoPickUtil.disableCrop();
        mDialog = new PhotoPickerDialog(mContext);
        mDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                mPhotoPickUtil.callCamera();
            }

            @Override
            public void onGalleryPick() {
                mPhotoPickUtil.callPhoto();
            }
        });
        mChoiceSexDialog = new ChoiceSexDialog(mContext);
        mChoiceSexDialog.setOnChoiceSexListener(new ChoiceSexDialog.OnChoiceSexListener() {
            @Override
            public void onSexChoice(String sex) {
                mSex = sex;
                if ("1".equals(mSex)) {
                    cSex.setIndicateText(R.string.male);
                } else if ("0".equals(mSex)) {
                    cSex.setIndicateText(R.string.female);
                }
            }
        });
        mDriverUpdateConfirmDialog = new DriverUpdateConfirmDialog(mContext);
        mDriverUpdateConfirmDialog.setOnDriverUpdateConfirmListener(new DriverUpdateConfirmDialog.OnDriverUpdateConfirmListener() {
            @Override
            public void onUpdate() {
                updateDriverInfo();
            }
        });

        // 限制身份证位数
        cIdCard.setMaxLength(18);
        cIdCard.setOnFocusChangeWrapperListener(new ItemEditView.OnFocusChangeWrapperListener() {
            @Override
            public void onFocusChangeWrapper(View view, boolean hasFocus) {
                if (hasFocus) {
                    // When the field gains focus while still showing the masked number from
                    // setUserInfo, the full number from mUserInfo is restored so the user edits
                    // real digits.
                    if (cIdCard.getContent().contains("********")) {
                        cIdCard.setContent(mUserInfo.getIdCard());
                    }
                }
            }
        });

        // Shows the stored phone first; setUserInfo overwrites it when the server returns a
        // non-empty account.
        cPhone.setIndicateText(UserSP.getUserPhone());
        mIdDialog = new IdDatePickerDialog(mContext);
        mIdDialog.setOnDatePickListener(new IdDatePickerDialog.OnDatePickListener() {
            @Override
            public void onChoiceDate(Date date) {
                // The picked date is turned into epoch milliseconds as a string, the same input
                // form CalendarUtil.formatDate gets for the saved expiry in setUserInfo.
                cIdAging.setIndicateText(CalendarUtil.formatDate(String.valueOf(date.getTime())));
            }
        });
        mOperatorDialog = new ShipperManagerPickerDialog(mContext);
        mOperatorDialog.setOnPickListener(new ShipperManagerPickerDialog.OnPickListener() {
            @Override
            public void onPick(ShipperManager operator) {
                mOperator = operator;
                cMarketOperator.setIndicateText(operator.getName());
            }
        });
        // The listener is set before the status lock below because setting a click listener makes
        // a view clickable again; setUnEnable can then switch it off.
        imgSeclect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticking long-term disables the date row and clears its text, so no date is sent;
                // unticking re-enables the row but leaves it empty until a date is picked.
                if (isChecked) {
                    imgSeclect.setImageResource(R.mipmap.chk_uncheck_order);
                    isChecked = false;
                    cIdAging.setEnabled(true);
                } else {
                    imgSeclect.setImageResource(R.mipmap.chk_checked_order);
                    isChecked = true;
                    cIdAging.setEnabled(false);
                    cIdAging.setIndicateText("");
                }
            }
        });
        // Starts both requests and shows loading, which the USER_INFO success hides.
        userInfo();
        LoadingUtil.show(mContext);
        conFramework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current joined string and mFeat are passed when the page opens; changes come
                // back through the agreement events.
                AgreementActivity.start(mContext, "framework", frameworkAgreement, mFeat);
            }
        });
        conSupplementary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementActivity.start(mContext, "supplementary", supplementalAgreement, mFeat);
            }
        });
        // Runs on the cached user before the server answers. Statuses "2", "4" and "5" lock the
        // whole form, "3" locks it but reopens avatar, sex and name, and any other status leaves
        // it open and sets mFeat to "1". enableUpassItem may later reopen single fields.
        if ("4".equals(mUserInfo.getUserStatus()) || "2".equals(mUserInfo.getUserStatus()) || "5".equals(mUserInfo.getUserStatus())) {
            setUnEnable();
        } else if ("3".equals(mUserInfo.getUserStatus())) {
            setUnEnable();
            rlAvatar.setClickable(true);
            cSex.setEnabled(true);
            cName.setClickable(true);
        } else {
            mFeat = "1";
        }
    }

    /**
     * ItemEditView rows and the operator row are blocked through setClickable, sex and expiry
     * through setEnabled, and plain EditTexts through focus; the photo delete icons are hidden so
     * the images cannot be cleared.
     */
    private void setUnEnable() {
        cName.setClickable(false);
        cIdCard.setClickable(false);
        cIdAging.setEnabled(false);
        cSex.setEnabled(false);
        cCompanyName.setClickable(false);
        cBusinessLicense.setClickable(false);
        cMarketOperator.setClickable(false);
        del_license.setVisibility(View.INVISIBLE);
        del_id.setVisibility(View.INVISIBLE);
        del_id_back.setVisibility(View.INVISIBLE);
        invoiceName.setClickable(false);
        invoiceAddress.setClickable(false);
        invoiceBank.setClickable(false);
        editUnenable(invoiceNum, false);
        editUnenable(invoicePhone, false);
        editUnenable(invoiceAccount, false);
        imgSeclect.setClickable(false);

        rlAvatar.setClickable(false);
    }

    /**
     * The enable argument decides the state: false makes the field unfocusable so the keyboard
     * cannot open on it, while text set from code still shows.
     */
    private void editUnenable(View view, boolean enable) {
        view.setFocusable(enable);
        view.setFocusableInTouchMode(enable);
    }

    /**
     * Toggles one path: a path already in the list is removed (first occurrence only), a new one
     * is appended, and the string is rebuilt. For example, list [a, b] and event b give [a] and
     * "a"; then event c gives [a, c] and "a,c".
     */
    public void onEvent(FrameworkAgreementEvent event) {
        if (frameworkList.contains(event.getUrlPath())) {
            frameworkList.remove(event.getUrlPath());
        } else {
            frameworkList.add(event.getUrlPath());
        }
        frameworkAgreement = TextUtils.join(",", frameworkList);
    }

    /**
     * Same toggle as the framework handler, applied to supplemental agreement paths.
     */
    public void onEvent(SupplementalAgreementEvent event) {
        if (supplementalList.contains(event.getUrlPath())) {
            supplementalList.remove(event.getUrlPath());
        } else {
            supplementalList.add(event.getUrlPath());
        }
        supplementalAgreement = TextUtils.join(",", supplementalList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 清除临时文件夹中的图片
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteFolderFile(SDUtil.getSDPath() + "/ddd/consigner/image/temp/", false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results must be forwarded so PhotoPickUtil can call the pick listener
        // set in onCreate.
        mPhotoPickUtil.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The type must be set before the dialog opens; unlike the credential photos, the avatar
     * always goes to the picker, never to a preview.
     */
    @OnClick(R.id.rl_avatar)
    public void doAvatar() {
        mUploadImageType = BizzType.UploadImageType.AVATAR;
        mDialog.showDialog();
    }

    @OnClick(R.id.c_sex)
    public void doSex() {
        // The dialog is shown over llMain; the choice comes back through the listener set in
        // onCreate.
        mChoiceSexDialog.showDialog(llMain);
    }

    @OnClick(R.id.c_id_aging)
    public void doIdAging() {
        mIdDialog.showDialog(llMain);
    }

    /**
     * Sets the slot first, then previews the saved licence image or, when none is set, opens the
     * picker.
     */
    @OnClick(R.id.sdv_business_license)
    public void doRegistration() {
        mUploadImageType = BizzType.UploadImageType.BUSINESS_LICENSE;
        toShowPhoto(mBusinessLicensePic);
    }

    @OnClick(R.id.sdv_id_card)
    public void doCardId() {
        mUploadImageType = BizzType.UploadImageType.CARD_ID;
        toShowPhoto(mIdCardPic);
    }

    /**
     * 市场经营户：列表未到时重新请求
     */
    @OnClick(R.id.c_market_operator)
    public void doMarketOperator() {
        // A tap while the list is missing only sends the request; the OPERATOR_LIST result stores
        // the list without opening the dialog, so another tap is needed.
        if (EmptyUtils.isEmpty(mOperatorList)) {
            mUserApi.operatorList();
        } else {
            mOperatorDialog.showDialog(mOperator, mOperatorList);
        }
    }

    @OnClick(R.id.sdv_id_card_back)
    public void doCardIdBack() {
        mUploadImageType = BizzType.UploadImageType.CARD_ID_BACK;
        toShowPhoto(mIdCardBackPic);
    }

    /**
     * The two requests are independent and their results may arrive in either order.
     */
    private void userInfo() {
        mUserApi.userInfo();
        mUserApi.operatorList();
    }

    /**
     * 用户信息显示
     */
    public void setUserInfo() {
        // Nothing is shown without a user. Apart from the name, text fields are only overwritten
        // by non-empty values, so earlier content stays when the server sends an empty one.
        if (mUserInfo != null) {
            // 头像
            mAvatarPic = mUserInfo.getHeadPic();
            if (!TextUtils.isEmpty(mAvatarPic)) {
                sdvAvatar.setImageURI(Uri.parse(mAvatarPic));
            }

            // 手机号
            String userAccount = mUserInfo.getUserAccount();
            if (!TextUtils.isEmpty(userAccount)) {
                cPhone.setIndicateText(userAccount);
            }

            // 姓名
            cName.setContent(mUserInfo.getName());

            // 性别
            mSex = mUserInfo.getSex();
            if ("1".equals(mSex)) {
                cSex.setIndicateText(R.string.male);
            } else if ("0".equals(mSex)) {
                cSex.setIndicateText(R.string.female);
            }

            // 身份证号码
            String idCard = mUserInfo.getIdCard();
            if (!TextUtils.isEmpty(idCard)) {
                String idCardContent = idCard;
                // An 18-character number shows its first 10 characters plus eight asterisks, e.g.
                // 123456789012345678 becomes 1234567890********; other lengths are shown in full.
                if (idCardContent.length() == 18) {
                    idCardContent = idCardContent.substring(0, 10) + "********";
                }
                cIdCard.setContent(idCardContent);
            }

            // 身份证有效期
            mIdCardEndTime = mUserInfo.getIdCardEndTime();
            if (!TextUtils.isEmpty(mIdCardEndTime)) {
                cIdAging.setIndicateText(CalendarUtil.formatDate(mIdCardEndTime));
            }

            String mLongTerm = mUserInfo.getIdCardTimeType();
            if (!TextUtils.isEmpty(mLongTerm)) {
                // "1" ticks long-term and clears and disables the date row; "0" and an empty value
                // untick it; any other value keeps the current tick state.
                switch (mLongTerm) {
                    case "0":
                        imgSeclect.setImageResource(R.mipmap.chk_uncheck_order);
                        isChecked = false;
                        break;
                    case "1":
                        imgSeclect.setImageResource(R.mipmap.chk_checked_order);
                        cIdAging.setIndicateText("");
                        cIdAging.setEnabled(false);
                        isChecked = true;
                        break;
                    default:
                        break;
                }
            } else {
                imgSeclect.setImageResource(R.mipmap.chk_uncheck_order);
                isChecked = false;
            }
            // 公司名称
            String companyName = mUserInfo.getCompanyName();
            if (!TextUtils.isEmpty(companyName)) {
                cCompanyName.setContent(companyName);
            }

            // 营业执照号码
            String businessLicenceNumber = mUserInfo.getBusinessLicenceNumber();
            if (!TextUtils.isEmpty(businessLicenceNumber)) {
                cBusinessLicense.setContent(businessLicenceNumber);
            }

            // 营业执照照片
            mBusinessLicensePic = mUserInfo.getBusinessLicencePic();
            // An empty image hides its delete icon; a present one leaves the icon's visibility as
            // it is, for the status lock or enableUpassItem to decide.
            if (!TextUtils.isEmpty(mBusinessLicensePic)) {
                sdvBusinessLicense.setUri(Uri.parse(mBusinessLicensePic));
            } else {
                del_license.setVisibility(View.INVISIBLE);
            }

            // 身份证照片
            mIdCardPic = mUserInfo.getIdCardFrontPic();
            if (!TextUtils.isEmpty(mIdCardPic)) {
                sdvIdCard.setUri(Uri.parse(mIdCardPic));
            } else {
                del_id.setVisibility(View.INVISIBLE);
            }

            // 身份证反面
            mIdCardBackPic = mUserInfo.getIdCardBackPic();
            if (!TextUtils.isEmpty(mIdCardBackPic)) {
                sdvIdCardBack.setUri(Uri.parse(mIdCardBackPic));
            } else {
                del_id_back.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(mUserInfo.getCompanyInvoiceName())) {
                invoiceName.setContent(mUserInfo.getCompanyInvoiceName());
            }
            if (!TextUtils.isEmpty(mUserInfo.getCompanyInvoiceAddress())) {
                invoiceAddress.setContent(mUserInfo.getCompanyInvoiceAddress());
            }
            if (!TextUtils.isEmpty(mUserInfo.getCompanyInvoiceBankName())) {
                invoiceBank.setContent(mUserInfo.getCompanyInvoiceBankName());
            }
            if (!TextUtils.isEmpty(mUserInfo.getCompanyInvoiceNumber())) {
                invoiceNum.setText(mUserInfo.getCompanyInvoiceNumber());
            }
            if (!TextUtils.isEmpty(mUserInfo.getCompanyInvoicePhone())) {
                invoicePhone.setText(mUserInfo.getCompanyInvoicePhone());
            }
            if (!TextUtils.isEmpty(mUserInfo.getCompanyInvoiceBankCard())) {
                invoiceAccount.setText(mUserInfo.getCompanyInvoiceBankCard());
            }
            // The saved agreements seed the toggle lists, so later events add to or remove from
            // the stored set.
            if (!TextUtils.isEmpty(mUserInfo.getFrameworkAgreement())) {
                frameworkAgreement = mUserInfo.getFrameworkAgreement();
                frameworkList.addAll(Arrays.asList(frameworkAgreement.split(",")));
            }
            if (!TextUtils.isEmpty(mUserInfo.getSupplementalAgreement())) {
                supplementalAgreement = mUserInfo.getSupplementalAgreement();
                supplementalList.addAll(Arrays.asList(supplementalAgreement.split(",")));
            }
            // Runs after filling, so its reopened fields and warnings override the lock applied in
            // onCreate.
            enableUpassItem();

        }
    }

    /**
     * modifyField is a comma-separated list of codes, each reopening one field and showing its
     * warning. For example, "1,5,12" reopens company name and ID number with warnings, shows the
     * framework warning and sets mFeat to "1". Unknown codes, and codes with spaces around them,
     * match nothing.
     */
    public void enableUpassItem() {
        mOrderCheckInfo = mUserInfo.getCheckInfo();
        if (mOrderCheckInfo != null) {
            String modifyField = mOrderCheckInfo.getModifyField();
            if (!TextUtils.isEmpty(modifyField)) {
                String[] fields = modifyField.split(",");
                for (String field : fields) {
                    switch (field) {
                        case "1":
                            cCompanyName.setClickable(true);
                            cCompanyName.setWarnText(R.string.tv_info_unpass);
                            break;
                        case "2":
                            cName.setClickable(true);
                            cName.setWarnText(R.string.tv_info_unpass);
                            break;
                        case "3":
                            cSex.setEnabled(true);
                            cSex.setWarnText(R.string.tv_info_unpass);
                            break;
                        case "4":
                            rlAvatar.setClickable(true);
                            tvWarnAvatar.setVisibility(View.VISIBLE);
                            break;
                        case "5":
                            cIdCard.setClickable(true);
                            cIdCard.setWarnText(R.string.tv_info_unpass);
                            break;
                        case "6":
                            del_id.setVisibility(View.VISIBLE);
                            tvWarnIdCard.setVisibility(View.VISIBLE);
                            break;
                        case "7":
                            del_id_back.setVisibility(View.VISIBLE);
                            tvWarnIdBack.setVisibility(View.VISIBLE);
                            break;
                        case "8":
                            cBusinessLicense.setClickable(true);
                            cBusinessLicense.setWarnText(R.string.tv_info_unpass);
                            break;
                        case "9":
                            del_license.setVisibility(View.VISIBLE);
                            tvWarnBusiness.setVisibility(View.VISIBLE);
                            break;
                        case "10":
                            cIdAging.setEnabled(true);
                            cIdAging.setWarnText(R.string.tv_info_unpass);
                            imgSeclect.setClickable(true);
                            break;
                        case "11":
                            imgSeclect.setClickable(true);
                            tvWarnLongAge.setVisibility(View.VISIBLE);
                            cIdAging.setEnabled(true);
                            break;
                        case "12":
                            mFeat = "1";
                            tvWarnFramework.setVisibility(View.VISIBLE);
                            break;
                        case "13":
                            mFeat = "1";
                            tvWarnSupplementary.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }


    }

    /**
     * Clearing a photo empties its stored path, so checkInfnComplete asks for it again and the
     * next tap opens the picker instead of the preview.
     */
    @OnClick({R.id.del_id, R.id.del_id_card_back, R.id.del_business_license})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.del_business_license:
                sdvBusinessLicense.enableShow();
                del_license.setVisibility(View.INVISIBLE);
                mBusinessLicensePic = "";
                break;
            case R.id.del_id:
                sdvIdCard.enableShow();
                del_id.setVisibility(View.INVISIBLE);
                mIdCardPic = "";
                break;
            case R.id.del_id_card_back:
                sdvIdCardBack.enableShow();
                del_id_back.setVisibility(View.INVISIBLE);
                mIdCardBackPic = "";
                break;
            default:
                break;
        }

    }

    /**
     * An empty uri opens the picker; otherwise the pager gets the non-empty credential images in
     * the fixed order licence, ID front, ID back, starting at the tapped one. For example, with
     * licence empty, front "a" and back "b", tapping back gives list [a, b] and index 1. If two
     * slots hold the same path, indexOf picks the first.
     */
    private void toShowPhoto(String uri) {
        if (TextUtils.isEmpty(uri)) {
            mDialog.showDialog();
        } else {
            list.clear();
            if (!TextUtils.isEmpty(mBusinessLicensePic)) {
                list.add(mBusinessLicensePic);
            }
            if (!TextUtils.isEmpty(mIdCardPic)) {
                list.add(mIdCardPic);
            }
            if (!TextUtils.isEmpty(mIdCardBackPic)) {
                list.add(mIdCardBackPic);
            }
            PhotoPagerActivity.start(mContext, list.indexOf(uri), list);
        }
    }

    /**
     * Reads most values from the form rather than mUserInfo; the invoice number is upper-cased,
     * the park type is always "1", and two positional arguments are sent as empty strings.
     */
    private void updateDriverInfo() {
        // 姓名
        String name = cName.getContent();
        // 性别
        String sex = mSex;
        // 身份证号码
        String idCard = cIdCard.getContent();
        // 企业名称
        String companyName = cCompanyName.getContent();
        // 营业执照号码
        String businessLicence = cBusinessLicense.getContent();
        // 开发票名称
        String InvoiceName = invoiceName.getContent();
        // 纳税人识别号
        String InvoiceNum = invoiceNum.getText().toString().toUpperCase();
        // 公司地址
        String Invoiceaddress = invoiceAddress.getContent();
        // 电话
        String InvoicePhone = invoicePhone.getText().toString();
        // 开户银行
        String InvoiceBank = invoiceBank.getContent();
        // 开户账号
        String InvoiceAccount = invoiceAccount.getText().toString();
        // 身份证有效期
        String IdCardEndTime = cIdAging.getIndicateText();
        // 月台作业标识
        String cargoOwnerParkType = "1";
        // 品牌选型
        String cargoOwnerHouseNumber = "";
        // 市场经营户
        String marketOperatorId = "";
        // 账户类型
        String accountType = "";
        // 身份证是否是长期有效
        String LongTerm;
        if (isChecked) {
            LongTerm = "1";
        } else {
            LongTerm = "0";
        }
        // A still-masked ID (the field never got focus) is swapped for the full number from
        // mUserInfo before sending.
        if (idCard.contains("********")) {
            idCard = mUserInfo.getIdCard();
        }
        if (!brandType.equals("0")) {
            cargoOwnerHouseNumber = brandType;
        }

        if (mOperator != null) {
            marketOperatorId = String.valueOf(mOperator.getId());
        }
        if (mUserInfo != null) {
            accountType = mUserInfo.getAccountType();
        }
        // Arguments are positional and their order must match userInfoUpdate's parameter list.
        mUserApi.userInfoUpdate(mAvatarPic, name, sex, idCard, mIdCardPic, companyName, businessLicence, mBusinessLicensePic,
                InvoiceName, InvoiceNum, Invoiceaddress, InvoicePhone, InvoiceBank, InvoiceAccount, mIdCardBackPic, IdCardEndTime,
                LongTerm, cargoOwnerParkType, cargoOwnerHouseNumber, "", "", marketOperatorId, accountType, frameworkAgreement, supplementalAgreement);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its toast and returns
     * false; only the final ID format check can return true.
     */
    private boolean checkInfnComplete() {
        boolean mIsCheckPass = false;
        // 头像
        if (TextUtils.isEmpty(mAvatarPic)) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_avatar_pic);
            // 姓名
        } else if (TextUtils.isEmpty(cName.getContent())) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_name);
            // 性别
        } else if (TextUtils.isEmpty(mSex)) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_sex);
            // 身份证号码
        } else if (TextUtils.isEmpty(cIdCard.getContent())) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_id_card);
            // 身份证有效期
        } else if (!isChecked && TextUtils.isEmpty(cIdAging.getIndicateText())) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_id_aging);
            // 公司名称
        } else if (TextUtils.isEmpty(cCompanyName.getContent())) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_company_name);
            // 营业执照号码
        } else if (TextUtils.isEmpty(cBusinessLicense.getContent())) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_business_license);
            // 营业执照照片
        } else if (TextUtils.isEmpty(mBusinessLicensePic)) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_business_license_pic);
            // 身份证照片
        } else if (TextUtils.isEmpty(mIdCardPic)) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_id_card_pic);
        } else if (TextUtils.isEmpty(mIdCardBackPic)) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_id_card_back_pic);

        } else if (TextUtils.isEmpty(cBusinessLicense.getContent())) {
            ToastUtil.shortToast(mContext, R.string.toast_not_null_business_license);

        } else if (VerifyUtil.isCardId(cIdCard.getContent()) || (cIdCard.getContent().endsWith("********") && cIdCard.getContent().length() == 18)) {
            mIsCheckPass = true;
        } else {
            ToastUtil.shortToast(mContext, R.string.toast_input_id_card_right);
        }
        return mIsCheckPass;
    }

    @Override
    public void onActionSucc(Result result) {
        // Routes each success by its action string; other actions get only the base handling.
        super.onActionSucc(result);
        String action = result.getAction();
        if ("USER_INFO".equals(action)) {
            // Replaces the cached user, so later status checks and ID unmasking use server data.
            mUserInfo = ((UserResult) result).getData();
            setUserInfo();
            LoadingUtil.hide();
        } else if ("USER_INFO_UPDATE".equals(action)) {
            ToastUtil.shortToast(mContext, result.getState().getStateMessage());
            // Other screens learn of the change through UserInfoUpdateEvent before this one
            // closes.
            EventBus.getDefault().post(new UserInfoUpdateEvent());
            finish();
        } else if ("IMAGE_UPLOAD".equals(action)) {
            // Ends the loading shown in the pick callback before the result is read.
            LoadingUtil.hide();
            String imagePath = ((UploadImageResult) result).getData();
            LogUtil.e(TAG, "mUploadImageType:" + mUploadImageType + " === imagePath:" + imagePath);
            // The server path is filed under the slot mUploadImageType names when the result
            // arrives, which is the slot of the most recent tap.
            switch (mUploadImageType) {
                case BizzType.UploadImageType.AVATAR:
                    mAvatarPic = imagePath;
                    break;
                case BizzType.UploadImageType.CARD_ID:
                    mIdCardPic = imagePath;
                    break;
                case BizzType.UploadImageType.BUSINESS_LICENSE:
                    mBusinessLicensePic = imagePath;
                    break;
                case BizzType.UploadImageType.CARD_ID_BACK:
                    mIdCardBackPic = imagePath;
                    break;

                default:
                    break;

            }
        } else if ("OPERATOR_LIST".equals(action)) {
            // Only stored; the picker is opened by the next doMarketOperator tap.
            mOperatorList = ((MarketOperatorResult) result).getData();
        }
    }

}
