/*
 * Provides a 24 dp filled black dot on UnaIcons.x24, built the same way as the disc in DotM but
 * smaller: it is created as an ImageVector on first access and then returned from a file-private
 * cache.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _dotS: ImageVector? = null

val UnaIcons.x24.DotS: ImageVector
    get() {
        if (_dotS != null) return _dotS!!
        _dotS = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotS",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(12f, 12f)
                // Steps left by the radius to (9,12) so the pair of arcs begins on the circle's
                // edge.
                moveToRelative(-3f, 0f)
                // The first half arc goes over to (15,12) and the second returns, because a single
                // arc back to its own start would render nothing; the result is a radius-3 disc, 6
                // units across, centred at (12,12).
                arcToRelative(3f, 3f, 0f, true, true, 6f, 0f)
                arcToRelative(3f, 3f, 0f, true, true, -6f, 0f)
                close()
            }
        }.build()
        return _dotS!!
    }
