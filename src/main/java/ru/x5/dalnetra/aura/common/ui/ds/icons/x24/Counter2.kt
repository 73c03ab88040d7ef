/*
 * Builds a 24×24 icon of hexagonal bars laid out in two side-by-side seven-segment-style groups,
 * and exposes it as an extension property on HaloIcons.X24. The first read builds the vector with
 * ImageVector.Builder and stores it in a file-private cache, and every later read returns that
 * stored instance.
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
 * Stays null until the getter first runs; after that it holds the built vector so the path data is
 * built only once.
 */
private var cachedCounter2: ImageVector? = null

public val HaloIcons.X24.Counter2: ImageVector
    get() {
        // Copying the cache into a local lets the null check smart-cast it and return it in one
        // step.
        val current = cachedCounter2
        if (current != null) return current
        // The viewport and default size are both 24, so one path unit maps to one dp at default
        // size.
        val built = ImageVector.Builder(
            name = "Medium.Counter2",
            viewportWidth = 24f,
            viewportHeight = 24f,
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
        ).apply {
            // All bars go into this single path with one black fill. Because each bar is its own
            // closed subpath, even-odd filling paints them as separate shapes.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Each horizontal bar is a flat-ended hexagon 2 units tall with pointed tips. For
                // example, the top-left bar runs flat from x 4.423 to 8.577, and its tips reach
                // 3.5 and 9.5, so the whole bar is 6 units wide.
                moveTo(8.577f, 3f)
                horizontalLineTo(4.423f)
                lineTo(3.5f, 4f)
                lineTo(4.423f, 5f)
                horizontalLineTo(8.577f)
                lineTo(9.5f, 4f)
                lineTo(8.577f, 3f)
                close()
                moveTo(19.577f, 3f)
                horizontalLineTo(15.423f)
                lineTo(14.5f, 4f)
                lineTo(15.423f, 5f)
                horizontalLineTo(19.577f)
                lineTo(20.5f, 4f)
                lineTo(19.577f, 3f)
                close()
                moveTo(15.423f, 11f)
                horizontalLineTo(19.577f)
                lineTo(20.5f, 12f)
                lineTo(19.577f, 13f)
                horizontalLineTo(15.423f)
                lineTo(14.5f, 12f)
                lineTo(15.423f, 11f)
                close()
                moveTo(8.577f, 11f)
                horizontalLineTo(4.423f)
                lineTo(3.5f, 12f)
                lineTo(4.423f, 13f)
                horizontalLineTo(8.577f)
                lineTo(9.5f, 12f)
                lineTo(8.577f, 11f)
                close()
                moveTo(15.423f, 19f)
                horizontalLineTo(19.577f)
                lineTo(20.5f, 20f)
                lineTo(19.577f, 21f)
                horizontalLineTo(15.423f)
                lineTo(14.5f, 20f)
                lineTo(15.423f, 19f)
                close()
                moveTo(8.577f, 19f)
                horizontalLineTo(4.423f)
                lineTo(3.5f, 20f)
                lineTo(4.423f, 21f)
                horizontalLineTo(8.577f)
                lineTo(9.5f, 20f)
                lineTo(8.577f, 19f)
                close()
                // From here on the bars are vertical hexagons 2 units wide. For example, this one
                // spans x 20–22, has flat sides from y 5.5 to 10.5, and its tips reach 4.5 and
                // 11.5.
                moveTo(22f, 5.5f)
                lineTo(22f, 10.5f)
                lineTo(21f, 11.5f)
                lineTo(20f, 10.5f)
                lineTo(20f, 5.5f)
                lineTo(21f, 4.5f)
                lineTo(22f, 5.5f)
                close()
                moveTo(11f, 10.5f)
                lineTo(11f, 5.5f)
                lineTo(10f, 4.5f)
                lineTo(9f, 5.5f)
                lineTo(9f, 10.5f)
                lineTo(10f, 11.5f)
                lineTo(11f, 10.5f)
                close()
                moveTo(15f, 5.5f)
                lineTo(15f, 10.5f)
                lineTo(14f, 11.5f)
                lineTo(13f, 10.5f)
                lineTo(13f, 5.5f)
                lineTo(14f, 4.5f)
                lineTo(15f, 5.5f)
                close()
                moveTo(4f, 10.5f)
                lineTo(4f, 5.5f)
                lineTo(3f, 4.5f)
                lineTo(2f, 5.5f)
                lineTo(2f, 10.5f)
                lineTo(3f, 11.5f)
                lineTo(4f, 10.5f)
                close()
                moveTo(22f, 13.5f)
                lineTo(22f, 18.5f)
                lineTo(21f, 19.5f)
                lineTo(20f, 18.5f)
                lineTo(20f, 13.5f)
                lineTo(21f, 12.5f)
                lineTo(22f, 13.5f)
                close()
                moveTo(11f, 18.5f)
                lineTo(11f, 13.5f)
                lineTo(10f, 12.5f)
                lineTo(9f, 13.5f)
                lineTo(9f, 18.5f)
                lineTo(10f, 19.5f)
                lineTo(11f, 18.5f)
                close()
            }
        }.build()
        // Saving the built vector here is what makes the null check above return early on every
        // later read.
        cachedCounter2 = built
        return built
    }
