/*
 * Builds a 24 by 24 calendar icon as a Compose ImageVector on first access, then hands back the
 * same cached instance on every later read. The getter checks a private file-level field, draws
 * one filled path into a builder if the field is empty, stores the built vector there, and returns
 * it. The icon is a rounded frame with two rings on top, a hollow header band, a hollow body, and
 * five dots drawn back inside the body.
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
 * Holds the built vector. It stays null until the first read of the Calendar property and is
 * reused after that, so the path data is built once per process.
 */
private var _calendar: ImageVector? = null

public val UnaIcons.x24.Calendar: ImageVector
    get() {
        // Returns early once the cache is set, so the builder below runs only on the first call.
        if (_calendar != null) return _calendar!!

        // The 24f viewport matches the 24.dp default size, so one path unit maps to one dp at
        // default size.
        _calendar = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Calendar",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Opaque black fill with no stroke. The even-odd rule makes every nested subpath below
            // alternate between filled and hollow, whatever direction it is drawn in.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline: the frame runs from x 2 to 22 and y 2 to 22 with corners of
                // radius 3, and two ring tabs rise to y 1 around x 8 and x 16.
                moveTo(8f, 1f)
                curveTo(8.55228f, 1f, 9f, 1.44772f, 9f, 2f)
                lineTo(15f, 2f)
                curveTo(15f, 1.44772f, 15.4477f, 1f, 16f, 1f)
                curveTo(16.5523f, 1f, 17f, 1.44772f, 17f, 2f)
                horizontalLineTo(19f)
                curveTo(20.6569f, 2f, 22f, 3.34315f, 22f, 5f)
                verticalLineTo(8f)
                verticalLineTo(19f)
                curveTo(22f, 20.6569f, 20.6569f, 22f, 19f, 22f)
                horizontalLineTo(5f)
                curveTo(3.34315f, 22f, 2f, 20.6569f, 2f, 19f)
                verticalLineTo(8f)
                verticalLineTo(5f)
                curveTo(2f, 3.34315f, 3.34315f, 2f, 5f, 2f)
                lineTo(7f, 2f)
                curveTo(7f, 1.44772f, 7.44772f, 1f, 8f, 1f)
                close()
                // Header hole from y 4 to 7. It notches down to y 6 under each ring, so the rings
                // read as hanging into the band.
                moveTo(15f, 4f)
                verticalLineTo(5f)
                curveTo(15f, 5.55228f, 15.4477f, 6f, 16f, 6f)
                curveTo(16.5523f, 6f, 17f, 5.55229f, 17f, 5f)
                verticalLineTo(4f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 4f, 20f, 4.44772f, 20f, 5f)
                verticalLineTo(7f)
                horizontalLineTo(4f)
                verticalLineTo(5f)
                curveTo(4f, 4.44772f, 4.44772f, 4f, 5f, 4f)
                horizontalLineTo(7f)
                verticalLineTo(5f)
                curveTo(7f, 5.55228f, 7.44772f, 6f, 8f, 6f)
                curveTo(8.55228f, 6f, 9f, 5.55229f, 9f, 5f)
                verticalLineTo(4f)
                horizontalLineTo(15f)
                close()
                // Body hole from y 9 to 20. The strip from y 7 to 9 stays filled as the divider.
                moveTo(20f, 9f)
                horizontalLineTo(4f)
                verticalLineTo(19f)
                curveTo(4f, 19.5523f, 4.44772f, 20f, 5f, 20f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 20f, 20f, 19.5523f, 20f, 19f)
                verticalLineTo(9f)
                close()
                // Each dot is a circle of radius 1 made from four curves. It sits inside the body
                // hole, so even-odd fills it again. Here the centre is (7, 12).
                moveTo(8f, 12f)
                curveTo(8f, 12.5523f, 7.55228f, 13f, 7f, 13f)
                curveTo(6.44772f, 13f, 6f, 12.5523f, 6f, 12f)
                curveTo(6f, 11.4477f, 6.44772f, 11f, 7f, 11f)
                curveTo(7.55228f, 11f, 8f, 11.4477f, 8f, 12f)
                close()
                moveTo(8f, 16f)
                curveTo(8f, 16.5523f, 7.55228f, 17f, 7f, 17f)
                curveTo(6.44772f, 17f, 6f, 16.5523f, 6f, 16f)
                curveTo(6f, 15.4477f, 6.44772f, 15f, 7f, 15f)
                curveTo(7.55228f, 15f, 8f, 15.4477f, 8f, 16f)
                close()
                moveTo(12f, 13f)
                curveTo(12.5523f, 13f, 13f, 12.5523f, 13f, 12f)
                curveTo(13f, 11.4477f, 12.5523f, 11f, 12f, 11f)
                curveTo(11.4477f, 11f, 11f, 11.4477f, 11f, 12f)
                curveTo(11f, 12.5523f, 11.4477f, 13f, 12f, 13f)
                close()
                moveTo(13f, 16f)
                curveTo(13f, 16.5523f, 12.5523f, 17f, 12f, 17f)
                curveTo(11.4477f, 17f, 11f, 16.5523f, 11f, 16f)
                curveTo(11f, 15.4477f, 11.4477f, 15f, 12f, 15f)
                curveTo(12.5523f, 15f, 13f, 15.4477f, 13f, 16f)
                close()
                // The last dot, at (17, 12), has no partner at (17, 16), so the grid has five
                // dots, not six.
                moveTo(17f, 13f)
                curveTo(17.5523f, 13f, 18f, 12.5523f, 18f, 12f)
                curveTo(18f, 11.4477f, 17.5523f, 11f, 17f, 11f)
                curveTo(16.4477f, 11f, 16f, 11.4477f, 16f, 12f)
                curveTo(16f, 12.5523f, 16.4477f, 13f, 17f, 13f)
                close()
            }
        }.build()

        // Non-null here because the assignment above has just run.
        return _calendar!!
    }
