/*
 * Draws a tinted progress bar with an optional label that shows the value and slides along the
 * bar. setup replaces bad input with a fallback before it sets the maximum, the progress and the
 * tint. The label is then placed by changing its horizontal bias in the root ConstraintLayout.
 */
package ru.x5.mrm.core.view.progressIndicatorBar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import ru.x5.mrm.core.databinding.ViewProgressIndicatorBarBinding
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

class ProgressIndicatorBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ViewProgressIndicatorBarBinding =
        ViewProgressIndicatorBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds a colour resource id, which color() resolves only when it is used.
     */
    private val defaultColor: Int by mainLazy { R.color.greyEA }

    fun setup(incomeData: ProgressIndicatorBarData) {
        // A maximum of zero or less gives an empty grey bar whose label still shows "0" at the
        // start of the bar.
        val data = if (incomeData.maxValue <= 0) {
            ProgressIndicatorBarData(defaultColor, 0, 0)
        } else {
            incomeData
        }
        binding.progressBar.apply {
            max = data.maxValue
            progress = data.value
            progressTintList = ColorStateList.valueOf(color(context, data.color))
        }
        binding.faderTv.isVisible = data.isFaderVisible
        if (data.isFaderVisible) {
            setFaderValue(data)
        }
    }

    private fun setFaderValue(data: ProgressIndicatorBarData) {
        // The bias is value divided by max, capped at 1. For example, 30 of 120 gives 0.25, and
        // 150 of 120 gives 1.
        var bias = if (data.maxValue == 0) 0f else data.value.toFloat() / data.maxValue
        if (bias > 1) bias = 1f
        // The current constraints are cloned first, so applying the set changes only the label's
        // bias.
        val set = ConstraintSet()
        set.clone(binding.root)
        set.setHorizontalBias(binding.faderTv.id, bias)
        set.applyTo(binding.root)

        binding.faderTv.text = data.value.toString()
        binding.faderTv.backgroundTintList =
            ColorStateList.valueOf(color(context, data.color))
    }
}
