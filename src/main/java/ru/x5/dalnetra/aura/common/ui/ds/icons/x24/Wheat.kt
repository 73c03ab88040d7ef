/*
 * Builds a 24 by 24 vector icon once, keeps it in a private top-level variable and hands that same
 * instance back on every later read through an extension property on HaloIcons.X24. The property's
 * getter is the only path: on a null cache it runs the Compose ImageVector builder, stores the
 * result, then returns it. The drawing is one group clipped to the viewport holding a single black
 * path made of an outer outline plus seven smaller closed loops. The path uses the even-odd fill
 * rule, so wherever a loop lies inside the outline it is cut out as a gap.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built vector; null until the getter first runs, then it holds the value the getter
 * returns.
 */
private var _wheat: ImageVector? = null

/**
 * Exposed as an extension property, so callers read it like a member of HaloIcons.X24 and never
 * build the vector themselves.
 */
public val HaloIcons.X24.Wheat: ImageVector
    get() {
        // On a non-null cache the builder below is skipped entirely, so the path data is parsed
        // only while the cache is null.
        if (_wheat != null) {
            return _wheat!!
        }
        // Default size and viewport are both 24, so one path unit maps to one dp at the default
        // size; drawn at 48dp, each unit becomes 2dp.
        _wheat = Builder(name = "Medium.Wheat", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Clip the group to the full 24x24 viewport
            group(name = "", clipPathData = PathData {
                // Traces (0,0), (24,0), (24,24), (0,24) and closes back, so nothing outside the
                // viewport can be painted.
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(24.0f)
                verticalLineToRelative(24.0f)
                horizontalLineToRelative(-24.0f)
                close()
            }) {
                // Stroke is null, so the stroke width, cap, join and miter values have no visible
                // effect; only the opaque black fill is drawn.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                    // Outer outline, which is the only filled region apart from the gaps cut by
                    // the loops after it.
                    moveTo(22.305f, 2.707f)
                    curveTo(22.215f, 2.349f, 21.935f, 2.069f, 21.577f, 1.979f)
                    curveTo(19.899f, 1.56f, 18.048f, 1.993f, 16.738f, 3.303f)
                    curveTo(16.594f, 3.447f, 16.462f, 3.597f, 16.339f, 3.753f)
                    curveTo(15.937f, 3.146f, 15.406f, 2.632f, 14.785f, 2.253f)
                    curveTo(14.465f, 2.057f, 14.062f, 2.057f, 13.742f, 2.253f)
                    curveTo(12.48f, 3.024f, 11.588f, 4.346f, 11.403f, 5.886f)
                    curveTo(11.352f, 5.853f, 11.301f, 5.82f, 11.249f, 5.788f)
                    curveTo(10.929f, 5.593f, 10.526f, 5.593f, 10.206f, 5.788f)
                    curveTo(8.945f, 6.56f, 8.053f, 7.882f, 7.867f, 9.422f)
                    curveTo(7.817f, 9.388f, 7.766f, 9.356f, 7.714f, 9.324f)
                    curveTo(7.394f, 9.128f, 6.991f, 9.128f, 6.671f, 9.324f)
                    curveTo(5.249f, 10.193f, 4.296f, 11.763f, 4.296f, 13.556f)
                    curveTo(4.296f, 14.941f, 4.864f, 16.193f, 5.778f, 17.091f)
                    // Straight edge from (5.778,17.091) to (2.242,20.627), a 45 degree run of
                    // 3.536 units each way, forming one side of a diagonal bar toward the lower
                    // left.
                    lineTo(2.242f, 20.627f)
                    curveTo(1.852f, 21.018f, 1.852f, 21.651f, 2.242f, 22.042f)
                    curveTo(2.633f, 22.432f, 3.266f, 22.432f, 3.657f, 22.042f)
                    // Runs parallel to the earlier straight edge; its start (3.657,22.042) sits
                    // about 2 units from (2.242,20.627), so the bar is about 2 units wide with a
                    // rounded end between them.
                    lineTo(7.192f, 18.506f)
                    curveTo(8.091f, 19.42f, 9.343f, 19.988f, 10.728f, 19.988f)
                    curveTo(12.521f, 19.988f, 14.091f, 19.035f, 14.96f, 17.613f)
                    curveTo(15.156f, 17.293f, 15.156f, 16.89f, 14.96f, 16.57f)
                    curveTo(14.928f, 16.518f, 14.896f, 16.467f, 14.862f, 16.417f)
                    curveTo(16.402f, 16.231f, 17.725f, 15.339f, 18.496f, 14.078f)
                    curveTo(18.691f, 13.758f, 18.691f, 13.355f, 18.496f, 13.035f)
                    curveTo(18.464f, 12.983f, 18.431f, 12.932f, 18.398f, 12.881f)
                    curveTo(19.938f, 12.696f, 21.26f, 11.804f, 22.031f, 10.542f)
                    curveTo(22.227f, 10.222f, 22.227f, 9.819f, 22.031f, 9.499f)
                    curveTo(21.652f, 8.878f, 21.138f, 8.347f, 20.531f, 7.945f)
                    curveTo(20.687f, 7.823f, 20.837f, 7.689f, 20.981f, 7.546f)
                    curveTo(22.291f, 6.236f, 22.724f, 4.385f, 22.305f, 2.707f)
                    close()
                    // First of three matching horizontal loops; the next two repeat it shifted by
                    // about (+3.535, -3.535) each, centres going from x 10.728 to 14.263 to
                    // 17.799.
                    moveTo(8.618f, 17.08f)
                    curveTo(8.614f, 17.084f, 8.61f, 17.088f, 8.607f, 17.092f)
                    curveTo(9.145f, 17.646f, 9.897f, 17.988f, 10.728f, 17.988f)
                    curveTo(11.559f, 17.988f, 12.311f, 17.646f, 12.849f, 17.092f)
                    curveTo(12.311f, 16.538f, 11.559f, 16.195f, 10.728f, 16.195f)
                    curveTo(9.921f, 16.195f, 9.19f, 16.518f, 8.655f, 17.043f)
                    lineTo(8.618f, 17.08f)
                    close()
                    moveTo(12.153f, 13.545f)
                    curveTo(12.15f, 13.549f, 12.146f, 13.552f, 12.142f, 13.556f)
                    curveTo(12.68f, 14.11f, 13.432f, 14.453f, 14.263f, 14.453f)
                    curveTo(15.094f, 14.453f, 15.846f, 14.11f, 16.384f, 13.556f)
                    curveTo(15.846f, 13.002f, 15.094f, 12.66f, 14.263f, 12.66f)
                    curveTo(13.457f, 12.66f, 12.725f, 12.982f, 12.191f, 13.507f)
                    lineTo(12.153f, 13.545f)
                    close()
                    moveTo(15.689f, 10.009f)
                    curveTo(15.685f, 10.013f, 15.682f, 10.017f, 15.678f, 10.021f)
                    curveTo(16.216f, 10.575f, 16.968f, 10.917f, 17.799f, 10.917f)
                    curveTo(18.63f, 10.917f, 19.382f, 10.575f, 19.92f, 10.021f)
                    curveTo(19.382f, 9.467f, 18.63f, 9.124f, 17.799f, 9.124f)
                    curveTo(16.993f, 9.124f, 16.261f, 9.447f, 15.726f, 9.972f)
                    lineTo(15.689f, 10.009f)
                    close()
                    // First of three matching upright loops; the next two shift it by about
                    // (-3.535, +3.535), centres going from (14.263,6.485) to (10.728,10.021) to
                    // (7.192,13.556).
                    moveTo(14.313f, 8.557f)
                    curveTo(14.837f, 8.023f, 15.16f, 7.291f, 15.16f, 6.485f)
                    curveTo(15.16f, 5.654f, 14.817f, 4.902f, 14.263f, 4.364f)
                    curveTo(13.71f, 4.902f, 13.367f, 5.654f, 13.367f, 6.485f)
                    curveTo(13.367f, 7.316f, 13.71f, 8.068f, 14.263f, 8.606f)
                    curveTo(14.267f, 8.603f, 14.271f, 8.599f, 14.274f, 8.595f)
                    lineTo(14.313f, 8.557f)
                    close()
                    moveTo(10.777f, 12.093f)
                    curveTo(11.302f, 11.558f, 11.624f, 10.827f, 11.624f, 10.021f)
                    curveTo(11.624f, 9.19f, 11.282f, 8.438f, 10.728f, 7.9f)
                    curveTo(10.174f, 8.438f, 9.831f, 9.19f, 9.831f, 10.021f)
                    curveTo(9.831f, 10.852f, 10.174f, 11.604f, 10.728f, 12.142f)
                    curveTo(10.731f, 12.138f, 10.735f, 12.134f, 10.739f, 12.131f)
                    lineTo(10.777f, 12.093f)
                    close()
                    moveTo(7.241f, 15.628f)
                    curveTo(7.766f, 15.094f, 8.088f, 14.363f, 8.088f, 13.556f)
                    curveTo(8.089f, 12.725f, 7.746f, 11.973f, 7.192f, 11.435f)
                    curveTo(6.638f, 11.973f, 6.296f, 12.725f, 6.296f, 13.556f)
                    curveTo(6.296f, 14.387f, 6.638f, 15.139f, 7.192f, 15.677f)
                    curveTo(7.196f, 15.674f, 7.2f, 15.67f, 7.203f, 15.666f)
                    lineTo(7.241f, 15.628f)
                    close()
                    // Last loop, a small closed shape between about (17.263,7.021) and
                    // (20.456,3.828) near the outline's upper-right end.
                    moveTo(19.567f, 6.132f)
                    curveTo(18.94f, 6.758f, 18.102f, 7.057f, 17.263f, 7.021f)
                    curveTo(17.227f, 6.182f, 17.526f, 5.344f, 18.152f, 4.717f)
                    curveTo(18.779f, 4.091f, 19.617f, 3.792f, 20.456f, 3.828f)
                    curveTo(20.492f, 4.667f, 20.193f, 5.505f, 19.567f, 6.132f)
                    close()
                }
            }
        }.build()
        // Returns the vector just stored, so this first caller and all later callers get the same
        // instance.
        return _wheat!!
    }
