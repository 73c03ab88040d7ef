/*
 * Lays out a footer of up to three MaterialButtons (left, center, right) from a list of ButtonData
 * and reports taps through a single callback that receives the tapped item's buttonId. The first
 * list item becomes the primary button, the second a secondary one, and later items become a third
 * button or are gathered behind an overflow button that opens a bottom sheet. How many buttons
 * show and whether they show text or only icons depends on the device class and on fillWidth. The
 * whole footer hides itself while the on-screen keyboard is visible.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import ru.x5.mrm.core.R
import ru.x5.mrm.core.bottomSheet.ButtonFooterBottomSheet
import ru.x5.mrm.core.bottomSheet.adapter.ButtonFooterAdapterItem
import ru.x5.mrm.core.databinding.ViewButtonFooterBinding
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.isSmallPhone
import ru.x5.mrm.core.ktx.isTablet
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.emptyButtonData
import ru.x5.mrm.resources.mainLazy

class ButtonFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Horizontal bias values for the center button: 0.5 keeps it centered and 1 pushes it to the
     * end side.
     */
    companion object {
        private const val FLOAT_HALF = 0.5f
        private const val FLOAT_ONE = 1f
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ViewButtonFooterBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read when a tap happens, not when buttons are set up, so it can be assigned before or after
     * setup.
     */
    private var onClickButton: ((Int) -> Unit)? = null
    /**
     * Holds the value from the most recent setup call; the center-button bias and the two-button
     * branches read it.
     */
    private var fillWidth: Boolean = true

    private val topBottomPadding: Int by mainLazy {
        getDimension(context, R.dimen.button_footer_top_bottom_padding)
    }

    private val iconPadding: Int by mainLazy {
        getDimension(context, ru.x5.mrm.resources.R.dimen.text_icon_drawable_padding)
    }

    private val primaryStrokeWidth: Int by mainLazy {
        getDimension(context, R.dimen.button_footer_primary_stroke_width)
    }

    private val primaryStartEndPadding: Int by mainLazy {
        getDimension(context, R.dimen.button_footer_primary_start_end_padding)
    }

    private val secondaryStartEndPadding: Int by mainLazy {
        getDimension(context, ru.x5.mrm.resources.R.dimen.default_margin_padding_half)
    }

    private val defaultStartEndMargin: Int by mainLazy {
        getDimension(context, ru.x5.mrm.resources.R.dimen.default_margin_padding)
    }

    /**
     * Each call rebuilds the footer from scratch; an empty button list leaves every button hidden.
     */
    fun setup(data: FooterData) {
        fillWidth = data.fillWidth
        // Hides all three buttons first so none left over from an earlier call stays visible; each
        // branch below shows only the buttons it fills.
        binding.rightBtn.isVisible = false
        binding.centerBtn.isVisible = false
        binding.leftBtn.isVisible = false

        if (data.buttons.isEmpty()) return

        setupCenterButtonPosition()
        setupLeftButtonTranslation()

        // The tablet check runs first, so it wins if a device also counts as a small phone.
        when {
            isTablet(context) -> setupForTablet(data.buttons)
            isSmallPhone(context) -> setupForSmallPhone(data.buttons)
            else -> setupForOthers(data.buttons)
        }

    }

    /**
     * Скрываем вью если появляется клавиатура
     * */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Returns the insets unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            v.isVisible = !keyboardVisible
            insets
        }
    }
    private fun setupCenterButtonPosition() {
        val params = binding.centerBtn.layoutParams as LayoutParams
        params.horizontalBias = if (fillWidth) FLOAT_HALF else FLOAT_ONE
        binding.centerBtn.layoutParams = params
    }

    private fun setupLeftButtonTranslation() {
        val params = binding.leftBtn.layoutParams as MarginLayoutParams
        // Offsets the left button by the secondary padding so its content starts at the default
        // margin. For example, a 16 margin and an 8 padding give a marginStart of 8.
        params.marginStart = defaultStartEndMargin - secondaryStartEndPadding
        binding.leftBtn.layoutParams = params
    }

    /**
     * Default layout: with 3 or more items, items from index 2 onward go into the overflow menu on
     * the left button. For example, 5 items put items 2, 3 and 4 in the menu. Two items place the
     * secondary at the left or the center depending on fillWidth.
     */
    private fun setupForOthers(buttons: List<ButtonData>) {
        when {
            buttons.size >= 3 -> {
                setupMenu(buttons.subList(2, buttons.size))
                setupSecondaryButton(binding.centerBtn, buttons[1])
                setupPrimaryButton(binding.rightBtn, buttons[0])
            }

            buttons.size == 2 -> {
                setupSecondaryButton(if (fillWidth) binding.leftBtn else binding.centerBtn,
                    buttons[1])
                setupPrimaryButton(binding.rightBtn, buttons[0])
            }

            buttons.size == 1 -> {
                setupPrimaryButton(binding.centerBtn, buttons[0])
            }
        }
    }

    /**
     * Small phones use icon-only buttons with the title as a tooltip, except for the non-fillWidth
     * two-button case and a single button. Exactly 3 items fit as three icons, so the menu starts
     * only at 4.
     */
    private fun setupForSmallPhone(buttons: List<ButtonData>) {
        when {
            buttons.size > 3 -> {
                setupMenu(buttons.subList(2, buttons.size))
                setupSecondaryButton(binding.centerBtn, buttons[1], true)
                setupPrimaryButton(binding.rightBtn, buttons[0], true)
            }

            buttons.size == 3 -> {
                setupSecondaryButton(binding.leftBtn, buttons[2], true)
                setupSecondaryButton(binding.centerBtn, buttons[1], true)
                setupPrimaryButton(binding.rightBtn, buttons[0], true)
            }

            buttons.size == 2 -> {
                if (fillWidth) {
                    setupSecondaryButton(binding.leftBtn, buttons[1], true)
                    setupPrimaryButton(binding.rightBtn, buttons[0], true)
                } else {
                    setupSecondaryButton(binding.centerBtn, buttons[1])
                    setupPrimaryButton(binding.rightBtn, buttons[0])
                }
            }

            buttons.size == 1 -> {
                setupPrimaryButton(binding.centerBtn, buttons[0])
            }
        }
    }

    /**
     * Tablets show up to 3 buttons with text; only 4 or more items move items from index 2 onward
     * into the menu.
     */
    private fun setupForTablet(buttons: List<ButtonData>) {
        when {
            buttons.size >= 4 -> {
                setupMenu(buttons.subList(2, buttons.size))
                setupSecondaryButton(binding.centerBtn, buttons[1])
                setupPrimaryButton(binding.rightBtn, buttons[0])
            }

            buttons.size == 3 -> {
                setupSecondaryButton(binding.leftBtn, buttons[2])
                setupSecondaryButton(binding.centerBtn, buttons[1])
                setupPrimaryButton(binding.rightBtn, buttons[0])
            }

            buttons.size == 2 -> {
                setupSecondaryButton(if (fillWidth) binding.leftBtn else binding.centerBtn,
                    buttons[1])
                setupPrimaryButton(binding.rightBtn, buttons[0])
            }

            buttons.size == 1 -> {
                setupPrimaryButton(binding.centerBtn, buttons[0])
            }
        }
    }

    /**
     * Primary buttons get a stroke and the wider horizontal padding; secondary ones have no
     * stroke.
     */
    private fun setupPrimaryButton(
        button: MaterialButton,
        buttonData: ButtonData,
        onlyIcon: Boolean = false,
    ) {
        button.icon = buttonData.icon?.let { drawable(context, it) }
        button.text = if (!onlyIcon) buttonData.title else null
        if (onlyIcon) TooltipCompat.setTooltipText(button, buttonData.title)
        button.strokeWidth = primaryStrokeWidth
        button.setPaddingRelative(primaryStartEndPadding,
            topBottomPadding,
            primaryStartEndPadding,
            topBottomPadding)
        // With no text, icon padding is zeroed so no gap is left beside the icon.
        button.iconPadding = if (onlyIcon) 0 else iconPadding
        button.isEnabled = buttonData.isEnabled
        button.isVisible = true
        // The listener captures this buttonData and replaces any listener set on the button by an
        // earlier setup.
        button.setOnClickListener { onClickButton?.invoke(buttonData.buttonId) }
    }

    private fun setupSecondaryButton(
        button: MaterialButton,
        buttonData: ButtonData,
        onlyIcon: Boolean = false,
    ) {
        // An item equal to emptyButtonData only hides the button; its earlier icon, text and
        // listener are left unchanged.
        if (buttonData == emptyButtonData) {
            button.isVisible = false
        } else {
            button.isVisible = true
            button.icon = buttonData.icon?.let { drawable(context, it) }
            button.text = if (!onlyIcon) buttonData.title else null
            if (onlyIcon) TooltipCompat.setTooltipText(button, buttonData.title)
            button.strokeWidth = 0
            button.setPaddingRelative(secondaryStartEndPadding,
                topBottomPadding,
                secondaryStartEndPadding,
                topBottomPadding)
            button.iconPadding = if (onlyIcon) 0 else iconPadding
            button.isEnabled = buttonData.isEnabled
            button.isVisible = true
            button.setOnClickListener { onClickButton?.invoke(buttonData.buttonId) }
        }
    }

    /**
     * Turns the left button into an ellipsis overflow button. The passed sublist is captured and
     * shown when the button is tapped.
     */
    private fun setupMenu(buttons: List<ButtonData>) {
        binding.leftBtn.icon = drawable(context, ru.x5.mrm.resources.R.drawable.ic_ellipsis)
        binding.leftBtn.text = null
        binding.leftBtn.strokeWidth = 0
        binding.leftBtn.iconPadding = 0
        binding.leftBtn.isVisible = true
        binding.leftBtn.setOnClickListener { openMenu(buttons) }
    }

    private fun openMenu(buttons: List<ButtonData>) {
        // If no AppCompatActivity is found in the context chain, tapping the overflow button does
        // nothing.
        fragmentManager?.let {
            ButtonFooterBottomSheet
                .newInstance(buttons.map {
                    ButtonFooterAdapterItem(it.buttonId,
                        it.title,
                        it.icon ?: 0)
                })
                .show(it, onClickButton)
        }
    }

    /**
     * Returns the [FragmentManager] that this View's containing [AppCompatActivity] owns.
     */
    private val fragmentManager: FragmentManager?
        get() {
            var ctx: Context? = context
            // Walks base contexts through wrapper layers, such as a theme wrapper around the
            // activity. It stops with null at the first context that is not a ContextWrapper.
            while (ctx is ContextWrapper) {
                if (ctx is AppCompatActivity) {
                    return ctx.supportFragmentManager
                }
                ctx = ctx.baseContext
            }
            return null
        }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    fun setOnBtnClickListener(click: (Int) -> Unit) {
        onClickButton = click
    }

}
