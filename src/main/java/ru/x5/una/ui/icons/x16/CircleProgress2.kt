/*
 * Defines a 16 dp progress icon as an extension property on UnaIcons.x16: a ring with a filled
 * five-eighths sector inside it, larger than the one-third sector of CircleProgress1. The vector
 * is built on first read and then served from a file-private variable, so repeated reads share one
 * instance. A preview composable renders it inside UnaThemeV2.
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
private var _circleProgress2: ImageVector? = null

val UnaIcons.x16.CircleProgress2: ImageVector
    get() {
        // Every read after the first returns the stored vector instead of rebuilding it.
        if (_circleProgress2 != null) {
            return _circleProgress2!!
        }
        _circleProgress2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CircleProgress2",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Three contours share one EvenOdd path. The circles of radius 5.5 and 7 about (8, 8)
            // form the ring. The sector inside the inner disc lies within three contours, an odd
            // count, so it is filled, while the gap around it lies within two and stays empty.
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
                // Sector of radius 4 about the centre. It starts about 28 degrees clockwise from
                // the top at (9.88559, 4.47231), arcs to the top (8, 4), and drops to the centre.
                // It then runs diagonally to 225 degrees and returns through the bottom and right
                // side in six Bézier segments. It covers 0 to 225 degrees, five eighths of the
                // disc.
                moveTo(9.88559f, 4.47231f)
                curveTo(9.30546f, 4.16223f, 8.6578f, 4f, 8f, 4f)
                verticalLineTo(8f)
                // An offset of 2.8284 on each axis gives a length of 4 (2.8284 × √2), the arc
                // radius, so this straight edge ends exactly on the arc.
                lineTo(5.17157f, 10.8284f)
                curveTo(5.63671f, 11.2936f, 6.20938f, 11.6368f, 6.83886f, 11.8278f)
                curveTo(7.46834f, 12.0187f, 8.1352f, 12.0515f, 8.78036f, 11.9231f)
                curveTo(9.42553f, 11.7948f, 10.0291f, 11.5093f, 10.5376f, 11.092f)
                curveTo(11.0461f, 10.6747f, 11.4438f, 10.1385f, 11.6955f, 9.53073f)
                curveTo(11.9472f, 8.923f, 12.0452f, 8.26257f, 11.9807f, 7.60793f)
                curveTo(11.9163f, 6.95329f, 11.6913f, 6.32466f, 11.3259f, 5.77772f)
                curveTo(10.9604f, 5.23077f, 10.4657f, 4.7824f, 9.88559f, 4.47231f)
                close()
            }
        }.build()

        // The assignment above has just stored a built vector, and nothing sets the variable back
        // to null, so this read returns it.
        return _circleProgress2!!
    }

/**
 * Preview on white with 2 dp padding and a black tint.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.CircleProgress2,
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
            tint = Color(0xFF000000),
        )
    }
}
