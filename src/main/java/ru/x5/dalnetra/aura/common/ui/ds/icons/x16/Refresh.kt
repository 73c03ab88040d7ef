/*
 * Builds the HaloIcons.X16.Refresh vector on first read, stores it in a private nullable field and
 * returns that same instance on every later read. Its one black-filled path outlines a ring about
 * 1.33 units thick. The ring is open at the upper left, where it joins an L-shaped bracket with
 * rounded ends.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Refresh: ImageVector
    get() {
        // A null field means the icon is not built yet; after the first build, this branch always
        // returns early.
        if (_Refresh != null) {
            return _Refresh!!
        }
        _Refresh = ImageVector.Builder(
            name = "Small.Refresh",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // The outer edge of the ring runs clockwise from the top at (8.667, 2) around to
                // (4.197, 4), where the ring opens.
                moveTo(8.667f, 2f)
                curveTo(10.055f, 2f, 11.401f, 2.482f, 12.474f, 3.362f)
                curveTo(13.546f, 4.243f, 14.281f, 5.468f, 14.552f, 6.829f)
                curveTo(14.823f, 8.19f, 14.613f, 9.604f, 13.959f, 10.828f)
                curveTo(13.305f, 12.052f, 12.245f, 13.012f, 10.963f, 13.543f)
                curveTo(9.681f, 14.074f, 8.253f, 14.144f, 6.925f, 13.741f)
                curveTo(5.597f, 13.338f, 4.449f, 12.487f, 3.678f, 11.333f)
                curveTo(2.907f, 10.179f, 2.56f, 8.793f, 2.696f, 7.412f)
                curveTo(2.821f, 6.141f, 3.349f, 4.947f, 4.197f, 4f)
                // The bracket has a horizontal bar from x 2 to 6.667 between y 2.666 and 4, then a
                // vertical bar down to y 7.333, with x from 5.334 to 6.667. Both bars are 1.333
                // wide and have rounded ends.
                horizontalLineTo(2.667f)
                curveTo(2.299f, 4f, 2f, 3.701f, 2f, 3.333f)
                curveTo(2f, 2.965f, 2.299f, 2.666f, 2.667f, 2.666f)
                horizontalLineTo(6f)
                curveTo(6.368f, 2.666f, 6.667f, 2.965f, 6.667f, 3.333f)
                verticalLineTo(6.666f)
                curveTo(6.667f, 7.034f, 6.368f, 7.333f, 6f, 7.333f)
                curveTo(5.632f, 7.333f, 5.334f, 7.034f, 5.334f, 6.666f)
                verticalLineTo(4.734f)
                // The inner edge runs back counter-clockwise to (8.667, 3.333). The gap from the
                // outer start, 3.333 minus 2, gives the 1.333 thickness.
                curveTo(4.59f, 5.494f, 4.127f, 6.484f, 4.022f, 7.543f)
                curveTo(3.917f, 8.617f, 4.187f, 9.695f, 4.787f, 10.593f)
                curveTo(5.387f, 11.49f, 6.279f, 12.153f, 7.313f, 12.466f)
                curveTo(8.346f, 12.779f, 9.456f, 12.725f, 10.453f, 12.311f)
                curveTo(11.45f, 11.898f, 12.273f, 11.152f, 12.782f, 10.2f)
                curveTo(13.291f, 9.248f, 13.455f, 8.149f, 13.244f, 7.09f)
                curveTo(13.033f, 6.031f, 12.462f, 5.077f, 11.628f, 4.393f)
                curveTo(10.793f, 3.708f, 9.747f, 3.333f, 8.667f, 3.333f)
                curveTo(8.299f, 3.333f, 8f, 3.035f, 8f, 2.667f)
                curveTo(8f, 2.299f, 8.299f, 2f, 8.667f, 2f)
                close()
            }
        }.build()

        return _Refresh!!
    }

private var _Refresh: ImageVector? = null
