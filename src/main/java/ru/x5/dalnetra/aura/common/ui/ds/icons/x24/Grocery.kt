/*
 * Defines a 24-dp vector icon as an extension property on HaloIcons.X24 and builds it lazily. The
 * first read of the getter assembles an ImageVector from one black path and stores it in a
 * file-private variable, and every later read returns that stored instance. The path is made of
 * several closed subpaths. Because the fill rule is even-odd, subpaths that sit inside another
 * outline are drawn as holes rather than filled areas. Callers never touch the cache directly and
 * need no setup before reading the property.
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
 * The getter works as a memoized factory: it checks the file-level cache, builds on a miss, and
 * returns the cached value in both branches, so repeated reads yield the same ImageVector object
 * rather than rebuilding the path data each time.
 */
public val HaloIcons.X24.Grocery: ImageVector
    get() {
        // A non-null cache means the vector was already built on an earlier read, and the early
        // return skips the whole builder.
        if (_Grocery != null) {
            return _Grocery!!
        }
        // Default size and viewport are both 24, so one path unit maps to exactly 1 dp; for
        // example, the point (12, 12) lands at the icon's centre. The name string is metadata
        // carried on the ImageVector and does not change what is drawn.
        _Grocery = ImageVector.Builder(name = "Medium.Grocery", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill is opaque black and stroke is null, so the stroke width, cap, join and miter
            // arguments have no visible effect. EvenOdd decides which nested subpaths below become
            // holes.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // First subpath is a closed region spanning roughly x 6.9 to 16.9 and y 3.5 to
                // 9.5. Its edge from (13.003, 5.447) to (13.567, 5.996) bends along a short arc of
                // the radius-0.5 circle centred at (13.5, 5.5).
                moveTo(9.852f, 5.023f)
                curveTo(10.179f, 4.491f, 10.583f, 3.932f, 11.028f, 3.528f)
                lineTo(13.003f, 5.447f)
                curveTo(13.001f, 5.465f, 13.0f, 5.482f, 13.0f, 5.5f)
                curveTo(13.0f, 5.776f, 13.224f, 6.0f, 13.5f, 6.0f)
                curveTo(13.523f, 6.0f, 13.545f, 5.999f, 13.567f, 5.996f)
                lineTo(16.913f, 9.249f)
                curveTo(15.727f, 9.494f, 14.444f, 9.512f, 13.083f, 9.444f)
                curveTo(12.42f, 9.41f, 11.756f, 9.357f, 11.079f, 9.303f)
                lineTo(11.079f, 9.303f)
                lineTo(10.822f, 9.283f)
                curveTo(10.064f, 9.223f, 9.292f, 9.165f, 8.532f, 9.141f)
                curveTo(7.99f, 9.123f, 7.427f, 9.113f, 6.874f, 9.107f)
                curveTo(7.213f, 8.714f, 7.542f, 8.303f, 7.846f, 7.908f)
                curveTo(8.718f, 6.772f, 9.487f, 5.618f, 9.852f, 5.023f)
                close()
                // Second subpath starts at the first one's vertex (11.028, 3.528) and reuses its
                // two straight edges, while walking the other side of the circle at (13.5, 5.5)
                // through (13.5, 5.0) and (14.0, 5.5). The shared edges keep the two regions
                // flush, with no gap between them under even-odd filling.
                moveTo(11.028f, 3.528f)
                lineTo(13.003f, 5.447f)
                curveTo(13.029f, 5.196f, 13.242f, 5.0f, 13.5f, 5.0f)
                curveTo(13.776f, 5.0f, 14.0f, 5.224f, 14.0f, 5.5f)
                curveTo(14.0f, 5.754f, 13.811f, 5.963f, 13.567f, 5.996f)
                lineTo(16.913f, 9.249f)
                curveTo(17.024f, 9.226f, 17.133f, 9.201f, 17.242f, 9.174f)
                curveTo(17.188f, 9.063f, 17.129f, 8.943f, 17.063f, 8.814f)
                curveTo(16.727f, 8.149f, 16.25f, 7.266f, 15.683f, 6.381f)
                curveTo(15.112f, 5.49f, 14.472f, 4.631f, 13.815f, 3.992f)
                curveTo(13.135f, 3.33f, 12.567f, 3.032f, 12.145f, 2.999f)
                curveTo(11.853f, 2.977f, 11.483f, 3.115f, 11.028f, 3.528f)
                close()
                // Largest subpath is the outer outline, reaching from about x 1.45 to 22.05 and y
                // 0.92 to 23.04, so it fills nearly the whole 24-unit viewport.
                moveTo(4.026f, 9.112f)
                curveTo(4.616f, 8.686f, 5.44f, 7.758f, 6.259f, 6.69f)
                curveTo(7.088f, 5.609f, 7.819f, 4.513f, 8.148f, 3.977f)
                curveTo(8.515f, 3.378f, 9.035f, 2.635f, 9.684f, 2.047f)
                curveTo(10.323f, 1.467f, 11.217f, 0.921f, 12.3f, 1.005f)
                curveTo(13.429f, 1.093f, 14.422f, 1.792f, 15.21f, 2.559f)
                curveTo(16.021f, 3.348f, 16.757f, 4.349f, 17.367f, 5.302f)
                curveTo(17.982f, 6.261f, 18.492f, 7.208f, 18.848f, 7.911f)
                curveTo(19.026f, 8.264f, 19.167f, 8.558f, 19.264f, 8.765f)
                curveTo(19.312f, 8.868f, 19.35f, 8.95f, 19.375f, 9.007f)
                lineTo(19.395f, 9.052f)
                curveTo(19.726f, 9.096f, 20.025f, 9.166f, 20.287f, 9.245f)
                curveTo(20.663f, 9.358f, 20.967f, 9.49f, 21.182f, 9.597f)
                curveTo(21.289f, 9.651f, 21.375f, 9.699f, 21.438f, 9.736f)
                curveTo(21.469f, 9.754f, 21.495f, 9.77f, 21.514f, 9.782f)
                lineTo(21.539f, 9.798f)
                lineTo(21.548f, 9.804f)
                lineTo(21.552f, 9.806f)
                lineTo(21.553f, 9.807f)
                lineTo(21.554f, 9.807f)
                curveTo(21.554f, 9.808f, 21.555f, 9.808f, 21.0f, 10.64f)
                lineTo(21.555f, 9.808f)
                curveTo(21.775f, 9.955f, 21.929f, 10.184f, 21.981f, 10.444f)
                curveTo(22.033f, 10.704f, 21.979f, 10.974f, 21.832f, 11.195f)
                lineTo(20.737f, 12.837f)
                curveTo(20.77f, 12.908f, 20.795f, 12.984f, 20.811f, 13.064f)
                curveTo(21.152f, 14.794f, 21.028f, 16.571f, 20.468f, 18.219f)
                lineTo(21.919f, 21.606f)
                curveTo(22.05f, 21.911f, 22.021f, 22.26f, 21.842f, 22.539f)
                curveTo(21.663f, 22.818f, 21.358f, 22.991f, 21.027f, 23.0f)
                lineTo(21.0f, 22.0f)
                lineTo(21.027f, 23.0f)
                lineTo(21.027f, 23.0f)
                lineTo(21.026f, 23.0f)
                lineTo(21.024f, 23.0f)
                lineTo(21.017f, 23.0f)
                lineTo(20.988f, 23.001f)
                lineTo(20.878f, 23.003f)
                curveTo(20.782f, 23.006f, 20.642f, 23.009f, 20.466f, 23.012f)
                curveTo(20.115f, 23.019f, 19.617f, 23.027f, 19.034f, 23.033f)
                curveTo(17.87f, 23.044f, 16.354f, 23.044f, 14.968f, 23.0f)
                curveTo(14.208f, 22.975f, 13.436f, 22.917f, 12.678f, 22.857f)
                lineTo(12.421f, 22.837f)
                lineTo(12.421f, 22.837f)
                curveTo(11.744f, 22.783f, 11.08f, 22.73f, 10.417f, 22.696f)
                curveTo(8.923f, 22.621f, 7.523f, 22.65f, 6.243f, 22.97f)
                curveTo(5.027f, 23.274f, 3.965f, 23.121f, 3.213f, 22.895f)
                curveTo(2.836f, 22.782f, 2.533f, 22.65f, 2.318f, 22.543f)
                curveTo(2.211f, 22.489f, 2.125f, 22.441f, 2.062f, 22.404f)
                curveTo(2.031f, 22.386f, 2.005f, 22.37f, 1.986f, 22.358f)
                lineTo(1.961f, 22.342f)
                lineTo(1.952f, 22.337f)
                lineTo(1.948f, 22.334f)
                lineTo(1.947f, 22.333f)
                lineTo(1.946f, 22.333f)
                curveTo(1.946f, 22.332f, 1.945f, 22.332f, 2.5f, 21.5f)
                lineTo(1.945f, 22.332f)
                curveTo(1.725f, 22.185f, 1.571f, 21.956f, 1.519f, 21.696f)
                curveTo(1.467f, 21.436f, 1.521f, 21.166f, 1.668f, 20.945f)
                lineTo(3.517f, 18.172f)
                curveTo(3.066f, 16.825f, 2.906f, 15.392f, 3.053f, 13.97f)
                lineTo(1.581f, 10.534f)
                curveTo(1.45f, 10.229f, 1.479f, 9.88f, 1.658f, 9.601f)
                curveTo(1.837f, 9.322f, 2.142f, 9.149f, 2.473f, 9.14f)
                lineTo(2.5f, 10.14f)
                lineTo(2.473f, 9.14f)
                lineTo(2.473f, 9.14f)
                lineTo(2.474f, 9.14f)
                lineTo(2.476f, 9.14f)
                lineTo(2.483f, 9.14f)
                lineTo(2.512f, 9.139f)
                lineTo(2.622f, 9.137f)
                curveTo(2.718f, 9.134f, 2.858f, 9.131f, 3.034f, 9.128f)
                curveTo(3.293f, 9.123f, 3.632f, 9.117f, 4.026f, 9.112f)
                close()
                // Inner loop lying inside the outer outline; with even-odd filling its interior is
                // cut out, leaving the outline as a filled band around it.
                moveTo(4.009f, 21.039f)
                lineTo(4.538f, 20.245f)
                curveTo(4.852f, 20.526f, 5.322f, 20.588f, 5.706f, 20.366f)
                curveTo(6.184f, 20.09f, 6.348f, 19.478f, 6.072f, 19.0f)
                curveTo(5.197f, 17.485f, 4.845f, 15.728f, 5.063f, 14.0f)
                // Detour from the loop's left wall: right to x 9, a half circle of radius 1 around
                // (9, 13) through (10, 13), then back left along y 12. The strip between y 12 and
                // 14 lies outside this loop, so it stays filled as a bar with a rounded tip at x
                // 10.
                lineTo(9.0f, 14.0f)
                curveTo(9.552f, 14.0f, 10.0f, 13.552f, 10.0f, 13.0f)
                curveTo(10.0f, 12.448f, 9.552f, 12.0f, 9.0f, 12.0f)
                lineTo(4.385f, 12.0f)
                lineTo(4.005f, 11.112f)
                curveTo(4.157f, 11.111f, 4.317f, 11.109f, 4.485f, 11.107f)
                curveTo(5.638f, 11.096f, 7.122f, 11.096f, 8.468f, 11.139f)
                curveTo(9.175f, 11.162f, 9.906f, 11.217f, 10.665f, 11.277f)
                lineTo(10.92f, 11.297f)
                lineTo(10.92f, 11.297f)
                lineTo(10.92f, 11.297f)
                curveTo(11.594f, 11.351f, 12.289f, 11.406f, 12.982f, 11.441f)
                curveTo(14.542f, 11.52f, 16.175f, 11.502f, 17.743f, 11.11f)
                curveTo(18.417f, 10.942f, 19.019f, 10.989f, 19.491f, 11.101f)
                // A matching inward detour from the right wall rounds a corner near (18.445,
                // 14.472) before rejoining the wall at (18.992, 14.64). The area it cuts off from
                // the loop stays filled.
                lineTo(18.168f, 13.085f)
                curveTo(17.862f, 13.545f, 17.986f, 14.166f, 18.445f, 14.472f)
                curveTo(18.614f, 14.584f, 18.804f, 14.639f, 18.992f, 14.64f)
                curveTo(19.06f, 16.157f, 18.696f, 17.671f, 17.928f, 19.0f)
                curveTo(17.652f, 19.478f, 17.816f, 20.09f, 18.294f, 20.366f)
                curveTo(18.591f, 20.538f, 18.94f, 20.539f, 19.227f, 20.402f)
                lineTo(19.495f, 21.028f)
                curveTo(19.343f, 21.03f, 19.183f, 21.031f, 19.015f, 21.033f)
                curveTo(17.862f, 21.044f, 16.378f, 21.044f, 15.032f, 21.0f)
                curveTo(14.325f, 20.978f, 13.594f, 20.923f, 12.835f, 20.863f)
                lineTo(12.58f, 20.843f)
                lineTo(12.58f, 20.843f)
                curveTo(11.906f, 20.789f, 11.211f, 20.734f, 10.518f, 20.699f)
                curveTo(8.958f, 20.62f, 7.325f, 20.638f, 5.757f, 21.03f)
                curveTo(5.083f, 21.198f, 4.481f, 21.151f, 4.009f, 21.039f)
                close()
                // Circle of radius 0.5 centred at (10.5, 7.5), drawn as four quarter curves, so x
                // runs from 10 to 11 and y from 7 to 8. It lies inside the first subpath, so the
                // even-odd fill makes it a hole.
                moveTo(10.5f, 8.0f)
                curveTo(10.776f, 8.0f, 11.0f, 7.776f, 11.0f, 7.5f)
                curveTo(11.0f, 7.224f, 10.776f, 7.0f, 10.5f, 7.0f)
                curveTo(10.224f, 7.0f, 10.0f, 7.224f, 10.0f, 7.5f)
                curveTo(10.0f, 7.776f, 10.224f, 8.0f, 10.5f, 8.0f)
                close()
                // Second radius-0.5 circle, centred at (13.5, 8.5). It also sits inside the first
                // subpath, so it too is punched out.
                moveTo(14.0f, 8.5f)
                curveTo(14.0f, 8.776f, 13.776f, 9.0f, 13.5f, 9.0f)
                curveTo(13.224f, 9.0f, 13.0f, 8.776f, 13.0f, 8.5f)
                curveTo(13.0f, 8.224f, 13.224f, 8.0f, 13.5f, 8.0f)
                curveTo(13.776f, 8.0f, 14.0f, 8.224f, 14.0f, 8.5f)
                close()
            }
        }
        .build()
        // The cache was assigned just above, so the non-null assertion reads back the freshly
        // built value.
        return _Grocery!!
    }

/**
 * Suppression silences the naming inspection for the underscore-prefixed backing property. The
 * variable is private to this file, starts as null, and is written only by the getter above.
 */
@Suppress("ObjectPropertyName")
private var _Grocery: ImageVector? = null
