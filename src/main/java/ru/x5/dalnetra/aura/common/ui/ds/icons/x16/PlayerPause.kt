/*
 * Builds a 16×16 pause icon, made of two rounded bars, the first time HaloIcons.X16.PlayerPause is
 * read, then caches it in a file-level slot that later reads return directly. No clip group is
 * used. Both bars are closed subpaths of the same path and share one fill.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first build finishes; after that, the getter returns this value.
 */
private var cachedPlayerPause: ImageVector? = null

val HaloIcons.X16.PlayerPause: ImageVector
    get() {
        cachedPlayerPause?.let { return it }

        val builder = ImageVector.Builder(
            name = "Small.PlayerPause",
            defaultWidth = (16.0).dp,
            defaultHeight = (16.0).dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        )

        // The left bar spans x 4 to 7 and the right bar x 9 to 12. Each is 3 wide and 10 tall (y 3
        // to 13), with a gap of 2 between them. Corners are curves that reach 0.5 across and 0.625
        // down, as in (4.5,3) to (4,3.625).
        var pathData = PathBuilder()
        // Left bar
        pathData.moveTo(4.5f, 3.0f)
        pathData.curveTo(4.224f, 3.0f, 4.0f, 3.28f, 4.0f, 3.625f)
        pathData.verticalLineTo(12.375f)
        pathData.curveTo(4.0f, 12.720f, 4.224f, 13.0f, 4.5f, 13.0f)
        pathData.horizontalLineTo(6.5f)
        pathData.curveTo(6.776f, 13.0f, 7.0f, 12.720f, 7.0f, 12.375f)
        pathData.verticalLineTo(3.625f)
        pathData.curveTo(7.0f, 3.280f, 6.776f, 3.0f, 6.5f, 3.0f)
        pathData.horizontalLineTo(4.5f)
        pathData.close()

        // Right bar
        pathData.moveTo(9.5f, 3.0f)
        pathData.curveTo(9.224f, 3.0f, 9.0f, 3.280f, 9.0f, 3.625f)
        pathData.verticalLineTo(12.375f)
        pathData.curveTo(9.0f, 12.720f, 9.224f, 13.0f, 9.5f, 13.0f)
        pathData.horizontalLineTo(11.5f)
        pathData.curveTo(11.776f, 13.0f, 12.0f, 12.720f, 12.0f, 12.375f)
        pathData.verticalLineTo(3.625f)
        pathData.curveTo(12.0f, 3.280f, 11.776f, 3.0f, 11.5f, 3.0f)
        pathData.horizontalLineTo(9.5f)
        pathData.close()

        // EvenOdd only changes the result where subpaths overlap; these two bars do not overlap,
        // so both are filled completely.
        builder.addPath(
            pathData = pathData.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(Color(4278190080L))
        )

        val built = builder.build()
        cachedPlayerPause = built
        return built
    }
