/* Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): a support Fragment
 * with start/pop/loadRoot navigation on support FragmentManager transactions, fragment results,
 * back handling and the visible / enter-end callbacks. */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected FragmentActivity _mActivity;
    private Bundle mSavedState;
    private boolean mEnterEnded;
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSupportVisible()) {
            onSupportVisible();
        }
        // Runs on the first resume, as no transition plays here; Fragmentation calls it once the
        // enter animation ends.
        if (!mEnterEnded) {
            mEnterEnded = true;
            onEnterAnimationEnd(mSavedState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && isSupportVisible()) {
            onSupportVisible();
        }
    }

    private boolean isSupportVisible() {
        Fragment parent = getParentFragment();
        return !isHidden() && (parent == null || !parent.isHidden());
    }

    /** A page started for a result hands it back to its starter when it is popped. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SupportFragment target = mResultTarget;
        mResultTarget = null;
        if (target != null && isRemoving() && target.isAdded()) {
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Opens a page on top of this one, in this fragment's container. */
    public void start(ISupportFragment toFragment) {
        if (getFragmentManager() != null) {
            start(getFragmentManager(), getId(), toFragment);
        }
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(toFragment);
    }

    public void pop() {
        pop(getFragmentManager());
    }

    /** Loads a root page into a container of this fragment's own view (child fragment manager). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRoot(getChildFragmentManager(), containerId, toFragment, false);
    }

    /** Looks the fragment up by class among this fragment's siblings. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getFragmentManager(), fragmentClass);
    }

    /** Navigation asked for off the main thread (e.g. from a WebView's JavaScript bridge) runs on it. */
    static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        onMain(() -> {
            String tag = to.getClass().getName();
            FragmentTransaction ft = fm.beginTransaction().replace(containerId, (Fragment) to, tag);
            if (addToBackStack) {
                ft.addToBackStack(tag);
            }
            commit(fm, ft);
        });
    }

    static void start(FragmentManager fm, int containerId, ISupportFragment to) {
        onMain(() -> {
            String tag = to.getClass().getName();
            Fragment top = top(fm);
            // The new page appears and the old one hides with no animation; Fragmentation plays
            // its FragmentAnimator's transitions.
            FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) to, tag);
            if (top != null) {
                ft.hide(top);
            }
            commit(fm, ft.addToBackStack(tag));
        });
    }

    static void pop(FragmentManager fm) {
        onMain(() -> {
            if (fm != null && fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                execute(fm);
            }
        });
    }

    /** The top page: the last added SupportFragment that is not hidden. */
    static SupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) {
                return fragmentClass.cast(fragments.get(i));
            }
        }
        return null;
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
        execute(fm);
    }

    private static void execute(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // Called while this manager runs transactions: the queued one runs right after them.
        }
    }
}
