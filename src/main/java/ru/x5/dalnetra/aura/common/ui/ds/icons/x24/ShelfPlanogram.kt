/*
 * Builds a 24 by 24 dp black vector icon the first time it is read, then keeps it in a
 * file-private variable and returns that same instance on later reads. The drawing is one filled
 * path with two closed subpaths. The first subpath outlines a solid shelf unit with goods on top.
 * The even-odd fill rule turns the second subpath into a hole, which opens the lower compartment
 * and leaves three items standing in it.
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
 * Exposed as an extension getter on HaloIcons.X24, so the receiver is never used and the icon
 * lives only in the cache field below.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
val HaloIcons.X24.ShelfPlanogram: ImageVector
    get() {
        // The cache check comes first, so the path is built only while the cache is still null.
        val current = cachedShelfPlanogram
        if (current != null) {
            return current
        }
        val built = ImageVector.Builder(
            name = "Medium.ShelfPlanogram",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // With EvenOdd, any area covered by both subpaths is left unfilled, so the second
            // subpath must lie inside the first for it to cut a hole.
            path(
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
            ) {
                // Shelf frame with the upper row of goods
                moveTo(4.0f, 3.0f)
                // Each pair of curves draws a half-circle cap of radius 1 with control offset
                // 0.552, for example the top of the left post, from (4,3) over (3,2) to (2,3).
                curveTo(4.0f, 2.448f, 3.552f, 2.0f, 3.0f, 2.0f)
                curveTo(2.448f, 2.0f, 2.0f, 2.448f, 2.0f, 3.0f)
                verticalLineTo(21.0f)
                curveTo(2.0f, 21.552f, 2.448f, 22.0f, 3.0f, 22.0f)
                curveTo(3.552f, 22.0f, 4.0f, 21.552f, 4.0f, 21.0f)
                // At y=19 the outline turns inward, so the posts continue below as legs from y=19
                // to y=22 while the base spans x=4 to 20.
                verticalLineTo(19.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(21.0f)
                curveTo(20.0f, 21.552f, 20.448f, 22.0f, 21.0f, 22.0f)
                curveTo(21.552f, 22.0f, 22.0f, 21.552f, 22.0f, 21.0f)
                verticalLineTo(3.0f)
                curveTo(22.0f, 2.448f, 21.552f, 2.0f, 21.0f, 2.0f)
                curveTo(20.448f, 2.0f, 20.0f, 2.448f, 20.0f, 3.0f)
                // At y=9 the outline turns back toward the left post, so the solid block starts at
                // y=9 and only the two goods shapes rise above it: x=13 to 19 from y=3, and x=5 to
                // 12 from y=5.
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(4.0f)
                curveTo(19.0f, 3.448f, 18.552f, 3.0f, 18.0f, 3.0f)
                horizontalLineTo(14.0f)
                curveTo(13.448f, 3.0f, 13.0f, 3.448f, 13.0f, 4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(6.0f)
                curveTo(12.0f, 5.448f, 11.552f, 5.0f, 11.0f, 5.0f)
                horizontalLineTo(6.0f)
                curveTo(5.448f, 5.0f, 5.0f, 5.448f, 5.0f, 6.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(3.0f)
                close()
                // Lower shelf with three items
                moveTo(10.0f, 17.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(14.0f)
                curveTo(9.0f, 13.448f, 8.552f, 13.0f, 8.0f, 13.0f)
                horizontalLineTo(6.0f)
                curveTo(5.448f, 13.0f, 5.0f, 13.448f, 5.0f, 14.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(14.0f)
                // The notches at x=5 to 9, 10 to 14 and 15 to 19 rise from y=17 to y=13 and lie
                // outside this subpath, so they stay filled as the items.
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
                close()
            }
        }.build().also { cachedShelfPlanogram = it }
        return built
    }

/**
 * This field is written only by the getter above and is never reset, so every later read returns
 * the icon that was built first.
 */
private var cachedShelfPlanogram: ImageVector? = null
