/*
 * Provides a 16 by 16 icon of three dots in a row as a Compose ImageVector on UnaIcons.x16, built
 * on first access and then cached in a private file-level variable.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.Meatballs: ImageVector
    get() {
        // Returns the cached vector; the !! is required because a mutable top-level var is not
        // smart-cast after the check.
        if (_meatballs != null) return _meatballs!!
        _meatballs = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Meatballs",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // Draws three separate circles of radius 2, centred at x 2, 8 and 14 on y 8, so they
            // touch the left and right edges and leave 2-unit gaps between them.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(0.0f, 8.0f)
                curveTo(0.0f, 6.89543f, 0.895431f, 6.0f, 2.0f, 6.0f)
                curveTo(3.10457f, 6.0f, 4.0f, 6.89543f, 4.0f, 8.0f)
                curveTo(4.0f, 9.10457f, 3.10457f, 10.0f, 2.0f, 10.0f)
                curveTo(0.895431f, 10.0f, 0.0f, 9.10457f, 0.0f, 8.0f)
                close()
                moveTo(6.0f, 8.0f)
                curveTo(6.0f, 6.89543f, 6.89543f, 6.0f, 8.0f, 6.0f)
                curveTo(9.10457f, 6.0f, 10.0f, 6.89543f, 10.0f, 8.0f)
                curveTo(10.0f, 9.10457f, 9.10457f, 10.0f, 8.0f, 10.0f)
                curveTo(6.89543f, 10.0f, 6.0f, 9.10457f, 6.0f, 8.0f)
                close()
                // This circle is traced in the opposite direction from the other two. That has no
                // effect, because even-odd fill ignores winding and the circles do not overlap.
                moveTo(14.0f, 6.0f)
                curveTo(12.8954f, 6.0f, 12.0f, 6.89543f, 12.0f, 8.0f)
                curveTo(12.0f, 9.10457f, 12.8954f, 10.0f, 14.0f, 10.0f)
                curveTo(15.1046f, 10.0f, 16.0f, 9.10457f, 16.0f, 8.0f)
                curveTo(16.0f, 6.89543f, 15.1046f, 6.0f, 14.0f, 6.0f)
                close()
            }
        }.build()
        return _meatballs!!
    }

private var _meatballs: ImageVector? = null
