/*
 * Supplies a filled star image as an extension property on LegacyIcons.Star: a single closed path
 * in a 40 by 40 viewport, built on first read and kept in a private file-level cache.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.star

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/**
 * CIC_STAR_SELECTED
 */
val LegacyIcons.Star.CicStarSelected: ImageVector
    get() {
        // Later reads return the cached instance without rebuilding it.
        if (_CicStarSelected != null) return _CicStarSelected!!

        _CicStarSelected = ImageVector.Builder(
            name = "CicStarSelected",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF5FAF2D)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Begins just right of the top tip at (21.816, 1.55) and curves over it to
                // (18.184, 1.55), then goes down the left side, alternating straight edges with
                // rounded tips.
                moveTo(21.816f, 1.550f)
                curveTo(21.101f, 0.000f, 18.899f, 0.000f, 18.184f, 1.550f)
                lineTo(13.684f, 11.306f)
                lineTo(3.014f, 12.571f)
                curveTo(1.319f, 12.772f, 0.639f, 14.867f, 1.892f, 16.026f)
                lineTo(9.780f, 23.321f)
                lineTo(7.686f, 33.859f)
                curveTo(7.353f, 35.533f, 9.135f, 36.827f, 10.625f, 35.994f)
                // The notch between the two lower tips sits at (20, 30.746), on the vertical
                // centre line x = 20 of the 40-unit viewport.
                lineTo(20.000f, 30.746f)
                lineTo(29.375f, 35.994f)
                curveTo(30.865f, 36.827f, 32.647f, 35.533f, 32.314f, 33.859f)
                lineTo(30.220f, 23.321f)
                lineTo(38.108f, 16.026f)
                curveTo(39.361f, 14.867f, 38.681f, 12.772f, 36.986f, 12.571f)
                lineTo(26.316f, 11.306f)
                lineTo(21.816f, 1.550f)
                close()
            }
        }.build()

        return _CicStarSelected!!
    }

// Cached instance, built on first access
private var _CicStarSelected: ImageVector? = null
