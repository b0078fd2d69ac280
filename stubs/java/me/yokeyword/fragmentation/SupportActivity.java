/* Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): an AppCompatActivity
 * whose fragment stack lives in the support FragmentManager's back stack. */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0, 0, 0);
    }

    /** Puts the root page into the container; the root load is itself one back-stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment, true);
    }

    /** Opens a page on top of the current top page, in that page's container. */
    public void start(ISupportFragment toFragment) {
        Fragment top = SupportFragment.top(getSupportFragmentManager());
        if (top != null) {
            SupportFragment.start(getSupportFragmentManager(), top.getId(), toFragment);
        }
    }

    public void pop() {
        SupportFragment.pop(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Back goes to the top page first; if it does not consume it, to onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.top(getSupportFragmentManager());
        if (top == null || !top.onBackPressedSupport()) {
            onBackPressedSupport();
        }
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
