/*
 * Provides a 24 dp thin downward arrow icon as an ImageVector on UnaIcons.x24. The first read of
 * the property builds one filled outline and caches it in a private file-level variable, so later
 * reads return the same instance. A preview composable shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector; stays null until ArrowDown is first read.
 */
private var _arrowDown: ImageVector? = null

val UnaIcons.x24.ArrowDown: ImageVector
    get() {
        if (_arrowDown != null) return _arrowDown!!

        // The 24-unit viewport matches the 24 dp size, so one path unit equals one dp.
        _arrowDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowDown",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The black fill is only a base color, because the Icon composable tints it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Starts just left of the tip, which lies near x 12, y 20.
                moveTo(11.2929f, 19.7071f)
                curveTo(11.6834f, 20.0976f, 12.3166f, 20.0976f, 12.7071f, 19.7071f)
                lineTo(18.7071f, 13.7071f)
                curveTo(19.0976f, 13.3166f, 19.0976f, 12.6834f, 18.7071f, 12.2929f)
                curveTo(18.3166f, 11.9024f, 17.6834f, 11.9024f, 17.2929f, 12.2929f)
                lineTo(13f, 16.5858f)
                // The shaft is 2 units wide, at x 11 to 13, and runs up to y 4, where it ends in a
                // rounded cap.
                verticalLineTo(5f)
                curveTo(13f, 4.44771f, 12.5523f, 4f, 12f, 4f)
                curveTo(11.4477f, 4f, 11f, 4.44771f, 11f, 5f)
                verticalLineTo(16.5858f)
                // The left arm runs from the shaft to a rounded end near x 5.
                lineTo(6.70711f, 12.2929f)
                curveTo(6.31658f, 11.9024f, 5.68342f, 11.9024f, 5.29289f, 12.2929f)
                curveTo(4.90237f, 12.6834f, 4.90237f, 13.3166f, 5.29289f, 13.7071f)
                lineTo(11.2929f, 19.7071f)
                close()
            }
        }.build()

        return _arrowDown!!
    }


@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowDown, contentDescription = null)
    }
}
