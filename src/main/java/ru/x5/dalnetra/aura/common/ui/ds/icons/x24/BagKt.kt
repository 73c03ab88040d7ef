/*
 * Lazily builds a 24 by 24 dp vector icon and caches it in a file-private variable, so the drawing
 * is assembled once and the same ImageVector instance is returned on later reads. The getter
 * checks the cache, otherwise configures an ImageVector.Builder, adds a single black, even-odd
 * filled path made of three closed subpaths, builds it, stores it, and returns it. No stroke is
 * drawn, so the shape comes only from the fill and how the subpaths overlap.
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

/**
 * Null until the first read of the property below; afterwards it holds the built vector for the
 * life of the process, and nothing in this file resets it.
 */
private var cachedBag: ImageVector? = null

/**
 * Each read runs this getter; only the first read does the build work.
 */
val HaloIcons.X24.Bag: ImageVector
    get() {
        // After the first build the variable is non-null, so this returns the stored instance
        // without rebuilding the path.
        if (cachedBag != null) return cachedBag!!
        // The viewport equals the default size, so one path unit is one dp at default size; for
        // example, the point (12, 12) is the centre of the 24 dp square.
        val builder = ImageVector.Builder(
            name = "Medium.Bag",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        // path() adds to the builder and returns it, and the chained build() turns it into the
        // ImageVector that is stored here. A stroke width of 0 means only the fill is visible.
        // With EvenOdd, any area covered by two subpaths is left unfilled, so overlapping outlines
        // cut holes instead of merging.
        cachedBag = builder.path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineWidth = 0f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // First subpath, closed below; it spans roughly x 5 to 19 and y 3.4 to 20. Wherever it
            // overlaps the second subpath, the even-odd rule leaves the shared area empty.
            moveTo(11.946f, 3.712f)
            curveTo(11.431f, 3.530f, 11.110f, 3.423f, 10.635f, 3.488f)
            curveTo(10.344f, 3.527f, 9.944f, 3.636f, 9.510f, 3.781f)
            curveTo(9.509f, 3.799f, 9.512f, 3.821f, 9.520f, 3.845f)
            curveTo(9.530f, 3.877f, 9.547f, 3.906f, 9.569f, 3.929f)
            curveTo(9.868f, 4.233f, 10.212f, 4.634f, 10.411f, 5.077f)
            curveTo(10.677f, 5.664f, 10.817f, 6.405f, 10.893f, 6.930f)
            curveTo(10.933f, 7.206f, 10.959f, 7.451f, 10.975f, 7.627f)
            curveTo(10.983f, 7.715f, 10.989f, 7.787f, 10.993f, 7.837f)
            // These short steps have coordinates that differ by a few thousandths or not at all,
            // so they add almost no length or area.
            lineTo(10.997f, 7.897f)
            lineTo(10.998f, 7.914f)
            lineTo(10.998f, 7.920f)
            lineTo(10.998f, 7.921f)
            lineTo(10.998f, 7.922f)
            lineTo(10.998f, 7.922f)
            curveTo(10.998f, 7.922f, 10.998f, 7.923f, 10.000f, 7.980f)
            lineTo(10.998f, 7.923f)
            curveTo(11.030f, 8.474f, 10.609f, 8.947f, 10.058f, 8.979f)
            curveTo(9.937f, 8.985f, 9.821f, 8.971f, 9.712f, 8.938f)
            curveTo(9.644f, 9.007f, 9.565f, 9.067f, 9.475f, 9.115f)
            curveTo(8.103f, 9.856f, 6.973f, 10.915f, 6.191f, 12.182f)
            curveTo(5.409f, 13.448f, 5.000f, 14.878f, 5.000f, 16.330f)
            curveTo(5.000f, 17.281f, 5.404f, 18.209f, 6.147f, 18.904f)
            curveTo(6.893f, 19.601f, 7.918f, 20.003f, 9.000f, 20.003f)
            // The y stays at 20.003, so this is a straight bottom edge from x 9 to x 15.
            horizontalLineTo(15.000f)
            curveTo(16.082f, 20.003f, 17.107f, 19.601f, 17.853f, 18.904f)
            curveTo(18.596f, 18.209f, 19.000f, 17.281f, 19.000f, 16.330f)
            curveTo(19.000f, 14.878f, 18.591f, 13.448f, 17.809f, 12.182f)
            curveTo(17.079f, 10.999f, 16.044f, 9.996f, 14.792f, 9.266f)
            curveTo(14.420f, 9.706f, 13.866f, 9.977f, 13.261f, 9.977f)
            horizontalLineTo(13.000f)
            // These two curves trace a half circle of radius 1 around (13, 8.977). The path goes
            // from (13, 9.977) through (12, 8.977) to (13, 7.977), giving a rounded end 2 units
            // tall.
            curveTo(12.448f, 9.977f, 12.000f, 9.529f, 12.000f, 8.977f)
            curveTo(12.000f, 8.425f, 12.448f, 7.977f, 13.000f, 7.977f)
            horizontalLineTo(13.261f)
            lineTo(13.262f, 7.977f)
            curveTo(13.262f, 7.977f, 13.262f, 7.977f, 13.263f, 7.976f)
            curveTo(13.264f, 7.976f, 13.265f, 7.975f, 13.265f, 7.974f)
            curveTo(13.266f, 7.973f, 13.267f, 7.972f, 13.267f, 7.970f)
            curveTo(13.488f, 7.271f, 13.847f, 6.164f, 14.074f, 5.608f)
            curveTo(14.252f, 5.174f, 14.417f, 4.617f, 14.560f, 4.045f)
            curveTo(14.523f, 4.022f, 14.469f, 3.999f, 14.402f, 3.984f)
            curveTo(14.324f, 3.967f, 14.248f, 3.966f, 14.184f, 3.978f)
            curveTo(13.213f, 4.160f, 12.489f, 3.904f, 11.964f, 3.719f)
            lineTo(11.946f, 3.712f)
            close()
            // Second subpath, the larger outline. It reaches x 3 to 21 and down to y 22.003, so it
            // encloses most of the first subpath's area.
            moveTo(15.555f, 7.399f)
            curveTo(15.694f, 6.985f, 15.828f, 6.602f, 15.926f, 6.365f)
            curveTo(16.166f, 5.777f, 16.366f, 5.078f, 16.523f, 4.441f)
            curveTo(16.743f, 3.546f, 16.293f, 2.820f, 15.733f, 2.424f)
            curveTo(15.199f, 2.046f, 14.486f, 1.887f, 13.816f, 2.012f)
            curveTo(13.401f, 2.090f, 13.118f, 2.005f, 12.612f, 1.826f)
            lineTo(12.567f, 1.810f)
            curveTo(12.052f, 1.628f, 11.335f, 1.374f, 10.365f, 1.506f)
            curveTo(9.872f, 1.573f, 9.311f, 1.737f, 8.827f, 1.901f)
            curveTo(8.050f, 2.164f, 7.625f, 2.821f, 7.531f, 3.483f)
            curveTo(7.439f, 4.126f, 7.645f, 4.823f, 8.142f, 5.329f)
            curveTo(8.394f, 5.586f, 8.537f, 5.784f, 8.588f, 5.899f)
            curveTo(8.732f, 6.217f, 8.842f, 6.722f, 8.914f, 7.217f)
            curveTo(8.915f, 7.224f, 8.916f, 7.231f, 8.917f, 7.239f)
            curveTo(8.783f, 7.250f, 8.650f, 7.288f, 8.525f, 7.355f)
            curveTo(6.856f, 8.256f, 5.462f, 9.556f, 4.489f, 11.131f)
            // The sides mirror each other about x = 12. The left edge is at 3 and the right edge
            // at 21, both 9 away, and the corner points (4.782, 20.365) and (19.218, 20.365) sum
            // to 24 in x.
            curveTo(3.516f, 12.707f, 3.000f, 14.500f, 3.000f, 16.330f)
            curveTo(3.000f, 17.857f, 3.650f, 19.307f, 4.782f, 20.365f)
            curveTo(5.911f, 21.421f, 7.430f, 22.003f, 9.000f, 22.003f)
            horizontalLineTo(15.000f)
            curveTo(16.570f, 22.003f, 18.089f, 21.421f, 19.218f, 20.365f)
            curveTo(20.350f, 19.307f, 21.000f, 17.857f, 21.000f, 16.330f)
            curveTo(21.000f, 14.500f, 20.484f, 12.707f, 19.511f, 11.131f)
            curveTo(18.554f, 9.581f, 17.189f, 8.298f, 15.555f, 7.399f)
            close()
            // Third subpath, a curved band running from near (11.2, 12.2) down to about (7, 15.5).
            // Its ends are rounded by the curve pairs that close around roughly (8, 15.46) and
            // (10.5, 11.47).
            moveTo(11.153f, 12.227f)
            lineTo(11.153f, 12.227f)
            lineTo(11.153f, 12.227f)
            lineTo(11.152f, 12.228f)
            lineTo(11.149f, 12.230f)
            lineTo(11.138f, 12.240f)
            lineTo(11.092f, 12.280f)
            curveTo(11.051f, 12.316f, 10.991f, 12.368f, 10.919f, 12.433f)
            curveTo(10.773f, 12.563f, 10.574f, 12.742f, 10.361f, 12.941f)
            curveTo(9.909f, 13.366f, 9.487f, 13.796f, 9.320f, 14.035f)
            curveTo(9.147f, 14.284f, 9.056f, 14.606f, 9.017f, 14.910f)
            curveTo(8.998f, 15.056f, 8.994f, 15.181f, 8.994f, 15.267f)
            curveTo(8.994f, 15.309f, 8.995f, 15.341f, 8.996f, 15.359f)
            lineTo(8.997f, 15.376f)
            // This curve and the next form the rounded lower end, going from (8.997, 15.376) to
            // (7.004, 15.545), about 2 units across.
            curveTo(9.042f, 15.923f, 8.636f, 16.405f, 8.088f, 16.454f)
            curveTo(7.538f, 16.502f, 7.053f, 16.096f, 7.004f, 15.545f)
            lineTo(8.000f, 15.457f)
            curveTo(7.004f, 15.545f, 7.004f, 15.545f, 7.004f, 15.545f)
            lineTo(7.004f, 15.544f)
            lineTo(7.004f, 15.543f)
            lineTo(7.003f, 15.540f)
            lineTo(7.003f, 15.533f)
            lineTo(7.001f, 15.513f)
            curveTo(7.000f, 15.498f, 6.999f, 15.479f, 6.998f, 15.455f)
            curveTo(6.996f, 15.408f, 6.994f, 15.344f, 6.994f, 15.267f)
            curveTo(6.994f, 15.113f, 7.002f, 14.902f, 7.033f, 14.656f)
            curveTo(7.094f, 14.179f, 7.253f, 13.504f, 7.680f, 12.892f)
            curveTo(7.985f, 12.453f, 8.564f, 11.886f, 8.993f, 11.483f)
            curveTo(9.222f, 11.268f, 9.434f, 11.077f, 9.589f, 10.939f)
            curveTo(9.667f, 10.869f, 9.731f, 10.813f, 9.775f, 10.774f)
            lineTo(9.828f, 10.729f)
            lineTo(9.842f, 10.717f)
            lineTo(9.846f, 10.713f)
            lineTo(9.847f, 10.712f)
            lineTo(9.847f, 10.712f)
            lineTo(9.847f, 10.712f)
            curveTo(9.847f, 10.712f, 9.847f, 10.712f, 10.500f, 11.470f)
            lineTo(9.847f, 10.712f)
            // These two curves round the upper end and return to the starting point (11.153,
            // 12.227), which close() then seals.
            curveTo(10.266f, 10.351f, 10.897f, 10.398f, 11.258f, 10.817f)
            curveTo(11.618f, 11.235f, 11.571f, 11.867f, 11.153f, 12.227f)
            close()
        }
        .build()
        // The cache was just assigned, so this returns the newly built instance.
        return cachedBag!!
    }
