/*
 * Builds a 24 by 24 dp calculator icon and exposes it as an extension property on UnaIcons.x24.
 * The icon is one black path filled with the even-odd rule. It has a rounded square frame and four
 * glyphs inside: minus at the top left, plus at the top right, a diagonal cross at the bottom left
 * and an equals sign at the bottom right. The vector is built on the first read and cached in a
 * private file-level variable, so every later read returns that same instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Cache for the built vector; it stays null until the first read of the property.
 */
private var _calculate: ImageVector? = null

val UnaIcons.x24.Calculate: ImageVector
    get() {
        // Returns the cached instance so the many path commands below run only once.
        if (_calculate != null) {
            return _calculate!!
        }

        // The viewport of 24 units matches the 24 dp default size, so the coordinates below are in
        // dp at default size.
        val builder = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Calculate",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )

        val vector = builder.apply {
            // Even-odd filling is what turns the two nested rounded squares into a frame. A point
            // between them is inside one contour and fills, while a point within the inner square
            // is inside both and stays empty, apart from the glyphs drawn there.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner square from 3 to 21 with corner radius 2. The control point 3.89543 is
                // about 5 - 2 * 0.5523, the usual cubic approximation of a quarter circle.
                moveTo(3f, 5f)
                curveTo(3f, 3.89543f, 3.89543f, 3f, 5f, 3f)
                horizontalLineTo(19f)
                curveTo(20.1046f, 3f, 21f, 3.89543f, 21f, 5f)
                verticalLineTo(19f)
                curveTo(21f, 20.1046f, 20.1046f, 21f, 19f, 21f)
                horizontalLineTo(5f)
                curveTo(3.89543f, 21f, 3f, 20.1046f, 3f, 19f)
                verticalLineTo(5f)
                close()
                // Outer square from 1 to 23 with corner radius 4. Here 2.79086 is about 5 - 4 *
                // 0.5523, and 21.2091 is the same offset from 19.
                moveTo(5f, 1f)
                curveTo(2.79086f, 1f, 1f, 2.79086f, 1f, 5f)
                verticalLineTo(19f)
                curveTo(1f, 21.2091f, 2.79086f, 23f, 5f, 23f)
                horizontalLineTo(19f)
                curveTo(21.2091f, 23f, 23f, 21.2091f, 23f, 19f)
                verticalLineTo(5f)
                curveTo(23f, 2.79086f, 21.2091f, 1f, 19f, 1f)
                horizontalLineTo(5f)
                close()
                // Plus sign centred at (16, 8) and traced as one outline: a horizontal bar x 13 to
                // 19, y 7 to 9, joined with a vertical bar x 15 to 17, y 5 to 11, with rounded
                // ends of radius 1.
                moveTo(14f, 7f)
                curveTo(13.4477f, 7f, 13f, 7.44772f, 13f, 8f)
                curveTo(13f, 8.55228f, 13.4477f, 9f, 14f, 9f)
                horizontalLineTo(15f)
                verticalLineTo(10f)
                curveTo(15f, 10.5523f, 15.4477f, 11f, 16f, 11f)
                curveTo(16.5523f, 11f, 17f, 10.5523f, 17f, 10f)
                verticalLineTo(9f)
                horizontalLineTo(18f)
                curveTo(18.5523f, 9f, 19f, 8.55229f, 19f, 8f)
                curveTo(19f, 7.44772f, 18.5523f, 7f, 18f, 7f)
                horizontalLineTo(17f)
                verticalLineTo(6f)
                curveTo(17f, 5.44772f, 16.5523f, 5f, 16f, 5f)
                curveTo(15.4477f, 5f, 15f, 5.44772f, 15f, 6f)
                verticalLineTo(7f)
                horizontalLineTo(14f)
                close()
                // Cross centred at (8, 15), traced as one outline. Its arms run at 45 degrees with
                // rounded tips, and the inner corners sit about 1.41 from the centre, at (6.58579,
                // 15) and (8, 13.5858).
                moveTo(5.29289f, 17.7071f)
                curveTo(4.90237f, 17.3166f, 4.90237f, 16.6834f, 5.29289f, 16.2929f)
                lineTo(6.58579f, 15f)
                lineTo(5.29289f, 13.7071f)
                curveTo(4.90237f, 13.3166f, 4.90237f, 12.6834f, 5.29289f, 12.2929f)
                curveTo(5.68342f, 11.9024f, 6.31658f, 11.9024f, 6.70711f, 12.2929f)
                lineTo(8f, 13.5858f)
                lineTo(9.29289f, 12.2929f)
                curveTo(9.68342f, 11.9024f, 10.3166f, 11.9024f, 10.7071f, 12.2929f)
                curveTo(11.0976f, 12.6834f, 11.0976f, 13.3166f, 10.7071f, 13.7071f)
                lineTo(9.41421f, 15f)
                lineTo(10.7071f, 16.2929f)
                curveTo(11.0976f, 16.6834f, 11.0976f, 17.3166f, 10.7071f, 17.7071f)
                curveTo(10.3166f, 18.0976f, 9.68342f, 18.0976f, 9.29289f, 17.7071f)
                lineTo(8f, 16.4142f)
                lineTo(6.70711f, 17.7071f)
                curveTo(6.31658f, 18.0976f, 5.68342f, 18.0976f, 5.29289f, 17.7071f)
                close()
                // Upper bar of the equals sign, x 13 to 19 and y 13 to 15. The lower bar follows
                // at y 16 to 18.
                moveTo(14f, 13f)
                curveTo(13.4477f, 13f, 13f, 13.4477f, 13f, 14f)
                curveTo(13f, 14.5523f, 13.4477f, 15f, 14f, 15f)
                horizontalLineTo(18f)
                curveTo(18.5523f, 15f, 19f, 14.5523f, 19f, 14f)
                curveTo(19f, 13.4477f, 18.5523f, 13f, 18f, 13f)
                horizontalLineTo(14f)
                close()
                moveTo(13f, 17f)
                curveTo(13f, 16.4477f, 13.4477f, 16f, 14f, 16f)
                horizontalLineTo(18f)
                curveTo(18.5523f, 16f, 19f, 16.4477f, 19f, 17f)
                curveTo(19f, 17.5523f, 18.5523f, 18f, 18f, 18f)
                horizontalLineTo(14f)
                curveTo(13.4477f, 18f, 13f, 17.5523f, 13f, 17f)
                close()
                // Minus bar at x 5 to 11, y 7 to 9, level with the horizontal stroke of the plus
                // sign.
                moveTo(6f, 7f)
                curveTo(5.44772f, 7f, 5f, 7.44772f, 5f, 8f)
                curveTo(5f, 8.55228f, 5.44772f, 9f, 6f, 9f)
                horizontalLineTo(10f)
                curveTo(10.5523f, 9f, 11f, 8.55229f, 11f, 8f)
                curveTo(11f, 7.44772f, 10.5523f, 7f, 10f, 7f)
                horizontalLineTo(6f)
                close()
            }
        }
            .build()

        // Caches the built vector so the null check above returns early on later reads.
        _calculate = vector

        return _calculate!!
    }
