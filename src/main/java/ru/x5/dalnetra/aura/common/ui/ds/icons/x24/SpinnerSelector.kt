/*
 * Builds a 24 by 24 dp vector icon from a single black path filled with the even-odd rule, and
 * keeps the result in a file-private variable. On the first read the getter runs
 * ImageVector.Builder with four closed subpaths, builds the vector and stores it. Later reads
 * return the stored vector without rebuilding. The viewport and the default size are both 24, so
 * one path unit equals one dp.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.SpinnerSelector: ImageVector
    get() {
        // The mutable top-level var is copied into a local first because Kotlin cannot smart-cast
        // a var property after a null check; the local can be returned as a non-null ImageVector.
        val cached = _SpinnerSelector
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "Medium.SpinnerSelector",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The even-odd rule shapes the whole icon: a point is painted only when it lies inside
            // an odd number of the four subpaths below, so nested contours cut holes instead of
            // stacking.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath is an oval-like contour spanning x 3 to 9 and y 4 to 20. It
                // lies inside the outer outline of the third subpath, so its interior is enclosed
                // by two contours and stays unpainted.
                moveTo(4.085f, 6.042f)
                curveTo(3.431f, 7.516f, 3f, 9.621f, 3f, 12f)
                curveTo(3f, 14.379f, 3.431f, 16.484f, 4.085f, 17.958f)
                curveTo(4.413f, 18.696f, 4.778f, 19.231f, 5.132f, 19.568f)
                curveTo(5.482f, 19.901f, 5.773f, 20f, 6f, 20f)
                curveTo(6.427f, 20f, 7.198f, 19.57f, 7.915f, 17.958f)
                curveTo(8.594f, 16.429f, 9f, 14.286f, 9f, 12f)
                curveTo(9f, 9.714f, 8.594f, 7.571f, 7.915f, 6.042f)
                curveTo(7.198f, 4.43f, 6.427f, 4f, 6f, 4f)
                curveTo(5.773f, 4f, 5.482f, 4.099f, 5.132f, 4.432f)
                curveTo(4.778f, 4.769f, 4.413f, 5.304f, 4.085f, 6.042f)
                close()
                // The second subpath spans x about 9.08 to 21 and y 4 to 20. At y 12 its left edge
                // bulges to x 11, while the first subpath reaches only x 9. That leaves a 2-unit
                // band enclosed only by the outer outline, so the band is painted.
                moveTo(9.742f, 18.77f)
                curveTo(9.549f, 19.204f, 9.328f, 19.62f, 9.078f, 20f)
                horizontalLineTo(18f)
                curveTo(18.227f, 20f, 18.518f, 19.901f, 18.868f, 19.568f)
                curveTo(19.222f, 19.231f, 19.587f, 18.696f, 19.915f, 17.958f)
                curveTo(20.569f, 16.484f, 21f, 14.379f, 21f, 12f)
                curveTo(21f, 9.621f, 20.569f, 7.516f, 19.915f, 6.042f)
                curveTo(19.587f, 5.304f, 19.222f, 4.769f, 18.868f, 4.432f)
                curveTo(18.518f, 4.099f, 18.227f, 4f, 18f, 4f)
                horizontalLineTo(9.078f)
                // The left edge curves out from the corner at x 9.078 to x 11 at the middle and
                // back, which keeps the second hole clear of the first one along its whole height.
                curveTo(9.328f, 4.38f, 9.549f, 4.796f, 9.742f, 5.23f)
                curveTo(10.563f, 7.077f, 11f, 9.512f, 11f, 12f)
                curveTo(11f, 14.488f, 10.563f, 16.923f, 9.742f, 18.77f)
                close()
                // The third subpath is the outer outline, from x 1 to 23 and y 2 to 22, with
                // straight top and bottom edges between x 6 and 18. The ring between it and the
                // two inner contours is enclosed once and is painted.
                moveTo(18f, 2f)
                horizontalLineTo(6f)
                curveTo(5.122f, 2f, 4.361f, 2.404f, 3.754f, 2.983f)
                curveTo(3.151f, 3.556f, 2.654f, 4.339f, 2.258f, 5.23f)
                curveTo(1.465f, 7.014f, 1f, 9.408f, 1f, 12f)
                curveTo(1f, 14.592f, 1.465f, 16.986f, 2.258f, 18.77f)
                curveTo(2.654f, 19.661f, 3.151f, 20.444f, 3.754f, 21.017f)
                curveTo(4.361f, 21.596f, 5.122f, 22f, 6f, 22f)
                horizontalLineTo(18f)
                curveTo(18.878f, 22f, 19.639f, 21.596f, 20.246f, 21.017f)
                curveTo(20.849f, 20.444f, 21.346f, 19.661f, 21.742f, 18.77f)
                curveTo(22.535f, 16.986f, 23f, 14.592f, 23f, 12f)
                curveTo(23f, 9.408f, 22.535f, 7.014f, 21.742f, 5.23f)
                curveTo(21.346f, 4.339f, 20.849f, 3.556f, 20.246f, 2.983f)
                curveTo(19.639f, 2.404f, 18.878f, 2f, 18f, 2f)
                close()
                // The fourth subpath is a glyph contour within x 13 to 19 and y 6 to 18, wholly
                // inside both the second and third subpaths. Three contours enclose it, an odd
                // count, so it is painted solid inside the hole of the second subpath. Placed
                // outside the second subpath, the count would drop to two and it would become a
                // hole.
                moveTo(14.449f, 17.561f)
                curveTo(14.896f, 17.854f, 15.406f, 18f, 15.979f, 18f)
                curveTo(16.567f, 18f, 17.088f, 17.852f, 17.543f, 17.555f)
                curveTo(17.998f, 17.259f, 18.355f, 16.852f, 18.613f, 16.335f)
                curveTo(18.873f, 15.818f, 19.003f, 15.226f, 19f, 14.561f)
                curveTo(19.003f, 13.835f, 18.852f, 13.23f, 18.548f, 12.747f)
                curveTo(18.246f, 12.26f, 17.806f, 11.962f, 17.229f, 11.852f)
                verticalLineTo(11.76f)
                curveTo(17.668f, 11.643f, 18.025f, 11.365f, 18.298f, 10.928f)
                curveTo(18.574f, 10.491f, 18.711f, 9.945f, 18.709f, 9.291f)
                curveTo(18.711f, 8.675f, 18.599f, 8.12f, 18.371f, 7.625f)
                curveTo(18.146f, 7.127f, 17.831f, 6.732f, 17.424f, 6.439f)
                curveTo(17.018f, 6.146f, 16.544f, 6f, 16.002f, 6f)
                curveTo(15.465f, 6f, 14.983f, 6.146f, 14.557f, 6.439f)
                curveTo(14.132f, 6.728f, 13.795f, 7.129f, 13.544f, 7.643f)
                curveTo(13.294f, 8.156f, 13.165f, 8.749f, 13.157f, 9.422f)
                // horizontalLineTo keeps the current y, so this edge runs at y 9.422 from x 13.157
                // to x 14.748.
                horizontalLineTo(14.748f)
                curveTo(14.756f, 9.125f, 14.816f, 8.867f, 14.928f, 8.646f)
                curveTo(15.041f, 8.426f, 15.19f, 8.257f, 15.377f, 8.139f)
                curveTo(15.564f, 8.017f, 15.769f, 7.956f, 15.994f, 7.956f)
                curveTo(16.217f, 7.956f, 16.411f, 8.019f, 16.577f, 8.144f)
                curveTo(16.746f, 8.27f, 16.876f, 8.445f, 16.968f, 8.669f)
                curveTo(17.063f, 8.89f, 17.11f, 9.146f, 17.11f, 9.439f)
                curveTo(17.11f, 9.747f, 17.056f, 10.017f, 16.949f, 10.249f)
                curveTo(16.841f, 10.477f, 16.691f, 10.656f, 16.497f, 10.785f)
                curveTo(16.305f, 10.914f, 16.084f, 10.979f, 15.833f, 10.979f)
                // These three straight moves form a notch in the glyph. The path goes left to x
                // 15.101, down from y 10.979 to y 12.793 (1.814 units), then right back to x
                // 15.833.
                horizontalLineTo(15.101f)
                verticalLineTo(12.793f)
                horizontalLineTo(15.833f)
                curveTo(16.13f, 12.793f, 16.385f, 12.861f, 16.6f, 12.998f)
                curveTo(16.817f, 13.135f, 16.983f, 13.325f, 17.098f, 13.568f)
                curveTo(17.216f, 13.808f, 17.275f, 14.084f, 17.275f, 14.395f)
                curveTo(17.275f, 14.703f, 17.22f, 14.975f, 17.11f, 15.211f)
                curveTo(17f, 15.447f, 16.848f, 15.631f, 16.654f, 15.764f)
                curveTo(16.459f, 15.897f, 16.236f, 15.964f, 15.983f, 15.964f)
                curveTo(15.74f, 15.964f, 15.521f, 15.905f, 15.327f, 15.787f)
                curveTo(15.133f, 15.669f, 14.977f, 15.504f, 14.859f, 15.291f)
                curveTo(14.744f, 15.074f, 14.682f, 14.823f, 14.672f, 14.538f)
                // The path returns to x 13 at y 14.538, and the closing curves then lead back to
                // the start point at 14.449, 17.561.
                horizontalLineTo(13f)
                curveTo(13.008f, 15.219f, 13.139f, 15.819f, 13.395f, 16.34f)
                curveTo(13.653f, 16.857f, 14.005f, 17.264f, 14.449f, 17.561f)
                close()
            }
        }.build().also { _SpinnerSelector = it }
    }

/**
 * Cache slot written only by the getter above. It is null until the first read, then holds the
 * built vector that each later read returns.
 */
private var _SpinnerSelector: ImageVector? = null
