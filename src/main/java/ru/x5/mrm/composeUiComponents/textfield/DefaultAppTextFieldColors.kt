/*
 * Maps a text field's enabled, focused and error flags to one of the fixed colors passed to the
 * constructor, fulfilling AppTextFieldColors. Each method tests its flags in a set order and
 * returns the first match, so the result depends only on the arguments. No state changes after
 * construction, and calls may come in any order.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.ui.graphics.Color

class DefaultAppTextFieldColors(
    private val textColor: Color,
    private val disabledTextColor: Color,
    private val cursorColor: Color,
    private val errorCursorColor: Color,
    private val focusedIndicatorColor: Color,
    private val unfocusedIndicatorColor: Color,
    private val errorIndicatorColor: Color,
    private val disabledIndicatorColor: Color,
    private val backgroundColor: Color,
    private val focusedLabelColor: Color,
    private val unfocusedLabelColor: Color,
    private val disabledLabelColor: Color,
    private val errorLabelColor: Color,
    private val focusedPlaceholderColor: Color,
    private val unfocusedPlaceholderColor: Color,
    private val disabledPlaceholderColor: Color,
    private val placeholderMaskColor: Color,
    private val disabledPlaceholderMaskColor: Color,
    private val prefixColor: Color,
    private val disabledPrefixColor: Color,
    private val suffixColor: Color,
    private val disabledSuffixColor: Color,
    private val helperColor: Color,
    private val disabledHelperColor: Color,
    private val errorMessageColor: Color,
    private val counterColor: Color,
    private val errorCounterColor: Color,
    private val disabledCounterColor: Color
) : AppTextFieldColors {

    override fun textColor(enabled: Boolean): Color {
        return if (enabled) textColor else disabledTextColor
    }
    /**
     * The enabled flag is ignored here, so enabled and disabled fields share one background color.
     */
    override fun backgroundColor(enabled: Boolean): Color = backgroundColor
    override fun placeholderMaskColor(enabled: Boolean): Color {
        return if (enabled) placeholderMaskColor else disabledPlaceholderMaskColor
    }

    /**
     * Focus is checked before enabled, so focused=true with enabled=false still yields
     * focusedPlaceholderColor, not the disabled one.
     */
    override fun placeholderColor(enabled: Boolean, focused: Boolean): Color {
        return when {
            focused -> focusedPlaceholderColor
            enabled -> unfocusedPlaceholderColor
            else -> disabledPlaceholderColor
        }
    }
    /**
     * The order is error, then focused, then enabled. For example, error=true with enabled=false
     * gives errorLabelColor, and error=false, focused=false, enabled=false gives
     * disabledLabelColor.
     */
    override fun labelColor(enabled: Boolean, error: Boolean, focused: Boolean): Color {
        return when {
            error -> errorLabelColor
            focused -> focusedLabelColor
            enabled -> unfocusedLabelColor
            else -> disabledLabelColor
        }
    }

    /**
     * Uses the same error, focused, enabled order as labelColor, so the label and the indicator
     * switch between states together.
     */
    override fun indicatorColor(enabled: Boolean, error: Boolean, focused: Boolean): Color {
        return when {
            error -> errorIndicatorColor
            focused -> focusedIndicatorColor
            enabled -> unfocusedIndicatorColor
            else -> disabledIndicatorColor
        }
    }
    /**
     * Only the error flag matters; the enabled and focused states do not change the cursor color.
     */
    override fun cursorColor(error: Boolean): Color {
        return if (error) errorCursorColor else cursorColor
    }

    override fun prefixColor(enabled: Boolean): Color {
        return if (enabled) prefixColor else disabledPrefixColor
    }

    override fun suffixColor(enabled: Boolean): Color {
        return if (enabled) suffixColor else disabledSuffixColor
    }
    override fun helperColor(enabled: Boolean): Color {
        return if (enabled) helperColor else disabledHelperColor
    }

    /**
     * Takes no flags, so every error message uses the same color.
     */
    override fun errorMessageColor(): Color = errorMessageColor

    /**
     * Error wins over enabled, and focus plays no part. For example, error=false with
     * enabled=false gives disabledCounterColor.
     */
    override fun counterColor(enabled: Boolean, error: Boolean): Color {
        return when {
            error -> errorCounterColor
            enabled -> counterColor
            else -> disabledCounterColor
        }
    }
}
