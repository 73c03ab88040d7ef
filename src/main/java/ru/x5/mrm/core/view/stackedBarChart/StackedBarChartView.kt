/*
 * Draws a horizontal stacked bar in which each positive value becomes a coloured segment whose
 * width is proportional to that value, with a matching coloured number under it. The caller passes
 * all data to setup, which clears both containers and then adds bars and separators to the chart
 * container in a posted task. Each bar in turn posts the creation of its own label into the text
 * container, so labels follow the same order as the bars. Corner rounding depends on a segment's
 * position in the filtered list.
 */
package ru.x5.mrm.core.view.stackedBarChart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ru.x5.mrm.core.databinding.ViewStackedBarChartBinding
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.toPx
import ru.x5.mrm.resources.R

class StackedBarChartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    private val binding = ViewStackedBarChartBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(dataList: List<StackedBarChartData>, minValue: String, maxValue: String) {
        // Zero and negative values are dropped, because a weight of zero or less would give no
        // usable width.
        val filteredList = dataList.filterNot { it.value <= 0 }
        // Clearing first lets setup be called again without stacking old bars and labels onto new
        // ones.
        binding.chartContainer.removeAllViews()
        binding.textContainer.removeAllViews()
        binding.minValueTv.text = minValue
        binding.maxValueTv.text = maxValue

        // With nothing left to draw, only the min and max texts change and both containers stay
        // empty.
        if (filteredList.isEmpty()) {
            return
        }

        binding.chartContainer.post {
            filteredList.forEachIndexed { index, data ->
                binding.chartContainer.addView(createBar(data, filteredList, index))
                // A separator goes only between bars. Three values give bar, separator, bar,
                // separator, bar.
                if (index != filteredList.size - 1)  {
                    binding.chartContainer.addView(createSeparator())
                }
            }
        }
    }

    // The bar carries its value as invisible text so its width follows the same weight as the value label
    private fun createBar(data: StackedBarChartData, dataList: List<StackedBarChartData>, index: Int) = TextView(context).apply {
        // The weight is the value itself, so values 1 and 3 split the free width about 1:3.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, data.value.toFloat())
        background = createBackgroundBar(index, data, dataList)
        setTextColor(context.getColor(android.R.color.transparent))
        text = data.value.toString()
        // The last label gets no right padding, so the row of labels ends flush with the last bar.
        val isLast = index == dataList.size - 1
        post {
            binding.textContainer.addView(createValueTextView(data, isLast))
        }
    }

    private fun createSeparator(): FrameLayout {
        return FrameLayout(context).apply {
            // The width of 2 is used as a raw pixel count, not converted from dp.
            layoutParams = LayoutParams(SEPARATOR_WIDTH, LayoutParams.MATCH_PARENT)
            background = drawable(context, R.color.white)
        }
    }

    private fun createBackgroundBar(index: Int, data: StackedBarChartData, dataList: List<StackedBarChartData>): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Only the end segments get rounded corners. A single segment is both first and last
            // and is rounded on all four corners. Middle segments keep square corners.
            if (index == 0 || index == dataList.size - 1) {
                // The eight radii come in x,y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. The first segment rounds its left side and the last segment
                // its right side.
                cornerRadii = floatArrayOf(
                    if (index == 0) CORNER_RADIUS else 0f,
                    if (index == 0) CORNER_RADIUS else 0f,
                    if (index == dataList.size - 1) CORNER_RADIUS else 0f,
                    if (index == dataList.size - 1) CORNER_RADIUS else 0f,

                    if (index == dataList.size - 1) CORNER_RADIUS else 0f,
                    if (index == dataList.size - 1) CORNER_RADIUS else 0f,
                    if (index == 0) CORNER_RADIUS else 0f,
                    if (index == 0) CORNER_RADIUS else 0f,
                )
            }
            // data.color is resolved through context.color before use, so it is passed as a
            // reference rather than as a final ARGB value.
            color = ColorStateList.valueOf(context.color(data.color))
        }
    }

    /**
     * The themed context applies the BaseTextMain style first. The size and colour set below then
     * override it.
     */
    private fun createValueTextView(data: StackedBarChartData, isLast: Boolean) = TextView(ContextThemeWrapper(
        context,
        R.style.BaseTextMain
    )).apply {
        // This is the same weighting as the bar, so each label sits over the width of its own
        // segment.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, data.value.toFloat())
        if (!isLast) setPadding(0, 0, TEXT_SEPARATOR_WIDTH, 0)
        gravity = Gravity.CENTER
        text = data.value.toString()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, VALUE_TEXT_SIZE)
        setTextColor(context.color(data.color))
    }

    companion object {
        const val SEPARATOR_WIDTH = 2
        const val TEXT_SEPARATOR_WIDTH = 8
        const val VALUE_TEXT_SIZE = 14f
        /**
         * This is computed once, when the companion object is created, by passing 6 through toPx.
         */
        val CORNER_RADIUS = 6.toPx().toFloat()
    }
}
