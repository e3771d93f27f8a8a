/*
 * Forwards an animation's start to revealListener.c() and its end to revealListener.a().
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
  public final c_2 revealListener;

  public RevealAnimatorListener(c_2 revealListener 
  )
  {
    this.revealListener = revealListener;
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
    revealListener.c();
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    // Also runs after a cancel, because Animator calls onAnimationEnd after onAnimationCancel.
    revealListener.a();
  }
}
