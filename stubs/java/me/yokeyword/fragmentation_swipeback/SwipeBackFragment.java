/* Stand-in for Fragmentation's SwipeBackFragment (me.yokeyword.fragmentation_swipeback): a
 * SupportFragment whose content is returned as is (no swipe gesture). */
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    protected View attachToSwipeBack(View view) {
        return view;
    }
}
