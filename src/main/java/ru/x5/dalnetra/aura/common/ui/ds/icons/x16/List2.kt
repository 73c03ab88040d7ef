/*
 * Provides a 16 by 16 dp vector icon as an extension property on HaloIcons.X16, drawn as three
 * rows that each hold a dot and a horizontal bar. The getter checks a file-private cache and
 * builds the ImageVector only on the first read. Later reads return the stored instance.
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
 * Stays null until the first read of List2. After that it holds the built icon, which the getter
 * returns unchanged.
 */
private var _List2: ImageVector? = null
val HaloIcons.X16.List2: ImageVector
    get() {
        // On a cache hit, the rebuild of all six subpaths below is skipped.
        if (_List2 != null) return _List2!!
        // With a 16-unit viewport on 16 dp, each coordinate equals one dp at the default size.
        _List2 = Builder(name = "Small.List2", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16f, viewportHeight = 16f).apply {
            // Since stroke is null, only the opaque black NonZero fill is drawn and the stroke
            // settings are inert.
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
                // Bottom-row dot: a circle of radius 0.875 centred at (1.875, 12.735). Four curves
                // trace it through its right, bottom, left and top points, and 1.875 - 1.0 gives
                // the 0.875 radius.
                moveTo(1.875f, 11.86f)
                curveTo(2.358f, 11.86f, 2.75f, 12.252f, 2.75f, 12.735f)
                curveTo(2.75f, 13.218f, 2.358f, 13.61f, 1.875f, 13.61f)
                curveTo(1.392f, 13.61f, 1.0f, 13.218f, 1.0f, 12.735f)
                curveTo(1.0f, 12.252f, 1.392f, 11.86f, 1.875f, 11.86f)
                close()
                // Bottom-row bar spans x 4.625 to 14.876 and y 11.985 to 13.485, so it is 1.5
                // thick. Its left end is rounded with radius 0.75 (4.625 + 0.75 = 5.375).
                // Horizontal lines join the two ends.
                moveTo(14.202f, 11.989f)
                curveTo(14.58f, 12.028f, 14.876f, 12.347f, 14.876f, 12.735f)
                curveTo(14.876f, 13.123f, 14.58f, 13.443f, 14.202f, 13.481f)
                lineTo(14.126f, 13.485f)
                horizontalLineTo(5.375f)
                curveTo(4.961f, 13.485f, 4.625f, 13.149f, 4.625f, 12.735f)
                curveTo(4.625f, 12.321f, 4.961f, 11.986f, 5.375f, 11.985f)
                horizontalLineTo(14.126f)
                lineTo(14.202f, 11.989f)
                close()
                // Middle-row dot: the same circle shifted up by 12.735 - 8.359 = 4.376.
                moveTo(1.875f, 7.484f)
                curveTo(2.358f, 7.484f, 2.75f, 7.876f, 2.75f, 8.359f)
                curveTo(2.75f, 8.843f, 2.358f, 9.234f, 1.875f, 9.234f)
                curveTo(1.392f, 9.234f, 1.0f, 8.843f, 1.0f, 8.359f)
                curveTo(1.0f, 7.876f, 1.392f, 7.484f, 1.875f, 7.484f)
                close()
                // Middle-row bar: the same shape as the bottom bar, centred on y 8.359.
                moveTo(14.202f, 7.613f)
                curveTo(14.58f, 7.652f, 14.876f, 7.971f, 14.876f, 8.359f)
                curveTo(14.876f, 8.748f, 14.58f, 9.067f, 14.202f, 9.105f)
                lineTo(14.126f, 9.109f)
                horizontalLineTo(5.375f)
                curveTo(4.961f, 9.109f, 4.625f, 8.774f, 4.625f, 8.359f)
                curveTo(4.625f, 7.945f, 4.961f, 7.609f, 5.375f, 7.609f)
                horizontalLineTo(14.126f)
                lineTo(14.202f, 7.613f)
                close()
                // Top-row dot, again about 4.375 higher (8.359 - 3.984). The rows do not overlap,
                // so drawing them from the bottom up does not change the filled result.
                moveTo(1.875f, 3.109f)
                curveTo(2.358f, 3.109f, 2.75f, 3.501f, 2.75f, 3.984f)
                curveTo(2.75f, 4.468f, 2.358f, 4.859f, 1.875f, 4.859f)
                curveTo(1.392f, 4.859f, 1.0f, 4.468f, 1.0f, 3.984f)
                curveTo(1.0f, 3.501f, 1.392f, 3.109f, 1.875f, 3.109f)
                close()
                // Top-row bar: spans y 3.234 to 4.734 around the same 3.984 centre as its dot.
                moveTo(14.202f, 3.238f)
                curveTo(14.58f, 3.277f, 14.876f, 3.596f, 14.876f, 3.984f)
                curveTo(14.876f, 4.373f, 14.58f, 4.692f, 14.202f, 4.73f)
                lineTo(14.126f, 4.734f)
                horizontalLineTo(5.375f)
                curveTo(4.961f, 4.734f, 4.625f, 4.399f, 4.625f, 3.984f)
                curveTo(4.625f, 3.57f, 4.961f, 3.234f, 5.375f, 3.234f)
                horizontalLineTo(14.126f)
                lineTo(14.202f, 3.238f)
                close()
            }
        }
        .build()
        // The vector was just assigned above, so the non-null assertion here cannot fail.
        return _List2!!
    }
