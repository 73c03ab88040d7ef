/*
 * Builds a 16x16 vector icon on first use and caches it: an outlined shield with a dot and a
 * vertical bar inside, exposed as an extension property on HaloIcons.X16. The getter checks the
 * file-private field, builds the ImageVector if it is still null, stores it there, and returns the
 * stored instance on every later access. Three paths are drawn in order. The first is an even-odd
 * filled shield ring, the second a filled round dot, and the third a stroked bar with round caps.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.ShieldExclamation: ImageVector
    get() {
        // After the first build this branch returns the stored vector without rebuilding it. The
        // `!!` holds because the getter only ever assigns the field a built, non-null value.
        if (_ShieldExclamation != null) {
            return _ShieldExclamation!!
        }
        // The viewport and the default size are both 16, so one path unit equals 1dp at the
        // default size. The coordinates below run from about 0.2 to 15.8 on each axis.
        _ShieldExclamation = ImageVector.Builder(name = "Small.ShieldExclamation", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer contour starts at the top centre, runs down the right side to the
                // bottom tip near (8, 15.735), and returns up the left side.
                moveTo(7.665f, 0.329f)
                curveTo(7.876f, 0.224f, 8.124f, 0.224f, 8.335f, 0.329f)
                curveTo(8.589f, 0.456f, 8.829f, 0.579f, 9.06f, 0.697f)
                curveTo(10.694f, 1.532f, 11.886f, 2.141f, 14.038f, 2.251f)
                curveTo(14.411f, 2.27f, 14.713f, 2.56f, 14.747f, 2.932f)
                // This goes out to (14, 3) and comes back along a curve whose control points sit
                // on its end point, which makes it a straight line. The spike therefore encloses
                // no area.
                lineTo(14.0f, 3.0f)
                curveTo(14.747f, 2.932f, 14.747f, 2.932f, 14.747f, 2.932f)
                lineTo(14.747f, 2.933f)
                lineTo(14.747f, 2.934f)
                lineTo(14.748f, 2.939f)
                lineTo(14.749f, 2.953f)
                lineTo(14.753f, 3.005f)
                curveTo(14.756f, 3.049f, 14.761f, 3.113f, 14.766f, 3.195f)
                curveTo(14.776f, 3.359f, 14.788f, 3.595f, 14.797f, 3.885f)
                curveTo(14.813f, 4.466f, 14.813f, 5.273f, 14.748f, 6.178f)
                curveTo(14.621f, 7.957f, 14.237f, 10.247f, 13.124f, 11.916f)
                curveTo(12.052f, 13.524f, 10.836f, 14.475f, 9.872f, 15.026f)
                curveTo(9.391f, 15.301f, 8.975f, 15.475f, 8.672f, 15.582f)
                curveTo(8.52f, 15.636f, 8.396f, 15.672f, 8.307f, 15.697f)
                curveTo(8.262f, 15.709f, 8.226f, 15.718f, 8.199f, 15.724f)
                curveTo(8.186f, 15.727f, 8.175f, 15.73f, 8.166f, 15.731f)
                lineTo(8.155f, 15.734f)
                lineTo(8.15f, 15.735f)
                lineTo(8.149f, 15.735f)
                lineTo(8.148f, 15.735f)
                // Unlike the corner spikes, this dips up to (8, 15) and back down, so the contour
                // leaves out a small notch below that point.
                curveTo(8.147f, 15.735f, 8.147f, 15.735f, 8.0f, 15.0f)
                curveTo(7.853f, 15.735f, 7.853f, 15.735f, 7.852f, 15.735f)
                lineTo(7.851f, 15.735f)
                lineTo(7.85f, 15.735f)
                lineTo(7.845f, 15.734f)
                lineTo(7.834f, 15.731f)
                curveTo(7.825f, 15.73f, 7.814f, 15.727f, 7.801f, 15.724f)
                curveTo(7.774f, 15.718f, 7.738f, 15.709f, 7.693f, 15.697f)
                curveTo(7.604f, 15.672f, 7.48f, 15.636f, 7.329f, 15.582f)
                curveTo(7.025f, 15.475f, 6.609f, 15.301f, 6.128f, 15.026f)
                curveTo(5.164f, 14.475f, 3.948f, 13.524f, 2.876f, 11.916f)
                curveTo(1.763f, 10.247f, 1.379f, 7.957f, 1.252f, 6.178f)
                curveTo(1.187f, 5.273f, 1.187f, 4.466f, 1.203f, 3.885f)
                curveTo(1.212f, 3.595f, 1.224f, 3.359f, 1.234f, 3.195f)
                curveTo(1.239f, 3.113f, 1.244f, 3.049f, 1.247f, 3.005f)
                lineTo(1.251f, 2.953f)
                lineTo(1.253f, 2.938f)
                lineTo(1.253f, 2.934f)
                lineTo(1.253f, 2.933f)
                lineTo(1.253f, 2.932f)
                curveTo(1.253f, 2.932f, 1.253f, 2.932f, 2.0f, 3.0f)
                lineTo(1.253f, 2.932f)
                curveTo(1.288f, 2.55f, 1.605f, 2.256f, 1.989f, 2.25f)
                curveTo(3.894f, 2.223f, 5.415f, 1.459f, 7.282f, 0.521f)
                curveTo(7.408f, 0.458f, 7.535f, 0.394f, 7.665f, 0.329f)
                close()
                // The inner contour sits roughly 1.5 units inside the outer one, matching the 1.5
                // stroke width of the bar below. For example, the left edge is at x=2.71 versus
                // 1.253, and the bottom at y=14.224 versus 15.735.
                moveTo(2.71f, 3.711f)
                curveTo(2.707f, 3.779f, 2.705f, 3.851f, 2.703f, 3.927f)
                curveTo(2.688f, 4.471f, 2.688f, 5.227f, 2.748f, 6.072f)
                curveTo(2.871f, 7.793f, 3.237f, 9.753f, 4.124f, 11.084f)
                curveTo(5.052f, 12.476f, 6.086f, 13.275f, 6.872f, 13.724f)
                curveTo(7.266f, 13.949f, 7.6f, 14.087f, 7.828f, 14.168f)
                curveTo(7.895f, 14.191f, 7.953f, 14.21f, 8.0f, 14.224f)
                curveTo(8.047f, 14.21f, 8.105f, 14.191f, 8.172f, 14.168f)
                curveTo(8.4f, 14.087f, 8.734f, 13.949f, 9.128f, 13.724f)
                curveTo(9.914f, 13.275f, 10.948f, 12.476f, 11.876f, 11.084f)
                curveTo(12.763f, 9.753f, 13.129f, 7.793f, 13.252f, 6.072f)
                curveTo(13.312f, 5.227f, 13.312f, 4.471f, 13.297f, 3.927f)
                curveTo(13.295f, 3.846f, 13.292f, 3.769f, 13.29f, 3.697f)
                curveTo(11.199f, 3.481f, 9.858f, 2.793f, 8.366f, 2.027f)
                curveTo(8.245f, 1.965f, 8.123f, 1.903f, 7.999f, 1.84f)
                curveTo(7.965f, 1.857f, 7.932f, 1.874f, 7.898f, 1.891f)
                curveTo(6.281f, 2.705f, 4.656f, 3.525f, 2.71f, 3.711f)
                close()
                // This contour covers the notch between (8, 15) and the bottom tip points, plus a
                // slight arc down to y≈15.755. Under even-odd it is counted once, so the tip
                // renders solid.
                moveTo(8.0f, 15.0f)
                lineTo(7.853f, 15.735f)
                curveTo(7.95f, 15.755f, 8.05f, 15.755f, 8.147f, 15.735f)
                lineTo(8.0f, 15.0f)
                close()
            }
            // The four curves approximate a circle of radius 1 centred at (8, 11). The handle
            // offset 0.552 is the usual Bézier circle constant times the radius, so the dot spans
            // y 10 to 12.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(7.0f, 11.0f)
                curveTo(7.0f, 10.448f, 7.448f, 10.0f, 8.0f, 10.0f)
                curveTo(8.552f, 10.0f, 9.0f, 10.448f, 9.0f, 11.0f)
                curveTo(9.0f, 11.552f, 8.552f, 12.0f, 8.0f, 12.0f)
                curveTo(7.448f, 12.0f, 7.0f, 11.552f, 7.0f, 11.0f)
                close()
            }
            // This path is stroke-only (fill is null). The round caps extend the segment 0.75 past
            // each end, so the bar covers about y 4.25 to 8.75 and leaves a 1.25 gap above the
            // dot's top at y=10.
            path(fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF000000)),
                    strokeAlpha = 1.0f, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin
                    = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(8.0f, 8.0f)
                verticalLineTo(5.0f)
            }
        }
        .build()
        // The build happens only once, and this line returns the value that was just stored.
        return _ShieldExclamation!!
    }

/**
 * This field is private to the file and stays null until the first read of the property. Only that
 * getter writes it.
 */
private var _ShieldExclamation: ImageVector? = null
