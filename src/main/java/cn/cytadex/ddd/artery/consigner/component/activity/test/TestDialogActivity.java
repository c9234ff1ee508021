/*
 * Dialog test screen. onCreate sets the layout and gives btn a click listener. On each press the
 * listener builds a new RepeatOrderDialog, registers a callback that cancels that dialog, and
 * shows it with a fixed test string.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.RepeatOrderDialog;

public class TestDialogActivity extends BaseActivity {

    private RepeatOrderDialog dialog;

    @InjectView(R.id.btn)
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_dialog);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is replaced on every click, so the cancel callback acts on
                // whichever dialog was built last.
                dialog = new RepeatOrderDialog(mContext);
                dialog.setOnIntentDetailListener(new RepeatOrderDialog.OnIntentDetailListener() {
                    @Override
                    public void onIntent() {
                        dialog.cancel();
                    }
                });
                dialog.showDialog("3333333333333");
            }
        });
    }


}
