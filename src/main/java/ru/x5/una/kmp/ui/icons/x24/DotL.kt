/*
 * Lazily builds and caches a 24 by 24 vector icon of a solid disc of radius 8 centred in the
 * viewport, returning the same cached instance on every later read.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

// Built once on first access and cached afterwards.
private var _dotL: ImageVector? = null

public val UnaIcons.x24.DotL: ImageVector
get() {
    if (_dotL != null) return _dotL!!

    _dotL = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotL",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Starts at the centre, then steps 8 units left to (4, 12), the leftmost point of the
            // disc.
            moveTo(12f, 12f)
            moveToRelative(-8f, 0f)
            // The circle is drawn as two 180-degree arcs, to (20, 12) and back, because a single
            // arc ending at its own start draws nothing. The non-zero fill then makes the closed
            // loop solid.
            arcToRelative(8f, 8f, 0f, true, true, 16f, 0f)
            arcToRelative(8f, 8f, 0f, true, true, -16f, 0f)
            close()
        }
    }.build()

    return _dotL!!
}
