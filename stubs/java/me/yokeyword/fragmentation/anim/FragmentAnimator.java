/* Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation.anim): holds the four
 * transition animations. They are not applied to transactions, so fragment changes complete at once. */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    private final int enter, exit, popEnter, popExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
