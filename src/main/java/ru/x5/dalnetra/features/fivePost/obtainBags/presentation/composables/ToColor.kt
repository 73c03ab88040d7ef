package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables

import androidx.compose.ui.graphics.Color

/**
 * Converts a hex color string like `#RRGGBB` or `#AARRGGBB` into a [Color].
 */
internal fun String?.toColor(): Color? {
    if (this == null) return null
    val hex = this.removePrefix("#")
    return try {
        // Six digits get full opacity added, so "FF0000" becomes 0xFFFF0000. Other lengths or
        // invalid hex give null.
        when (hex.length) {
            // #RRGGBB
            6 -> Color(hex.toLong(16) or 0xFF000000)
            // #AARRGGBB
            8 -> Color(hex.toLong(16))
            else -> null
        }
    } catch (_: Throwable) {
        null
    }
}
