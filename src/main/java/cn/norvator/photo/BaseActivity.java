/*
 * Base Activity that, from API 21 on, lets content draw behind a transparent status bar, and also
 * behind the navigation bar when that is enabled. It also finishes itself when the home menu item
 * is selected.
 */
package cn.norvator.photo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseActivity extends Activity {

    /**
     * This flag is read only inside onCreate. A subclass must call setOpenNavigationBar before
     * super.onCreate, or the setting has no effect.
     */
    private boolean openNavigationBar;
    private boolean openToolBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The navigation-bar mode adds HIDE_NAVIGATION layout and a transparent navigation
            // bar. The other mode changes only the status bar.
            if (openNavigationBar) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setNavigationBarColor(0);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.setStatusBarColor(0);
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the window ignores the bar colors set
            // above.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The view is inflated with a null parent, so layout parameters on the XML root are not
        // applied.
        View v = View.inflate(this, layoutResID, null);
        setContentView(v);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setOpenToolBar(boolean openToolBar) {
        this.openToolBar = openToolBar;
    }

    public void setOpenNavigationBar(boolean openNavigationBar) {
        this.openNavigationBar = openNavigationBar;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setNavigationBarColor(int color) {
        // The color argument is a color resource id, resolved here into a color value.
        getWindow().setNavigationBarColor(getResources().getColor(color));
    }
}
