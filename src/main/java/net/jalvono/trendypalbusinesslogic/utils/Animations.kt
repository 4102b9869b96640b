/*
 * Runs a chained add-money animation: a circle and its "+amount" label fade in, the balance text
 * counts up to the new total, then label and circle fade out. Each step starts from the previous
 * step's onAnimationEnd, so the listeners are declared in reverse order of running. Each fade
 * passes a new listener because a view's ViewPropertyAnimator keeps the last one set on it.
 */
package net.jalvono.trendypalbusinesslogic.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

fun animateAddingMoneyToBalance(
    amountToAdd: Double, totalBalance: Double,
    circleBackground: View, circleText: TextView, balanceText: TextView
) {

    circleBackground.visibility = View.INVISIBLE
    circleText.visibility = View.INVISIBLE
    // A whole amount shows without a fraction; 2.75 keeps its fraction, as the animated balance does.
    circleText.text = "+" + if (amountToAdd % 1.0 == 0.0) amountToAdd.toInt().toString() else amountToAdd.toDisplayableAmount()

    // Alpha is zeroed before the view becomes visible so it does not flash at full opacity before
    // the fade-in.
    circleBackground.alpha = 0f
    circleBackground.visibility = View.VISIBLE

    circleText.alpha = 0f
    circleText.visibility = View.VISIBLE


    // Set on the last fade only to replace endShowCircleBackgroundAnimationListener on the
    // background's animator; without it that listener would fire again and restart the sequence.
    val endTheAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
        }
    }


    val endAddMoneyCircleBackgroundAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            circleBackground.animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(endTheAnimationListener)
        }
    }

    val endAddMoneyCircleTextAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            circleText.animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(endAddMoneyCircleBackgroundAnimationListener)
        }
    }

    val addMoneyChangeBalanceAnimation = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {

            // Counts from the old balance to the new one: a totalBalance of 12.5 and an
            // amountToAdd of 2.5 animate 10.0 up to 12.5.
            val balanceAnimator = ValueAnimator.ofFloat((totalBalance - amountToAdd).toFloat(), totalBalance.toFloat())
            balanceAnimator.duration = 1000
            balanceAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
                override fun onAnimationUpdate(updatedAnimator: ValueAnimator) {
                    // The animated value comes back untyped, so it becomes a Float through its
                    // string form.
                    val animatedValue = updatedAnimator.getAnimatedValue().toString().toFloat()
                    balanceText.text = animatedValue.toDisplayableAmount()
                }
            })
            balanceAnimator.addListener(endAddMoneyCircleTextAnimationListener)
            balanceAnimator.start()

        }
    }

    val endShowCircleBackgroundAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            circleText.animate()
                .alpha(1f)
                .setDuration(400)
                .setListener(addMoneyChangeBalanceAnimation)
        }
    }

    // First step of the chain.
    circleBackground.animate()
        .alpha(1f)
        .setDuration(400)
        .setListener(endShowCircleBackgroundAnimationListener)
}
