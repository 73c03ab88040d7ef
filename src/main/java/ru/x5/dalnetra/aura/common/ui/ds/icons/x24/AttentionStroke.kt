/*
 * Provides a 24 by 24 dp icon as an extension property on HaloIcons.X24. It is built on first read
 * and the same ImageVector is returned after that. One black even-odd path holds four contours:
 * two nested rounded triangles that leave a ring between them, and a bar and a dot that stay
 * filled.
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
 * Null until the getter first runs; after that it keeps the built icon.
 */
private var cachedAttentionStroke: ImageVector? = null

val HaloIcons.X24.AttentionStroke: ImageVector
    get() {
        val current = cachedAttentionStroke
        // Later reads skip the builder and return the stored instance.
        if (current != null) return current

        return ImageVector.Builder(
            name = "Medium.AttentionStroke",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner triangle. Under even-odd fill a point in the bar lies in three contours,
                // an odd count, so the bar is painted inside this hole.
                moveTo(12.866f, 4.5f)
                lineTo(20.660f, 18.0f)
                curveTo(21.045f, 18.667f, 20.564f, 19.5f, 19.794f, 19.5f)
                horizontalLineTo(4.206f)
                curveTo(3.436f, 19.5f, 2.955f, 18.667f, 3.340f, 18.0f)
                lineTo(11.134f, 4.5f)
                curveTo(11.519f, 3.833f, 12.481f, 3.833f, 12.866f, 4.5f)
                close()

                // The ring is 2 units wide. The bottom edges are at 21.5 and 19.5, and the
                // parallel slanted sides, offset by (1.732, 1.0), are 2.0 apart.
                moveTo(9.402f, 3.500f)
                curveTo(10.557f, 1.500f, 13.443f, 1.500f, 14.598f, 3.500f)
                lineTo(22.392f, 17.000f)
                curveTo(23.547f, 19.000f, 22.104f, 21.500f, 19.794f, 21.500f)
                horizontalLineTo(4.206f)
                curveTo(1.896f, 21.500f, 0.453f, 19.000f, 1.608f, 17.000f)
                lineTo(9.402f, 3.500f)
                close()

                // The bar runs from x 11 to 13 and y 8 to 15. Control offsets of 0.552 approximate
                // radius-1 quarter circles, so both ends are fully round.
                moveTo(12.000f, 8.000f)
                curveTo(12.552f, 8.000f, 13.000f, 8.448f, 13.000f, 9.000f)
                verticalLineTo(14.000f)
                curveTo(13.000f, 14.552f, 12.552f, 15.000f, 12.000f, 15.000f)
                curveTo(11.448f, 15.000f, 11.000f, 14.552f, 11.000f, 14.000f)
                verticalLineTo(9.000f)
                curveTo(11.000f, 8.448f, 11.448f, 8.000f, 12.000f, 8.000f)
                close()

                // A dot of radius 1 at (12, 17), drawn as four quarter arcs.
                moveTo(13.000f, 17.000f)
                curveTo(13.000f, 17.552f, 12.552f, 18.000f, 12.000f, 18.000f)
                curveTo(11.448f, 18.000f, 11.000f, 17.552f, 11.000f, 17.000f)
                curveTo(11.000f, 16.448f, 11.448f, 16.000f, 12.000f, 16.000f)
                curveTo(12.552f, 16.000f, 13.000f, 16.448f, 13.000f, 17.000f)
                close()
            }
        }.build().also { cachedAttentionStroke = it }
    }
