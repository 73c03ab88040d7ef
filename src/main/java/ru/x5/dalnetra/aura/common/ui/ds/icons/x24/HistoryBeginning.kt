/*
 * Defines a 24 dp black icon that is built lazily and kept in a private file-level variable, in
 * the same way as the other icons in this package. It draws two outlines that are each two units
 * wide. The first is an arc with an L-shaped corner at its left end, and the second is a plain L
 * shape set below and to the left of the first. Both outlines go into one path that uses the
 * even-odd fill rule.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until HistoryBeginning is first read. After that it holds the vector that every later
 * read returns.
 */
private var cachedHistoryBeginning: ImageVector? = null

val HaloIcons.X24.HistoryBeginning: ImageVector
    get() {
        // Once the vector has been built, reads skip the builder and return the stored object.
        if (cachedHistoryBeginning != null) return cachedHistoryBeginning!!
        cachedHistoryBeginning = ImageVector.Builder(
            name = "Medium.HistoryBeginning",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The first outline starts with a vertical bar from x = 5 to x = 7 and rounded
                    // ends.
                    moveTo(6f, 5f)
                    curveTo(6.552f, 5f, 7f, 5.448f, 7f, 6f)
                    verticalLineTo(10.425f)
                    // These curves trace an outer arc of radius 9 around the point (14.067, 16),
                    // from the top point (14.067, 7) to (23.067, 16). After a rounded end cap, the
                    // path returns along an inner arc of radius 7. That makes the arc 2 units
                    // wide.
                    curveTo(8.648f, 8.34f, 11.201f, 7f, 14.067f, 7f)
                    curveTo(19.038f, 7f, 23.067f, 11.03f, 23.067f, 16f)
                    curveTo(23.067f, 16.553f, 22.619f, 17f, 22.067f, 17f)
                    curveTo(21.515f, 17f, 21.067f, 16.553f, 21.067f, 16f)
                    curveTo(21.067f, 12.134f, 17.933f, 9f, 14.067f, 9f)
                    curveTo(11.689f, 9f, 9.587f, 10.185f, 8.321f, 11.999f)
                    // From the end of the inner arc, the path turns into a horizontal bar along y
                    // 12 to 14. It ends in a rounded cap at x = 14 and closes back to the vertical
                    // bar at a rounded corner near (5, 13).
                    lineTo(13f, 12f)
                    curveTo(13.552f, 12f, 14f, 12.448f, 14f, 13f)
                    curveTo(14f, 13.552f, 13.552f, 14f, 13f, 14f)
                    lineTo(6.1f, 13.999f)
                    curveTo(5.492f, 13.999f, 5f, 13.506f, 5f, 12.899f)
                    verticalLineTo(6f)
                    curveTo(5f, 5.448f, 5.448f, 5f, 6f, 5f)
                    close()
                    // The second outline is an L shape: a vertical bar with x from 2 to 4 and y
                    // from 8 to 17, and a foot along y 15 to 17 that ends at x = 11.
                    moveTo(3f, 8f)
                    curveTo(3.552f, 8f, 4f, 8.448f, 4f, 9f)
                    verticalLineTo(15f)
                    lineTo(10f, 15f)
                    curveTo(10.552f, 15.001f, 11f, 15.448f, 11f, 16.001f)
                    curveTo(11f, 16.553f, 10.552f, 17.001f, 10f, 17f)
                    lineTo(3.1f, 16.999f)
                    curveTo(2.492f, 16.999f, 2f, 16.507f, 2f, 15.899f)
                    verticalLineTo(9f)
                    curveTo(2f, 8.448f, 2.448f, 8f, 3f, 8f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        // The assignment just above makes this value non-null, so the assertion holds.
        return cachedHistoryBeginning!!
    }
