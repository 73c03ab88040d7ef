/*
 * Builds a 24 by 24 vector icon of two overlapping rounded rectangles, a back one set up and to
 * the right of a front one. The getter first checks a file-private cache. If the cache is empty,
 * it builds one black-filled path made of three subpaths, stores the result and returns it, so
 * later reads reuse that instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until Copy is first read, then holds the built icon. It is assigned only in the getter
 * below and never cleared.
 */
private var copyIcon: ImageVector? = null

public val HaloIcons.X24.Copy: ImageVector
    get() {
        // This early return skips rebuilding, so the path below is constructed only while the
        // cache is still null.
        copyIcon?.let { return it }
        // The viewport matches the default size, so at 24 dp one path unit equals one dp.
        val icon = ImageVector.Builder(
            name = "Medium.Copy",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the fill draws, because stroke is null and the stroke settings have no visible
            // effect. EvenOdd is what makes the second and third subpaths cut holes in the first,
            // leaving outlines 2 units thick.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer boundary: the union of the back card (x 7..21, y 1..19) and the front card
                // (x 3..17, y 5..23), each with outer corners of radius 3.
                moveTo(10f, 1f)
                curveTo(8.343f, 1f, 7f, 2.343f, 7f, 4f)
                verticalLineTo(4.857f)
                curveTo(7f, 4.906f, 7.003f, 4.953f, 7.01f, 5f)
                horizontalLineTo(6f)
                curveTo(4.343f, 5f, 3f, 6.343f, 3f, 8f)
                verticalLineTo(20f)
                curveTo(3f, 21.657f, 4.343f, 23f, 6f, 23f)
                horizontalLineTo(14f)
                curveTo(15.657f, 23f, 17f, 21.657f, 17f, 20f)
                verticalLineTo(19f)
                horizontalLineTo(18f)
                curveTo(19.657f, 19f, 21f, 17.657f, 21f, 16f)
                verticalLineTo(4f)
                curveTo(21f, 2.343f, 19.657f, 1f, 18f, 1f)
                horizontalLineTo(10f)
                close()
                // Inner edge of the part of the back card that shows above and to the right of the
                // front card, 2 units inside its outer edge. It steps around the front card's
                // corner from (14,5) to (17,8).
                moveTo(17f, 17f)
                horizontalLineTo(18f)
                curveTo(18.552f, 17f, 19f, 16.552f, 19f, 16f)
                verticalLineTo(4f)
                curveTo(19f, 3.448f, 18.552f, 3f, 18f, 3f)
                horizontalLineTo(10f)
                curveTo(9.448f, 3f, 9f, 3.448f, 9f, 4f)
                verticalLineTo(4.857f)
                curveTo(9f, 4.906f, 8.997f, 4.953f, 8.99f, 5f)
                horizontalLineTo(14f)
                curveTo(15.657f, 5f, 17f, 6.343f, 17f, 8f)
                verticalLineTo(17f)
                close()
                // Inner edge of the front card (x 5..15, y 7..21, radius 1), which keeps its
                // outline 2 units thick inside the outer boundary.
                moveTo(5f, 8f)
                curveTo(5f, 7.448f, 5.448f, 7f, 6f, 7f)
                horizontalLineTo(14f)
                curveTo(14.552f, 7f, 15f, 7.448f, 15f, 8f)
                verticalLineTo(20f)
                curveTo(15f, 20.552f, 14.552f, 21f, 14f, 21f)
                horizontalLineTo(6f)
                curveTo(5.448f, 21f, 5f, 20.552f, 5f, 20f)
                verticalLineTo(8f)
                close()
            }
        }.build()
        // Cached before returning, so the next read takes the early return above.
        copyIcon = icon
        return icon
    }
