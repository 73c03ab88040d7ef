/*
 * Provides a 24 dp info icon as a Compose ImageVector, exposed as an extension property on
 * HaloIcons.X24. On first access the getter builds the vector, stores it in the file-private _Info
 * and returns it. Later calls return that same stored instance. The vector is one black path with
 * four closed subpaths: two concentric circles that form a ring, an upright stem shape, and a
 * round dot above the stem.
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
 * Returns _Info when it is already set. Otherwise it builds the vector, assigns it to _Info and
 * then returns it.
 */
val HaloIcons.X24.Info: ImageVector
    get() {
        if (_Info != null) {
            return _Info!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so at default size
        // one path unit maps to one dp.
        _Info = ImageVector.Builder(
            name = "Medium.Info",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling leaves a point unfilled when an even number of subpaths enclose it.
            // A point between radius 8 and radius 10 lies inside one circle and is filled. A point
            // inside the inner circle but outside the glyphs lies inside two circles and stays
            // empty. A point on the stem or dot lies inside three subpaths and is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Four cubic quarter arcs trace a circle centred at (12, 12.001) with radius 8.
                moveTo(4f, 12.001f)
                curveTo(4f, 7.583f, 7.582f, 4.001f, 12f, 4.001f)
                curveTo(16.418f, 4.001f, 20f, 7.583f, 20f, 12.001f)
                curveTo(20f, 16.42f, 16.418f, 20.001f, 12f, 20.001f)
                curveTo(7.582f, 20.001f, 4f, 16.42f, 4f, 12.001f)
                close()
                // This circle has the same centre and radius 10, so the filled ring is 2 units
                // wide.
                moveTo(12f, 2.001f)
                curveTo(6.477f, 2.001f, 2f, 6.478f, 2f, 12.001f)
                curveTo(2f, 17.524f, 6.477f, 22.001f, 12f, 22.001f)
                curveTo(17.523f, 22.001f, 22f, 17.524f, 22f, 12.001f)
                curveTo(22f, 6.478f, 17.523f, 2.001f, 12f, 2.001f)
                close()
                // This closed outline of the stem runs from about y 10.06 to y 18.001.
                moveTo(13.692f, 17.392f)
                lineTo(13.85f, 16.706f)
                curveTo(13.769f, 16.747f, 13.637f, 16.794f, 13.456f, 16.847f)
                curveTo(13.274f, 16.9f, 13.111f, 16.927f, 12.967f, 16.927f)
                curveTo(12.662f, 16.927f, 12.446f, 16.874f, 12.321f, 16.767f)
                curveTo(12.197f, 16.66f, 12.136f, 16.459f, 12.136f, 16.165f)
                curveTo(12.136f, 16.048f, 12.154f, 15.874f, 12.193f, 15.647f)
                curveTo(12.231f, 15.418f, 12.275f, 15.214f, 12.323f, 15.036f)
                lineTo(12.913f, 12.82f)
                curveTo(12.971f, 12.617f, 13.011f, 12.393f, 13.032f, 12.149f)
                curveTo(13.054f, 11.906f, 13.064f, 11.736f, 13.064f, 11.639f)
                curveTo(13.064f, 11.172f, 12.91f, 10.792f, 12.601f, 10.5f)
                curveTo(12.291f, 10.208f, 11.851f, 10.061f, 11.281f, 10.061f)
                curveTo(10.964f, 10.061f, 10.628f, 10.121f, 10.273f, 10.241f)
                curveTo(9.918f, 10.36f, 9.547f, 10.503f, 9.159f, 10.671f)
                lineTo(9f, 11.357f)
                curveTo(9.116f, 11.312f, 9.254f, 11.263f, 9.415f, 11.212f)
                curveTo(9.575f, 11.162f, 9.733f, 11.136f, 9.886f, 11.136f)
                curveTo(10.199f, 11.136f, 10.41f, 11.192f, 10.52f, 11.304f)
                curveTo(10.631f, 11.416f, 10.686f, 11.614f, 10.686f, 11.899f)
                curveTo(10.686f, 12.056f, 10.669f, 12.23f, 10.632f, 12.42f)
                curveTo(10.596f, 12.611f, 10.552f, 12.813f, 10.499f, 13.026f)
                lineTo(9.906f, 15.251f)
                curveTo(9.853f, 15.484f, 9.815f, 15.694f, 9.79f, 15.879f)
                curveTo(9.766f, 16.065f, 9.755f, 16.247f, 9.755f, 16.424f)
                curveTo(9.755f, 16.881f, 9.914f, 17.258f, 10.233f, 17.556f)
                curveTo(10.551f, 17.852f, 10.998f, 18.001f, 11.572f, 18.001f)
                curveTo(11.946f, 18.001f, 12.274f, 17.949f, 12.557f, 17.845f)
                curveTo(12.839f, 17.741f, 13.218f, 17.59f, 13.692f, 17.392f)
                close()
                // This dot is centred near (12.59, 7.4) and is about 1.4 units across each side of
                // its centre.
                moveTo(13.587f, 8.39f)
                curveTo(13.863f, 8.118f, 14f, 7.789f, 14f, 7.403f)
                curveTo(14f, 7.017f, 13.863f, 6.687f, 13.587f, 6.412f)
                curveTo(13.312f, 6.139f, 12.98f, 6.001f, 12.593f, 6.001f)
                curveTo(12.204f, 6.001f, 11.871f, 6.138f, 11.593f, 6.412f)
                curveTo(11.316f, 6.687f, 11.177f, 7.017f, 11.177f, 7.403f)
                curveTo(11.177f, 7.789f, 11.316f, 8.118f, 11.593f, 8.39f)
                curveTo(11.872f, 8.662f, 12.204f, 8.798f, 12.593f, 8.798f)
                curveTo(12.981f, 8.798f, 13.312f, 8.662f, 13.587f, 8.39f)
                close()
            }
        }.build()
        // Reads back the value that was assigned just above.
        return _Info!!
    }

/**
 * Holds the built vector. It stays null until Info is first read, and only the getter in this file
 * assigns it.
 */
private var _Info: ImageVector? = null
