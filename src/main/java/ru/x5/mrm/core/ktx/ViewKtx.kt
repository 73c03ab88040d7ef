/*
 * View extensions for the soft keyboard, slide transitions that show or hide a view, visibility,
 * text style, colour tinting, theme ripples and inflated animators. Both slide helpers share one
 * private routine that starts the transition on the parent before it changes visibility.
 */
package ru.x5.mrm.core.ktx

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager
import ru.x5.mrm.resources.R

inline fun View.showKeyboard() {
    val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // The input method is shown for the focused view, so focus is requested first.
    requestFocus()
    imm.showSoftInput(this, 0)
}

inline fun View.hideKeyboard() {
    val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // Because the window token is used, any view in the window can close the keyboard.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

inline fun clearFocuses(vararg views: View) = views.forEach {
    it.clearFocus()
}

fun View.slideUp(parent: ViewGroup, show: Boolean? = null, duration: Long? = null) {
    this.slide(parent, Gravity.TOP, show, duration)
}

fun View.slideDown(parent: ViewGroup, show: Boolean? = null, duration: Long? = null) {
    this.slide(parent, Gravity.BOTTOM, show, duration)
}

private inline fun View.slide(
    parent: ViewGroup,
    gravity: Int,
    show: Boolean? = null,
    duration: Long? = null
) {
    val transition = Slide(gravity)
    duration?.let {
        transition.duration = it
    }
    transition.addTarget(this)
    // The transition must begin before visibility changes so that the next layout of parent is
    // animated. It targets only this view.
    TransitionManager.beginDelayedTransition(parent, transition)
    // With show null the state toggles: VISIBLE becomes GONE, while GONE or INVISIBLE becomes
    // VISIBLE.
    visibility = show?.let {
        if (it) View.VISIBLE else View.GONE
    } ?: if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * false gives GONE, so the view also gives up its layout space.
 */
inline fun View.visible(isVisible: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

inline fun View.gone() {
    visibility = View.GONE
}

inline fun TextView.styleNormal() {
    setTypeface(typeface, Typeface.NORMAL)
}

inline fun TextView.styleBold() {
    setTypeface(typeface, Typeface.BOLD)
}

inline fun TextView.setTextColour(@ColorRes res: Int) {
    setTextColor(ContextCompat.getColor(context, res))
}

inline fun ImageView.setColor(@ColorRes res: Int) {
    DrawableCompat.setTint(
        drawable,
        ContextCompat.getColor(context, res)
    )
}

/**
 * Takes a colour value, not a resource. mutate keeps the tint off other views that share this
 * drawable.
 */
inline fun ImageView.setMutatedColor(@ColorInt res: Int) {
    drawable.mutate().setTint(res)
    setImageDrawable(drawable)
}

fun View.addRipple() {
    val outValue = TypedValue()
    // Resolving with references followed gives the ripple's resource id, which replaces any
    // current background.
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        outValue,
        true
    )
    setBackgroundResource(outValue.resourceId)
}

fun View.addCircleRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless,
        outValue,
        true
    )
    setBackgroundResource(outValue.resourceId)
}

/**
 * The animator is only targeted at this view; the caller must start it.
 */
inline fun View.loadingAnimator(): Animator = AnimatorInflater.loadAnimator(context, R.animator.loading_item)
    .apply {
        setTarget(this@loadingAnimator)
    }

inline fun View.startAnimator(idAnimatorRes: Int) {
    AnimatorInflater.loadAnimator(context, idAnimatorRes)
        .apply {
            setTarget(this@startAnimator)
            start()
        }
}
