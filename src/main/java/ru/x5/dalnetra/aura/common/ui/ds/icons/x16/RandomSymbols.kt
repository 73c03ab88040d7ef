/*
 * Lazily builds a 16×16 vector icon of four separate shapes in one even-odd path, then serves that
 * single cached instance. The four shapes are a rounded diamond at the top right, a ring at the
 * top left, a square frame at the bottom right and an X at the bottom left. The getter checks the
 * private cache field, builds the icon only when the field is null, and stores it there for every
 * later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.RandomSymbols: ImageVector
    get() {
        // Reads after the first skip building and return the stored object.
        if (cachedRandomSymbols != null) {
            return cachedRandomSymbols!!
        }
        // The viewport matches the 16.dp default size, so path coordinates map one-to-one to dp at
        // that size.
        cachedRandomSymbols = ImageVector.Builder(
            name = "Small.RandomSymbols",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Even-odd filling cuts holes where one closed subpath lies inside another. This is
            // what turns the circle pair into a ring and the square pair into a frame, while the
            // diamond and the X, each a single subpath, stay solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Solid diamond with rounded corners, its four tips about 2.7 units from the
                // centre near (11.57, 4.43).
                moveTo(11.04f, 1.219f)
                curveTo(11.332f, 0.927f, 11.806f, 0.927f, 12.098f, 1.219f)
                lineTo(14.781f, 3.902f)
                curveTo(15.073f, 4.194f, 15.073f, 4.668f, 14.781f, 4.96f)
                lineTo(12.098f, 7.643f)
                curveTo(11.806f, 7.936f, 11.332f, 7.936f, 11.04f, 7.643f)
                lineTo(8.357f, 4.96f)
                curveTo(8.064f, 4.668f, 8.064f, 4.194f, 8.357f, 3.902f)
                lineTo(11.04f, 1.219f)
                close()
                // Inner circle of the ring, radius about 1.40 around (4.087, 4.432); drawn before
                // the outer one, but even-odd filling does not depend on order.
                moveTo(4.087f, 3.028f)
                curveTo(4.861f, 3.029f, 5.489f, 3.657f, 5.489f, 4.432f)
                curveTo(5.489f, 5.206f, 4.861f, 5.834f, 4.087f, 5.834f)
                curveTo(3.312f, 5.834f, 2.684f, 5.206f, 2.684f, 4.432f)
                curveTo(2.684f, 3.657f, 3.312f, 3.028f, 4.087f, 3.028f)
                close()
                // Outer circle of the same ring, radius about 3.09, leaving a band about 1.68
                // wide.
                moveTo(4.087f, 7.518f)
                curveTo(5.791f, 7.517f, 7.173f, 6.136f, 7.173f, 4.432f)
                curveTo(7.173f, 2.727f, 5.791f, 1.345f, 4.087f, 1.345f)
                curveTo(2.382f, 1.345f, 1f, 2.727f, 1f, 4.432f)
                curveTo(1f, 6.136f, 2.382f, 7.518f, 4.087f, 7.518f)
                close()
                // Outer rounded square spanning x 8.482..14.655 and y 8.827..15, with corner
                // radius 0.842.
                moveTo(14.655f, 9.669f)
                curveTo(14.655f, 9.204f, 14.278f, 8.827f, 13.813f, 8.827f)
                horizontalLineTo(9.324f)
                curveTo(8.859f, 8.827f, 8.482f, 9.204f, 8.482f, 9.669f)
                verticalLineTo(14.158f)
                curveTo(8.482f, 14.623f, 8.859f, 15f, 9.324f, 15f)
                horizontalLineTo(13.813f)
                curveTo(14.278f, 15f, 14.655f, 14.623f, 14.655f, 14.158f)
                verticalLineTo(9.669f)
                close()
                // Inner square of x 10.166..12.971 and y 10.51..13.316; lying inside the outer
                // square, it becomes the hole of the frame.
                moveTo(12.971f, 13.316f)
                horizontalLineTo(10.166f)
                verticalLineTo(10.51f)
                horizontalLineTo(12.971f)
                verticalLineTo(13.316f)
                close()
                // Solid X centred at (4.086, 11.913), traced as one outline around four arms with
                // rounded ends. Each notch, such as (4.086, 10.854) or (3.027, 11.913), sits about
                // 1.06 from the centre.
                moveTo(6.86f, 9.139f)
                curveTo(6.586f, 8.865f, 6.152f, 8.849f, 5.858f, 9.089f)
                lineTo(5.802f, 9.139f)
                lineTo(4.086f, 10.854f)
                lineTo(2.371f, 9.139f)
                lineTo(2.314f, 9.089f)
                curveTo(2.021f, 8.849f, 1.587f, 8.865f, 1.313f, 9.139f)
                curveTo(1.038f, 9.413f, 1.022f, 9.847f, 1.262f, 10.141f)
                lineTo(1.313f, 10.198f)
                lineTo(3.027f, 11.913f)
                lineTo(1.313f, 13.629f)
                lineTo(1.262f, 13.685f)
                curveTo(1.022f, 13.979f, 1.038f, 14.413f, 1.313f, 14.687f)
                curveTo(1.587f, 14.961f, 2.021f, 14.978f, 2.314f, 14.738f)
                lineTo(2.371f, 14.687f)
                lineTo(4.086f, 12.971f)
                lineTo(5.802f, 14.687f)
                lineTo(5.858f, 14.738f)
                curveTo(6.152f, 14.978f, 6.586f, 14.961f, 6.86f, 14.687f)
                curveTo(7.134f, 14.413f, 7.151f, 13.979f, 6.911f, 13.685f)
                lineTo(6.86f, 13.629f)
                lineTo(5.145f, 11.913f)
                lineTo(6.86f, 10.198f)
                lineTo(6.911f, 10.141f)
                curveTo(7.151f, 9.847f, 7.134f, 9.413f, 6.86f, 9.139f)
                close()
            }
        }.build()
        // The double-bang is still required because a mutable top-level property cannot be
        // smart-cast after assignment.
        return cachedRandomSymbols!!
    }

/**
 * Cache for the built icon, null until the getter first builds it.
 */
private var cachedRandomSymbols: ImageVector? = null
