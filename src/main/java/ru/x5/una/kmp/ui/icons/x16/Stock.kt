/*
 * Builds a 16×16 dp vector icon on the first read of UnaIcons.x16.Stock and keeps it in a
 * file-private field, so every later read returns that same ImageVector without building it again.
 * One opaque black path with even-odd filling draws a rounded-rectangle frame holding two
 * horizontal bars in its lower half.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Stock: ImageVector
    get() {
        // Once _stock holds a vector, it is returned as it is and the builder below is skipped.
        if (_stock != null) return _stock!!
        // The viewport and the default size are both 16, so one path unit equals 1 dp at default
        // size.
        _stock = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The even-odd rule hollows the frame: points between the outer and inner contours are
            // crossed once and filled, while points inside both are crossed twice and left empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1.0f, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Inner contour, 2.75..13.25 by 1.75..14.25 with 1.25-unit corner curves; against
                // the outer contour it leaves a 1.5-unit border on each side (2.75 − 1.25 = 1.5).
                moveTo(4.0f, 1.75f)
                curveTo(3.30965f, 1.75f, 2.75f, 2.30964f, 2.75f, 3.0f)
                verticalLineTo(13.0f)
                curveTo(2.75f, 13.6903f, 3.30964f, 14.25f, 4.0f, 14.25f)
                lineTo(12.0f, 14.25f)
                curveTo(12.6904f, 14.25f, 13.25f, 13.6903f, 13.25f, 13.0f)
                verticalLineTo(3.00002f)
                curveTo(13.25f, 2.30967f, 12.6904f, 1.75002f, 12.0f, 1.75002f)
                lineTo(4.0f, 1.75f)
                close()
                // Outer contour, 1.25..14.75 by 0.25..15.75, with a corner radius of 1.75 (3.0 −
                // 1.25).
                moveTo(1.25f, 3.0f)
                curveTo(1.25f, 1.48121f, 2.48122f, 0.249996f, 4.00001f, 0.25f)
                lineTo(12.0f, 0.25002f)
                curveTo(13.5188f, 0.250024f, 14.75f, 1.48124f, 14.75f, 3.00002f)
                verticalLineTo(13.0f)
                curveTo(14.75f, 14.5188f, 13.5188f, 15.75f, 12.0f, 15.75f)
                lineTo(3.99999f, 15.75f)
                curveTo(2.48121f, 15.75f, 1.25f, 14.5188f, 1.25f, 13.0f)
                verticalLineTo(3.0f)
                close()
                // Lower bar, x 4..12, y 11..13. It lies inside both frame contours, so it is
                // crossed three times and filled. Its corner curves of radius 1 make the ends
                // fully round, because the bar is 2 units tall.
                moveTo(4.0f, 12.0f)
                curveTo(4.0f, 11.4477f, 4.44772f, 11.0f, 5.0f, 11.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 11.0f, 12.0f, 11.4477f, 12.0f, 12.0f)
                curveTo(12.0f, 12.5523f, 11.5523f, 13.0f, 11.0f, 13.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 13.0f, 4.0f, 12.5523f, 4.0f, 12.0f)
                close()
                // Upper bar, with the same 4..12 width, at y 8..10, leaving a 1-unit gap above the
                // lower bar.
                moveTo(5.0f, 8.0f)
                curveTo(4.44772f, 8.0f, 4.0f, 8.44771f, 4.0f, 9.0f)
                curveTo(4.0f, 9.55228f, 4.44772f, 10.0f, 5.0f, 10.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 10.0f, 12.0f, 9.55228f, 12.0f, 9.0f)
                curveTo(12.0f, 8.44771f, 11.5523f, 8.0f, 11.0f, 8.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        // Returns the field that the assignment above has just set.
        return _stock!!
    }

/**
 * Only the Stock getter in this file reads or writes it. It stays null until that getter first
 * runs.
 */
private var _stock: ImageVector? = null
