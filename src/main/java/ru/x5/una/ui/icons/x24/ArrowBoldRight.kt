/*
 * Provides a 24 dp bold right-pointing arrow icon as an ImageVector on UnaIcons.x24. The first
 * read of the property builds a single filled path and keeps it in a private file-level variable,
 * so every later read returns that same instance. A preview composable shows the icon inside
 * UnaThemeV2.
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
 * Cache for the built vector; stays null until ArrowBoldRight is first read.
 */
private var _arrowBoldRight: ImageVector? = null

val UnaIcons.x24.ArrowBoldRight: ImageVector
    get() {
        if (_arrowBoldRight != null) return _arrowBoldRight!!

        // The 24-unit viewport matches the 24 dp default size, so one path unit equals one dp.
        _arrowBoldRight = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowBoldRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The black fill is only a base color, because the Icon composable tints it. EvenOdd
            // gives the same result as nonzero here, since the outline is one closed loop.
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
                // Starts at the top-left of the shaft, which spans x 2.85 to 9.85 and y 9.15 to
                // 15.15, with radius-1 rounded corners.
                moveTo(3.85437f, 9.1456f)
                curveTo(3.30208f, 9.1456f, 2.85437f, 9.59332f, 2.85437f, 10.1456f)
                lineTo(2.85437f, 14.1456f)
                curveTo(2.85437f, 14.6979f, 3.30209f, 15.1456f, 3.85437f, 15.1456f)
                lineTo(8.85437f, 15.1456f)
                curveTo(9.40666f, 15.1456f, 9.85437f, 15.5933f, 9.85437f, 16.1456f)
                lineTo(9.85437f, 18.8509f)
                curveTo(9.85437f, 19.6666f, 10.7782f, 20.1391f, 11.4396f, 19.6618f)
                // The tip lies near x 21.15 on the shaft's midline at y 12.15.
                lineTo(20.7308f, 12.9565f)
                curveTo(21.2838f, 12.5574f, 21.2838f, 11.7339f, 20.7308f, 11.3347f)
                lineTo(11.4396f, 4.62937f)
                curveTo(10.7782f, 4.15207f, 9.85437f, 4.62465f, 9.85437f, 5.44026f)
                lineTo(9.85437f, 8.1456f)
                curveTo(9.85437f, 8.69789f, 9.40666f, 9.1456f, 8.85437f, 9.1456f)
                lineTo(3.85437f, 9.1456f)
                close()
            }
        }.build()

        return _arrowBoldRight!!
    }


@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowBoldRight, contentDescription = null)
    }
}
