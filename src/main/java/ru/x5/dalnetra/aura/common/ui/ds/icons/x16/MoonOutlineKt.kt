/*
 * Supplies a 16-unit outlined moon icon as an ImageVector extension on HaloIcons.X16. It uses the
 * same build-once private cache as the money icon. The crescent is not stroked. It is built from
 * closed filled bands, each 1.5 units thick, along the inner and outer arcs, with small pieces
 * joining them at both tips.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Only ever assigned the built vector, so later reads reuse one instance.
 */
private var moonOutlineCache: ImageVector? = null

public val HaloIcons.X16.MoonOutline: ImageVector
    get() {
        // requireNotNull narrows the checked mutable top-level var, which cannot be smart-cast.
        if (moonOutlineCache != null) return requireNotNull(moonOutlineCache)
        moonOutlineCache = Builder(name = "Small.MoonOutline", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Wedge filling the top tip, where the inner arc's end (6.548, 2.689) meets the
                // outer edge near (6.838, 1.293).
                moveTo(6.922f, 2.038f)
                lineTo(6.838f, 1.293f)
                curveTo(6.516f, 1.33f, 6.253f, 1.569f, 6.188f, 1.886f)
                curveTo(6.122f, 2.204f, 6.267f, 2.527f, 6.548f, 2.689f)
                lineTo(6.922f, 2.038f)
                close()
                // Matching wedge at the lower tip near (3.178, 11.119).
                moveTo(3.0f, 11.848f)
                lineTo(3.178f, 11.119f)
                curveTo(2.863f, 11.042f, 2.535f, 11.176f, 2.363f, 11.451f)
                curveTo(2.192f, 11.727f, 2.217f, 12.081f, 2.425f, 12.329f)
                lineTo(3.0f, 11.848f)
                close()
                // Lower inner arc band: x 8.853 to 10.353 at the top, y 11.25 to 12.75 at the
                // bottom, so 1.5 thick.
                moveTo(8.853f, 6.667f)
                curveTo(8.853f, 9.198f, 6.801f, 11.25f, 4.27f, 11.25f)
                verticalLineTo(12.75f)
                curveTo(7.63f, 12.75f, 10.353f, 10.026f, 10.353f, 6.667f)
                horizontalLineTo(8.853f)
                close()
                // Upper inner arc band, from y 6.667 up to the top tip.
                moveTo(6.548f, 2.689f)
                curveTo(7.927f, 3.481f, 8.853f, 4.966f, 8.853f, 6.667f)
                horizontalLineTo(10.353f)
                curveTo(10.353f, 4.407f, 9.121f, 2.436f, 7.295f, 1.388f)
                lineTo(6.548f, 2.689f)
                close()
                // Connector bridging the top tip to the outer arc's start at x 7.604.
                moveTo(7.006f, 2.784f)
                curveTo(7.202f, 2.761f, 7.402f, 2.75f, 7.604f, 2.75f)
                verticalLineTo(1.25f)
                curveTo(7.345f, 1.25f, 7.089f, 1.265f, 6.838f, 1.293f)
                lineTo(7.006f, 2.784f)
                close()
                // Outer band around (7.604, 8), with inner radius 12.854 − 7.604 = 5.25 and outer
                // radius 6.75.
                moveTo(7.604f, 2.75f)
                curveTo(10.503f, 2.75f, 12.854f, 5.101f, 12.854f, 8.0f)
                horizontalLineTo(14.354f)
                curveTo(14.354f, 4.272f, 11.332f, 1.25f, 7.604f, 1.25f)
                verticalLineTo(2.75f)
                close()
                moveTo(12.854f, 8.0f)
                curveTo(12.854f, 10.899f, 10.503f, 13.25f, 7.604f, 13.25f)
                verticalLineTo(14.75f)
                curveTo(11.332f, 14.75f, 14.354f, 11.728f, 14.354f, 8.0f)
                horizontalLineTo(12.854f)
                close()
                // Last outer stretch, from the bottom to the lower tip at (2.425, 12.329).
                moveTo(7.604f, 13.25f)
                curveTo(5.986f, 13.25f, 4.539f, 12.519f, 3.575f, 11.367f)
                lineTo(2.425f, 12.329f)
                curveTo(3.662f, 13.808f, 5.523f, 14.75f, 7.604f, 14.75f)
                verticalLineTo(13.25f)
                close()
                moveTo(4.27f, 11.25f)
                curveTo(3.893f, 11.25f, 3.527f, 11.205f, 3.178f, 11.119f)
                lineTo(2.822f, 12.576f)
                curveTo(3.287f, 12.69f, 3.772f, 12.75f, 4.27f, 12.75f)
                verticalLineTo(11.25f)
                close()
            }
        }
        .build()
        // Assigned just above, so requireNotNull cannot throw.
        return requireNotNull(moonOutlineCache)
    }
