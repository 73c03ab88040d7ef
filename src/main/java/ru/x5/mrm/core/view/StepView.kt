/*
 * A step row that shows a title and an optional trailing arrow, set up through setup.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.x5.mrm.core.databinding.ViewStepBinding

class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewStepBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null titleColor keeps the current text color; otherwise the color resource is resolved
     * through the context. The arrow shows unless isVisibleArrow is false.
     */
    fun setup(title: String, @ColorRes titleColor: Int?, isVisibleArrow: Boolean = true) {

        binding.titleTv.text = title
        titleColor?.let { binding.titleTv.setTextColor(context.getColor(it)) }
        binding.arrowIv.isVisible = isVisibleArrow
    }
}
