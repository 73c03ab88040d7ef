/*
 * Builds a 16 by 16 dp vector icon of a head ring above a curved shoulder band and exposes it as
 * the X16.Person extension property on HaloIcons. The getter builds the ImageVector on its first
 * read and keeps it in a file-private cache. Every later read returns that same instance without
 * rebuilding the path.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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
 * Holds the built icon; it stays null only until Person is first read.
 */
private var personCache: ImageVector? = null

val HaloIcons.X16.Person: ImageVector
    get() {
        if (personCache != null) {
            return personCache!!
        }
        // On a cache miss the vector is built once, stored and then returned. Viewport and default
        // size are both 16, so one path unit equals one dp.
        personCache = ImageVector.Builder(
            name = "Small.Person",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd fill turns the smaller circle, which lies inside the larger one, into a
            // hole. The head therefore draws as a ring 1.5 units wide, radius 3.75 minus 2.25,
            // around (8, 5).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(5.75f, 5f)
                curveTo(5.75f, 3.757f, 6.757f, 2.75f, 8f, 2.75f)
                curveTo(9.243f, 2.75f, 10.25f, 3.757f, 10.25f, 5f)
                curveTo(10.25f, 6.243f, 9.243f, 7.25f, 8f, 7.25f)
                curveTo(6.757f, 7.25f, 5.75f, 6.243f, 5.75f, 5f)
                close()
                moveTo(8f, 1.25f)
                curveTo(5.929f, 1.25f, 4.25f, 2.929f, 4.25f, 5f)
                curveTo(4.25f, 7.071f, 5.929f, 8.75f, 8f, 8.75f)
                curveTo(10.071f, 8.75f, 11.75f, 7.071f, 11.75f, 5f)
                curveTo(11.75f, 2.929f, 10.071f, 1.25f, 8f, 1.25f)
                close()
                // Shoulder band, 1.5 units thick between y 10.25 and 11.75, with rounded ends near
                // (2.4, 14.6) and (13.6, 14.6). It overlaps neither circle, so even-odd leaves it
                // filled.
                moveTo(8f, 10.25f)
                curveTo(6.815f, 10.25f, 5.651f, 10.562f, 4.625f, 11.154f)
                curveTo(3.599f, 11.747f, 2.747f, 12.599f, 2.154f, 13.625f)
                curveTo(1.947f, 13.984f, 2.07f, 14.442f, 2.429f, 14.649f)
                curveTo(2.788f, 14.857f, 3.246f, 14.734f, 3.453f, 14.375f)
                curveTo(3.914f, 13.577f, 4.577f, 12.914f, 5.375f, 12.453f)
                curveTo(6.173f, 11.993f, 7.078f, 11.75f, 8f, 11.75f)
                curveTo(8.922f, 11.75f, 9.827f, 11.993f, 10.625f, 12.453f)
                curveTo(11.423f, 12.914f, 12.086f, 13.577f, 12.547f, 14.375f)
                curveTo(12.754f, 14.734f, 13.212f, 14.857f, 13.571f, 14.649f)
                curveTo(13.93f, 14.442f, 14.053f, 13.984f, 13.846f, 13.625f)
                curveTo(13.253f, 12.599f, 12.401f, 11.747f, 11.375f, 11.154f)
                curveTo(10.349f, 10.562f, 9.185f, 10.25f, 8f, 10.25f)
                close()
            }
        }.build()
        // Non-null here because the cache was assigned just above.
        return personCache!!
    }
