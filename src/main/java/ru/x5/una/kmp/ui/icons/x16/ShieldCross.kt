/*
 * Defines a 16 by 16 vector icon as a lazily built, cached Compose ImageVector. The public getter
 * returns the cached vector when it exists. Otherwise it builds the vector from one filled path,
 * stores it in the private backing field and returns it, so later reads reuse that same instance.
 * The path holds three closed contours drawn with the even-odd rule, so their nesting decides
 * which areas end up painted.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Each read goes through this getter; the builder work happens only while the backing field is
 * still null. The viewport matches the default size, so one path unit is one dp at 16dp; drawn at
 * 32dp, each unit becomes 2dp.
 */
public val UnaIcons.x16.ShieldCross: ImageVector
    get() = _shieldCross ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShieldCross",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
        // A single opaque black fill with no stroke, so the stroke width, cap, join and miter
        // settings have no visible effect. With EvenOdd, a point is painted when a ray from it
        // crosses an odd number of contour edges. The outer contour is therefore filled, the
        // second contour inside it becomes a hole, and the third contour inside that hole is
        // filled again.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // First contour: the outer outline, spanning roughly x 1.19 to 14.81 and y 0.22 to
            // 15.75. It starts near the top centre, runs down the left side to a bottom point near
            // x 8, and climbs the right side back to the top.
            moveTo(8.33542f, 0.329186f)
            curveTo(8.12428f, 0.223615f, 7.87575f, 0.223615f, 7.66461f, 0.329186f)
            curveTo(7.53528f, 0.393852f, 7.40774f, 0.457899f, 7.28179f, 0.521155f)
            lineTo(7.28168f, 0.521206f)
            curveTo(5.41453f, 1.45890f, 3.89363f, 2.22269f, 1.98924f, 2.25006f)
            curveTo(1.60550f, 2.25558f, 1.28784f, 2.54989f, 1.25309f, 2.93209f)
            lineTo(2.00001f, 2.99999f)
            curveTo(1.25309f, 2.93209f, 1.25308f, 2.932260f, 1.25306f, 2.93245f)
            lineTo(1.25302f, 2.93294f)
            lineTo(1.2529f, 2.93429f)
            lineTo(1.25252f, 2.9385f)
            lineTo(1.25129f, 2.95285f)
            lineTo(1.24712f, 3.00462f)
            curveTo(1.24368f, 3.04915f, 1.23902f, 3.113390f, 1.2339f, 3.19539f)
            curveTo(1.22365f, 3.359340f, 1.21151f, 3.59460f, 1.20343f, 3.88541f)
            curveTo(1.1873f, 4.466150f, 1.18724f, 5.272960f, 1.25192f, 6.178430f)
            curveTo(1.37894f, 7.956760f, 1.76318f, 10.24680f, 2.87598f, 11.916f)
            curveTo(3.94785f, 13.52380f, 5.16388f, 14.47530f, 6.12791f, 15.02620f)
            curveTo(6.60874f, 15.30090f, 7.02536f, 15.47520f, 7.32853f, 15.58220f)
            curveTo(7.48017f, 15.63580f, 7.60369f, 15.67250f, 7.69301f, 15.69670f)
            curveTo(7.73768f, 15.70880f, 7.77384f, 15.71770f, 7.80073f, 15.72400f)
            curveTo(7.80634f, 15.72530f, 7.81156f, 15.72650f, 7.81636f, 15.72760f)
            curveTo(7.82306f, 15.72910f, 7.82896f, 15.73040f, 7.83404f, 15.7315f)
            lineTo(7.84532f, 15.7339f)
            lineTo(7.84959f, 15.7348f)
            lineTo(7.85138f, 15.7351f)
            lineTo(7.85218f, 15.7353f)
            curveTo(7.85256f, 15.73540f, 7.85293f, 15.73540f, 8.00001f, 15.0f)
            lineTo(7.85293f, 15.73540f)
            // The bottom tip of the outline sits between x 7.95 and 8.05 at y about 15.75, almost
            // symmetric about the vertical centre line x = 8.
            curveTo(7.95003f, 15.75490f, 8.05f, 15.75490f, 8.1471f, 15.7354f)
            lineTo(8.00001f, 15.0f)
            curveTo(8.1471f, 15.73540f, 8.14747f, 15.7354f, 8.14785f, 15.7353f)
            lineTo(8.14865f, 15.7351f)
            lineTo(8.15044f, 15.73480f)
            lineTo(8.15471f, 15.7339f)
            lineTo(8.16599f, 15.7315f)
            curveTo(8.17472f, 15.72960f, 8.18585f, 15.7271f, 8.1993f, 15.724f)
            curveTo(8.22619f, 15.71770f, 8.26235f, 15.70880f, 8.30702f, 15.69670f)
            curveTo(8.39634f, 15.67250f, 8.51986f, 15.63580f, 8.6715f, 15.58220f)
            curveTo(8.97467f, 15.47520f, 9.39129f, 15.30090f, 9.87212f, 15.02620f)
            curveTo(10.8361f, 14.47530f, 12.0522f, 13.52380f, 13.1241f, 11.916f)
            curveTo(14.2369f, 10.24680f, 14.6211f, 7.956760f, 14.7481f, 6.17844f)
            curveTo(14.8128f, 5.272970f, 14.8127f, 4.466160f, 14.7966f, 3.885430f)
            curveTo(14.788500f, 3.594620f, 14.77640f, 3.359350f, 14.7661f, 3.19540f)
            curveTo(14.7610f, 3.11340f, 14.75640f, 3.049160f, 14.7529f, 3.004640f)
            lineTo(14.7487f, 2.95287f)
            lineTo(14.7475f, 2.93852f)
            lineTo(14.7471f, 2.9343f)
            lineTo(14.747f, 2.93295f)
            lineTo(14.747f, 2.93246f)
            curveTo(14.747f, 2.93227f, 14.7469f, 2.93210f, 14.0f, 3.0f)
            lineTo(14.74690f, 2.9321f)
            curveTo(14.7131f, 2.56033f, 14.4111f, 2.27001f, 14.0383f, 2.25098f)
            curveTo(11.88590f, 2.141090f, 10.69380f, 1.531790f, 9.06032f, 0.696881f)
            lineTo(9.0603f, 0.696869f)
            curveTo(8.82886f, 0.578577f, 8.58857f, 0.455757f, 8.33542f, 0.329186f)
            // Closing returns to the start point at the top near x 8.3, so the outline has no open
            // gap for the fill to spill through.
            close()
            // Second contour: an inner outline inset from the first by about 1.5 units on each
            // side. Under even-odd filling it is cut out, which leaves only a band along the edge
            // painted.
            moveTo(2.70285f, 3.92707f)
            curveTo(2.70497f, 3.850830f, 2.70738f, 3.77883f, 2.70996f, 3.711410f)
            curveTo(4.65552f, 3.52486f, 6.28140f, 2.70545f, 7.89814f, 1.89063f)
            lineTo(7.99910f, 1.83976f)
            curveTo(8.12263f, 1.90266f, 8.24469f, 1.965270f, 8.36576f, 2.02737f)
            curveTo(9.85795f, 2.792750f, 11.199400f, 3.48081f, 13.2895f, 3.69744f)
            curveTo(13.2923f, 3.76886f, 13.29490f, 3.84554f, 13.2972f, 3.92708f)
            curveTo(13.3123f, 4.471340f, 13.31220f, 5.227040f, 13.2519f, 6.07157f)
            curveTo(13.1289f, 7.793250f, 12.7632f, 9.753180f, 11.876f, 11.084f)
            curveTo(10.9479f, 12.47620f, 9.913880f, 13.27470f, 9.127910f, 13.7238f)
            curveTo(8.733740f, 13.949100f, 8.400360f, 14.08730f, 8.17228f, 14.1678f)
            // Lowest point of the inner outline, at x 8 and y about 14.22, just over 1.5 units
            // above the outer tip.
            curveTo(8.105300f, 14.19140f, 8.04750f, 14.210f, 8.00001f, 14.2244f)
            curveTo(7.952530f, 14.21f, 7.89472f, 14.1914f, 7.82775f, 14.1678f)
            curveTo(7.599670f, 14.08730f, 7.266290f, 13.94910f, 6.872120f, 13.72380f)
            curveTo(6.086150f, 13.27470f, 5.052180f, 12.47620f, 4.124050f, 11.084f)
            curveTo(3.236850f, 9.753180f, 2.871080f, 7.793250f, 2.74811f, 6.071560f)
            curveTo(2.687780f, 5.227030f, 2.687730f, 4.47133f, 2.70285f, 3.92707f)
            close()
            // Third contour: a cross with four rounded arm ends, all meeting around the centre
            // point (8, 8). It lies inside the hole, so even-odd filling paints it again.
            moveTo(6.53031f, 5.46966f)
            curveTo(6.23741f, 5.17678f, 5.76254f, 5.176790f, 5.46965f, 5.46970f)
            curveTo(5.17677f, 5.76260f, 5.17678f, 6.237470f, 5.46969f, 6.53036f)
            // Inner corner left of the centre, at (6.94, 8). The other inner corners sit about
            // 1.06 units below, right of and above the centre, at (8, 9.06), (9.06, 8) and (8,
            // 6.94).
            lineTo(6.93944f, 8.00001f)
            lineTo(5.46969f, 9.46966f)
            curveTo(5.17679f, 9.762540f, 5.17677f, 10.23740f, 5.46965f, 10.5303f)
            curveTo(5.76253f, 10.82320f, 6.237410f, 10.8232f, 6.53031f, 10.5304f)
            lineTo(8.00013f, 9.060640f)
            lineTo(9.46968f, 10.5301f)
            curveTo(9.76258f, 10.823f, 10.23750f, 10.823f, 10.53030f, 10.5301f)
            curveTo(10.82320f, 10.2372f, 10.82320f, 9.762310f, 10.5303f, 9.46943f)
            lineTo(9.060830f, 8.000020f)
            lineTo(10.530f, 6.530880f)
            curveTo(10.82290f, 6.237990f, 10.823f, 5.763120f, 10.53010f, 5.470220f)
            curveTo(10.23720f, 5.177320f, 9.762310f, 5.17730f, 9.469410f, 5.470190f)
            lineTo(8.000140f, 6.939390f)
            lineTo(6.53031f, 5.46966f)
            // This close finishes the path, after which build() turns the builder into the
            // ImageVector that also() stores in the backing field.
            close()
        }
    }.build().also { _shieldCross = it }

// Cached vector, built on first access.
private var _shieldCross: ImageVector? = null
