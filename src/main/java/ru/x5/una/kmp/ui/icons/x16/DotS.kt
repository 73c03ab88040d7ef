/*
 * Builds a filled black disc of radius 2, centred at (8,8) in a 16 by 16 viewport. The result is
 * cached in a private var, so later reads return the same ImageVector without rebuilding it.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _dotS: ImageVector? = null

val UnaIcons.x16.DotS: ImageVector
    get() {
        // Returns the cached vector; requireNotNull is needed because the var cannot be
        // smart-cast.
        if (_dotS != null) return requireNotNull(_dotS)
        
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotS",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Black fill with no stroke, so the stroke parameters have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(6f, 8f)
                // Quarter arcs from (6,8) round the circle; the control offset 1.10457 is 2 ×
                // 0.552285, giving 8 − 1.10457 = 6.89543.
                curveTo(6f, 6.89543f, 6.89543f, 6f, 8f, 6f)
                curveTo(9.10457f, 6f, 10f, 6.89543f, 10f, 8f)
                curveTo(10f, 9.10457f, 9.10457f, 10f, 8f, 10f)
                curveTo(6.89543f, 10f, 6f, 9.10457f, 6f, 8f)
                close()
            }
        }.build().also { _dotS = it }
    }
