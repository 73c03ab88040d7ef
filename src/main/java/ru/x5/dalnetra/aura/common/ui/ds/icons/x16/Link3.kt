/*
 * Provides a 16 dp link icon as an extension on HaloIcons.X16, created on first read and cached in
 * a file-private variable. One opaque black path holds three closed subpaths: a left bracket, a
 * right bracket and a middle bar joining them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The getter never uses its receiver, which only scopes the name.
 */
@Suppress("UnusedReceiverParameter")
val HaloIcons.X16.Link3: ImageVector
    get() {
        // A null cache means the icon is not built yet. Any later read returns the stored vector
        // without rebuilding it.
        link3Cache?.let { return it }
        val built = ImageVector.Builder(
            name = "Small.Link3",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).path(
            fill = SolidColor(Color(0xFF000000)),
        ) {
            // This is the left bracket. Its squared-off tips at x 7 join a round outer end of
            // radius about 3.33, centred near (4, 8): 4.001 minus 0.667 gives 3.334.
            moveTo(6.468f, 4.68f)
            curveTo(6.772f, 4.743f, 7.001f, 5.012f, 7.001f, 5.334f)
            curveTo(7.001f, 5.655f, 6.772f, 5.925f, 6.468f, 5.987f)
            lineTo(6.334f, 6.001f)
            horizontalLineTo(4.001f)
            curveTo(2.896f, 6.001f, 2.001f, 6.896f, 2.001f, 8.001f)
            curveTo(2.001f, 9.105f, 2.896f, 10.001f, 4.001f, 10.001f)
            horizontalLineTo(6.334f)
            lineTo(6.468f, 10.014f)
            curveTo(6.772f, 10.077f, 7.0f, 10.345f, 7.001f, 10.667f)
            curveTo(7.001f, 10.988f, 6.772f, 11.258f, 6.468f, 11.32f)
            lineTo(6.334f, 11.334f)
            horizontalLineTo(4.001f)
            curveTo(2.16f, 11.334f, 0.667f, 9.841f, 0.667f, 8.001f)
            curveTo(0.667f, 6.16f, 2.16f, 4.667f, 4.001f, 4.667f)
            horizontalLineTo(6.334f)
            lineTo(6.468f, 4.68f)
            close()
            // The right bracket mirrors the left one around x 8, with its centre at 12 and its
            // tips at x 9.
            moveTo(12.001f, 4.667f)
            curveTo(13.841f, 4.667f, 15.334f, 6.16f, 15.334f, 8.001f)
            curveTo(15.333f, 9.841f, 13.841f, 11.333f, 12.001f, 11.334f)
            horizontalLineTo(9.667f)
            curveTo(9.299f, 11.333f, 9.001f, 11.035f, 9.001f, 10.667f)
            curveTo(9.001f, 10.299f, 9.299f, 10.001f, 9.667f, 10.001f)
            horizontalLineTo(12.001f)
            curveTo(13.105f, 10.0f, 14.0f, 9.105f, 14.001f, 8.001f)
            curveTo(14.001f, 6.896f, 13.105f, 6.001f, 12.001f, 6.001f)
            horizontalLineTo(9.667f)
            curveTo(9.299f, 6.0f, 9.001f, 5.702f, 9.001f, 5.334f)
            curveTo(9.001f, 4.966f, 9.299f, 4.667f, 9.667f, 4.667f)
            horizontalLineTo(12.001f)
            close()
            // The middle bar spans x 4 to 12 and y 7.33 to 8.67 with round ends, so it reaches
            // into both brackets.
            moveTo(11.467f, 7.346f)
            curveTo(11.771f, 7.408f, 12.0f, 7.678f, 12.0f, 8.0f)
            curveTo(12.0f, 8.322f, 11.771f, 8.591f, 11.467f, 8.653f)
            lineTo(11.334f, 8.667f)
            horizontalLineTo(4.667f)
            curveTo(4.298f, 8.667f, 4.0f, 8.368f, 4.0f, 8.0f)
            curveTo(4.0f, 7.632f, 4.299f, 7.333f, 4.667f, 7.333f)
            horizontalLineTo(11.334f)
            lineTo(11.467f, 7.346f)
            close()
        }.build()
        // This is stored only after build returns, so a throwing build leaves the cache empty for
        // the next try.
        link3Cache = built
        return built
    }

/**
 * It is private to this file, so only the Link3 getter fills or reads it.
 */
private var link3Cache: ImageVector? = null
