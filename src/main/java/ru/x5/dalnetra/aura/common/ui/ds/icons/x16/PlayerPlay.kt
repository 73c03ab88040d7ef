/*
 * Builds a 16×16 play triangle with rounded corners the first time HaloIcons.X16.PlayerPlay is
 * read, and caches the result in a file-level slot so later reads skip the build.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedPlayerPlay: ImageVector? = null

val HaloIcons.X16.PlayerPlay: ImageVector
    get() {
        cachedPlayerPlay?.let { return it }

        val builder = ImageVector.Builder(
            name = "Small.PlayerPlay",
            defaultWidth = (16.0).dp,
            defaultHeight = (16.0).dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        )

        var pathData = PathBuilder()
        // The tip curve at x 12.5 bulges out toward 13.167 between y 7.134 and 8.866. Each slanted
        // edge moves 7.5 in x and 4.33 in y, for example (12.5,8.866) to (5,13.196).
        pathData.moveTo(12.5f, 7.134f)
        pathData.curveTo(13.167f, 7.519f, 13.167f, 8.481f, 12.5f, 8.866f)
        pathData.lineTo(5.0f, 13.196f)
        pathData.curveTo(4.333f, 13.581f, 3.5f, 13.1f, 3.5f, 12.330f)
        pathData.lineTo(3.5f, 3.670f)
        pathData.curveTo(3.5f, 2.900f, 4.333f, 2.419f, 5.0f, 2.804f)
        pathData.lineTo(12.5f, 7.134f)
        pathData.close()

        // No pathFillType is passed, so the builder's default fill type applies to this single
        // closed outline.
        builder.addPath(
            pathData = pathData.nodes,
            fill = SolidColor(Color(4278190080L))
        )

        val built = builder.build()
        cachedPlayerPlay = built
        return built
    }
