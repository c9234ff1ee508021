/*
 * Edits the extra-requirements note of an order. The text passed in at launch prefills the input,
 * and tapping the title bar's function button posts the trimmed text as a ChoiceAttachNeedEvent
 * and closes the screen. Nothing comes back through the intent; subscribers on the event bus
 * receive the edited text instead.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.eventbus.ChoiceAttachNeedEvent;

import de.greenrobot.event.EventBus;

public class OrderAttachNeedActivity extends BaseActivity {
    /**
     * The simple class name, returned by getPageName.
     */
    public final static String TAG = OrderAttachNeedActivity.class.getSimpleName();
    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.et_message)
    EditText etMessage;
    //-----------------------------------------非View代码----------------------------------------

    @Override
    public String getPageName() {
        return TAG;
    }

    private String mBundleAttachNeed;


    public static void start(Context context, String message) {
        Intent intent = new Intent(context, OrderAttachNeedActivity.class);
        intent.putExtra("ATTACH_NEED", message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_attach_need);
        mBundleAttachNeed = getIntent().getStringExtra("ATTACH_NEED");

        cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                String s = etMessage.getText().toString().trim();
                // The text is trimmed before posting, so "  fragile  " arrives as "fragile", and
                // blank input posts an empty string.
                EventBus.getDefault().post(new ChoiceAttachNeedEvent(etMessage.getText().toString().trim()));
                finish();
            }
        });
        // Prefills the note from the launch text, so the user edits the existing requirements
        // rather than starting blank.
        etMessage.setText(mBundleAttachNeed);
    }
}
