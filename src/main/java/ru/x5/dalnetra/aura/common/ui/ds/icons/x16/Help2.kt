/*
 * Builds and caches a 16 by 16 dp help icon as an extension property on HaloIcons.X16, built on
 * first access and reused afterwards. The single filled path is an outer disc of radius 6.667
 * centred on (8, 8). Five holes are cut from it: a central disc of radius about 2.667, plus four
 * curved bands lying between radius about 4 and about 5.333, one at each side. What stays painted
 * is an outer ring, an inner ring and four spokes joining them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector after the first read of Help2. It is null before that.
 */
private var _help2: ImageVector? = null

val HaloIcons.X16.Help2: ImageVector
    get() {
        if (_help2 != null) {
            return _help2!!
        }
        _help2 = ImageVector.Builder(
            name = "Small.Help2",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // The outer circle runs clockwise on screen, from the top point (8, 1.333) to the
                // right point (14.667, 8), so its radius is 14.667 − 8 = 6.667.
                moveTo(8f, 1.333f)
                curveTo(11.682f, 1.334f, 14.667f, 4.319f, 14.667f, 8f)
                curveTo(14.667f, 11.682f, 11.682f, 14.667f, 8f, 14.667f)
                curveTo(4.319f, 14.667f, 1.333f, 11.682f, 1.333f, 8f)
                curveTo(1.333f, 4.318f, 4.318f, 1.333f, 8f, 1.333f)
                close()
                // Bottom band hole. Its inner arc passes (7.999, 11.999), about 4 below centre,
                // and its outer arc passes (8, 13.333), about 5.333 below centre. Like the other
                // four inner contours, it runs counterclockwise, opposite the outer circle, so the
                // default non-zero fill leaves it empty.
                moveTo(10.598f, 11.038f)
                curveTo(9.899f, 11.637f, 8.992f, 11.999f, 7.999f, 11.999f)
                curveTo(7.75f, 11.999f, 7.506f, 11.975f, 7.269f, 11.931f)
                lineTo(6.573f, 13.138f)
                curveTo(7.027f, 13.264f, 7.506f, 13.333f, 8f, 13.333f)
                curveTo(9.49f, 13.333f, 10.837f, 12.721f, 11.804f, 11.736f)
                lineTo(10.598f, 11.038f)
                close()
                moveTo(2.862f, 6.573f)
                curveTo(2.736f, 7.027f, 2.667f, 7.506f, 2.667f, 8f)
                curveTo(2.667f, 9.49f, 3.279f, 10.837f, 4.264f, 11.804f)
                lineTo(4.96f, 10.598f)
                curveTo(4.362f, 9.899f, 3.999f, 8.992f, 3.999f, 7.999f)
                curveTo(3.999f, 7.75f, 4.024f, 7.506f, 4.068f, 7.269f)
                lineTo(2.862f, 6.573f)
                close()
                // Central hole, running from top to left to bottom to right. The radius is 10.666
                // − 7.999 ≈ 2.667, which leaves a ring about 1.33 wide before the band holes start
                // at radius 4.
                moveTo(7.999f, 5.333f)
                curveTo(6.527f, 5.334f, 5.334f, 6.527f, 5.333f, 7.999f)
                curveTo(5.333f, 9.472f, 6.527f, 10.666f, 7.999f, 10.666f)
                curveTo(9.472f, 10.666f, 10.666f, 9.472f, 10.666f, 7.999f)
                curveTo(10.666f, 6.527f, 9.472f, 5.333f, 7.999f, 5.333f)
                close()
                moveTo(11.038f, 5.401f)
                curveTo(11.637f, 6.1f, 11.999f, 7.007f, 11.999f, 7.999f)
                curveTo(11.999f, 8.249f, 11.975f, 8.493f, 11.931f, 8.73f)
                lineTo(13.138f, 9.427f)
                curveTo(13.264f, 8.973f, 13.333f, 8.495f, 13.333f, 8f)
                curveTo(13.333f, 6.51f, 12.721f, 5.162f, 11.736f, 4.195f)
                lineTo(11.038f, 5.401f)
                close()
                // Top band hole. It runs left along the outer arc and then right along the inner
                // arc, closing the fifth and last hole.
                moveTo(8f, 2.667f)
                curveTo(6.51f, 2.667f, 5.162f, 3.279f, 4.195f, 4.264f)
                lineTo(5.401f, 4.96f)
                curveTo(6.1f, 4.362f, 7.007f, 4f, 7.999f, 3.999f)
                curveTo(8.249f, 3.999f, 8.493f, 4.024f, 8.73f, 4.068f)
                lineTo(9.427f, 2.862f)
                curveTo(8.973f, 2.736f, 8.495f, 2.667f, 8f, 2.667f)
                close()
            }
        }.build()
        return _help2!!
    }
