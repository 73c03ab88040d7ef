/*
 * Supplies a 24 by 24 house icon as a Compose ImageVector, built on the first read of the getter
 * and cached in a private file-level field for later reads. One even-odd filled path holds two
 * closed outlines: a chevron roof and, below it, walls with a door opening.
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

val UnaIcons.x24.Home: ImageVector
    get() {
        if (_home != null) {
            return _home!!
        }
        _home = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Home",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The roof outline spans y 1.9 to about 11.1 and the walls span y 12 to 22, so the two
            // outlines never overlap and the even-odd rule leaves both filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Roof: from the rounded apex near y 2, an outer edge runs to the left eave,
                // curves round its end, and returns along an inner edge to the inner apex at (12,
                // 4.27).
                moveTo(12.614f, 2.21065f)
                curveTo(12.2529f, 1.92978f, 11.7472f, 1.92978f, 11.3861f, 2.21065f)
                lineTo(2.3861f, 9.21065f)
                curveTo(1.95016f, 9.54972f, 1.87162f, 10.178f, 2.21069f, 10.6139f)
                curveTo(2.54976f, 11.0499f, 3.17804f, 11.1284f, 3.61399f, 10.7894f)
                lineTo(12.0f, 4.26686f)
                // The right half repeats the left, mirrored about x = 12, and closes at the
                // starting point.
                lineTo(20.3861f, 10.7894f)
                curveTo(20.8221f, 11.1284f, 21.4503f, 11.0499f, 21.7894f, 10.6139f)
                curveTo(22.1285f, 10.178f, 22.0499f, 9.54972f, 21.614f, 9.21065f)
                lineTo(12.614f, 2.21065f)
                close()
                // Walls: starting at the rounded top of the right wall (x 18 to 20, from y 13),
                // the outline runs down to y 20 and then inward to the door frame.
                moveTo(20.0001f, 13.0f)
                curveTo(20.0001f, 12.4477f, 19.5524f, 12.0f, 19.0001f, 12.0f)
                curveTo(18.4478f, 12.0f, 18.0001f, 12.4477f, 18.0001f, 13.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(15.0001f)
                lineTo(15.0001f, 16.0f)
                // The door frame's top spans x 9 to 15 at y 14 with corners of radius 2, leaving
                // an opening from x 11 to 13 between y 16 and 20.
                curveTo(15.0001f, 14.8954f, 14.1047f, 14.0f, 13.0001f, 14.0f)
                horizontalLineTo(12.0001f)
                lineTo(11.0001f, 14.0f)
                curveTo(9.89552f, 14.0f, 9.00009f, 14.8954f, 9.00009f, 16.0f)
                lineTo(9.00009f, 20.0f)
                horizontalLineTo(6.00009f)
                lineTo(6.00009f, 13.0f)
                curveTo(6.00009f, 12.4477f, 5.55238f, 12.0f, 5.00009f, 12.0f)
                curveTo(4.44781f, 12.0f, 4.00009f, 12.4477f, 4.00009f, 13.0f)
                lineTo(4.00009f, 20.0f)
                curveTo(4.00009f, 21.1046f, 4.89552f, 22.0f, 6.00009f, 22.0f)
                horizontalLineTo(9.00009f)
                curveTo(10.1047f, 22.0f, 11.0001f, 21.1046f, 11.0001f, 20.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(13.0001f)
                lineTo(13.0001f, 20.0f)
                curveTo(13.0001f, 21.1046f, 13.8955f, 22.0f, 15.0001f, 22.0f)
                horizontalLineTo(18.0001f)
                curveTo(19.1047f, 22.0f, 20.0001f, 21.1046f, 20.0001f, 20.0f)
                verticalLineTo(13.0f)
                close()
            }
        }.build()

        return _home!!
    }

private var _home: ImageVector? = null
