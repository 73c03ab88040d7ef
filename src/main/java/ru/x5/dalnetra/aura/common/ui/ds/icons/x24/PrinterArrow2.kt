/*
 * Defines a second 24-by-24 icon on HaloIcons.X24 with the same build-once pattern: the getter
 * fills a private file-level cache on the first read and returns the cached ImageVector
 * afterwards. Its single black even-odd path has four contours: a downward arrow at the top, a
 * body outline that rises into two posts, and two inner contours that become holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.PrinterArrow2: ImageVector
    get() {
        // Cached value present, so return it without rebuilding; !! is needed because a mutable
        // top-level var cannot be smart-cast.
        if (_printerArrow2 != null) {
            return _printerArrow2!!
        }
        // One path unit equals one dp at the default 24 dp size.
        _printerArrow2 = Builder(name = "Medium.PrinterArrow2", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill only: stroke is null, so the stroke arguments are inert, and EvenOdd turns the
            // two inner contours into holes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Arrow contour, started at the right end of its head: the two arms of the head
                // meet in a rounded tip near (12, 8), and the shaft spans x=11..13 up to a rounded
                // top at y=0.
                moveTo(15.707f, 4.707f)
                lineTo(12.707f, 7.707f)
                curveTo(12.317f, 8.098f, 11.683f, 8.098f, 11.293f, 7.707f)
                lineTo(8.293f, 4.707f)
                curveTo(7.902f, 4.317f, 7.902f, 3.683f, 8.293f, 3.293f)
                curveTo(8.683f, 2.902f, 9.317f, 2.902f, 9.707f, 3.293f)
                lineTo(11.0f, 4.586f)
                // The value 4.586 is where the 45-degree inner edge of the left arm, starting at
                // (9.707, 3.293), meets the shaft edge x=11: 3.293 + (11 − 9.707) = 4.586; the
                // right arm mirrors this at x=13.
                verticalLineTo(1.0f)
                curveTo(11.0f, 0.448f, 11.448f, 0.0f, 12.0f, 0.0f)
                curveTo(12.552f, 0.0f, 13.0f, 0.448f, 13.0f, 1.0f)
                verticalLineTo(4.586f)
                lineTo(14.293f, 3.293f)
                curveTo(14.683f, 2.902f, 15.317f, 2.902f, 15.707f, 3.293f)
                curveTo(16.098f, 3.683f, 16.098f, 4.317f, 15.707f, 4.707f)
                close()
                // Body outline: two 2-wide posts at x=5..7 and x=17..19 rise from y=9 to rounded
                // tops at y=5, joined to a rounded body x=1..23, y=9..20 and a lower part x=5..19
                // that reaches y=23.
                moveTo(7.0f, 6.0f)
                curveTo(7.0f, 5.448f, 6.552f, 5.0f, 6.0f, 5.0f)
                curveTo(5.448f, 5.0f, 5.0f, 5.448f, 5.0f, 6.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.0f)
                curveTo(1.895f, 9.0f, 1.0f, 9.895f, 1.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.105f, 1.895f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.552f, 5.448f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(18.0f)
                curveTo(18.552f, 23.0f, 19.0f, 22.552f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.105f, 20.0f, 23.0f, 19.105f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.895f, 22.105f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(6.0f)
                curveTo(19.0f, 5.448f, 18.552f, 5.0f, 18.0f, 5.0f)
                curveTo(17.448f, 5.0f, 17.0f, 5.448f, 17.0f, 6.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(6.0f)
                close()
                // First hole: between x=5 and x=19 it removes y=11..14, and in the side strips
                // x=3..5 and x=19..21 it removes y=11..18, leaving the rounded bar x=4..20,
                // y=14..16 filled.
                moveTo(3.0f, 11.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.552f, 16.0f, 20.0f, 15.552f, 20.0f, 15.0f)
                curveTo(20.0f, 14.448f, 19.552f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 14.0f, 4.0f, 14.448f, 4.0f, 15.0f)
                curveTo(4.0f, 15.552f, 4.448f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.0f)
                close()
                // Second hole, x=7..17, y=16..21, leaving 2-unit walls at the sides and bottom of
                // the lower part; the first hole stops at y=14 between x=5 and x=19, so the two
                // holes do not overlap.
                moveTo(17.0f, 16.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                close()
            }
        }
        .build()
        // Returns the freshly cached instance.
        return _printerArrow2!!
    }

/**
 * Holds the built vector after the first read; being private, it is written only by the getter
 * above.
 */
private var _printerArrow2: ImageVector? = null
