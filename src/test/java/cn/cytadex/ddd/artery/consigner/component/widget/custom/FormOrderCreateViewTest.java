/*
 * Checks how a FormOrderCreateView row maps the type names passed to setInputType onto EditText
 * input types. With a decimal-place count, typed characters past that count are dropped.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import cn.cytadex.ddd.artery.consigner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormOrderCreateViewTest {

    @Test
    public void rowTakesTextWithinItsDecimalPlaces() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_order_create);
        FormOrderCreateView row = (FormOrderCreateView) activity.findViewById(R.id.c_goods_count);
        EditText input = (EditText) row.findViewById(R.id.et_form_content);

        row.setText("张三");
        assertEquals("张三", row.getText());

        // With 2 places, "1.2" plus "5" gives "1.25", and a "6" would be a third decimal, so it is
        // refused.
        row.setInputType("numberDecimal", "2");
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, input.getInputType());
        row.setText("1.2");
        input.getText().append("5");
        input.getText().append("6");
        assertEquals("1.25", row.getText());

        // An empty place count sets no limit, and the "1.25" already present is kept, so "78"
        // makes "1.2578".
        row.setInputType("number", "");
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        input.getText().append("78");
        assertEquals("1.2578", row.getText());
    }
}
