/*
 * Draws a 24 by 24 dp vector image from one black path using the even-odd fill rule and stores the
 * result in a private file-level variable, so the path is built only once. The first subpath
 * outlines two stacked boxes on the left, joined by a short stem. It also carries a line across
 * the top that ends in a bar on the right. Two inner squares become holes, and two more bars on
 * the right are separate filled subpaths.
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
 * Null until the first read of the property; it then keeps the built image for every later read.
 */
private var cachedStructure2: ImageVector? = null

/**
 * Returns the stored image if one is present. Otherwise it builds the image once, stores it and
 * returns it.
 */
val HaloIcons.X24.Structure2: ImageVector
    get() {
        if (cachedStructure2 != null) {
            return cachedStructure2!!
        }
        // The default size and the viewport are both 24, so path coordinates map one to one onto
        // dp at the default size.
        cachedStructure2 = ImageVector.Builder(
            name = "Medium.Structure2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under EvenOdd, a point is filled only when it lies inside an odd number of subpaths.
            // The two squares inside the left boxes become holes whatever their direction, while
            // the bars on the right, which lie inside one subpath only, are filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0.0F,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Rounded corners use control points offset by 0.552, which approximates a quarter
                // circle of radius 1. For example, the corner from (4,3) to (3,4) uses the
                // controls (3.448,3) and (3,3.448).
                moveTo(4.0F, 3.0F)
                curveTo(3.448f, 3.0F, 3.0f, 3.448f, 3.0f, 4.0f)
                verticalLineTo(10.0F)
                curveTo(3.0f, 10.552f, 3.448f, 11.0F, 4.0f, 11.0F)
                horizontalLineTo(6.0F)
                verticalLineTo(13.0F)
                horizontalLineTo(4.0F)
                curveTo(3.448f, 13.0F, 3.0f, 13.448f, 3.0f, 14.0F)
                verticalLineTo(20.0F)
                curveTo(3.0f, 20.552f, 3.448f, 21.0F, 4.0f, 21.0F)
                horizontalLineTo(10.0F)
                curveTo(10.552f, 21.0F, 11.0f, 20.552f, 11.0f, 20.0F)
                verticalLineTo(14.0F)
                curveTo(11.0f, 13.448f, 10.552f, 13.0F, 10.0f, 13.0F)
                horizontalLineTo(8.0F)
                verticalLineTo(11.0F)
                horizontalLineTo(10.0F)
                curveTo(10.552f, 11.0F, 11.0f, 10.552f, 11.0f, 10.0F)
                // From the upper box's right edge at (11,10), the path rises to y 5 and runs right
                // to x 16. It then drops to y 8 and wraps around the bar spanning x 13 to 21 and y
                // 8 to 11, before returning up at x 18.
                verticalLineTo(5.0F)
                horizontalLineTo(16.0F)
                verticalLineTo(8.0F)
                horizontalLineTo(14.0F)
                curveTo(13.448f, 8.0F, 13.0f, 8.448f, 13.0f, 9.0F)
                verticalLineTo(10.0F)
                curveTo(13.0f, 10.552f, 13.448f, 11.0F, 14.0f, 11.0F)
                horizontalLineTo(20.0F)
                curveTo(20.552f, 11.0F, 21.0f, 10.552f, 21.0f, 10.0F)
                verticalLineTo(9.0F)
                curveTo(21.0f, 8.448f, 20.552f, 8.0F, 20.0f, 8.0F)
                horizontalLineTo(18.0F)
                verticalLineTo(5.0F)
                // This corner has radius 2: its offset of 1.105 is twice 0.552, which takes (18,5)
                // to (16,3).
                curveTo(18.0f, 3.895f, 17.105f, 3.0f, 16.0f, 3.0f)
                horizontalLineTo(10.0F)
                horizontalLineTo(4.0F)
                close()
                // Square hole covering x 5 to 9 and y 15 to 19, inside the lower box that spans x
                // 3 to 11 and y 13 to 21.
                moveTo(6.986f, 15.0F)
                curveTo(6.991f, 15.0F, 6.995f, 15.0F, 7.0f, 15.0F)
                curveTo(7.005f, 15.0F, 7.009f, 15.0F, 7.014f, 15.0F)
                horizontalLineTo(9.0F)
                verticalLineTo(19.0F)
                horizontalLineTo(5.0F)
                verticalLineTo(15.0F)
                horizontalLineTo(6.986f)
                close()
                // Square hole covering x 5 to 9 and y 5 to 9, inside the upper box that spans x 3
                // to 11 and y 3 to 11.
                moveTo(7.0f, 9.0F)
                horizontalLineTo(9.0F)
                verticalLineTo(5.0F)
                horizontalLineTo(5.0F)
                verticalLineTo(9.0F)
                horizontalLineTo(7.0f)
                close()
                // This bar and the next lie outside the first subpath, so each is covered once and
                // drawn filled. They span x 13 to 21, at y 13 to 16 and y 18 to 21.
                moveTo(13.0f, 14.0F)
                curveTo(13.0f, 13.448f, 13.448f, 13.0F, 14.0f, 13.0F)
                horizontalLineTo(20.0F)
                curveTo(20.552f, 13.0F, 21.0f, 13.448f, 21.0f, 14.0F)
                verticalLineTo(15.0F)
                curveTo(21.0f, 15.552f, 20.552f, 16.0F, 20.0f, 16.0F)
                horizontalLineTo(14.0F)
                curveTo(13.448f, 16.0F, 13.0f, 15.552f, 13.0f, 15.0F)
                verticalLineTo(14.0F)
                close()
                moveTo(13.0f, 19.0F)
                curveTo(13.0f, 18.448f, 13.448f, 18.0F, 14.0f, 18.0F)
                horizontalLineTo(20.0F)
                curveTo(20.552f, 18.0F, 21.0f, 18.448f, 21.0f, 19.0F)
                verticalLineTo(20.0F)
                curveTo(21.0f, 20.552f, 20.552f, 21.0F, 20.0f, 21.0F)
                horizontalLineTo(14.0F)
                curveTo(13.448f, 21.0F, 13.0f, 20.552f, 13.0f, 20.0F)
                verticalLineTo(19.0F)
                close()
            }
        }.build()
        // Returns the value stored just above, which is non-null at this point.
        return cachedStructure2!!
    }
