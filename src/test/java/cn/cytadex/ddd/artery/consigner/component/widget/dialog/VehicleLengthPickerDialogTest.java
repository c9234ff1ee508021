/*
 * Checks VehicleLengthPickerDialog: it opens on the list entry matching the given selection, and a
 * tap on the row below moves the wheel. Confirm passes the chosen entry to the OnPickListener and
 * dismisses the dialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.bean.VehicleLength;

import java.util.ArrayList;

import me.norvator.lib.wheelpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VehicleLengthPickerDialogTest {

    /**
     * Builds a bare VehicleLength with an id and display text; the text may be null.
     */
    private static VehicleLength length(String id, String text) {
        VehicleLength length = new VehicleLength();
        length.setId(id);
        length.setVehicleLength(text);
        return length;
    }

    @Test
    public void pickedLengthReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<VehicleLength> list = new ArrayList<>();
        list.add(length("1", "4.2米"));
        list.add(length("2", "6.8米"));
        list.add(length("3", "9.6米"));
        // A one-element array lets the anonymous listener store its result while the array
        // reference stays effectively final.
        final VehicleLength[] picked = new VehicleLength[1];
        VehicleLengthPickerDialog dialog = new VehicleLengthPickerDialog(activity);
        dialog.setOnPickListener(new VehicleLengthPickerDialog.OnPickListener() {
            @Override public void onPick(VehicleLength vehicleLength) {
                picked[0] = vehicleLength;
            }
        });
        // The current selection carries id "2" but no text, yet the wheel shows "6.8米", so the
        // dialog matches the selection to a list entry by id.
        dialog.showDialog(length("2", null), list);

        Dialog shown = ShadowDialog.getLatestDialog();
        NumberPicker picker = (NumberPicker) shown.findViewById(R.id.c_content);
        // Child 1 of the NumberPicker is the middle row showing the selection, and child 2 is the
        // row below it.
        assertEquals("6.8米", ((TextView) picker.getChildAt(1)).getText().toString());
        picker.getChildAt(2).performClick();
        assertEquals("9.6米", ((TextView) picker.getChildAt(1)).getText().toString());
        shown.findViewById(R.id.btn_confirm).performClick();

        assertEquals("3", picked[0].getId());
        // Confirm both reports the pick and dismisses the dialog.
        assertFalse(shown.isShowing());
    }
}
