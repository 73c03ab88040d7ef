/*
 * Builds the 16-dp attach glyph as a Compose ImageVector the first time HaloIcons.X16.Attach is
 * read, then keeps it in a file-private cache so every later read returns that same instance. The
 * drawing is one closed path filled with solid black and no stroke. It sits on a 16 by 16
 * viewport, so one viewport unit maps to one dp at the default size. The path traces the outline
 * of a band of constant width that loops back on itself, so the fill, not a stroke, paints the
 * visible line.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector once the getter has run; null means it has not been built yet, and
 * nothing in this file resets it.
 */
private var _attach: ImageVector? = null

/**
 * Extension on HaloIcons.X16 with no backing field of its own; it depends entirely on _attach, and
 * reading it is the only way that cache gets filled.
 */
val HaloIcons.X16.Attach: ImageVector
    get() {
        // Once the vector is built, it is returned without running the builder again, so the path
        // data is parsed only on the first read.
        if (_attach != null) return _attach!!
        // Default size and viewport are both 16, so path coordinates equal dp at the default size;
        // for example, x 14.75 sits 14.75 dp from the left edge.
        _attach = ImageVector.Builder(
            name = "Small.Attach",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd fill, a null stroke and zero stroke width mean only the interior of the
            // outline is painted; the cap, join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer edge of the arc around a centre near (10.934, 4.029) reaches x 14.75, and
                // the inner edge later turns at x 13.25, so the band is (14.75 - 10.934) - (13.25
                // - 10.934) = 1.5 units wide.
                moveTo(8.239f, 1.354f)
                curveTo(8.956f, 0.646f, 9.925f, 0.25f, 10.934f, 0.25f)
                curveTo(11.943f, 0.25f, 12.913f, 0.646f, 13.629f, 1.354f)
                curveTo(14.346f, 2.062f, 14.75f, 3.024f, 14.75f, 4.029f)
                curveTo(14.75f, 5.035f, 14.346f, 5.997f, 13.629f, 6.705f)
                lineTo(13.621f, 6.713f)
                lineTo(13.096f, 7.232f)
                lineTo(13.087f, 7.241f)
                lineTo(8.752f, 11.525f)
                lineTo(8.218f, 12.052f)
                lineTo(8.218f, 12.052f)
                lineTo(8.21f, 12.06f)
                // The small loop around (6.599, 10.456) keeps the same width: the outer edge at x
                // 4.316 is 2.283 from the centre, the inner edge at x 5.816 is 0.783, a difference
                // of 1.5.
                curveTo(7.997f, 12.27f, 7.746f, 12.436f, 7.469f, 12.549f)
                curveTo(7.193f, 12.663f, 6.897f, 12.721f, 6.599f, 12.721f)
                curveTo(6.3f, 12.721f, 6.004f, 12.663f, 5.728f, 12.549f)
                curveTo(5.452f, 12.436f, 5.2f, 12.27f, 4.988f, 12.06f)
                curveTo(4.775f, 11.851f, 4.606f, 11.601f, 4.491f, 11.325f)
                curveTo(4.375f, 11.05f, 4.316f, 10.755f, 4.316f, 10.456f)
                curveTo(4.316f, 10.157f, 4.375f, 9.862f, 4.491f, 9.586f)
                curveTo(4.606f, 9.311f, 4.775f, 9.061f, 4.988f, 8.851f)
                lineTo(5.521f, 8.324f)
                lineTo(5.521f, 8.324f)
                lineTo(5.53f, 8.316f)
                lineTo(9.865f, 4.031f)
                // These two curves turn the band back on itself with a rounded end, joining the
                // outer edge of this straight run to its inner edge.
                curveTo(10.16f, 3.74f, 10.635f, 3.743f, 10.926f, 4.038f)
                curveTo(11.217f, 4.332f, 11.214f, 4.807f, 10.92f, 5.098f)
                lineTo(6.584f, 9.383f)
                lineTo(6.575f, 9.391f)
                lineTo(6.05f, 9.91f)
                lineTo(6.042f, 9.918f)
                curveTo(5.97f, 9.99f, 5.913f, 10.074f, 5.874f, 10.166f)
                curveTo(5.836f, 10.258f, 5.816f, 10.357f, 5.816f, 10.456f)
                curveTo(5.816f, 10.555f, 5.836f, 10.653f, 5.874f, 10.746f)
                curveTo(5.913f, 10.838f, 5.97f, 10.922f, 6.042f, 10.993f)
                curveTo(6.114f, 11.065f, 6.2f, 11.122f, 6.296f, 11.161f)
                curveTo(6.392f, 11.2f, 6.495f, 11.221f, 6.599f, 11.221f)
                curveTo(6.703f, 11.221f, 6.805f, 11.2f, 6.901f, 11.161f)
                curveTo(6.997f, 11.122f, 7.083f, 11.065f, 7.155f, 10.993f)
                lineTo(7.689f, 10.466f)
                lineTo(7.689f, 10.466f)
                lineTo(7.697f, 10.458f)
                lineTo(12.033f, 6.174f)
                lineTo(12.041f, 6.165f)
                lineTo(12.566f, 5.646f)
                lineTo(12.575f, 5.638f)
                curveTo(13.008f, 5.21f, 13.25f, 4.631f, 13.25f, 4.029f)
                curveTo(13.25f, 3.428f, 13.008f, 2.849f, 12.575f, 2.421f)
                curveTo(12.141f, 1.992f, 11.551f, 1.75f, 10.934f, 1.75f)
                curveTo(10.317f, 1.75f, 9.727f, 1.992f, 9.294f, 2.421f)
                lineTo(9.285f, 2.429f)
                lineTo(9.285f, 2.429f)
                lineTo(8.752f, 2.956f)
                lineTo(4.416f, 7.241f)
                lineTo(3.883f, 7.768f)
                lineTo(3.883f, 7.768f)
                lineTo(3.874f, 7.776f)
                // Largest curve, around x 6.599: this inner edge at x 2.75 and the outer edge
                // drawn later at x 1.25 again sit 1.5 apart.
                curveTo(3.153f, 8.488f, 2.75f, 9.452f, 2.75f, 10.456f)
                curveTo(2.75f, 11.459f, 3.153f, 12.423f, 3.874f, 13.136f)
                lineTo(3.347f, 13.669f)
                lineTo(3.874f, 13.136f)
                curveTo(4.595f, 13.848f, 5.575f, 14.25f, 6.599f, 14.25f)
                curveTo(7.622f, 14.25f, 8.602f, 13.848f, 9.323f, 13.136f)
                lineTo(9.332f, 13.127f)
                lineTo(9.857f, 12.608f)
                lineTo(9.865f, 12.6f)
                lineTo(12.575f, 9.922f)
                // Second rounded end, which caps the lower-right arm of the band before the
                // outline returns along the outer edge.
                curveTo(12.87f, 9.631f, 13.344f, 9.634f, 13.635f, 9.929f)
                curveTo(13.927f, 10.223f, 13.924f, 10.698f, 13.629f, 10.989f)
                lineTo(10.92f, 13.667f)
                lineTo(10.911f, 13.675f)
                lineTo(10.386f, 14.194f)
                lineTo(10.377f, 14.203f)
                curveTo(9.374f, 15.194f, 8.014f, 15.75f, 6.599f, 15.75f)
                curveTo(5.183f, 15.75f, 3.823f, 15.194f, 2.82f, 14.203f)
                curveTo(1.816f, 13.21f, 1.25f, 11.863f, 1.25f, 10.456f)
                curveTo(1.25f, 9.049f, 1.816f, 7.701f, 2.82f, 6.709f)
                lineTo(3.353f, 6.182f)
                lineTo(3.353f, 6.182f)
                lineTo(3.362f, 6.174f)
                lineTo(7.697f, 1.889f)
                lineTo(7.706f, 1.881f)
                lineTo(7.706f, 1.881f)
                lineTo(8.239f, 1.354f)
                close()
            }
        }.build()
        // The value is non-null here because it was assigned just above.
        return _attach!!
    }
