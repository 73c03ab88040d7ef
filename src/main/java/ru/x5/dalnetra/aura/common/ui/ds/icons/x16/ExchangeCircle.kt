/*
 * Defines a 16-dp icon as an extension property on HaloIcons.X16, built from one black path that
 * holds two closed subpaths in a 16 by 16 viewport. The first read builds the ImageVector through
 * Builder and path and stores it in a file-private field. Every later read returns that stored
 * instance instead of building a new one. The path has no stroke, so only its fill is painted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs, then it holds the built vector; nothing in this file sets it
 * back to null.
 */
private var mExchangeCircle: ImageVector? = null

public val HaloIcons.X16.ExchangeCircle: ImageVector
    get() {
        // The early return stops the path data being turned into a fresh ImageVector on every
        // read. The !! cannot fail because the field was just checked and only this getter assigns
        // it.
        if (mExchangeCircle != null) return mExchangeCircle!!
        // Viewport and default size are both 16, so one path unit is one dp at the default size;
        // drawn at 24 dp, each unit would span 1.5 dp.
        mExchangeCircle = Builder(name = "Small.ExchangeCircle", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // EvenOdd decides what is inside by how many edges a ray crosses. Stroke is null and
            // its width is 0, so the shape is a fully opaque fill only.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The first subpath starts at (1.25, 2) and traces a top-left corner bracket with
                // rounded ends. Its inner side at x 4.583 turns into an arc that sweeps down
                // toward (6.641, 13.071), returns along a wider outer arc and closes back at the
                // start.
                moveTo(1.25f, 2.0f)
                curveTo(1.25f, 1.586f, 1.586f, 1.25f, 2.0f, 1.25f)
                horizontalLineTo(5.333f)
                curveTo(5.748f, 1.25f, 6.083f, 1.586f, 6.083f, 2.0f)
                verticalLineTo(5.333f)
                curveTo(6.083f, 5.748f, 5.748f, 6.083f, 5.333f, 6.083f)
                curveTo(4.919f, 6.083f, 4.583f, 5.748f, 4.583f, 5.333f)
                verticalLineTo(4.014f)
                curveTo(4.047f, 4.473f, 3.607f, 5.039f, 3.291f, 5.678f)
                curveTo(2.832f, 6.609f, 2.659f, 7.656f, 2.795f, 8.685f)
                curveTo(2.93f, 9.715f, 3.368f, 10.681f, 4.053f, 11.462f)
                curveTo(4.737f, 12.242f, 5.638f, 12.802f, 6.641f, 13.071f)
                curveTo(7.041f, 13.178f, 7.279f, 13.59f, 7.172f, 13.99f)
                curveTo(7.064f, 14.39f, 6.653f, 14.627f, 6.253f, 14.52f)
                curveTo(4.963f, 14.175f, 3.805f, 13.454f, 2.925f, 12.451f)
                curveTo(2.045f, 11.447f, 1.482f, 10.205f, 1.308f, 8.881f)
                curveTo(1.133f, 7.557f, 1.356f, 6.212f, 1.946f, 5.015f)
                curveTo(2.38f, 4.134f, 3.0f, 3.362f, 3.757f, 2.75f)
                horizontalLineTo(2.0f)
                curveTo(1.586f, 2.75f, 1.25f, 2.414f, 1.25f, 2.0f)
                close()
                // The second subpath is the first one turned half a turn about (8, 8). For
                // example, (1.25, 2) maps to (14.75, 14), and the arc end (6.641, 13.071) maps to
                // (9.359, 2.929).
                moveTo(9.747f, 1.48f)
                curveTo(9.347f, 1.373f, 8.936f, 1.61f, 8.828f, 2.01f)
                curveTo(8.721f, 2.41f, 8.959f, 2.822f, 9.359f, 2.929f)
                curveTo(10.362f, 3.198f, 11.263f, 3.758f, 11.947f, 4.538f)
                curveTo(12.632f, 5.319f, 13.07f, 6.285f, 13.205f, 7.315f)
                curveTo(13.341f, 8.344f, 13.168f, 9.391f, 12.709f, 10.322f)
                curveTo(12.393f, 10.961f, 11.953f, 11.526f, 11.417f, 11.986f)
                verticalLineTo(10.667f)
                curveTo(11.417f, 10.252f, 11.081f, 9.917f, 10.667f, 9.917f)
                curveTo(10.252f, 9.917f, 9.917f, 10.252f, 9.917f, 10.667f)
                verticalLineTo(14.0f)
                curveTo(9.917f, 14.414f, 10.252f, 14.75f, 10.667f, 14.75f)
                horizontalLineTo(14.0f)
                curveTo(14.414f, 14.75f, 14.75f, 14.414f, 14.75f, 14.0f)
                curveTo(14.75f, 13.586f, 14.414f, 13.25f, 14.0f, 13.25f)
                horizontalLineTo(12.243f)
                curveTo(13.0f, 12.638f, 13.62f, 11.866f, 14.054f, 10.985f)
                curveTo(14.644f, 9.788f, 14.866f, 8.443f, 14.692f, 7.119f)
                curveTo(14.518f, 5.795f, 13.955f, 4.553f, 13.075f, 3.549f)
                curveTo(12.195f, 2.546f, 11.037f, 1.826f, 9.747f, 1.48f)
                close()
            }
        }.build()
        // Returns the cached instance, the same object that each later read receives.
        return mExchangeCircle!!
    }
