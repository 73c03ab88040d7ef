/*
 * Builds a 16×16 vector icon of four rounded corner brackets, one in each corner, and caches it in
 * a private field so the builder runs only on the first read. The getter returns the stored vector
 * if present. Otherwise it runs ImageVector.Builder with one clipping group holding one black
 * filled path, stores the result and returns it. Each bracket is its own closed subpath (moveTo …
 * close()), so all four share the single fill.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first read of FrameFullScreen; from then on every read returns this same
 * instance.
 */
private var _FrameFullScreen: ImageVector? = null

public val HaloIcons.X16.FrameFullScreen: ImageVector
    get() {
        // Once a vector is stored, the path commands below are not rerun on later reads.
        if (_FrameFullScreen != null) return _FrameFullScreen!!

        _FrameFullScreen = ImageVector.Builder(
            name = "Small.FrameFullScreen",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The clip rectangle runs from (0,0) to (16,16), the same as the viewport. All path
            // coordinates lie between 0.951 and 15.05, so the clip cuts nothing the path draws.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000))
                ) {
                    // First subpath is the bottom-left bracket. Each arm is 1.5 units thick (inner
                    // edge at y 13.55, outer at 15.05). Its ends are half-circle caps of radius
                    // 0.75, as in the pair of curves around (5.901, 14.3).
                    moveTo(1.701f, 9.35f)
                    curveTo(2.089f, 9.35f, 2.408f, 9.646f, 2.447f, 10.024f)
                    lineTo(2.451f, 10.1f)
                    verticalLineTo(12.9f)
                    curveTo(2.451f, 13.259f, 2.742f, 13.55f, 3.101f, 13.55f)
                    horizontalLineTo(5.901f)
                    curveTo(6.315f, 13.55f, 6.651f, 13.886f, 6.651f, 14.3f)
                    curveTo(6.651f, 14.714f, 6.315f, 15.05f, 5.901f, 15.05f)
                    horizontalLineTo(3.101f)
                    // The outer corner rounds with radius 2.15 (3.101 − 0.951). The inner corner
                    // drawn earlier uses 0.65 (3.101 − 2.451), so the band stays 1.5 thick around
                    // the bend.
                    curveTo(1.914f, 15.05f, 0.951f, 14.087f, 0.951f, 12.9f)
                    verticalLineTo(10.1f)
                    lineTo(0.954f, 10.024f)
                    curveTo(0.993f, 9.646f, 1.312f, 9.35f, 1.701f, 9.35f)
                    close()
                    // Second subpath mirrors the first in the bottom-right corner, with the same
                    // 1.5 thickness and 0.75 end caps.
                    moveTo(14.3f, 9.35f)
                    curveTo(14.714f, 9.35f, 15.05f, 9.686f, 15.05f, 10.1f)
                    verticalLineTo(12.9f)
                    curveTo(15.05f, 14.087f, 14.087f, 15.05f, 12.9f, 15.05f)
                    horizontalLineTo(10.1f)
                    lineTo(10.024f, 15.046f)
                    curveTo(9.646f, 15.008f, 9.35f, 14.688f, 9.35f, 14.3f)
                    curveTo(9.35f, 13.912f, 9.646f, 13.592f, 10.024f, 13.554f)
                    lineTo(10.1f, 13.55f)
                    horizontalLineTo(12.9f)
                    curveTo(13.258f, 13.55f, 13.55f, 13.258f, 13.55f, 12.9f)
                    verticalLineTo(10.1f)
                    curveTo(13.55f, 9.686f, 13.886f, 9.35f, 14.3f, 9.35f)
                    close()
                    // Third subpath is the top-left bracket, starting at the tip of its horizontal
                    // arm and ending with close() back at that tip.
                    moveTo(5.977f, 0.954f)
                    curveTo(6.355f, 0.993f, 6.651f, 1.312f, 6.651f, 1.701f)
                    curveTo(6.651f, 2.089f, 6.355f, 2.408f, 5.977f, 2.447f)
                    lineTo(5.901f, 2.451f)
                    horizontalLineTo(3.101f)
                    curveTo(2.742f, 2.451f, 2.451f, 2.742f, 2.451f, 3.101f)
                    verticalLineTo(5.901f)
                    curveTo(2.45f, 6.315f, 2.114f, 6.651f, 1.701f, 6.651f)
                    curveTo(1.287f, 6.651f, 0.951f, 6.315f, 0.951f, 5.901f)
                    verticalLineTo(3.101f)
                    curveTo(0.951f, 1.914f, 1.914f, 0.951f, 3.101f, 0.951f)
                    horizontalLineTo(5.901f)
                    lineTo(5.977f, 0.954f)
                    close()
                    // Last subpath draws the top-right bracket; after its close() the path and the
                    // clipping group end and build() produces the vector.
                    moveTo(12.899f, 0.951f)
                    curveTo(14.086f, 0.951f, 15.049f, 1.914f, 15.049f, 3.101f)
                    verticalLineTo(5.901f)
                    lineTo(15.045f, 5.977f)
                    curveTo(15.007f, 6.355f, 14.688f, 6.651f, 14.299f, 6.651f)
                    curveTo(13.911f, 6.651f, 13.592f, 6.355f, 13.553f, 5.977f)
                    lineTo(13.549f, 5.901f)
                    verticalLineTo(3.101f)
                    curveTo(13.549f, 2.742f, 13.258f, 2.451f, 12.899f, 2.451f)
                    horizontalLineTo(10.099f)
                    curveTo(9.685f, 2.45f, 9.349f, 2.114f, 9.349f, 1.701f)
                    curveTo(9.349f, 1.287f, 9.685f, 0.951f, 10.099f, 0.951f)
                    horizontalLineTo(12.899f)
                    close()
                }
            }
        }.build()

        // The field was assigned just above, so this non-null assertion cannot fail here.
        return _FrameFullScreen!!
    }
