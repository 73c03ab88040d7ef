/*
 * Supplies a 24 by 24 dp icon on HaloIcons.X24. The getter builds one black path filled with the
 * even-odd rule on its first read, stores it in a file-private variable and returns that instance
 * on every later read. The path has three subpaths. The first is a free-standing downward arrow at
 * the top left. The second is an outer outline of two posts and horizontal edges. The third is an
 * inner outline that the even-odd rule cuts out of the second.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of the property below builds the icon, and that getter is its only
 * writer.
 */
private var cachedShelfPlanogram2: ImageVector? = null

val HaloIcons.X24.ShelfPlanogram2: ImageVector
    get() {
        if (cachedShelfPlanogram2 != null) {
            return cachedShelfPlanogram2!!
        }
        cachedShelfPlanogram2 = ImageVector.Builder(
            name = "Medium.ShelfPlanogram2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd matters here: the third subpath lies wholly inside the second and must
            // become a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Downward arrow with a shaft 2 wide (x 7 to 9) from y 1 to 4.586. Its arms run at
                // 45 degrees, using offsets of 0.707 ≈ 1/√2, to a rounded tip near (8, 8). It
                // stays clear of the outline below, so it fills as a solid shape.
                moveTo(11.207f, 5.207f)
                lineTo(8.707f, 7.707f)
                curveTo(8.317f, 8.098f, 7.683f, 8.098f, 7.293f, 7.707f)
                lineTo(4.793f, 5.207f)
                curveTo(4.402f, 4.817f, 4.402f, 4.183f, 4.793f, 3.793f)
                curveTo(5.183f, 3.402f, 5.817f, 3.402f, 6.207f, 3.793f)
                lineTo(7.0f, 4.586f)
                verticalLineTo(1.0f)
                curveTo(7.0f, 0.448f, 7.448f, 0.0f, 8.0f, 0.0f)
                curveTo(8.552f, 0.0f, 9.0f, 0.448f, 9.0f, 1.0f)
                verticalLineTo(4.586f)
                lineTo(9.793f, 3.793f)
                curveTo(10.183f, 3.402f, 10.817f, 3.402f, 11.207f, 3.793f)
                curveTo(11.598f, 4.183f, 11.598f, 4.817f, 11.207f, 5.207f)
                close()
                // Outer outline: a right post from x 20 to 22 with its rounded top at y 2, and a
                // left post from x 2 to 4 with its rounded top at y 6. Its upper edge lies at y 9
                // and rises into a block from x 13 to 19 and y 3 to 9. Its lower edge lies at y
                // 19, and both posts have rounded bottoms at y 22.
                moveTo(22.0f, 3.0f)
                curveTo(22.0f, 2.448f, 21.552f, 2.0f, 21.0f, 2.0f)
                curveTo(20.448f, 2.0f, 20.0f, 2.448f, 20.0f, 3.0f)
                verticalLineTo(9.0f)
                lineTo(19.0f, 9.0f)
                verticalLineTo(4.0f)
                curveTo(19.0f, 3.448f, 18.552f, 3.0f, 18.0f, 3.0f)
                horizontalLineTo(14.0f)
                curveTo(13.448f, 3.0f, 13.0f, 3.448f, 13.0f, 4.0f)
                verticalLineTo(9.0f)
                lineTo(4.0f, 9.0f)
                lineTo(4.0f, 7.0f)
                curveTo(4.0f, 6.448f, 3.552f, 6.0f, 3.0f, 6.0f)
                curveTo(2.448f, 6.0f, 2.0f, 6.448f, 2.0f, 7.0f)
                verticalLineTo(21.0f)
                curveTo(2.0f, 21.552f, 2.448f, 22.0f, 3.0f, 22.0f)
                curveTo(3.552f, 22.0f, 4.0f, 21.552f, 4.0f, 21.0f)
                lineTo(4.0f, 19.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(21.0f)
                curveTo(20.0f, 21.552f, 20.448f, 22.0f, 21.0f, 22.0f)
                curveTo(21.552f, 22.0f, 22.0f, 21.552f, 22.0f, 21.0f)
                verticalLineTo(3.0f)
                close()
                // Inner outline: the band from x 4 to 20 and y 11 to 17, minus three blocks from y
                // 13 to 17 (x 5 to 9, 10 to 14 and 15 to 19). Cutting it out leaves filled bars at
                // y 9 to 11 and y 17 to 19, with the three blocks joined to the lower bar.
                moveTo(5.0f, 14.0f)
                verticalLineTo(17.0f)
                lineTo(4.0f, 17.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.0f)
                lineTo(19.0f, 17.0f)
                verticalLineTo(14.0f)
                // Each block corner is rounded with radius 1, so the control offset is 0.552 ≈ 1 ×
                // 0.5523.
                curveTo(19.0f, 13.448f, 18.552f, 13.0f, 18.0f, 13.0f)
                horizontalLineTo(16.0f)
                curveTo(15.448f, 13.0f, 15.0f, 13.448f, 15.0f, 14.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(14.0f)
                curveTo(14.0f, 13.448f, 13.552f, 13.0f, 13.0f, 13.0f)
                horizontalLineTo(11.0f)
                curveTo(10.448f, 13.0f, 10.0f, 13.448f, 10.0f, 14.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(14.0f)
                curveTo(9.0f, 13.448f, 8.552f, 13.0f, 8.0f, 13.0f)
                horizontalLineTo(6.0f)
                curveTo(5.448f, 13.0f, 5.0f, 13.448f, 5.0f, 14.0f)
                close()
            }
        }.build()
        // Non-null because the assignment above has just stored the built vector.
        return cachedShelfPlanogram2!!
    }
