/*
 * Builds a 24 by 24 settings icon as a Compose ImageVector and caches it, so the extension
 * property UnaIcons.x24.Settings hands out one shared instance. The getter checks the file-private
 * _settings field and runs the builder only when that field is still null. The image is one black
 * path filled with the even-odd rule. That rule turns four nested closed contours into a hexagonal
 * band with a round ring in its centre.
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
 * Serves as both the 24 dp default size and the 24-unit viewport, so one path unit equals one dp
 * at default size.
 */
private const val size24 = 24f

val UnaIcons.x24.Settings: ImageVector
    get() {
        // Once a vector is cached, the builder is skipped and every later read returns the object
        // built on the first call.
        if (_settings != null) {
            return _settings!!
        }
        _settings = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings",
            defaultWidth = size24.dp,
            defaultHeight = size24.dp,
            viewportWidth = size24,
            viewportHeight = size24,
        ).apply {
            // EvenOdd sets the shape. A point is filled when an odd number of contours enclose it.
            // The contours nest as outer hexagon, inner hexagon, radius-4 circle and radius-2
            // circle. At the centre (12, 11.9965) the count is 4, so it stays empty. Between the
            // two radii the count is 3, so it is filled. Inside the inner hexagon but outside
            // radius 4 the count is 2, so it is empty. Between the hexagons the count is 1, so it
            // is filled.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(13.5f, 1.70783f)
                curveTo(12.5718f, 1.17193f, 11.4282f, 1.17193f, 10.5f, 1.70783f)
                lineTo(3.83972f, 5.55313f)
                curveTo(2.91152f, 6.08903f, 2.33972f, 7.07941f, 2.33972f, 8.15121f)
                verticalLineTo(15.8418f)
                curveTo(2.33972f, 16.9136f, 2.91152f, 17.904f, 3.83972f, 18.4399f)
                lineTo(10.5f, 22.2852f)
                curveTo(11.4282f, 22.8211f, 12.5718f, 22.8211f, 13.5f, 22.2852f)
                lineTo(20.1602f, 18.4399f)
                curveTo(21.0884f, 17.904f, 21.6602f, 16.9136f, 21.6602f, 15.8418f)
                verticalLineTo(8.15121f)
                curveTo(21.6602f, 7.07941f, 21.0884f, 6.08903f, 20.1602f, 5.55313f)
                lineTo(13.5f, 1.70783f)
                close()
                // The inner hexagon sits 2 units inside the outer one, for example left edge x
                // 4.33972 against 2.33972, which makes the band 2 units wide.
                moveTo(11.5f, 3.43988f)
                curveTo(11.8094f, 3.26125f, 12.1906f, 3.26125f, 12.5f, 3.43988f)
                lineTo(19.1602f, 7.28518f)
                curveTo(19.4696f, 7.46382f, 19.6602f, 7.79394f, 19.6602f, 8.15121f)
                verticalLineTo(15.8418f)
                curveTo(19.6602f, 16.1991f, 19.4696f, 16.5292f, 19.1602f, 16.7078f)
                lineTo(12.5f, 20.5531f)
                curveTo(12.1906f, 20.7318f, 11.8094f, 20.7318f, 11.5f, 20.5531f)
                lineTo(4.83972f, 16.7078f)
                curveTo(4.53032f, 16.5292f, 4.33972f, 16.1991f, 4.33972f, 15.8418f)
                verticalLineTo(8.15121f)
                curveTo(4.33972f, 7.79394f, 4.53032f, 7.46382f, 4.83972f, 7.28518f)
                lineTo(11.5f, 3.43988f)
                close()
                // Radius-2 circle around (12, 11.9965), drawn as four cubic quarter arcs; it
                // becomes the hole of the central ring.
                moveTo(9.99998f, 11.9965f)
                curveTo(9.99998f, 10.8919f, 10.8954f, 9.99651f, 12.0f, 9.99651f)
                curveTo(13.1045f, 9.99651f, 14.0f, 10.8919f, 14.0f, 11.9965f)
                curveTo(14.0f, 13.1011f, 13.1045f, 13.9965f, 12.0f, 13.9965f)
                curveTo(10.8954f, 13.9965f, 9.99998f, 13.1011f, 9.99998f, 11.9965f)
                close()
                // Radius-4 circle with the same centre; its area outside the radius-2 circle is
                // the filled part of the central ring.
                moveTo(12.0f, 7.99651f)
                curveTo(9.79084f, 7.99651f, 7.99998f, 9.78737f, 7.99998f, 11.9965f)
                curveTo(7.99998f, 14.2056f, 9.79084f, 15.9965f, 12.0f, 15.9965f)
                curveTo(14.2091f, 15.9965f, 16.0f, 14.2056f, 16.0f, 11.9965f)
                curveTo(16.0f, 9.78737f, 14.2091f, 7.99651f, 12.0f, 7.99651f)
                close()
            }
        }.build()
        return _settings!!
    }

private var _settings: ImageVector? = null
