/*
 * Lazily builds and caches the 16 dp Archive icon: the first getter call fills the private
 * variable, and later calls return it. One even-odd path holds four closed subpaths: an outer
 * outline, two inner rectangles that become holes, and a small handle. Even-odd fill paints a
 * point only when it lies inside an odd number of contours.
 */
package ru.x5.una.kmp.ui.icons.x16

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
 * Cache for the built icon, written only by the getter below.
 */
private var _archive: ImageVector? = null

public val UnaIcons.x16.Archive: ImageVector
    get() {
        // Skips the builder once the icon exists. The non-null assertion holds because the value
        // was just checked.
        if (_archive != null) return _archive!!
        _archive = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Archive",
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
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour: a lid spanning x 0.25 to 15.75 and y 0.25 to 5.75, above a
                // narrower body from x 1.25 to 14.75 that ends at y 15.75.
                moveTo(0.25f, 2.0f)
                curveTo(0.25f, 1.0335f, 1.0335f, 0.25f, 2.0f, 0.25f)
                horizontalLineTo(14.0f)
                curveTo(14.9665f, 0.25f, 15.7500f, 1.0335f, 15.7500f, 2.0f)
                verticalLineTo(5.0f)
                curveTo(15.7500f, 5.41421f, 15.4142f, 5.75f, 15.0f, 5.75f)
                horizontalLineTo(14.7500f)
                verticalLineTo(14.0f)
                curveTo(14.7500f, 14.9665f, 13.9665f, 15.75f, 13.0f, 15.75f)
                horizontalLineTo(3.0f)
                curveTo(2.0335f, 15.75f, 1.25f, 14.9665f, 1.25f, 14.0f)
                verticalLineTo(5.75f)
                horizontalLineTo(1.0f)
                curveTo(0.585786f, 5.75f, 0.25f, 5.41421f, 0.25f, 5.0f)
                verticalLineTo(2.0f)
                close()
                // Body hole from y 5.75 to 14.25. The 1.5-unit gap between x 1.25 and 2.75 on the
                // left, and the same gap on the right, forms the box walls.
                moveTo(2.75f, 5.75f)
                horizontalLineTo(13.25f)
                verticalLineTo(14.0f)
                curveTo(13.25f, 14.1381f, 13.1381f, 14.25f, 13.0f, 14.25f)
                horizontalLineTo(3.0f)
                curveTo(2.86193f, 14.25f, 2.75f, 14.1381f, 2.75f, 14.0f)
                verticalLineTo(5.75f)
                close()
                // Lid hole from y 1.75 to 4.25, inset 1.5 units from the lid's outer edges, for
                // example 0.25 to 1.75. The band from 4.25 to 5.75 stays filled and draws the line
                // between lid and body.
                moveTo(14.25f, 4.25f)
                horizontalLineTo(14.0f)
                horizontalLineTo(2.0f)
                horizontalLineTo(1.75f)
                verticalLineTo(2.0f)
                curveTo(1.75f, 1.86193f, 1.86193f, 1.75f, 2.0f, 1.75f)
                horizontalLineTo(14.0f)
                curveTo(14.1381f, 1.75f, 14.25f, 1.86193f, 14.25f, 2.0f)
                verticalLineTo(4.25f)
                close()
                // Handle: a U shape spanning x 5.25 to 10.75 and y 7.25 to 9.75, with its inner
                // edge at y 8.25. It lies inside both the outer contour and the body hole, so its
                // interior is inside three contours and is filled.
                moveTo(6.75f, 8.0f)
                curveTo(6.75f, 7.58579f, 6.41421f, 7.25f, 6.0f, 7.25f)
                curveTo(5.58579f, 7.25f, 5.25f, 7.58579f, 5.25f, 8.0f)
                verticalLineTo(9.0f)
                curveTo(5.25f, 9.41421f, 5.58579f, 9.75f, 6.0f, 9.75f)
                horizontalLineTo(10.0f)
                curveTo(10.4142f, 9.75f, 10.7500f, 9.41421f, 10.7500f, 9.0f)
                verticalLineTo(8.0f)
                curveTo(10.7500f, 7.58579f, 10.4142f, 7.25f, 10.0f, 7.25f)
                curveTo(9.58579f, 7.25f, 9.25f, 7.58579f, 9.25f, 8.0f)
                verticalLineTo(8.25f)
                horizontalLineTo(6.75f)
                verticalLineTo(8.0f)
                close()
            }
        }.build()
        return _archive!!
    }
