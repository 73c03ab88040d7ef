/*
 * Exposes a second 24 by 24 icon on HaloIcons.X24 using the same lazy pattern. The getter returns
 * its file-private cached ImageVector, or builds one from a single black even-odd path, stores it
 * and returns it. The path is an outer contour with rounded vertices and four inner contours,
 * which the even-odd rule leaves unfilled. This icon has its own cache variable, separate from
 * BoxClosed1's.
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

public val HaloIcons.X24.BoxClosed2: ImageVector
    get() {
        if (boxClosed2 != null) {
            return boxClosed2!!
        }
        // The name is stored in the built ImageVector. Viewport and default size are both 24, so
        // path coordinates map one to one onto dp.
        boxClosed2 = Builder(name = "Medium.BoxClosed2", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // In the outer contour, each curveTo rounds a vertex; for example, the top one
                // goes from (10.543, 1.665) to (13.457, 1.665) with controls near y = 1.162. The
                // straight edges lie between x = 2 and x = 22.
                moveTo(10.543f, 1.665f)
                curveTo(11.449f, 1.162f, 12.551f, 1.162f, 13.457f, 1.665f)
                lineTo(20.457f, 5.554f)
                curveTo(21.409f, 6.083f, 22.0f, 7.087f, 22.0f, 8.177f)
                verticalLineTo(15.823f)
                curveTo(22.0f, 16.913f, 21.409f, 17.917f, 20.457f, 18.446f)
                lineTo(13.457f, 22.335f)
                curveTo(12.551f, 22.838f, 11.449f, 22.838f, 10.543f, 22.335f)
                lineTo(3.543f, 18.446f)
                curveTo(2.591f, 17.917f, 2.0f, 16.913f, 2.0f, 15.823f)
                verticalLineTo(8.177f)
                curveTo(2.0f, 7.087f, 2.591f, 6.083f, 3.543f, 5.554f)
                lineTo(10.543f, 1.665f)
                close()
                // This is the top hole, which reaches right to (18.941, 7).
                moveTo(12.486f, 3.414f)
                curveTo(12.184f, 3.246f, 11.816f, 3.246f, 11.514f, 3.414f)
                lineTo(9.772f, 4.382f)
                lineTo(16.514f, 8.348f)
                lineTo(18.941f, 7.0f)
                lineTo(12.486f, 3.414f)
                close()
                // This is the lower-right hole, spanning x 13 to 20; the next contour, starting at
                // (11, 20.301), mirrors it about x = 12.
                moveTo(20.0f, 8.7f)
                lineTo(17.002f, 10.365f)
                curveTo(16.992f, 10.371f, 16.981f, 10.377f, 16.971f, 10.382f)
                lineTo(13.0f, 12.588f)
                verticalLineTo(20.301f)
                lineTo(19.486f, 16.697f)
                curveTo(19.803f, 16.521f, 20.0f, 16.186f, 20.0f, 15.823f)
                verticalLineTo(8.7f)
                close()
                moveTo(11.0f, 20.301f)
                verticalLineTo(12.588f)
                lineTo(4.0f, 8.7f)
                verticalLineTo(15.823f)
                curveTo(4.0f, 16.186f, 4.197f, 16.521f, 4.514f, 16.697f)
                lineTo(11.0f, 20.301f)
                close()
                // This last hole lies between the top hole and the two lower ones.
                moveTo(5.059f, 7.0f)
                lineTo(12.0f, 10.856f)
                lineTo(14.486f, 9.475f)
                lineTo(7.743f, 5.509f)
                lineTo(5.059f, 7.0f)
                close()
            }
        }
        .build()
        // The cache was assigned just above, so the assertion holds for this call.
        return boxClosed2!!
    }

/**
 * The cache is null until the first read, and only the getter above assigns it a built vector.
 */
private var boxClosed2: ImageVector? = null
