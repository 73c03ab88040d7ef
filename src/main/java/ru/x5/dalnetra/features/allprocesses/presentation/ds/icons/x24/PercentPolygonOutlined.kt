/*
 * Builds a 24 dp badge-shaped outline icon with a diagonal bar and two dots, and caches it. The
 * first read of the extension property assembles the vector with ImageVector.Builder. It stores
 * the result in a file-level variable, and each later read returns that same instance. One
 * even-odd path draws the outer badge edge, a smaller inset copy of that edge, the bar and the
 * dots.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Null until the getter first runs, then holds the built icon that every later read of the
 * property shares.
 */
private var cachedPercentPolygonOutlined: ImageVector? = null

/**
 * Getter body runs on each access, so the cache check below is what keeps each read after the
 * first from rebuilding the path.
 */
public val LegacyIcons.X24.PercentPolygonOutlined: ImageVector
    get() {
        // Fast path: once a vector has been stored, it is returned without touching the builder.
        cachedPercentPolygonOutlined?.let {
            return it
        }


        // The viewport equals the default size, so one path unit maps to one dp; the point (12,
        // 2.52) lands 12 dp across and 2.52 dp down.
        val vector =
            ImageVector.Builder(
                name = "PercentPolygonOutlined",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The group is created with only default arguments, so the path is drawn
                // untransformed in viewport coordinates.
                group {
                        // path (fillColor: black, fillRule: evenodd)
        path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f,
          strokeAlpha = 1f, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 1f, pathFillType = PathFillType.EvenOdd) {
            // Outer edge: each curve rounds one outer point, and the lines between curves meet at
            // inner corners. At t = 0.5 the top curve reaches y = (1.204 + 3·0.292 + 3·0.292 +
            // 1.204) / 8 ≈ 0.52.
            moveTo(13.506f, 1.204f)
            curveTo(12.709f, 0.292f, 11.291f, 0.292f, 10.494f, 1.204f)
            lineTo(9.249f, 2.63f)
            lineTo(7.431f, 2.104f)
            curveTo(6.267f, 1.767f, 5.073f, 2.534f, 4.896f, 3.733f)
            lineTo(4.62f, 5.605f)
            lineTo(2.806f, 6.145f)
            curveTo(1.645f, 6.491f, 1.055f, 7.782f, 1.554f, 8.886f)
            lineTo(2.334f, 10.61f)
            lineTo(1.1f, 12.045f)
            curveTo(0.31f, 12.964f, 0.512f, 14.368f, 1.529f, 15.027f)
            lineTo(3.117f, 16.057f)
            lineTo(2.855f, 17.931f)
            curveTo(2.687f, 19.131f, 3.616f, 20.203f, 4.828f, 20.208f)
            lineTo(6.72f, 20.215f)
            lineTo(7.513f, 21.934f)
            curveTo(8.021f, 23.034f, 9.382f, 23.434f, 10.404f, 22.783f)
            lineTo(12.0f, 21.766f)
            lineTo(13.596f, 22.783f)
            curveTo(14.618f, 23.434f, 15.979f, 23.034f, 16.487f, 21.934f)
            lineTo(17.28f, 20.215f)
            lineTo(19.172f, 20.208f)
            curveTo(20.384f, 20.203f, 21.313f, 19.131f, 21.145f, 17.931f)
            lineTo(20.883f, 16.057f)
            lineTo(22.471f, 15.027f)
            curveTo(23.488f, 14.368f, 23.69f, 12.964f, 22.9f, 12.045f)
            lineTo(21.666f, 10.61f)
            lineTo(22.446f, 8.886f)
            curveTo(22.945f, 7.782f, 22.355f, 6.491f, 21.194f, 6.145f)
            lineTo(19.38f, 5.605f)
            lineTo(19.104f, 3.733f)
            curveTo(18.927f, 2.534f, 17.733f, 1.767f, 16.569f, 2.104f)
            lineTo(14.751f, 2.63f)
            lineTo(13.506f, 1.204f)
            close()
            // Inner edge repeats the badge inset by about two units, with its top corner at y =
            // 2.52 versus about 0.52 outside. Under even-odd fill, only the band between the two
            // edges is painted, which leaves a ring.
            moveTo(10.755f, 3.946f)
            lineTo(12.0f, 2.52f)
            lineTo(13.245f, 3.946f)
            curveTo(13.756f, 4.531f, 14.561f, 4.767f, 15.307f, 4.551f)
            lineTo(17.125f, 4.025f)
            lineTo(17.402f, 5.897f)
            curveTo(17.516f, 6.666f, 18.065f, 7.3f, 18.809f, 7.522f)
            lineTo(20.623f, 8.062f)
            lineTo(19.844f, 9.787f)
            curveTo(19.524f, 10.495f, 19.643f, 11.325f, 20.15f, 11.914f)
            lineTo(21.383f, 13.349f)
            lineTo(19.795f, 14.379f)
            curveTo(19.143f, 14.801f, 18.795f, 15.564f, 18.902f, 16.334f)
            lineTo(19.164f, 18.208f)
            lineTo(17.272f, 18.215f)
            curveTo(16.495f, 18.219f, 15.789f, 18.672f, 15.464f, 19.377f)
            lineTo(14.671f, 21.096f)
            lineTo(13.075f, 20.079f)
            curveTo(12.419f, 19.661f, 11.581f, 19.661f, 10.925f, 20.079f)
            lineTo(9.329f, 21.096f)
            lineTo(8.536f, 19.377f)
            curveTo(8.211f, 18.672f, 7.505f, 18.219f, 6.728f, 18.215f)
            lineTo(4.836f, 18.208f)
            lineTo(5.098f, 16.334f)
            curveTo(5.205f, 15.564f, 4.857f, 14.801f, 4.205f, 14.379f)
            lineTo(2.617f, 13.349f)
            lineTo(3.85f, 11.914f)
            curveTo(4.357f, 11.325f, 4.476f, 10.495f, 4.156f, 9.787f)
            lineTo(3.377f, 8.062f)
            lineTo(5.191f, 7.522f)
            curveTo(5.936f, 7.3f, 6.484f, 6.666f, 6.598f, 5.897f)
            lineTo(6.875f, 4.025f)
            lineTo(8.693f, 4.551f)
            curveTo(9.439f, 4.767f, 10.244f, 4.531f, 10.755f, 3.946f)
            close()
            // Bar with rounded ends: the end arcs centre on (15, 9) and (9, 15) with radius 1,
            // since 0.707 ≈ 1/√2 offsets sit on that circle. This makes the bar two units wide.
            moveTo(15.707f, 9.707f)
            curveTo(16.098f, 9.317f, 16.098f, 8.683f, 15.707f, 8.293f)
            curveTo(15.317f, 7.902f, 14.683f, 7.902f, 14.293f, 8.293f)
            lineTo(8.293f, 14.293f)
            curveTo(7.902f, 14.683f, 7.902f, 15.317f, 8.293f, 15.707f)
            curveTo(8.683f, 16.098f, 9.317f, 16.098f, 9.707f, 15.707f)
            lineTo(15.707f, 9.707f)
            close()
            // Dot centred at (9.5, 9.5) with radius 1.5, made from four cubic quarter arcs whose
            // 0.828 handles are 1.5 × 0.552. It lies inside both badge edges, so a ray from inside
            // it crosses three contours and the even-odd rule fills it.
            moveTo(11.0f, 9.5f)
            curveTo(11.0f, 10.328f, 10.328f, 11.0f, 9.5f, 11.0f)
            curveTo(8.672f, 11.0f, 8.0f, 10.328f, 8.0f, 9.5f)
            curveTo(8.0f, 8.672f, 8.672f, 8.0f, 9.5f, 8.0f)
            curveTo(10.328f, 8.0f, 11.0f, 8.672f, 11.0f, 9.5f)
            close()
            // Second dot at (14.5, 14.5) with radius 1.5, traced in the opposite direction;
            // even-odd fill ignores winding direction, so it renders like the first.
            moveTo(14.5f, 16.0f)
            curveTo(15.328f, 16.0f, 16.0f, 15.328f, 16.0f, 14.5f)
            curveTo(16.0f, 13.672f, 15.328f, 13.0f, 14.5f, 13.0f)
            curveTo(13.672f, 13.0f, 13.0f, 13.672f, 13.0f, 14.5f)
            curveTo(13.0f, 15.328f, 13.672f, 16.0f, 14.5f, 16.0f)
            close()
        }
                }
            }.build()

        // Storing before returning is what lets the next read take the fast path at the top of the
        // getter.
        cachedPercentPolygonOutlined = vector
        return vector
    }
