/*
 * Builds a footer of up to three MaterialButtons (left, center, right) from a FooterData list and
 * reports taps by button id through a single callback. setup first resets every slot, then picks a
 * placement routine by device class (tablet, small phone, or other). Each routine maps list
 * positions onto the slots: index 0 goes right, styled as primary unless withoutPrimaryButton is
 * set, and later entries are styled as secondary. Entries that do not fit are folded into a left
 * ellipsis button that opens a bottom sheet. Click handlers read onClickButton when tapped, so the
 * listener may be set before or after setup, and setup may be called again with new data.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import java.util.ArrayList
import ru.x5.mrm.core.R
import ru.x5.mrm.core.bottomSheet.ButtonFooterBottomSheet
import ru.x5.mrm.core.bottomSheet.adapter.ButtonFooterAdapterItem
import ru.x5.mrm.core.databinding.ViewButtonFooterNewBinding
import ru.x5.mrm.core.ktx.drawable
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.ktx.isSmallPhone
import ru.x5.mrm.core.ktx.isTablet
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.emptyButtonData
import ru.x5.mrm.resources.mainLazy

class ButtonFooterNew : ConstraintLayout {

    /**
     * Null until setOnBtnClickListener is called; taps before that are ignored because every
     * handler uses a safe call.
     */
    private var onClickButton: ((btnCode: Int) -> Unit)? = null

    /**
     * Inflated and attached to this view during construction; all three slots come from this
     * binding.
     */
    private var binding = ViewButtonFooterNewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured at construction, before setupMenu can zero it, so setup can restore the layout's
     * own stroke width when the left slot goes back to being a normal button.
     */
    private val leftBtnStrokeWidth = binding.leftBtn.strokeWidth

    /**
     * Vertical padding applied to both top and bottom by the primary and the secondary style
     * alike.
     */
    private val topBottomPadding by mainLazy {
        context.getDimension(R.dimen.button_footer_top_bottom_padding)
    }

    private val iconPadding by mainLazy {
        context.getDimension(ru.x5.mrm.resources.R.dimen.text_icon_drawable_padding)
    }

    /**
     * Primary and secondary buttons use different start/end padding; each style applies its own on
     * both sides.
     */
    private val primaryStartEndPadding by mainLazy {
        context.getDimension(R.dimen.button_footer_primary_start_end_padding)
    }

    private val secondaryStartEndPadding by mainLazy {
        context.getDimension(R.dimen.button_footer_secondary_start_end_padding)
    }

    /**
     * Used for both the stroke and the background tint of primary buttons, so the outline follows
     * the fill in every selector state.
     */
    private val primaryBackgroundColor by mainLazy {
        context.getColorStateList(ru.x5.mrm.resources.R.color.primary_button_bg_color_selector)
    }

    /**
     * Serves as the primary text and icon colour and as the secondary background tint.
     */
    private val white by mainLazy {
        context.getColorStateList(ru.x5.mrm.resources.R.color.white)
    }

    private val secondaryTextColor by mainLazy {
        context.getColorStateList(ru.x5.mrm.resources.R.color.secondary_button_text_color_selector)
    }

    private val secondaryStrokeColor by mainLazy {
        context.getColorStateList(ru.x5.mrm.resources.R.color.greyD4)
    }

    /**
     * Copied from FooterData on each setup. It sets the center button's bias and decides which
     * slot the second of two buttons takes.
     */
    private var fillWidth = true

    private var withoutPrimaryButton = false

    companion object {
        /**
         * Horizontal bias values: 0.5 centres the center button, and 1 pushes it to the end of its
         * constraints.
         */
        private const val FLOAT_HALF = 0.5f
        private const val FLOAT_ONE = 1f
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Both shorter constructors delegate here, passing null attrs and style 0.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    /**
     * With isInitWindowInsetsListener false, a listener set by an earlier call stays in place;
     * only an empty list removes it.
     */
    fun setup(data: FooterData, isInitWindowInsetsListener: Boolean = true) {

        // An empty list hides the whole footer, drops any insets listener and returns before any
        // other state is touched.
        if (data.buttons.isEmpty()) {
            ViewCompat.setOnApplyWindowInsetsListener(this, null)

            visibility = View.GONE

            return
        }

        // Shown again after an empty list hid it, unless the keyboard is open: then the insets
        // listener keeps it hidden.
        if (ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) != true) {
            visibility = View.VISIBLE
        }

        // Must be stored before setupCenterButtonPosition and the placement routines run, because
        // both read these fields.
        fillWidth = data.fillWidth

        withoutPrimaryButton = data.withoutPrimaryButton

        // Every slot is hidden first so that a slot unused by the new data does not keep the
        // previous button; each routine shows only the slots it fills.
        binding.rightBtn.visibility = View.GONE

        binding.centerBtn.visibility = View.GONE

        binding.leftBtn.visibility = View.GONE

        // Undoes the zero stroke width that setupMenu may have given the left button in an earlier
        // call.
        binding.leftBtn.strokeWidth = leftBtnStrokeWidth

        setupCenterButtonPosition()

        // If both checks held, tablet would win because it is tested first.
        when {
            context.isTablet() -> setupForTablet(data.buttons)
            context.isSmallPhone() -> setupForSmallPhone(data.buttons)
            else -> setupForOthers(data.buttons)
        }

        if (isInitWindowInsetsListener) {
            initWindowInsetsListener()
        }
    }

    private fun setupCenterButtonPosition() {
        val params = binding.centerBtn.layoutParams as LayoutParams
        // Example: fillWidth true gives 0.5, so the button sits mid-footer; false gives 1.0, so it
        // moves to the end beside the right button.
        params.horizontalBias = if (fillWidth) FLOAT_HALF else FLOAT_ONE
        binding.centerBtn.layoutParams = params
    }

    /**
     * With five buttons, indexes 2, 3 and 4 go into the menu, index 1 goes center and index 0 goes
     * right. With two buttons, index 1 goes left if fillWidth and center otherwise. A single
     * button goes center.
     */
    private fun setupForOthers(buttons: List<ButtonData>) {
        when {
            buttons.size >= 3 -> {
                // The click lambda keeps this sublist, and menu items are built from it only when
                // the ellipsis is tapped.
                setupMenu(buttons.subList(2, buttons.size))

                setupSecondaryButton(binding.centerBtn, buttons[1])

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.rightBtn, buttons[0])
                } else {
                    setupPrimaryButton(binding.rightBtn, buttons[0])
                }
            }
            buttons.size == 2 -> {
                val leftBtn = if (fillWidth) binding.leftBtn else binding.centerBtn

                setupSecondaryButton(leftBtn, buttons[1])

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.rightBtn, buttons[0])
                } else {
                    setupPrimaryButton(binding.rightBtn, buttons[0])
                }
            }
            buttons.size == 1 -> {

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.centerBtn, buttons[0])
                } else {
                    setupPrimaryButton(binding.centerBtn, buttons[0])
                }
            }
        }
    }

    /**
     * Calls that pass onlyIcon true show only the icon when one exists, with the title as a
     * tooltip. The menu starts above three buttons here, because exactly three fill all slots as
     * icons.
     */
    private fun setupForSmallPhone(buttons: List<ButtonData>) {
        when {
            buttons.size > 3 -> {
                setupMenu(buttons.subList(2, buttons.size))

                setupSecondaryButton(binding.centerBtn, buttons[1], true)

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.rightBtn, buttons[0], true)
                } else {
                    setupPrimaryButton(binding.rightBtn, buttons[0], true)
                }
            }
            buttons.size == 3 -> {
                setupSecondaryButton(binding.leftBtn, buttons[2], true)

                setupSecondaryButton(binding.centerBtn, buttons[1], true)

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.rightBtn, buttons[0], true)
                } else {
                    setupPrimaryButton(binding.rightBtn, buttons[0], true)
                }
            }
            buttons.size == 2 -> {
                // In the two-button case only the left slot is icon-only; the right button and the
                // non-fill case keep their text.
                if (fillWidth) {
                    setupSecondaryButton(binding.leftBtn, buttons[1], true)

                    if (withoutPrimaryButton) {
                        setupSecondaryButton(binding.rightBtn, buttons[0])
                    } else {
                        setupPrimaryButton(binding.rightBtn, buttons[0])
                    }
                } else {
                    setupSecondaryButton(binding.centerBtn, buttons[1])

                    if (withoutPrimaryButton) {
                        setupSecondaryButton(binding.rightBtn, buttons[0])
                    } else {
                        setupPrimaryButton(binding.rightBtn, buttons[0])
                    }
                }
            }
            buttons.size == 1 -> {
                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.centerBtn, buttons[0])
                } else {
                    setupPrimaryButton(binding.centerBtn, buttons[0])
                }
            }
        }
    }

    /**
     * On tablets the menu starts at four buttons, and three buttons fill left, center and right
     * with full text.
     */
    private fun setupForTablet(buttons: List<ButtonData>) {
        when {
            buttons.size >= 4 -> {
                setupMenu(buttons.subList(2, buttons.size))

                setupSecondaryButton(binding.centerBtn, buttons[1])

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.rightBtn, buttons[0])
                } else {
                    setupPrimaryButton(binding.rightBtn, buttons[0])
                }
            }
            buttons.size == 3 -> {
                setupSecondaryButton(binding.leftBtn, buttons[2])

                setupSecondaryButton(binding.centerBtn, buttons[1])

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.rightBtn, buttons[0])
                } else {
                    setupPrimaryButton(binding.rightBtn, buttons[0])
                }
            }
            buttons.size == 2 -> {
                val leftBtn = if (fillWidth) binding.leftBtn else binding.centerBtn

                setupSecondaryButton(leftBtn, buttons[1])

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.rightBtn, buttons[0])
                } else {
                    setupPrimaryButton(binding.rightBtn, buttons[0])
                }
            }
            buttons.size == 1 -> {

                if (withoutPrimaryButton) {
                    setupSecondaryButton(binding.centerBtn, buttons[0])
                } else {
                    setupPrimaryButton(binding.centerBtn, buttons[0])
                }
            }
        }
    }

    /**
     * Unlike the secondary style, there is no emptyButtonData check here, so the button is always
     * shown.
     */
    private fun setupPrimaryButton(button: MaterialButton, buttonData: ButtonData, onlyIcon: Boolean = false) {
        button.icon = buttonData.icon?.let {
            context.drawable(it)
        }

        // Example: with onlyIcon true but no icon, the title is still shown so the button is never
        // blank.
        button.text = if (onlyIcon && buttonData.icon != null) null else buttonData.title

        if (onlyIcon && buttonData.icon != null) {
            TooltipCompat.setTooltipText(button, buttonData.title)
        }

        button.strokeColor = primaryBackgroundColor
        button.backgroundTintList = primaryBackgroundColor
        button.setTextColor(white)
        button.iconTint = white
        button.setPaddingRelative(primaryStartEndPadding, topBottomPadding, primaryStartEndPadding, topBottomPadding)

        // Zero whenever onlyIcon is passed, whether or not an icon exists.
        button.iconPadding = if (onlyIcon) 0 else iconPadding

        button.isEnabled = buttonData.isEnabled

        button.visibility = View.VISIBLE

        // The lambda captures buttonData and looks up onClickButton at tap time, so a callback set
        // after setup still receives taps.
        button.setOnClickListener { onClickButton?.invoke(buttonData.buttonId) }
    }

    private fun setupSecondaryButton(button: MaterialButton, buttonData: ButtonData, onlyIcon: Boolean = false) {
        // A button equal to emptyButtonData leaves its slot hidden, so callers can leave a
        // position blank.
        if (buttonData == emptyButtonData) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE

            button.icon = buttonData.icon?.let {
                context.drawable(it)
            }

            button.text = if (onlyIcon && buttonData.icon != null) null else buttonData.title

            if (onlyIcon && buttonData.icon != null) {
                TooltipCompat.setTooltipText(button, buttonData.title)
            }

            button.backgroundTintList = white
            button.setTextColor(secondaryTextColor)
            button.strokeColor = secondaryStrokeColor
            button.iconTint = secondaryTextColor
            button.setPaddingRelative(secondaryStartEndPadding, topBottomPadding, secondaryStartEndPadding, topBottomPadding)

            button.iconPadding = if (onlyIcon) 0 else iconPadding

            button.isEnabled = buttonData.isEnabled

            button.visibility = View.VISIBLE

            button.setOnClickListener { onClickButton?.invoke(buttonData.buttonId) }
        }
    }

    /**
     * Turns the left slot into the overflow button: ellipsis icon, no text, no stroke and no icon
     * padding. Colours are left as they were.
     */
    private fun setupMenu(buttons: List<ButtonData>) {
        binding.leftBtn.icon = context.drawable(ru.x5.mrm.resources.R.drawable.ic_ellipsis)
        binding.leftBtn.text = null
        binding.leftBtn.strokeWidth = 0
        binding.leftBtn.iconPadding = 0
        binding.leftBtn.visibility = View.VISIBLE

        // Replaces any listener that setupSecondaryButton set on the left slot earlier.
        binding.leftBtn.setOnClickListener { openMenu(buttons) }
    }

    private fun openMenu(buttons: List<ButtonData>) {
        // Null when no AppCompatActivity is in the context chain, and then tapping the ellipsis
        // does nothing.
        val fragmentManager = getFragmentManager()

        fragmentManager?.run {
            ArrayList<ButtonFooterAdapterItem>()
                .apply {
                    buttons.forEach {
                        // A missing icon becomes 0 for the adapter item.
                        add(ButtonFooterAdapterItem(it.buttonId, it.title, it.icon ?: 0))
                    }
                }
                .run {
                    ButtonFooterBottomSheet
                        .newInstance(this)
                        .show(fragmentManager, onClickButton)
                }
        }
    }

    // Unwraps context wrappers until the hosting activity is found
    private fun getFragmentManager(): FragmentManager? {
        var context = context

        // The loop stops at the first context that is not a ContextWrapper, which yields null.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                return context.supportFragmentManager
            }
            context = context.baseContext
        }

        return null
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    fun setOnBtnClickListener(click: (btnCode: Int) -> Unit) {
        onClickButton = click
    }

    // Hides the footer while the on-screen keyboard is shown
    private fun initWindowInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(this@ButtonFooterNew) { view, insets ->
            val isKeyBoard = !insets.isVisible(WindowInsetsCompat.Type.ime())

            view.visibility = if (isKeyBoard) View.VISIBLE else View.GONE

            // The insets are returned unchanged, so they are not consumed here.
            insets
        }
    }
}
