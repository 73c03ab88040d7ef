/*
 * A spinning loader overlay that starts out GONE and clickable, inflates its layout in initView
 * and sizes the image to a small or normal side when attached to a window. A lazily built animator
 * rotates loaderIv for as long as the view is attached and visible. onAttachedToWindow and
 * onVisibilityChanged start it, a non-visible state pauses it, and detaching cancels it. isSmall
 * is only read when sizeSide is first evaluated on attach, so it must be set before the view is
 * attached.
 */
package ru.x5.mrm.core.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import ru.x5.mrm.core.R
import ru.x5.mrm.core.databinding.ViewMrmLoaderBinding
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.resources.mainLazy

class MRMLoaderView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView(context)
    }

    /**
     * Sets isSmall after initView and before any attach, so the first read of sizeSide sees the
     * small size.
     */
    constructor(context: Context, isSmall: Boolean) : super(context) {
        initView(context)
        this@MRMLoaderView.isSmall = isSmall
    }

    private lateinit var binding: ViewMrmLoaderBinding

    private var isSmall = false

    private val sizeSide by mainLazy {
        when (isSmall) {
            true -> context.getDimension(R.dimen.side_size_small_loader)
            else -> context.getDimension(ru.x5.mrm.core.R.dimen.side_size_normal_loader)
        }
    }

    /**
     * Turns loaderIv once from 0 to 360 degrees every 1500 ms at a constant speed and repeats
     * without end. It reads binding, so it must not be touched before initView has run.
     */
    private val animator by lazy {
        ObjectAnimator.ofFloat(binding.loaderIv, "rotation", ROTATION_0, ROTATION_360).apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = DURATION
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resizes the image on every attach to the same side for both width and height.
        binding.loaderIv.layoutParams.apply {
            height = sizeSide
            width = sizeSide
        }
        // The view starts GONE, so it only spins here if it was shown before being attached.
        if (visibility == VISIBLE) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    // Spin only while the loader is shown
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            animator.start()
        } else {
            animator.pause()
        }
    }

    private fun initView(context: Context) {
        // Clickable, so taps on the overlay are consumed instead of reaching the views behind it.
        isClickable = true
        visibility = GONE
        background = context.getDrawable(android.R.color.transparent)
        binding = ViewMrmLoaderBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

private const val DURATION = 1500L

private const val ROTATION_0 = 0F
private const val ROTATION_360 = 360F
