package widgets;

import android.animation.Animator;

/**
 * Holds the animator that starts when the one before it ends.
 */
public class ChainedAnimationHost {
    public Animator nextAnimator;
}
