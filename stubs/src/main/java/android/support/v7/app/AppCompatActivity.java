package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/** Stands in for appcompat's AppCompatActivity (not on Maven Central): support-v4 r7's FragmentActivity. */
public class AppCompatActivity extends FragmentActivity {
}
