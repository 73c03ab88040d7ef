/*
 * Builds the 16 by 16 Info icon as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x16. The getter constructs the vector on its first read and keeps it in _info, so later
 * reads return that same instance. One even-odd path holds four closed subpaths: two concentric
 * circles that form a ring, and two inner shapes that end up filled.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Preview helper that reads the property inside the UnaThemeV2 content lambda, which runs the
 * getter and builds the vector on the first call.
 */
@Composable
private fun IconPreview() {
    UnaThemeV2 { UnaIcons.x16.Info }
}

/**
 * Null until the getter first runs, then the vector it returns. The suppression silences the
 * naming inspection for the leading underscore.
 */
@Suppress("ObjectPropertyName")
private var _info: ImageVector? = null

public val UnaIcons.x16.Info: ImageVector
    get() {
        if (_info != null) {
            // The double-bang is needed because _info is a mutable top-level var, so the compiler
            // cannot smart-cast it to non-null after the check.
            return _info!!
        }
        // Viewport and default size are both 16, so one path unit maps to one dp, and (8, 8) is
        // the centre of the icon.
        _info = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Info",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Only the fill is drawn, since stroke is null. EvenOdd paints a point only when it
            // lies inside an odd number of subpaths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner circle, centre (8, 8), radius 5.5, drawn as four cubic quarter arcs. Each
                // control point sits 5.5 × 0.5523 ≈ 3.0376 from its endpoint, giving 8 + 3.0376 =
                // 11.0376.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                close()
                // Outer circle, radius 7, with control offset ≈ 3.866. A point such as (8, 3) lies
                // in both circles, an even count, so it stays unfilled and only the band between
                // radius 5.5 and 7 is painted.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // Tall shape spanning roughly y 6.7 to 12. Its points lie in three subpaths, an
                // odd count, so it is filled.
                moveTo(9.2845f, 11.5936f)
                lineTo(9.39518f, 11.1367f)
                curveTo(9.33789f, 11.1638f, 9.24552f, 11.1949f, 9.11887f, 11.2302f)
                curveTo(8.99186f, 11.2656f, 8.87755f, 11.2836f, 8.77709f, 11.2836f)
                curveTo(8.56311f, 11.2836f, 8.41246f, 11.2482f, 8.325f, 11.177f)
                curveTo(8.23817f, 11.1058f, 8.19486f, 10.9718f, 8.19486f, 10.7757f)
                curveTo(8.19486f, 10.6979f, 8.20792f, 10.5821f, 8.23526f, 10.4304f)
                curveTo(8.26174f, 10.2778f, 8.2922f, 10.1421f, 8.32606f, 10.0235f)
                lineTo(8.73925f, 8.5461f)
                curveTo(8.77972f, 8.41051f, 8.80748f, 8.26145f, 8.82239f, 8.09877f)
                curveTo(8.83765f, 7.93644f, 8.84475f, 7.82287f, 8.84475f, 7.75841f)
                curveTo(8.84475f, 7.44688f, 8.73663f, 7.19406f, 8.5203f, 6.99904f)
                curveTo(8.30398f, 6.80416f, 7.99593f, 6.70672f, 7.59673f, 6.70672f)
                curveTo(7.37458f, 6.70672f, 7.13973f, 6.74659f, 6.89117f, 6.82625f)
                curveTo(6.64262f, 6.90569f, 6.38278f, 7.00141f, 6.11094f, 7.11319f)
                lineTo(5.99997f, 7.57049f)
                curveTo(6.08098f, 7.54023f, 6.17746f, 7.50768f, 6.29034f, 7.47398f)
                curveTo(6.40273f, 7.44042f, 6.51298f, 7.42307f, 6.62026f, 7.42307f)
                curveTo(6.83928f, 7.42307f, 6.9868f, 7.46078f, 7.06412f, 7.53507f)
                curveTo(7.14143f, 7.60956f, 7.18027f, 7.74206f, 7.18027f, 7.93149f)
                curveTo(7.18027f, 8.03624f, 7.16798f, 8.15261f, 7.1425f, 8.27909f)
                curveTo(7.11737f, 8.40636f, 7.08599f, 8.54094f, 7.04907f, 8.68297f)
                lineTo(6.6341f, 10.1663f)
                curveTo(6.59718f, 10.3222f, 6.5702f, 10.4616f, 6.55324f, 10.5854f)
                curveTo(6.53641f, 10.7091f, 6.52832f, 10.8305f, 6.52832f, 10.9485f)
                curveTo(6.52832f, 11.2534f, 6.63985f, 11.5047f, 6.86285f, 11.703f)
                curveTo(7.08584f, 11.9006f, 7.39851f, 12.0f, 7.80048f, 12.0f)
                curveTo(8.06224f, 12.0f, 8.29198f, 11.9654f, 8.48971f, 11.896f)
                curveTo(8.68721f, 11.8267f, 8.95245f, 11.726f, 9.2845f, 11.5936f)
                close()
                // Small shape spanning x 7.52 to 9.5 and y 4 to 5.86, above the tall one. It is
                // also covered three times, so it is filled.
                moveTo(9.21088f, 5.59223f)
                curveTo(9.40391f, 5.41147f, 9.49997f, 5.19164f, 9.49997f, 4.93424f)
                curveTo(9.49997f, 4.67742f, 9.40405f, 4.45716f, 9.21088f, 4.27411f)
                curveTo(9.01834f, 4.09156f, 8.78625f, 4.0f, 8.51491f, 4.0f)
                curveTo(8.24271f, 4.0f, 8.00971f, 4.09135f, 7.81532f, 4.27411f)
                curveTo(7.62094f, 4.45716f, 7.52353f, 4.67734f, 7.52353f, 4.93424f)
                curveTo(7.52353f, 5.19164f, 7.62094f, 5.4114f, 7.81532f, 5.59223f)
                curveTo(8.01006f, 5.77363f, 8.24264f, 5.8644f, 8.51491f, 5.8644f)
                curveTo(8.78632f, 5.8644f, 9.01834f, 5.77363f, 9.21088f, 5.59223f)
                close()
            }
        }.build()
        return _info!!
    }
