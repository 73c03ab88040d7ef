/*
 * Supplies a 24×24 arrow icon pointing up and to the left, as an ImageVector extension property on
 * UnaIcons.x24. The vector is built on first read and kept in a file-private nullable field. The
 * getter returns the cached vector when that field is set. Otherwise it builds one filled outline
 * in a 24-unit viewport, stores it and returns it. The preview draws the icon inside UnaThemeV2 so
 * it can be checked against theme colors.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowUpLeft, contentDescription = null)
    }
}

public val UnaIcons.x24.ArrowUpLeft: ImageVector
    get() {
        // After the first read, every read returns the same stored instance, so the path data is
        // turned into a vector only once while the field stays set.
        if (_arrowUpLeft != null) {
            return _arrowUpLeft!!
        }
        _arrowUpLeft = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUpLeft",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black with no stroke, and a Material3 Icon recolors it with its
            // tint. The outline starts at the top-left corner and runs along the top bar, down the
            // diagonal to the bottom-right, back up, and then down the left bar.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(7.05029f, 6.05023f)
                horizontalLineTo(15.5356f)
                // Each pair of curves draws a round end of radius 1. The control points sit 0.5523
                // units out, the usual cubic approximation of a quarter circle; for example, the
                // cap runs from x 15.5356 to 16.5356 around y 7.05.
                curveTo(16.0879f, 6.05023f, 16.5356f, 6.49795f, 16.5356f, 7.05023f)
                curveTo(16.5356f, 7.60252f, 16.0879f, 8.05023f, 15.5356f, 8.05023f)
                horizontalLineTo(9.46451f)
                // The diagonal moves 8.19 in x and 8.19 in y, so it runs at exactly 45 degrees
                // toward the bottom-right.
                lineTo(17.6569f, 16.2426f)
                curveTo(18.0474f, 16.6331f, 18.0474f, 17.2663f, 17.6569f, 17.6568f)
                curveTo(17.2664f, 18.0474f, 16.6332f, 18.0474f, 16.2427f, 17.6568f)
                lineTo(8.05029f, 9.46445f)
                verticalLineTo(15.5355f)
                curveTo(8.05029f, 16.0878f, 7.60258f, 16.5355f, 7.05029f, 16.5355f)
                curveTo(6.49801f, 16.5355f, 6.05029f, 16.0878f, 6.05029f, 15.5355f)
                verticalLineTo(7.05023f)
                curveTo(6.05029f, 6.49795f, 6.49801f, 6.05023f, 7.05029f, 6.05023f)
                close()
            }
        }.build()

        return _arrowUpLeft!!
    }

private var _arrowUpLeft: ImageVector? = null
