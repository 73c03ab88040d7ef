/*
 * Provides a 16 by 16 dp vector icon as an extension property on HaloIcons.X16. The icon is built
 * once from a single filled path and then reused. The getter checks the file-private cache. Only
 * on the first read does it run the Builder, add the path, call build() and store the result, so
 * every later read returns the same ImageVector object.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon. It is null until Link is first read; after that the getter returns it
 * without rebuilding.
 */
private var _Link: ImageVector? = null
val HaloIcons.X16.Link: ImageVector
    get() {
        // On a cache hit, all of the path construction below is skipped.
        if (_Link != null) return _Link!!
        // The viewport matches the default size, 16 units to 16 dp, so at the default size each
        // path coordinate maps to one dp.
        _Link = Builder(name = "Small.Link", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16f, viewportHeight = 16f).apply {
            // There is one filled path with stroke set to null, so the stroke width, cap, join and
            // miter values have no visible effect. The fill is opaque black with NonZero winding.
            path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4f,
                    pathFillType = NonZero
            ) {
                // First subpath: a closed outline in the lower-left quarter, running from (2.645,
                // 8.0) round past the bottom-left corner near (1.975, 13.75) and back.
                moveTo(2.645f, 8.0f)
                curveTo(3.747f, 6.898f, 5.361f, 6.617f, 6.723f, 7.158f)
                lineTo(5.469f, 8.412f)
                curveTo(4.84f, 8.372f, 4.197f, 8.59f, 3.716f, 9.071f)
                lineTo(3.18f, 9.607f)
                curveTo(2.293f, 10.495f, 2.294f, 11.933f, 3.181f, 12.82f)
                curveTo(4.068f, 13.707f, 5.506f, 13.708f, 6.394f, 12.821f)
                lineTo(6.93f, 12.285f)
                curveTo(7.4f, 11.815f, 7.618f, 11.19f, 7.59f, 10.575f)
                lineTo(8.855f, 9.31f)
                curveTo(9.379f, 10.666f, 9.094f, 12.262f, 8.0f, 13.356f)
                lineTo(7.465f, 13.891f)
                lineTo(7.324f, 14.025f)
                curveTo(5.838f, 15.368f, 3.542f, 15.324f, 2.11f, 13.891f)
                lineTo(1.975f, 13.75f)
                curveTo(0.675f, 12.311f, 0.675f, 10.115f, 1.975f, 8.676f)
                lineTo(2.109f, 8.536f)
                lineTo(2.645f, 8.0f)
                close()
                // Second subpath: a diagonal bar at 45 degrees whose rounded ends are drawn by the
                // curveTo pairs. Its straight edge runs from (10.678, 6.416) to (6.394, 10.701), a
                // change of -4.284 in x and 4.285 in y.
                moveTo(9.607f, 5.344f)
                curveTo(9.902f, 5.049f, 10.382f, 5.049f, 10.678f, 5.344f)
                curveTo(10.974f, 5.64f, 10.974f, 6.12f, 10.678f, 6.416f)
                lineTo(6.394f, 10.701f)
                curveTo(6.098f, 10.997f, 5.618f, 10.996f, 5.322f, 10.701f)
                curveTo(5.027f, 10.405f, 5.027f, 9.925f, 5.322f, 9.63f)
                lineTo(9.607f, 5.344f)
                close()
                // Third subpath: a closed outline in the upper-right quarter that mirrors the
                // first through the centre (8, 8). For example, its start (8.536, 2.109) pairs
                // with (7.465, 13.891) in the first outline.
                moveTo(8.536f, 2.109f)
                curveTo(10.015f, 0.63f, 12.413f, 0.63f, 13.892f, 2.109f)
                lineTo(14.026f, 2.251f)
                curveTo(15.369f, 3.737f, 15.324f, 6.032f, 13.892f, 7.465f)
                lineTo(13.356f, 8.001f)
                lineTo(13.215f, 8.134f)
                curveTo(12.128f, 9.116f, 10.61f, 9.355f, 9.312f, 8.853f)
                lineTo(10.575f, 7.59f)
                curveTo(11.191f, 7.617f, 11.815f, 7.399f, 12.284f, 6.929f)
                lineTo(12.821f, 6.394f)
                curveTo(13.708f, 5.507f, 13.708f, 4.068f, 12.821f, 3.18f)
                curveTo(11.933f, 2.293f, 10.494f, 2.293f, 9.607f, 3.18f)
                lineTo(9.071f, 3.716f)
                curveTo(8.591f, 4.196f, 8.373f, 4.839f, 8.413f, 5.467f)
                lineTo(7.159f, 6.721f)
                curveTo(6.641f, 5.416f, 6.876f, 3.882f, 7.866f, 2.786f)
                lineTo(8.0f, 2.645f)
                lineTo(8.536f, 2.109f)
                close()
            }
        }
        .build()
        // This is non-null because the statement above always assigns the built vector before the
        // getter reaches here.
        return _Link!!
    }
