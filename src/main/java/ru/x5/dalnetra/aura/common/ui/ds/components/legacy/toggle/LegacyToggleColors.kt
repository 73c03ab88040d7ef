package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Colors for [LegacyToggle].
 *
 * @param uncheckedThumbColor color for the thumb when enabled and in the unchecked state.
 * @param checkedThumbColor color for the thumb when enabled and in the checked state.
 * @param disabledUncheckedThumbColor color for the thumb when disabled and in the unchecked state.
 * @param disabledCheckedThumbColor color for the thumb when disabled and in the checked state.
 * @param uncheckedTrackColor color for the track when enabled and in the unchecked state.
 * @param checkedTrackColor color for the track when enabled and in the checked state.
 * @param disabledUncheckedTrackColor color for the track when disabled and in the unchecked state.
 * @param disabledCheckedTrackColor color for the track when disabled and in the checked state.
 * @param checkedIconColor color for the icon inside the track when in the checked state.
 * @param uncheckedIconColor color for the icon inside the track when in the unchecked state.
 * @param disabledCheckedIconColor color for the icon inside the track when disabled and in the checked state.
 * @param disabledUncheckedIconColor color for the icon inside the track when disabled and in the unchecked state.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
class LegacyToggleColors internal constructor(
    val uncheckedThumbColor: Color,
    val checkedThumbColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledCheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val checkedTrackColor: Color,
    val disabledUncheckedTrackColor: Color,
    val disabledCheckedTrackColor: Color,
    val checkedIconColor: Color,
    val uncheckedIconColor: Color,
    val disabledCheckedIconColor: Color,
    val disabledUncheckedIconColor: Color,
) {
    /**
     * Enabled is tested first, so a disabled toggle always gets one of the two disabled colors
     * whatever its checked state. The result depends only on the arguments and this object's vals.
     */
    @Stable
    internal fun thumbColor(
        enabled: Boolean,
        checked: Boolean,
    ): Color {
        return if (enabled) {
            if (checked) checkedThumbColor else uncheckedThumbColor
        } else {
            if (checked) disabledCheckedThumbColor else disabledUncheckedThumbColor
        }
    }

    /**
     * Same enabled-then-checked choice as thumbColor, over the four track colors.
     */
    @Stable
    internal fun trackColor(
        enabled: Boolean,
        checked: Boolean,
    ): Color {
        return if (enabled) {
            if (checked) checkedTrackColor else uncheckedTrackColor
        } else {
            if (checked) disabledCheckedTrackColor else disabledUncheckedTrackColor
        }
    }

    /**
     * Same choice over the four icon colors. checkedIconColor and uncheckedIconColor are used only
     * while enabled.
     */
    @Stable
    internal fun iconColor(
        enabled: Boolean,
        checked: Boolean,
    ): Color {
        return if (enabled) {
            if (checked) checkedIconColor else uncheckedIconColor
        } else {
            if (checked) disabledCheckedIconColor else disabledUncheckedIconColor
        }
    }
}
