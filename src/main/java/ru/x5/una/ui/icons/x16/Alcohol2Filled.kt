/*
 * Supplies a 16 by 16 dp filled icon on UnaIcons.x16, using the same build-once pattern as the
 * other icons. The getter returns the cached ImageVector from a file-private field, or else
 * builds, stores and returns it. The shape is one even-odd filled path: an outer contour with a
 * band cut out of it. A private preview shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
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

public val UnaIcons.x16.Alcohol2Filled: ImageVector
    get() {
        if (_alcohol2Filled != null) {
            return _alcohol2Filled!!
        }
        _alcohol2Filled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Alcohol2Filled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd lets the second subpath subtract from the area of the first.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: rounded top corners lead into a triangle that narrows to the stem
                // top at about y 9.28. A stem 1.5 units wide runs from x 7.25 to 8.75, ending in a
                // base bar from y 13.25 to 14.75 with round ends.
                moveTo(2.00001f, 1.25f)
                curveTo(1.70711f, 1.25f, 1.44102f, 1.42051f, 1.31863f, 1.68661f)
                curveTo(1.19624f, 1.95271f, 1.23995f, 2.26571f, 1.43057f, 2.48809f)
                lineTo(7.25001f, 9.27744f)
                verticalLineTo(13.25f)
                horizontalLineTo(5.00001f)
                curveTo(4.5858f, 13.25f, 4.25001f, 13.5858f, 4.25001f, 14.0f)
                curveTo(4.25001f, 14.4142f, 4.5858f, 14.75f, 5.00001f, 14.75f)
                horizontalLineTo(11.0f)
                curveTo(11.4142f, 14.75f, 11.75f, 14.4142f, 11.75f, 14.0f)
                curveTo(11.75f, 13.5858f, 11.4142f, 13.25f, 11.0f, 13.25f)
                horizontalLineTo(8.75001f)
                verticalLineTo(9.27744f)
                lineTo(14.5695f, 2.48809f)
                curveTo(14.7601f, 2.26571f, 14.8038f, 1.95271f, 14.6814f, 1.68661f)
                curveTo(14.559f, 1.42051f, 14.2929f, 1.25f, 14.0f, 1.25f)
                horizontalLineTo(2.00001f)
                close()
                // This trapezoid runs from y 2.75 to 4.0 just under the rim, 8.74 units wide at
                // the top and 6.60 at the bottom, and EvenOdd leaves it empty.
                moveTo(11.2979f, 4.0f)
                lineTo(12.3693f, 2.75f)
                horizontalLineTo(3.63068f)
                lineTo(4.7021f, 4.0f)
                horizontalLineTo(11.2979f)
                close()
            }
        }.build()
        return _alcohol2Filled!!
    }

/**
 * Cache field for the getter; it stays null until the first read.
 */
private var _alcohol2Filled: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.Alcohol2Filled, contentDescription = null)
    }
}
