/*
 * A ConstraintLayout that inflates its row layout and fills the inner container with borderless
 * MaterialButtons built from ButtonsRowData. Calling setup stores the data and click callback,
 * then rebuilds the row; each button reports its buttonId through that callback. The spacing,
 * padding, text colour, corner radius and minimum height are read from resources once, when the
 * view is constructed, and every button built afterwards reuses them.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import ru.x5.mrm.core.databinding.ViewButtonsRowBinding
import ru.x5.mrm.core.ktx.applyMargins
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R

class ButtonsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewButtonsRowBinding
    /**
     * Assigned in setup before any button exists, so a button listener never reaches it
     * uninitialised.
     */
    private lateinit var click: (id: Int) -> Unit

    var data: ButtonsRowData? = null

    private val buttonMargin = context.getDimension(R.dimen.default_margin_padding)
    private val buttonStartEndPadding = context.getDimension(R.dimen.default_margin_padding_half)
    private val buttonTextColor = context.getColorStateList(R.color.primary_button_bg_color_selector)
    private val cornerRadius = context.getDimension(ru.x5.mrm.core.R.dimen.button_footer_corner_radius)
    private val buttonMinHeight = context.getDimension(R.dimen.text_button_min_height)

    init {
        binding = ViewButtonsRowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setup(data: ButtonsRowData, onClick: (id: Int) -> Unit) {
        this.data = data
        this.click = onClick

        setupData(data)
    }

    private fun setupData(data: ButtonsRowData) {
        // Clearing first makes repeated setup calls replace the buttons instead of appending to
        // the old ones.
        binding.container.removeAllViews()
        // Buttons are added in reverse order
        data.buttons?.reversed()?.forEach { buttonData ->
            MaterialButton(context, null, android.R.attr.borderlessButtonStyle).also {
                it.text = buttonData.title
                // Icon and tint are set only when their resource ids are non-null; otherwise the
                // button keeps its default icon and tint.
                buttonData.icon?.let { icon -> it.icon = ContextCompat.getDrawable(it.context, icon) }
                buttonData.iconTint?.let { tint ->
                    it.iconTint = ColorStateList.valueOf(ContextCompat.getColor(it.context, tint))
                }
                it.isEnabled = buttonData.isEnabled
                it.setTextColor(buttonTextColor)
                it.letterSpacing = 0f
                // Zero vertical insets let the background fill the button's height, so minHeight
                // alone sets its size.
                it.insetTop = 0
                it.insetBottom = 0
                it.minHeight = buttonMinHeight
                it.cornerRadius = cornerRadius
                it.setPaddingRelative(buttonStartEndPadding, 0, buttonStartEndPadding, 0)
                // The listener captures this button's own ButtonData, so each button reports its
                // own id.
                it.setOnClickListener { click.invoke(buttonData.buttonId) }
            }.also {
                // Layout params exist only after addView, and the cast assumes the container is a
                // LinearLayout. Every button, the first included, gets the same start margin.
                binding.container.addView(it)
                it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = buttonMargin
                }
            }
        }

        // A null backgroundColor falls back to transparent.
        binding.root.setBackgroundColor(context.getColor(data.backgroundColor ?: android.R.color.transparent))

        // Margins change only when provided, so a later setup without margins keeps the ones
        // applied earlier.
        data.margins?.let { margins ->
            (binding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                applyMargins(margins)
            }
        }
    }

    /**
     * id is not read anywhere in this view.
     */
    data class ButtonsRowData(
        val id: String? = null,
        val buttons: List<ButtonData>? = null,
        val margins: Margins? = null,
        @ColorRes val backgroundColor: Int? = null
    )
}
