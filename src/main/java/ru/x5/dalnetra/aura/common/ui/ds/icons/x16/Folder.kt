/*
 * Defines a 16dp icon on HaloIcons.X16 as a lazily built ImageVector: the getter returns the
 * vector cached in a file-private variable, or builds two filled black subpaths once, stores them
 * there and returns them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Folder: ImageVector
    get() {
        // A cached vector is returned as is, so the path nodes are built only on the first read.
        folderVector?.let { return it }
        // The viewport equals the default size, so one path unit maps to one dp.
        val builder = ImageVector.Builder(
            name = "Small.Folder",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        )
        builder.addPath(
            pathData = PathBuilder().apply {
                // First closed subpath, spanning about x 1.0 to 15.1 and y 7.4 to 13.9; the cubic
                // curves round its corners.
                moveTo(13.831f, 7.388f)
                curveTo(14.248f, 7.388f, 14.624f, 7.592f, 14.837f, 7.936f)
                curveTo(15.035f, 8.256f, 15.054f, 8.649f, 14.887f, 8.985f)
                lineTo(12.764f, 13.24f)
                curveTo(12.575f, 13.618f, 12.189f, 13.856f, 11.767f, 13.856f)
                horizontalLineTo(1.888f)
                curveTo(1.468f, 13.856f, 1.116f, 13.575f, 1.023f, 13.198f)
                lineTo(3.479f, 8.049f)
                curveTo(3.667f, 7.647f, 4.086f, 7.388f, 4.546f, 7.388f)
                horizontalLineTo(13.831f)
                close()
                // Second closed subpath, from y 3.0 down to 10.4; the step at 6.811, 4.638 drops
                // its top edge from 3.0 to 4.641 right of x 6.8.
                moveTo(5.185f, 3.0f)
                curveTo(5.47f, 3.0f, 5.737f, 3.135f, 5.898f, 3.361f)
                lineTo(6.811f, 4.638f)
                curveTo(6.813f, 4.639f, 6.818f, 4.641f, 6.825f, 4.641f)
                horizontalLineTo(11.924f)
                curveTo(12.401f, 4.641f, 12.79f, 5.016f, 12.79f, 5.477f)
                verticalLineTo(5.596f)
                horizontalLineTo(4.047f)
                curveTo(3.586f, 5.596f, 3.167f, 5.855f, 2.979f, 6.257f)
                lineTo(1.0f, 10.407f)
                verticalLineTo(3.836f)
                curveTo(1.0f, 3.375f, 1.389f, 3.0f, 1.867f, 3.0f)
                horizontalLineTo(5.185f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f
        )
        val built = builder.build()
        folderVector = built
        return built
    }

/**
 * Null until the first read; being file-private, only this getter sets it.
 */
private var folderVector: ImageVector? = null
