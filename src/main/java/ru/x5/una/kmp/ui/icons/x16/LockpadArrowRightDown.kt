/*
 * Builds a 16 by 16 dp vector icon the first time the UnaIcons.x16.LockpadArrowRightDown extension
 * property is read, then stores it in a file-private variable so later reads return the same
 * ImageVector without rebuilding the paths. One black, unstroked path uses even-odd filling and
 * holds four closed subpaths. They draw the left and right parts of a padlock outline, a thin
 * sliver inside the shackle, and an arrow in the lower right, where the body outline is left open.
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

/**
 * Cache for the built icon; it stays null until the getter first runs and nothing in this file
 * resets it.
 */
private var _lockpadArrowRightDown: ImageVector? = null

val UnaIcons.x16.LockpadArrowRightDown: ImageVector
    get() {
        // Once the vector exists, every later read takes this early return.
        if (_lockpadArrowRightDown != null) {
            return _lockpadArrowRightDown!!
        }
        // Viewport and default size are both 16, so one path unit maps to one dp; an x of 13.75
        // lands 13.75 dp from the left edge.
        _lockpadArrowRightDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadArrowRightDown",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect and only the fill draws. Even-odd filling paints a point only when it lies
            // inside an odd number of contours.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath: the padlock's left wall, the strip under the shackle and the left
                // half of the shackle. It ends in a rounded cap at x 6.5 on the bottom edge, which
                // leaves the lower right of the body open.
                moveTo(6.56494f, 0.535452f)
                curveTo(7.01991f, 0.346997f, 7.50754f, 0.25f, 8.0f, 0.25f)
                lineTo(8.75131f, 1.87914f)
                curveTo(8.51031f, 1.79377f, 8.25624f, 1.75f, 8.0f, 1.75f)
                curveTo(7.70453f, 1.75f, 7.41194f, 1.8082f, 7.13896f, 1.92127f)
                curveTo(6.86598f, 2.03434f, 6.61794f, 2.20008f, 6.40901f, 2.40901f)
                curveTo(6.20008f, 2.61794f, 6.03434f, 2.86598f, 5.92127f, 3.13896f)
                curveTo(5.8082f, 3.41195f, 5.75f, 3.70453f, 5.75f, 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(10.25f)
                verticalLineTo(5.12893f)
                lineTo(10.9976f, 6.75f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 6.75f, 3.75f, 7.30964f, 3.75f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(3.75f, 13.6904f, 4.30964f, 14.25f, 5.0f, 14.25f)
                horizontalLineTo(6.5f)
                curveTo(6.91421f, 14.25f, 7.25f, 14.5858f, 7.25f, 15.0f)
                curveTo(7.25f, 15.4142f, 6.91421f, 15.75f, 6.5f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(3.48122f, 15.75f, 2.25f, 14.5188f, 2.25f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(2.25f, 6.74122f, 3.09575f, 5.67998f, 4.25f, 5.35352f)
                verticalLineTo(4.0f)
                curveTo(4.25f, 3.50754f, 4.347f, 3.01991f, 4.53545f, 2.56494f)
                curveTo(4.72391f, 2.10997f, 5.00013f, 1.69657f, 5.34835f, 1.34835f)
                curveTo(5.69657f, 1.00013f, 6.10997f, 0.723907f, 6.56494f, 0.535452f)
                close()
                // Second subpath: the right half of the shackle and the body's right wall, which
                // stops with a rounded cap at y 9.25 instead of reaching the bottom.
                moveTo(10.25f, 5.125f)
                lineTo(11.0f, 6.75f)
                curveTo(11.6904f, 6.75f, 12.25f, 7.30964f, 12.25f, 8.0f)
                verticalLineTo(8.5f)
                curveTo(12.25f, 8.91421f, 12.5858f, 9.25f, 13.0f, 9.25f)
                curveTo(13.4142f, 9.25f, 13.75f, 8.91421f, 13.75f, 8.5f)
                verticalLineTo(8.0f)
                curveTo(13.75f, 6.74122f, 12.9043f, 5.67998f, 11.75f, 5.35352f)
                verticalLineTo(4.0f)
                curveTo(11.75f, 3.50754f, 11.653f, 3.01991f, 11.4645f, 2.56494f)
                curveTo(11.2761f, 2.10997f, 10.9999f, 1.69657f, 10.6517f, 1.34835f)
                curveTo(10.3034f, 1.00013f, 9.89003f, 0.723907f, 9.43506f, 0.535452f)
                curveTo(8.98009f, 0.346997f, 8.49246f, 0.25f, 8.0f, 0.25f)
                lineTo(8.75203f, 1.8794f)
                curveTo(8.75179f, 1.87931f, 8.75155f, 1.87923f, 8.75131f, 1.87914f)
                lineTo(10.25f, 5.12893f)
                verticalLineTo(5.125f)
                close()
                // Third subpath: a sliver along the diagonal seam from (8.752, 1.879) to (10.25,
                // 5.125), filling the inner right side of the shackle.
                moveTo(10.25f, 5.125f)
                lineTo(8.75203f, 1.8794f)
                curveTo(8.78868f, 1.8924f, 8.82503f, 1.90636f, 8.86104f, 1.92127f)
                curveTo(9.13402f, 2.03434f, 9.38206f, 2.20008f, 9.59099f, 2.40901f)
                curveTo(9.79992f, 2.61794f, 9.96566f, 2.86598f, 10.0787f, 3.13896f)
                curveTo(10.1918f, 3.41194f, 10.25f, 3.70453f, 10.25f, 4.0f)
                verticalLineTo(5.125f)
                close()
                // Fourth subpath: an arrow whose corner sits at (13, 15). One arm runs left to x
                // 9.5 and the other runs up to y 11.5, and each arm is 1.5 units thick.
                moveTo(13.75f, 15.0f)
                curveTo(13.75f, 15.1989f, 13.671f, 15.3897f, 13.5303f, 15.5303f)
                curveTo(13.3897f, 15.671f, 13.1989f, 15.75f, 13.0f, 15.75f)
                horizontalLineTo(9.49997f)
                curveTo(9.08576f, 15.75f, 8.74997f, 15.4142f, 8.74997f, 15.0f)
                curveTo(8.74997f, 14.5858f, 9.08576f, 14.25f, 9.49997f, 14.25f)
                horizontalLineTo(11.1893f)
                // Diagonal shaft leading into the corner; the two curves after it round its tail
                // around the point (8.5, 10.5).
                lineTo(7.96964f, 11.0303f)
                curveTo(7.67675f, 10.7374f, 7.67675f, 10.2626f, 7.96964f, 9.96967f)
                curveTo(8.26254f, 9.67678f, 8.73741f, 9.67678f, 9.0303f, 9.96967f)
                lineTo(12.25f, 13.1893f)
                verticalLineTo(11.5f)
                curveTo(12.25f, 11.0858f, 12.5858f, 10.75f, 13.0f, 10.75f)
                curveTo(13.4142f, 10.75f, 13.75f, 11.0858f, 13.75f, 11.5f)
                verticalLineTo(15.0f)
                close()
            }
        }.build()

        // Not null here, because the builder result was stored just above.
        return _lockpadArrowRightDown!!
    }
