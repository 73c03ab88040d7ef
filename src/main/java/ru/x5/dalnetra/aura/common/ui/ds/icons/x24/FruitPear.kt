/*
 * Defines a 24 by 24 pear icon as a Compose ImageVector and exposes it as an extension property on
 * HaloIcons.X24. The getter builds the vector once from a single black, even-odd filled path and
 * keeps it in a private top-level variable. Later reads return that same instance instead of
 * rebuilding it. The path is made of one outer contour and several inner contours; the even-odd
 * rule lets the inner ones cut shapes out of the outer one.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Read-only property with a custom getter, so callers get an ImageVector with no setup; the first
 * read builds and caches it, and later reads only check the cache.
 */
public val HaloIcons.X24.FruitPear: ImageVector
    get() {
        // A non-null cache means the vector was built before, so it is returned without running
        // Builder again.
        if (_FruitPear != null) {
            return _FruitPear!!
        }
        // The default size and the viewport are both 24, so one path unit equals one dp at default
        // size; drawn at 48.dp, each unit maps to 2 dp, so moveTo(12.241, 2.349) lands near
        // (24.48, 4.70) dp.
        _FruitPear = Builder(name = "Medium.FruitPear", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill is opaque black and stroke is null, so the stroke width, cap, join and miter
            // values draw nothing. With EvenOdd, a point is filled only if a ray from it crosses
            // the contours an odd number of times, so a contour lying inside another one becomes a
            // cut-out.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The first subpath is the outer contour; close() at its end joins it back to this
                // starting point.
                moveTo(12.241f, 2.349f)
                curveTo(11.92f, 2.724f, 11.92f, 3.276f, 12.241f, 3.651f)
                curveTo(12.984f, 4.518f, 14.216f, 5.0f, 15.5f, 5.0f)
                curveTo(16.269f, 5.0f, 17.018f, 4.827f, 17.656f, 4.503f)
                curveTo(17.408f, 4.767f, 17.121f, 5.03f, 16.842f, 5.263f)
                curveTo(16.657f, 5.419f, 16.485f, 5.554f, 16.349f, 5.657f)
                curveTo(16.326f, 5.648f, 16.303f, 5.638f, 16.28f, 5.629f)
                curveTo(14.747f, 5.021f, 12.932f, 5.337f, 11.691f, 6.577f)
                curveTo(10.987f, 7.282f, 10.082f, 7.8f, 9.377f, 7.805f)
                curveTo(7.59f, 7.819f, 5.805f, 8.509f, 4.441f, 9.873f)
                curveTo(1.684f, 12.629f, 1.684f, 17.099f, 4.441f, 19.855f)
                curveTo(7.198f, 22.612f, 11.667f, 22.612f, 14.424f, 19.855f)
                curveTo(15.788f, 18.491f, 16.477f, 16.706f, 16.491f, 14.92f)
                curveTo(16.496f, 14.214f, 17.015f, 13.31f, 17.719f, 12.605f)
                curveTo(19.281f, 11.043f, 19.378f, 8.57f, 18.007f, 6.895f)
                curveTo(18.047f, 6.863f, 18.087f, 6.829f, 18.128f, 6.795f)
                curveTo(18.628f, 6.376f, 19.288f, 5.765f, 19.736f, 5.108f)
                curveTo(20.081f, 4.601f, 20.347f, 4.0f, 20.52f, 3.559f)
                curveTo(20.608f, 3.332f, 20.678f, 3.133f, 20.726f, 2.99f)
                curveTo(20.75f, 2.919f, 20.768f, 2.861f, 20.781f, 2.819f)
                lineTo(20.796f, 2.77f)
                lineTo(20.801f, 2.756f)
                lineTo(20.802f, 2.752f)
                lineTo(20.802f, 2.75f)
                lineTo(20.803f, 2.749f)
                lineTo(20.803f, 2.749f)
                // The control points equal the current point, so this curve runs straight to
                // (19.844, 2.466), and the next lineTo returns along the same segment, adding no
                // filled area.
                curveTo(20.803f, 2.749f, 20.803f, 2.749f, 19.844f, 2.466f)
                lineTo(20.803f, 2.749f)
                curveTo(20.959f, 2.219f, 20.657f, 1.663f, 20.127f, 1.507f)
                curveTo(19.598f, 1.35f, 19.042f, 1.652f, 18.885f, 2.181f)
                lineTo(18.885f, 2.182f)
                lineTo(18.885f, 2.182f)
                lineTo(18.885f, 2.182f)
                curveTo(18.885f, 2.182f, 18.885f, 2.182f, 19.364f, 2.324f)
                lineTo(18.885f, 2.182f)
                lineTo(18.883f, 2.189f)
                lineTo(18.872f, 2.222f)
                curveTo(18.863f, 2.253f, 18.848f, 2.299f, 18.829f, 2.357f)
                curveTo(18.823f, 2.375f, 18.816f, 2.394f, 18.81f, 2.413f)
                curveTo(18.794f, 2.391f, 18.777f, 2.37f, 18.759f, 2.349f)
                curveTo(18.015f, 1.482f, 16.784f, 1.0f, 15.5f, 1.0f)
                curveTo(14.216f, 1.0f, 12.984f, 1.482f, 12.241f, 2.349f)
                close()
                // Second subpath, lying inside the outer contour, so under EvenOdd its area is
                // left unfilled.
                moveTo(13.105f, 7.991f)
                curveTo(13.989f, 7.108f, 15.421f, 7.108f, 16.305f, 7.991f)
                curveTo(17.188f, 8.875f, 17.188f, 10.307f, 16.305f, 11.191f)
                curveTo(15.46f, 12.036f, 14.503f, 13.419f, 14.491f, 14.904f)
                curveTo(14.481f, 16.187f, 13.987f, 17.463f, 13.009f, 18.441f)
                curveTo(11.034f, 20.417f, 7.831f, 20.417f, 5.855f, 18.441f)
                curveTo(3.88f, 16.465f, 3.88f, 13.262f, 5.855f, 11.287f)
                curveTo(6.486f, 10.656f, 7.24f, 10.227f, 8.041f, 9.999f)
                lineTo(8.046f, 9.999f)
                lineTo(8.046f, 9.999f)
                lineTo(8.047f, 9.999f)
                lineTo(8.048f, 9.999f)
                lineTo(8.073f, 9.998f)
                curveTo(8.098f, 9.998f, 8.139f, 9.998f, 8.194f, 9.999f)
                curveTo(8.305f, 10.001f, 8.468f, 10.009f, 8.667f, 10.032f)
                curveTo(9.07f, 10.079f, 9.587f, 10.185f, 10.088f, 10.411f)
                curveTo(10.442f, 10.571f, 10.867f, 10.711f, 11.179f, 10.806f)
                curveTo(11.34f, 10.855f, 11.481f, 10.895f, 11.582f, 10.923f)
                curveTo(11.633f, 10.937f, 11.674f, 10.948f, 11.703f, 10.956f)
                lineTo(11.737f, 10.965f)
                lineTo(11.747f, 10.967f)
                lineTo(11.749f, 10.968f)
                lineTo(11.75f, 10.968f)
                lineTo(11.751f, 10.968f)
                lineTo(11.751f, 10.969f)
                // Same out-and-back pattern as above: the segment to (12.0, 10.0) is retraced at
                // once and encloses no area.
                curveTo(11.751f, 10.969f, 11.751f, 10.969f, 12.0f, 10.0f)
                lineTo(11.751f, 10.969f)
                curveTo(12.286f, 11.106f, 12.831f, 10.784f, 12.968f, 10.249f)
                curveTo(13.106f, 9.714f, 12.784f, 9.169f, 12.249f, 9.032f)
                lineTo(12.249f, 9.031f)
                lineTo(12.248f, 9.031f)
                lineTo(12.242f, 9.03f)
                lineTo(12.216f, 9.023f)
                curveTo(12.193f, 9.017f, 12.158f, 9.007f, 12.114f, 8.995f)
                curveTo(12.064f, 8.981f, 12.003f, 8.964f, 11.934f, 8.944f)
                curveTo(12.386f, 8.649f, 12.785f, 8.312f, 13.105f, 7.991f)
                close()
                // These closed subpaths span only thousandths of a unit, so each covers well under
                // one pixel at 24.dp, but each still counts as a crossing for the even-odd rule.
                moveTo(12.249f, 9.032f)
                lineTo(11.502f, 9.204f)
                lineTo(11.502f, 9.203f)
                lineTo(12.249f, 9.032f)
                close()
                moveTo(8.049f, 9.999f)
                lineTo(8.048f, 9.999f)
                lineTo(8.048f, 9.999f)
                lineTo(8.049f, 9.999f)
                close()
                moveTo(8.049f, 9.999f)
                lineTo(8.571f, 9.878f)
                lineTo(8.574f, 9.878f)
                lineTo(8.05f, 9.999f)
                lineTo(8.049f, 9.999f)
                lineTo(8.049f, 9.999f)
                close()
            }
        }
        .build()
        // The assignment above has just set the cache, so the non-null assertion holds on this
        // path.
        return _FruitPear!!
    }

// Cached vector, built on first access
private var _FruitPear: ImageVector? = null
