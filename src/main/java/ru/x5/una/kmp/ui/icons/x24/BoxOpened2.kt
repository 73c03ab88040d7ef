/*
 * Lazily builds a 24×24 dp vector icon on first access and caches it in a file-private variable,
 * so later reads return the same instance. It is drawn as one black even-odd path. The outer
 * contour is a body with rounded corners plus two diagonal strokes rising from its top rim. A
 * single inner subpath cuts out the interior, but it leaves a short tab hanging from the rim in
 * the middle.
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

/**
 * Stays null until the first read of BoxOpened2, then holds the built vector for reuse.
 */
private var boxOpened2Cache: ImageVector? = null

public val UnaIcons.x24.BoxOpened2: ImageVector
    get() {
        if (boxOpened2Cache != null) return boxOpened2Cache!!
        boxOpened2Cache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxOpened2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With EvenOdd, the second subpath lies wholly inside the first and becomes a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The contour begins at the left stroke, which runs down-left from near (10.8,
                // 2.4) to the rim at (6.76, 7). It continues along y = 7 to x ≈ 17.09, then
                // follows the right stroke up to about (16.1, 3.7) and back down to (20.23, 6.91).
                moveTo(10.7682f, 2.35984f)
                curveTo(11.1218f, 2.78412f, 11.0645f, 3.41468f, 10.6402f, 3.76825f)
                lineTo(6.76208f, 7.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(17.0854f)
                lineTo(14.8861f, 5.28938f)
                curveTo(14.4501f, 4.95031f, 14.3716f, 4.32203f, 14.7106f, 3.88608f)
                curveTo(15.0497f, 3.45014f, 15.678f, 3.3716f, 16.1139f, 3.71067f)
                lineTo(20.2279f, 6.9104f)
                curveTo(20.7151f, 7.28932f, 21.0f, 7.87193f, 21.0f, 8.48911f)
                // The corners are rounded with radius 2; the control-point offset 1.1046 ≈ 0.552 ×
                // 2 approximates a quarter circle.
                verticalLineTo(20.0f)
                curveTo(21.0f, 21.1046f, 20.1046f, 22.0f, 19.0f, 22.0f)
                horizontalLineTo(5.0f)
                curveTo(3.89543f, 22.0f, 3.0f, 21.1046f, 3.0f, 20.0f)
                verticalLineTo(8.4684f)
                curveTo(3.0f, 7.87484f, 3.26365f, 7.31195f, 3.71963f, 6.93196f)
                lineTo(9.35982f, 2.2318f)
                curveTo(9.78409f, 1.87824f, 10.4147f, 1.93556f, 10.7682f, 2.35984f)
                close()
                // The hole is the rectangle x 5–19, y 9–20, minus a tab at x 11–13 that reaches
                // down to y 12 with a round end of radius 1. The walls it leaves are 2 units
                // thick: for example, the outer edge at x = 3 against the inner edge at x = 5.
                moveTo(11.0f, 9.0f)
                verticalLineTo(12.0f)
                curveTo(11.0f, 12.5523f, 11.4477f, 13.0f, 12.0f, 13.0f)
                curveTo(12.5523f, 13.0f, 13.0f, 12.5523f, 13.0f, 12.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(11.0f)
                close()
            }
        }.build()
        // Returns the value assigned just above.
        return boxOpened2Cache!!
    }
