/*
 * Defines a 24×24 icon as a lazily built Compose ImageVector and exposes it as an extension
 * property on HaloIcons.X24. The first read of the getter builds one black, even-odd filled path
 * from four subpaths and stores it in a file-private variable. Every later read returns that same
 * stored instance, so the geometry is built only once per process unless the variable is reset.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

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
 * The getter is the only code that writes the backing variable, so callers always get a fully
 * built vector.
 */
val HaloIcons.X24.PlayerRewindFwd10: ImageVector
    get() {
        // A non-null cache means the vector was already built; returning early skips rebuilding
        // the path data.
        if (_playerrewindfwd10 != null) return _playerrewindfwd10!!

        // The default size of 24 dp equals the 24-unit viewport, so at default size one path unit
        // maps to one dp.
        _playerrewindfwd10 = ImageVector.Builder(
            name = "Medium.PlayerRewindFwd10",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect. EvenOdd matters for the nested subpaths further down.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f,
                stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                // The first subpath is a thick band. It runs along an inner arc from (11, 4.063)
                // around to (18.928, 8), turns through a rounded end, and returns along a wider
                // outer arc to (11, 2.05).
                moveTo(11.0f, 5.141f)
                verticalLineTo(4.063f)
                curveTo(9.598f, 4.239f, 8.261f, 4.785f, 7.13f, 5.653f)
                curveTo(5.733f, 6.725f, 4.728f, 8.228f, 4.273f, 9.929f)
                curveTo(3.817f, 11.63f, 3.935f, 13.434f, 4.609f, 15.061f)
                curveTo(5.283f, 16.688f, 6.475f, 18.048f, 8.0f, 18.928f)
                curveTo(9.525f, 19.809f, 11.298f, 20.161f, 13.044f, 19.931f)
                curveTo(14.79f, 19.702f, 16.412f, 18.902f, 17.657f, 17.657f)
                curveTo(18.902f, 16.412f, 19.702f, 14.79f, 19.932f, 13.044f)
                curveTo(20.161f, 11.298f, 19.809f, 9.525f, 18.928f, 8.0f)
                // These two curves form the rounded end of the band near x 19–20.7, joining the
                // inner arc to the outer one.
                curveTo(18.652f, 7.522f, 18.816f, 6.91f, 19.294f, 6.634f)
                curveTo(19.772f, 6.358f, 20.384f, 6.522f, 20.66f, 7.0f)
                curveTo(21.761f, 8.906f, 22.202f, 11.123f, 21.914f, 13.305f)
                curveTo(21.627f, 15.488f, 20.628f, 17.514f, 19.071f, 19.071f)
                curveTo(17.514f, 20.628f, 15.488f, 21.627f, 13.305f, 21.914f)
                curveTo(11.123f, 22.202f, 8.906f, 21.761f, 7.0f, 20.66f)
                curveTo(5.094f, 19.559f, 3.604f, 17.861f, 2.761f, 15.827f)
                curveTo(1.919f, 13.793f, 1.771f, 11.538f, 2.341f, 9.412f)
                curveTo(2.91f, 7.285f, 4.166f, 5.406f, 5.912f, 4.066f)
                curveTo(7.393f, 2.93f, 9.156f, 2.235f, 11.0f, 2.05f)
                // From the outer arc's end, the outline rises to y 0.907 and forms a pointed tip
                // reaching x ≈ 15.3. It then comes back to the start point (11, 5.141), closing
                // the band.
                verticalLineTo(0.907f)
                curveTo(11.0f, 0.513f, 11.434f, 0.274f, 11.767f, 0.484f)
                lineTo(15.295f, 2.712f)
                curveTo(15.614f, 2.914f, 15.603f, 3.383f, 15.275f, 3.57f)
                lineTo(11.747f, 5.575f)
                curveTo(11.414f, 5.765f, 11.0f, 5.524f, 11.0f, 5.141f)
                close()
                // The second subpath is a closed oval spanning x 10.947–16.821 and y 8.19–16.11.
                moveTo(12.289f, 15.615f)
                curveTo(12.736f, 15.945f, 13.268f, 16.110f, 13.884f, 16.110f)
                curveTo(14.500f, 16.110f, 15.028f, 15.945f, 15.468f, 15.615f)
                curveTo(15.915f, 15.285f, 16.253f, 14.823f, 16.480f, 14.229f)
                curveTo(16.707f, 13.627f, 16.821f, 12.934f, 16.821f, 12.150f)
                curveTo(16.821f, 11.365f, 16.707f, 10.676f, 16.480f, 10.082f)
                curveTo(16.253f, 9.481f, 15.915f, 9.015f, 15.468f, 8.685f)
                curveTo(15.028f, 8.355f, 14.500f, 8.190f, 13.884f, 8.190f)
                curveTo(13.268f, 8.190f, 12.736f, 8.355f, 12.289f, 8.685f)
                curveTo(11.849f, 9.015f, 11.515f, 9.481f, 11.288f, 10.082f)
                curveTo(11.061f, 10.676f, 10.947f, 11.365f, 10.947f, 12.150f)
                curveTo(10.947f, 12.934f, 11.061f, 13.627f, 11.288f, 14.229f)
                curveTo(11.515f, 14.823f, 11.849f, 15.285f, 12.289f, 15.615f)
                close()
                // This smaller oval (x 12.377–15.391) lies wholly inside the previous one. Under
                // EvenOdd, a point such as (13.884, 12.15) is enclosed by both outlines, giving an
                // even count, so it stays unfilled and leaves a ring.
                moveTo(14.984f, 14.119f)
                curveTo(14.720f, 14.566f, 14.353f, 14.790f, 13.884f, 14.790f)
                curveTo(13.415f, 14.790f, 13.044f, 14.566f, 12.773f, 14.119f)
                curveTo(12.509f, 13.672f, 12.377f, 13.015f, 12.377f, 12.150f)
                curveTo(12.377f, 11.285f, 12.509f, 10.628f, 12.773f, 10.181f)
                curveTo(13.044f, 9.733f, 13.415f, 9.510f, 13.884f, 9.510f)
                curveTo(14.353f, 9.510f, 14.720f, 9.733f, 14.984f, 10.181f)
                curveTo(15.255f, 10.628f, 15.391f, 11.285f, 15.391f, 12.150f)
                curveTo(15.391f, 13.015f, 15.255f, 13.672f, 14.984f, 14.119f)
                close()
                // The fourth subpath does not overlap the ovals, so it is filled normally. It is a
                // vertical bar at x 8.749–10.179 from y ≈ 8.3 to 16, with a short slanted spur
                // reaching left to x 7.055.
                moveTo(9.992f, 8.498f)
                curveTo(9.867f, 8.366f, 9.713f, 8.300f, 9.530f, 8.300f)
                curveTo(9.339f, 8.300f, 9.182f, 8.333f, 9.057f, 8.399f)
                lineTo(7.396f, 9.389f)
                curveTo(7.293f, 9.448f, 7.209f, 9.528f, 7.143f, 9.631f)
                curveTo(7.084f, 9.733f, 7.055f, 9.844f, 7.055f, 9.961f)
                curveTo(7.055f, 10.130f, 7.117f, 10.283f, 7.242f, 10.423f)
                curveTo(7.374f, 10.562f, 7.532f, 10.632f, 7.715f, 10.632f)
                curveTo(7.840f, 10.632f, 7.957f, 10.599f, 8.067f, 10.533f)
                lineTo(8.749f, 10.115f)
                verticalLineTo(15.329f)
                curveTo(8.749f, 15.519f, 8.815f, 15.681f, 8.947f, 15.813f)
                curveTo(9.079f, 15.938f, 9.248f, 16.0f, 9.453f, 16.0f)
                curveTo(9.658f, 16.0f, 9.831f, 15.938f, 9.97f, 15.813f)
                curveTo(10.109f, 15.681f, 10.179f, 15.519f, 10.179f, 15.329f)
                verticalLineTo(8.971f)
                curveTo(10.179f, 8.780f, 10.117f, 8.623f, 9.992f, 8.498f)
                close()
            }
        }.build()

        // The non-null assertion holds because the variable was assigned just above.
        return _playerrewindfwd10!!
    }

/**
 * File-private backing storage for the built vector. It is null until the getter first runs.
 */
private var _playerrewindfwd10: ImageVector? = null
