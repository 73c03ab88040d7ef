/*
 * Provides a 16 by 16 dp vector icon on HaloIcons.X16, built lazily on the first read and then
 * served from a file-private cache. Its frame is the same rounded square with a gap at the
 * top-right corner used by the export arrow. Here the arrow points the other way: its rounded tail
 * sits near the top-right corner and its head lies inside the frame towards the lower left.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.ArrowImport: ImageVector
    get() {
        // Returns the cached vector after the first build. The double-bang is required because a
        // mutable top-level var cannot be smart-cast.
        if (_ArrowImport != null) return _ArrowImport!!
        _ArrowImport = ImageVector.Builder(
            name = "Small.ArrowImport", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f,
        ).apply {
            // The frame subpath matches the export icon point for point. The second subpath begins
            // at the tail cap centred near 12, 4 and runs the 1.5-wide shaft to 8.478, 8.583. It
            // then traces the horizontal arm to x 10.0 and the vertical arm up to y 6.0, meeting
            // at the square head corner 6.667, 10.083 with a 0.75 rounding.
            path(
                pathBuilder = {
                    moveTo(7.238f, 1.917f)
                    curveTo(7.652f, 1.917f, 7.988f, 2.253f, 7.988f, 2.667f)
                    curveTo(7.988f, 3.081f, 7.652f, 3.417f, 7.238f, 3.417f)
                    horizontalLineTo(5.667f)
                    curveTo(4.424f, 3.417f, 3.417f, 4.424f, 3.417f, 5.667f)
                    verticalLineTo(10.334f)
                    curveTo(3.417f, 11.576f, 4.425f, 12.584f, 5.667f, 12.584f)
                    horizontalLineTo(10.334f)
                    curveTo(11.576f, 12.584f, 12.584f, 11.576f, 12.584f, 10.334f)
                    verticalLineTo(8.763f)
                    curveTo(12.584f, 8.348f, 12.92f, 8.013f, 13.334f, 8.013f)
                    curveTo(13.748f, 8.013f, 14.084f, 8.349f, 14.084f, 8.763f)
                    verticalLineTo(10.334f)
                    curveTo(14.084f, 12.405f, 12.405f, 14.084f, 10.334f, 14.084f)
                    horizontalLineTo(5.667f)
                    curveTo(3.596f, 14.084f, 1.917f, 12.405f, 1.917f, 10.334f)
                    verticalLineTo(5.667f)
                    curveTo(1.917f, 3.596f, 3.596f, 1.917f, 5.667f, 1.917f)
                    horizontalLineTo(7.238f)
                    close()
                    moveTo(11.47f, 3.47f)
                    curveTo(11.763f, 3.177f, 12.237f, 3.177f, 12.53f, 3.47f)
                    curveTo(12.823f, 3.763f, 12.823f, 4.237f, 12.53f, 4.53f)
                    lineTo(8.478f, 8.583f)
                    horizontalLineTo(10.0f)
                    curveTo(10.414f, 8.583f, 10.75f, 8.919f, 10.75f, 9.333f)
                    curveTo(10.75f, 9.747f, 10.414f, 10.083f, 10.0f, 10.083f)
                    horizontalLineTo(6.667f)
                    curveTo(6.253f, 10.083f, 5.917f, 9.747f, 5.917f, 9.333f)
                    verticalLineTo(6.0f)
                    curveTo(5.917f, 5.586f, 6.253f, 5.25f, 6.667f, 5.25f)
                    curveTo(7.081f, 5.25f, 7.417f, 5.586f, 7.417f, 6.0f)
                    verticalLineTo(7.522f)
                    lineTo(11.47f, 3.47f)
                    close()
                },
                fill = SolidColor(Color.Black),
            )
        }.build()
        // The variable was assigned a built vector on the line above, so the non-null assertion
        // holds.
        return _ArrowImport!!
    }

/**
 * Holds the built icon for every later read; it is null only before the first access.
 */
private var _ArrowImport: ImageVector? = null
