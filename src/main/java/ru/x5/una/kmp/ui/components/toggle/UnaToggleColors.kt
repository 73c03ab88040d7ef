/*
 * Picks a toggle colour from the stored values according to the enabled and checked flags. Thumb
 * and track follow the same four-way choice, while the thumb content colour looks at checked
 * alone.
 */
package ru.x5.una.kmp.ui.components.toggle

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of [UnaToggle] for each combination of enabled and checked. The thumb content (icon or
 * text) takes the text colors; the border colors outline the track.
 */
@Immutable
data class UnaToggleColors(
    val colorUncheckedThumb: Color,
    val colorCheckedThumb: Color,
    val colorDisabledUncheckedThumb: Color,
    val colorDisabledCheckedThumb: Color,
    val colorUncheckedTrack: Color,
    val colorCheckedTrack: Color,
    val colorDisabledUncheckedTrack: Color,
    val colorDisabledCheckedTrack: Color,
    val colorUncheckedBorder: Color,
    val colorTextUnChecked: Color,
    val colorCheckedBorder: Color,
    val colorTextChecked: Color,
) {
    /**
     * Branch order matters. The bare enabled branch is reached only when checked is false, and the
     * bare checked branch only when enabled is false. For example, enabled false and checked true
     * gives colorDisabledCheckedThumb.
     */
    fun thumbColor(enabled: Boolean, checked: Boolean): Color = when {
        enabled && checked -> colorCheckedThumb
        enabled -> colorUncheckedThumb
        checked -> colorDisabledCheckedThumb
        else -> colorDisabledUncheckedThumb
    }

    fun trackColor(enabled: Boolean, checked: Boolean): Color = when {
        enabled && checked -> colorCheckedTrack
        enabled -> colorUncheckedTrack
        checked -> colorDisabledCheckedTrack
        else -> colorDisabledUncheckedTrack
    }

    /**
     * Depends only on checked, so a disabled toggle shows the same content colour as an enabled
     * one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun iconColor(enabled: Boolean, checked: Boolean): Color =
        if (checked) colorTextChecked else colorTextUnChecked
}
