/*
 * Builds a 24 by 24 vector icon from a single black filled path on first access and caches it in a
 * private file-level variable, so later reads return the same ImageVector instance. The getter
 * checks the cache, builds only when it is empty, then returns the cached value. The path is made
 * of thirteen closed subpaths and uses the even-odd fill rule, so regions covered by two
 * overlapping subpaths are left unfilled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon; null only until the first read of the property below, after which the
 * getter keeps returning this instance.
 */
private var _LightbulbFlashing2: ImageVector? = null

val HaloIcons.X24.LightbulbFlashing2: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder work below runs only
        // once per cached value.
        if (_LightbulbFlashing2 != null) {
            return _LightbulbFlashing2!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; coordinates below all fall roughly within 0 to 24.
        _LightbulbFlashing2 = Builder(
            name = "Medium.LightbulbFlashing2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Fill is opaque black with stroke set to null, so the stroke width, cap, join and
            // miter values have no visible effect; EvenOdd decides which overlapping areas end up
            // painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Short bar with rounded ends, traced as two end curves joined by straight lines
                // near the top edge; the small bars that follow are built the same way at other
                // angles around the figure.
                moveTo(9.246f, 0.856f)
                curveTo(9.78f, 0.713f, 10.328f, 1.03f, 10.471f, 1.563f)
                lineTo(10.654f, 2.246f)
                curveTo(10.797f, 2.779f, 10.48f, 3.328f, 9.947f, 3.471f)
                curveTo(9.413f, 3.614f, 8.865f, 3.297f, 8.722f, 2.764f)
                lineTo(8.539f, 2.081f)
                curveTo(8.396f, 1.547f, 8.713f, 0.999f, 9.246f, 0.856f)
                close()
                // Another rounded short bar, from about (15.9, 2.5) to (18.4, 5.1), near the upper
                // right.
                moveTo(18.116f, 3.907f)
                curveTo(18.392f, 3.428f, 18.228f, 2.817f, 17.75f, 2.541f)
                curveTo(17.272f, 2.265f, 16.66f, 2.428f, 16.384f, 2.907f)
                lineTo(15.884f, 3.773f)
                curveTo(15.608f, 4.251f, 15.772f, 4.863f, 16.25f, 5.139f)
                curveTo(16.728f, 5.415f, 17.34f, 5.251f, 17.616f, 4.773f)
                lineTo(18.116f, 3.907f)
                close()
                moveTo(13.407f, 16.931f)
                curveTo(14.701f, 16.623f, 15.864f, 15.807f, 16.58f, 14.567f)
                curveTo(17.961f, 12.175f, 17.142f, 9.118f, 14.75f, 7.737f)
                curveTo(12.359f, 6.356f, 9.301f, 7.176f, 7.92f, 9.567f)
                curveTo(7.204f, 10.807f, 7.079f, 12.222f, 7.459f, 13.497f)
                curveTo(7.61f, 14.002f, 7.695f, 14.584f, 7.654f, 15.187f)
                lineTo(8.694f, 15.787f)
                lineTo(9.93f, 12.132f)
                curveTo(9.942f, 12.094f, 9.956f, 12.057f, 9.973f, 12.021f)
                curveTo(10.021f, 11.914f, 10.086f, 11.82f, 10.163f, 11.74f)
                curveTo(10.37f, 11.525f, 10.665f, 11.411f, 10.968f, 11.436f)
                curveTo(11.079f, 11.446f, 11.19f, 11.474f, 11.296f, 11.522f)
                curveTo(11.333f, 11.538f, 11.368f, 11.557f, 11.402f, 11.577f)
                lineTo(13.116f, 12.567f)
                curveTo(13.594f, 12.843f, 13.758f, 13.455f, 13.482f, 13.933f)
                curveTo(13.206f, 14.411f, 12.594f, 14.575f, 12.116f, 14.299f)
                lineTo(11.44f, 13.909f)
                lineTo(10.46f, 16.807f)
                lineTo(11.847f, 17.608f)
                curveTo(12.348f, 17.27f, 12.894f, 17.053f, 13.407f, 16.931f)
                close()
                moveTo(8.732f, 18.119f)
                curveTo(8.743f, 18.126f, 8.755f, 18.132f, 8.766f, 18.138f)
                lineTo(10.482f, 19.129f)
                lineTo(9.482f, 20.861f)
                lineTo(6.018f, 18.861f)
                lineTo(7.018f, 17.129f)
                lineTo(8.732f, 18.119f)
                close()
                // Largest subpath: a rounded body from about (4.1, 4.1) to (20.2, 23.1) whose
                // interior overlaps the two subpaths above, giving the filled ring and the holes.
                moveTo(13.871f, 18.877f)
                curveTo(13.235f, 19.028f, 12.647f, 19.38f, 12.32f, 19.946f)
                lineTo(11.214f, 21.861f)
                curveTo(10.662f, 22.818f, 9.439f, 23.146f, 8.482f, 22.593f)
                lineTo(5.018f, 20.593f)
                curveTo(4.061f, 20.041f, 3.734f, 18.818f, 4.286f, 17.861f)
                lineTo(5.392f, 15.946f)
                curveTo(5.719f, 15.38f, 5.729f, 14.695f, 5.542f, 14.068f)
                curveTo(5.012f, 12.288f, 5.186f, 10.302f, 6.188f, 8.567f)
                curveTo(8.121f, 5.219f, 12.402f, 4.072f, 15.75f, 6.005f)
                curveTo(19.098f, 7.938f, 20.245f, 12.219f, 18.312f, 15.567f)
                curveTo(17.31f, 17.302f, 15.677f, 18.447f, 13.871f, 18.877f)
                close()
                // Rounded bar on the left side, spanning about (2.5, 6.1) to (5.6, 8.7).
                moveTo(4.09f, 6.201f)
                curveTo(3.612f, 5.925f, 3.0f, 6.089f, 2.724f, 6.567f)
                curveTo(2.448f, 7.045f, 2.612f, 7.657f, 3.09f, 7.933f)
                lineTo(3.956f, 8.433f)
                curveTo(4.434f, 8.709f, 5.046f, 8.545f, 5.322f, 8.067f)
                curveTo(5.598f, 7.589f, 5.434f, 6.977f, 4.956f, 6.701f)
                lineTo(4.09f, 6.201f)
                close()
                // Rounded bar on the lower right, spanning about (18.9, 15.4) to (22.1, 18.2).
                moveTo(19.178f, 16.067f)
                curveTo(19.454f, 15.589f, 20.066f, 15.425f, 20.544f, 15.701f)
                lineTo(21.41f, 16.201f)
                curveTo(21.889f, 16.477f, 22.052f, 17.089f, 21.776f, 17.567f)
                curveTo(21.5f, 18.045f, 20.889f, 18.209f, 20.41f, 17.933f)
                lineTo(19.544f, 17.433f)
                curveTo(19.066f, 17.157f, 18.902f, 16.545f, 19.178f, 16.067f)
                close()
                // Rounded bar at the right edge, spanning about (20.7, 8.2) to (23.6, 10.6).
                moveTo(23.461f, 9.063f)
                curveTo(23.604f, 9.596f, 23.288f, 10.145f, 22.754f, 10.288f)
                lineTo(22.071f, 10.471f)
                curveTo(21.538f, 10.614f, 20.989f, 10.297f, 20.846f, 9.764f)
                curveTo(20.703f, 9.23f, 21.02f, 8.682f, 21.553f, 8.539f)
                lineTo(22.236f, 8.356f)
                curveTo(22.77f, 8.213f, 23.318f, 8.53f, 23.461f, 9.063f)
                close()
                // Rounded bar at the bottom, spanning about (13.7, 20.5) to (16.1, 23.4).
                moveTo(14.029f, 22.571f)
                curveTo(14.172f, 23.104f, 14.721f, 23.421f, 15.254f, 23.278f)
                curveTo(15.788f, 23.135f, 16.104f, 22.587f, 15.961f, 22.053f)
                lineTo(15.778f, 21.37f)
                curveTo(15.635f, 20.837f, 15.087f, 20.52f, 14.553f, 20.663f)
                curveTo(14.02f, 20.806f, 13.703f, 21.354f, 13.846f, 21.888f)
                lineTo(14.029f, 22.571f)
                close()
                // Rounded bar at the left edge, spanning about (0.9, 13.5) to (3.8, 15.9), the
                // last of the thirteen subpaths.
                moveTo(1.746f, 13.846f)
                curveTo(1.213f, 13.989f, 0.896f, 14.538f, 1.039f, 15.071f)
                curveTo(1.182f, 15.604f, 1.73f, 15.921f, 2.264f, 15.778f)
                lineTo(2.947f, 15.595f)
                curveTo(3.48f, 15.452f, 3.797f, 14.904f, 3.654f, 14.37f)
                curveTo(3.511f, 13.837f, 2.963f, 13.52f, 2.429f, 13.663f)
                lineTo(1.746f, 13.846f)
                close()
            }
        }
            .build()
        // After the assignment above the cache is non-null, so this first read returns the freshly
        // built vector.
        return _LightbulbFlashing2!!
    }
