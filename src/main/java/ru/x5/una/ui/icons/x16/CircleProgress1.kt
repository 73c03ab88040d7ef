/*
 * Defines a 16 dp progress icon as an extension property on UnaIcons.x16: a ring with a filled
 * one-third sector inside it. The vector is built on first read and stored in a file-private
 * variable, so later reads return the same instance. A preview composable shows it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache behind the getter below. It is null until the first read, and only the getter assigns it.
 */
@Suppress("ObjectPropertyName")
private var _circleProgress1: ImageVector? = null

val UnaIcons.x16.CircleProgress1: ImageVector
    get() {
        // Returns the cached vector on every read after the first, so the path is not rebuilt.
        if (_circleProgress1 != null) {
            return _circleProgress1!!
        }
        _circleProgress1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CircleProgress1",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // One EvenOdd path holds three contours. The radius 5.5 and radius 7 circles about (8,
            // 8) form the ring, and a sector sits inside the empty inner disc. A point in the
            // sector lies inside all three contours, an odd count, so it is filled. The gap
            // between the sector and the ring lies inside two contours and stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(13.5f, 8.00001f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.00001f)
                curveTo(2.5f, 4.96244f, 4.96243f, 2.50001f, 8f, 2.50001f)
                curveTo(11.0376f, 2.50001f, 13.5f, 4.96244f, 13.5f, 8.00001f)
                close()
                moveTo(15f, 8.00001f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.13401f, 15f, 1f, 11.866f, 1f, 8.00001f)
                curveTo(1f, 4.13401f, 4.13401f, 1.00001f, 8f, 1.00001f)
                curveTo(11.866f, 1.00001f, 15f, 4.13401f, 15f, 8.00001f)
                close()
                // Sector of radius 4 about the centre. It starts 30 degrees clockwise from the top
                // at (10, 4.5359), arcs back to the top (8, 4), and runs down to the centre. It
                // then goes out to (11.4641, 10), 120 degrees clockwise from the top, and arcs
                // back through (12, 8). It spans 0 to 120 degrees, a third of the disc.
                moveTo(10f, 4.5359f)
                curveTo(9.39192f, 4.18483f, 8.70215f, 4f, 8f, 4f)
                verticalLineTo(8f)
                lineTo(11.4641f, 10f)
                curveTo(11.8152f, 9.39192f, 12f, 8.70215f, 12f, 8f)
                curveTo(12f, 7.29785f, 11.8152f, 6.60808f, 11.4641f, 6f)
                curveTo(11.113f, 5.39192f, 10.6081f, 4.88697f, 10f, 4.5359f)
                close()
            }
        }.build()

        return _circleProgress1!!
    }

/**
 * Preview on white with 2 dp padding and a black tint.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.CircleProgress1,
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
            tint = Color(0xFF000000),
        )
    }
}
