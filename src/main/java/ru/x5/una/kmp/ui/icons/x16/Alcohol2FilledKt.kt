/*
 * Defines a 16×16 filled vector icon as an extension property on UnaIcons.x16. The getter builds
 * the ImageVector on first read, stores it in a private file-level variable and returns that same
 * instance on later reads. The single black path uses EvenOdd filling, so its second closed
 * subpath is cut out of the first.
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
 * Stays null until the property is first read, then holds the built vector.
 */
private var _alcohol2Filled: ImageVector? = null

val UnaIcons.x16.Alcohol2Filled: ImageVector
    get() {
        if (_alcohol2Filled != null) {
            return _alcohol2Filled!!
        }
        // The viewport equals the default size in dp, so one path unit maps to one dp at default
        // size.
        _alcohol2Filled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Alcohol2Filled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline: the top edge runs at y 1.25 with rounded corners near x 1.3 and
                // 14.7. The sides slant in to (7.25, 9.28) and (8.75, 9.28), and a stem drops to y
                // 13.25. A base bar spans x 4.25 to 11.75 between y 13.25 and 14.75 with rounded
                // ends.
                moveTo(2.00001f, 1.25f)
                curveTo(1.70711f, 1.25f, 1.44102f, 1.42051f, 1.31863f, 1.68661f)
                curveTo(1.19624f, 1.95271f, 1.23995f, 2.26571f, 1.43057f, 2.48809f)
                lineTo(7.25001f, 9.27744f)
                verticalLineTo(13.25f)
                horizontalLineTo(5.00001f)
                curveTo(4.5858f, 13.25f, 4.25001f, 13.5858f, 4.25001f, 14f)
                curveTo(4.25001f, 14.4142f, 4.5858f, 14.75f, 5.00001f, 14.75f)
                horizontalLineTo(11f)
                curveTo(11.4142f, 14.75f, 11.75f, 14.4142f, 11.75f, 14f)
                curveTo(11.75f, 13.5858f, 11.4142f, 13.25f, 11f, 13.25f)
                horizontalLineTo(8.75001f)
                verticalLineTo(9.27744f)
                lineTo(14.5695f, 2.48809f)
                curveTo(14.7601f, 2.26571f, 14.8038f, 1.95271f, 14.6814f, 1.68661f)
                curveTo(14.559f, 1.42051f, 14.2929f, 1.25f, 14f, 1.25f)
                horizontalLineTo(2.00001f)
                close()
                // Inner trapezoid from y 2.75 to 4.0, 3.63–12.37 wide at the top and 4.70–11.30 at
                // the bottom; under EvenOdd it stays unfilled inside the outer shape.
                moveTo(11.2979f, 4.0f)
                lineTo(12.3693f, 2.75f)
                horizontalLineTo(3.63068f)
                lineTo(4.7021f, 4.0f)
                horizontalLineTo(11.2979f)
                close()
            }
        }.build()

        // The assignment just above set the variable, so the non-null assertion holds on this
        // first-read path.
        return _alcohol2Filled!!
    }
