/*
 * Provides a 16 dp crossed-link icon as an extension on HaloIcons.X16, built on first read and
 * returned from a file-private cache afterwards. The getter checks the cache, or else builds one
 * opaque black path of three closed subpaths in a 16 by 16 viewport, then stores and returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The getter never reads its receiver, which only places the icon under HaloIcons.X16.
 */
@Suppress("UnusedReceiverParameter")
val HaloIcons.X16.Link2Crossed: ImageVector
    get() {
        // Once the cache is set, the builder below never runs again and every read gets the same
        // vector.
        link2CrossedCache?.let { return it }
        // The viewport matches the default size, so one path unit is one dp.
        val built = ImageVector.Builder(
            name = "Small.Link2Crossed",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // The first subpath starts at the rounded top-right tip of the slash and wraps the
            // right half of the link. It then runs along the slash to its rounded bottom-left tip
            // and closes back here.
            moveTo(13.528f, 1.528f)
            curveTo(13.789f, 1.268f, 14.211f, 1.268f, 14.472f, 1.528f)
            curveTo(14.732f, 1.789f, 14.732f, 2.211f, 14.472f, 2.472f)
            lineTo(12.265f, 4.678f)
            curveTo(13.982f, 4.813f, 15.334f, 6.249f, 15.334f, 8.001f)
            curveTo(15.333f, 9.841f, 13.841f, 11.333f, 12.001f, 11.334f)
            horizontalLineTo(9.667f)
            curveTo(9.299f, 11.334f, 9.001f, 11.035f, 9.001f, 10.667f)
            curveTo(9.001f, 10.299f, 9.299f, 10.001f, 9.667f, 10.001f)
            horizontalLineTo(12.001f)
            curveTo(13.105f, 10.0f, 14.0f, 9.105f, 14.001f, 8.001f)
            curveTo(14.001f, 6.897f, 13.105f, 6.002f, 12.001f, 6.001f)
            horizontalLineTo(10.942f)
            lineTo(9.61f, 7.333f)
            horizontalLineTo(11.334f)
            lineTo(11.468f, 7.347f)
            curveTo(11.771f, 7.409f, 12.0f, 7.678f, 12.0f, 8.0f)
            curveTo(12.0f, 8.322f, 11.771f, 8.591f, 11.468f, 8.653f)
            lineTo(11.334f, 8.667f)
            horizontalLineTo(8.276f)
            lineTo(6.774f, 10.168f)
            curveTo(6.913f, 10.29f, 7.001f, 10.468f, 7.001f, 10.667f)
            curveTo(7.001f, 10.989f, 6.772f, 11.258f, 6.469f, 11.32f)
            lineTo(6.334f, 11.334f)
            horizontalLineTo(5.609f)
            lineTo(2.472f, 14.472f)
            curveTo(2.211f, 14.732f, 1.789f, 14.732f, 1.528f, 14.472f)
            curveTo(1.268f, 14.211f, 1.268f, 13.789f, 1.528f, 13.528f)
            lineTo(13.528f, 1.528f)
            close()
            // The second subpath is the left half of the link, cut off by the slash's edge near
            // its lower side.
            moveTo(6.469f, 4.681f)
            curveTo(6.772f, 4.743f, 7.001f, 5.012f, 7.001f, 5.334f)
            curveTo(7.001f, 5.656f, 6.772f, 5.925f, 6.469f, 5.987f)
            lineTo(6.334f, 6.001f)
            horizontalLineTo(4.001f)
            curveTo(2.896f, 6.001f, 2.001f, 6.896f, 2.001f, 8.001f)
            curveTo(2.001f, 8.88f, 2.57f, 9.626f, 3.358f, 9.894f)
            lineTo(2.354f, 10.899f)
            curveTo(1.347f, 10.325f, 0.667f, 9.242f, 0.667f, 8.001f)
            curveTo(0.667f, 6.16f, 2.16f, 4.667f, 4.001f, 4.667f)
            horizontalLineTo(6.334f)
            lineTo(6.469f, 4.681f)
            close()
            // The third subpath is the stub of the middle bar left of the slash, ending in a
            // diagonal cut at x 5.92.
            moveTo(4.593f, 8.659f)
            curveTo(4.26f, 8.622f, 4.0f, 8.343f, 4.0f, 8.0f)
            curveTo(4.0f, 7.632f, 4.299f, 7.333f, 4.667f, 7.333f)
            horizontalLineTo(5.92f)
            lineTo(4.593f, 8.659f)
            close()
        }.build()
        // This is assigned only after build returns, so if build throws, the cache stays null.
        link2CrossedCache = built
        return built
    }

/**
 * It is top-level, so one instance is shared by all reads.
 */
private var link2CrossedCache: ImageVector? = null
