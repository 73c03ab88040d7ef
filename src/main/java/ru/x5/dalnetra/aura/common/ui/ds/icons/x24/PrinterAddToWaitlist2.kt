/*
 * Builds a 24×24 icon on the first read of the property, caches it in a file-private variable, and
 * returns the cached ImageVector on later reads. The icon is a single even-odd filled path made of
 * several subpaths. Whether a subpath is filled depends on how many other subpaths enclose it:
 * subpaths that stand alone are solid, and those nested inside the large outline become holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter is first read; after that it holds the one built instance.
 */
private var _PrinterAddToWaitlist2: ImageVector? = null

val HaloIcons.X24.PrinterAddToWaitlist2: ImageVector
    get() {
        if (_PrinterAddToWaitlist2 != null) {
            return _PrinterAddToWaitlist2!!
        }
        // The viewport and default sizes match, so one viewport unit equals one dp at the default
        // 24 dp.
        _PrinterAddToWaitlist2 = Builder(name = "Medium.PrinterAddToWaitlist2", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Rounded bar spanning x 8 to 16 and y 0 to 2. It lies outside every other
                // subpath, so it is filled.
                moveTo(9.0f, 0.0f)
                curveTo(8.448f, 0.0f, 8.0f, 0.448f, 8.0f, 1.0f)
                curveTo(8.0f, 1.552f, 8.448f, 2.0f, 9.0f, 2.0f)
                lineTo(15.0f, 2.0f)
                curveTo(15.552f, 2.0f, 16.0f, 1.552f, 16.0f, 1.0f)
                curveTo(16.0f, 0.448f, 15.552f, 0.0f, 15.0f, 0.0f)
                horizontalLineTo(9.0f)
                close()
                // Outer outline: two posts at x 5 to 7 and x 17 to 19 rise to y 1, joined by a
                // body from x 1 to 23 and y 9 to 20. A lower part from x 5 to 19 reaches y 23. The
                // gap between the posts above y 9 lies outside this shape.
                moveTo(7.0f, 2.0f)
                curveTo(7.0f, 1.448f, 6.552f, 1.0f, 6.0f, 1.0f)
                curveTo(5.448f, 1.0f, 5.0f, 1.448f, 5.0f, 2.0f)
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
                verticalLineTo(2.0f)
                curveTo(19.0f, 1.448f, 18.552f, 1.0f, 18.0f, 1.0f)
                curveTo(17.448f, 1.0f, 17.0f, 1.448f, 17.0f, 2.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(2.0f)
                close()
                // Lies inside the body, so even-odd makes it a hole. Its lower edge rises to y 14
                // between x 5 and 19, with rounded ends, so the band from y 14 to 18 stays filled.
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
                // Rectangle from x 7 to 17 and y 16 to 21. The outer outline encloses it, so it is
                // cut out as a hole.
                moveTo(17.0f, 16.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                close()
                // Pill from y 6 to 8 in the gap between the posts. It lies outside the outer
                // outline, so it is drawn solid.
                moveTo(9.0f, 6.0f)
                curveTo(8.448f, 6.0f, 8.0f, 6.448f, 8.0f, 7.0f)
                curveTo(8.0f, 7.552f, 8.448f, 8.0f, 9.0f, 8.0f)
                horizontalLineTo(15.0f)
                curveTo(15.552f, 8.0f, 16.0f, 7.552f, 16.0f, 7.0f)
                curveTo(16.0f, 6.448f, 15.552f, 6.0f, 15.0f, 6.0f)
                horizontalLineTo(9.0f)
                close()
                // Second solid pill, from y 3 to 5. It winds the opposite way to the pill above,
                // which has no effect under even-odd filling.
                moveTo(8.0f, 4.0f)
                curveTo(8.0f, 3.448f, 8.448f, 3.0f, 9.0f, 3.0f)
                horizontalLineTo(15.0f)
                curveTo(15.552f, 3.0f, 16.0f, 3.448f, 16.0f, 4.0f)
                curveTo(16.0f, 4.552f, 15.552f, 5.0f, 15.0f, 5.0f)
                horizontalLineTo(9.0f)
                curveTo(8.448f, 5.0f, 8.0f, 4.552f, 8.0f, 4.0f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the variable was assigned just above.
        return _PrinterAddToWaitlist2!!
    }
