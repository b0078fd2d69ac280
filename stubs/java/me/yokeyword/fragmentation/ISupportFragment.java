/* Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation): the fragment type the navigation calls take. */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    boolean onBackPressedSupport();

    void onSupportVisible();

    void onEnterAnimationEnd(Bundle savedInstanceState);

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
