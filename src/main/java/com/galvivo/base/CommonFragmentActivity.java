package com.galvivo.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Shows getContentLayoutId() and puts the fragment whose class name the Intent holds under
 * FRAGMENT_EXTRA_KEY into layout_content, with the Intent's extras as its arguments.
 */
public abstract class CommonFragmentActivity extends Activity {

    public static final String FRAGMENT_EXTRA_KEY = "fragment_class_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutId());
        onCreateContent(savedInstanceState);
    }

    protected abstract int getContentLayoutId();

    protected void onCreateContent(Bundle savedInstanceState) {
        // A recreated activity gets its fragment back from the FragmentManager.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT_EXTRA_KEY), getIntent().getExtras());
            getFragmentManager().beginTransaction().add(R.id.layout_content, fragment).commit();
        }
    }
}
