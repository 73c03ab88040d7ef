/*
 * Holds the seek bar's enabled and disabled colours. Each selector returns the enabled colour when
 * its flag is true and the disabled colour otherwise.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * handleShadowColor has no disabled counterpart and no selector that takes the enabled flag.
 */
@Immutable
data class AuraSeekBarColors(
    val trackColor: Color,
    val progressColor: Color,
    val handleColor: Color,
    val handleBorderColor: Color,
    val handleShadowColor: Color,
    val haloColor: Color,
    val disabledTrackColor: Color,
    val disabledProgressColor: Color,
    val disabledHandleColor: Color,
    val disabledHandleBorderColor: Color,
) {
    fun trackColor(enabled: Boolean): Color =
        if (enabled) trackColor else disabledTrackColor

    fun progressColor(enabled: Boolean): Color =
        if (enabled) progressColor else disabledProgressColor

    fun handleColor(enabled: Boolean): Color =
        if (enabled) handleColor else disabledHandleColor

    fun handleBorderColor(enabled: Boolean): Color =
        if (enabled) handleBorderColor else disabledHandleBorderColor

    /**
     * No disabled halo colour is stored, so a disabled bar gets Color.Transparent and its halo
     * draws nothing.
     */
    fun haloColor(enabled: Boolean): Color =
        if (enabled) haloColor else Color.Transparent
}
