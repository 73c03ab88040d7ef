/*
 * Supplies a vector image as an extension property on LegacyIcons.Selector: one filled closed
 * outline in a 27 by 38 viewport, built on first read and kept in a private file-level cache.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.selector

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/**
 * CIC_SELECTOR
 */
val LegacyIcons.Selector.CicSelector: ImageVector
    get() {
        // Later reads return the cached instance, so the builder runs only once.
        if (_CicSelector != null) return _CicSelector!!

        _CicSelector = ImageVector.Builder(
            name = "CicSelector",
            defaultWidth = 27.dp,
            defaultHeight = 38.dp,
            viewportWidth = 27f,
            viewportHeight = 38f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF5FAF2D)),
            ) {
                // Starts on the right edge; the outline narrows to a rounded tip near y 35.768,
                // then rises up the left side.
                moveTo(26.889f, 13.029f)
                curveTo(26.889f, 18.659f, 18.930f, 30.767f, 15.467f, 35.768f)
                curveTo(14.696f, 36.881f, 13.082f, 36.881f, 12.311f, 35.768f)
                curveTo(8.848f, 30.767f, 0.889f, 18.659f, 0.889f, 13.029f)
                // The last two curves close the top as an arc through (13.889, 0), the midpoint of
                // the 0.889 to 26.889 span.
                curveTo(0.889f, 5.833f, 6.709f, 0.000f, 13.889f, 0.000f)
                curveTo(21.069f, 0.000f, 26.889f, 5.833f, 26.889f, 13.029f)
                close()
            }
        }.build()

        return _CicSelector!!
    }

// Cached instance, built on first access
private var _CicSelector: ImageVector? = null
