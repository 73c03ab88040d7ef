/*
 * Builds a 24 by 24 vector image the first time it is read, then returns that same instance on
 * every later read through an extension property on HaloIcons.X24. The image is one black even-odd
 * path made of four closed subpaths: a rounded square frame two units thick, and inside it a short
 * bar and a tall bar that share a bottom edge at y 19.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built image; it stays null until the getter first runs and nothing here resets it.
 */
private var _diagram: ImageVector? = null

val HaloIcons.X24.Diagram: ImageVector
    get() {
        // Returns the cached image if there is one, so the builder below runs only while the cache
        // is still null.
        if (_diagram != null) return _diagram!!

        _diagram = ImageVector.Builder(
            name = "Medium.Diagram",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling makes the inner square a hole in the outer one, and the bars,
            // nested one level deeper inside that hole, are filled again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner edge of the frame, from 4 to 20 on both axes; control points 0.448 from
                // each corner end, 0.552 of the radius, give quarter circles of radius 1.
                moveTo(x = 5f, y = 4f)
                curveTo(x1 = 4.448f, y1 = 4f, x2 = 4f, y2 = 4.448f, x3 = 4f, y3 = 5f)
                verticalLineTo(y = 19f)
                curveTo(x1 = 4f, y1 = 19.552f, x2 = 4.448f, y2 = 20f, x3 = 5f, y3 = 20f)
                // Stopping at x 12 before 19 splits the straight edge into two segments without
                // changing its shape; the same happens at y 12 on the side edges.
                horizontalLineTo(x = 12f)
                horizontalLineTo(x = 19f)
                curveTo(x1 = 19.552f, y1 = 20f, x2 = 20f, y2 = 19.552f, x3 = 20f, y3 = 19f)
                verticalLineTo(y = 12f)
                verticalLineTo(y = 5f)
                curveTo(x1 = 20f, y1 = 4.448f, x2 = 19.552f, y2 = 4f, x3 = 19f, y3 = 4f)
                horizontalLineTo(x = 5f)
                close()
                // Outer edge of the frame, from 2 to 22, with corner radius 3: the control points
                // sit 1.657, or 3 times 0.552, from each corner end.
                moveTo(x = 2f, y = 5f)
                curveTo(x1 = 2f, y1 = 3.343f, x2 = 3.343f, y2 = 2f, x3 = 5f, y3 = 2f)
                horizontalLineTo(x = 19f)
                curveTo(x1 = 20.657f, y1 = 2f, x2 = 22f, y2 = 3.343f, x3 = 22f, y3 = 5f)
                verticalLineTo(y = 12f)
                verticalLineTo(y = 19f)
                curveTo(x1 = 22f, y1 = 20.657f, x2 = 20.657f, y2 = 22f, x3 = 19f, y3 = 22f)
                horizontalLineTo(x = 12f)
                horizontalLineTo(x = 5f)
                curveTo(x1 = 3.343f, y1 = 22f, x2 = 2f, y2 = 20.657f, x3 = 2f, y3 = 19f)
                verticalLineTo(y = 5f)
                close()
                // Short bar spanning x 6 to 11 and y 11 to 19, with radius 1 corners.
                moveTo(x = 6f, y = 12f)
                curveTo(x1 = 6f, y1 = 11.448f, x2 = 6.448f, y2 = 11f, x3 = 7f, y3 = 11f)
                horizontalLineTo(x = 10f)
                curveTo(x1 = 10.552f, y1 = 11f, x2 = 11f, y2 = 11.448f, x3 = 11f, y3 = 12f)
                verticalLineTo(y = 18f)
                curveTo(x1 = 11f, y1 = 18.552f, x2 = 10.552f, y2 = 19f, x3 = 10f, y3 = 19f)
                horizontalLineTo(x = 7f)
                curveTo(x1 = 6.448f, y1 = 19f, x2 = 6f, y2 = 18.552f, x3 = 6f, y3 = 18f)
                verticalLineTo(y = 12f)
                close()
                // Tall bar spanning x 13 to 18 and y 7 to 19.
                moveTo(x = 14f, y = 7f)
                curveTo(x1 = 13.448f, y1 = 7f, x2 = 13f, y2 = 7.448f, x3 = 13f, y3 = 8f)
                verticalLineTo(y = 18f)
                curveTo(x1 = 13f, y1 = 18.552f, x2 = 13.448f, y2 = 19f, x3 = 14f, y3 = 19f)
                horizontalLineTo(x = 17f)
                curveTo(x1 = 17.552f, y1 = 19f, x2 = 18f, y2 = 18.552f, x3 = 18f, y3 = 18f)
                verticalLineTo(y = 8f)
                curveTo(x1 = 18f, y1 = 7.448f, x2 = 17.552f, y2 = 7f, x3 = 17f, y3 = 7f)
                horizontalLineTo(x = 14f)
                close()
            }
        }.build()

        return _diagram!!
    }
