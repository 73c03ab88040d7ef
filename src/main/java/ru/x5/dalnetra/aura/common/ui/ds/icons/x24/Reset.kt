/*
 * Builds a 24-by-24 vector icon on first read of this HaloIcons.X24 extension property, stores it
 * in the file-private cache and returns the cached instance on later reads. One black, even-odd
 * filled path holds three closed outlines: a thick clockwise band ending in an arrowhead, an outer
 * oval, and an inner oval that becomes a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Reset: ImageVector
    get() {
        if (_Reset != null) {
            return _Reset!!
        }
        // The 24-unit viewport matches the 24dp default size, so at default size one path unit is
        // one dp.
        _Reset = Builder(name = "Medium.Reset", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill paints, since stroke is null; under EvenOdd a point is filled only
            // when a ray from it crosses an odd number of outlines.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(9.097f, 2.432f)
                curveTo(10.671f, 1.954f, 12.338f, 1.873f, 13.951f, 2.193f)
                curveTo(15.564f, 2.514f, 17.073f, 3.228f, 18.344f, 4.271f)
                curveTo(19.615f, 5.314f, 20.609f, 6.655f, 21.239f, 8.174f)
                curveTo(21.868f, 9.694f, 22.113f, 11.345f, 21.952f, 12.981f)
                curveTo(21.791f, 14.618f, 21.228f, 16.19f, 20.315f, 17.557f)
                curveTo(19.401f, 18.924f, 18.164f, 20.045f, 16.714f, 20.82f)
                curveTo(15.264f, 21.596f, 13.644f, 22.001f, 12.0f, 22.001f)
                // These two curves form a half-round end cap of radius 1 centred on (12, 21.001),
                // so the band is 2 units thick: 22.001 on the outer edge down to 20.001 on the
                // inner.
                curveTo(11.448f, 22.001f, 11.0f, 21.553f, 11.0f, 21.001f)
                curveTo(11.0f, 20.449f, 11.448f, 20.001f, 12.0f, 20.001f)
                curveTo(13.316f, 20.001f, 14.611f, 19.677f, 15.771f, 19.057f)
                curveTo(16.931f, 18.436f, 17.921f, 17.54f, 18.652f, 16.446f)
                curveTo(19.383f, 15.352f, 19.833f, 14.095f, 19.962f, 12.785f)
                curveTo(20.09f, 11.476f, 19.895f, 10.155f, 19.391f, 8.94f)
                curveTo(18.888f, 7.724f, 18.092f, 6.652f, 17.075f, 5.817f)
                curveTo(16.058f, 4.983f, 14.851f, 4.412f, 13.561f, 4.155f)
                curveTo(12.27f, 3.898f, 10.937f, 3.964f, 9.678f, 4.346f)
                curveTo(8.912f, 4.578f, 8.188f, 4.923f, 7.529f, 5.367f)
                // From the inner edge's end the outline forms a rounded arrowhead through (8.04,
                // 5.983), (3.817, 7.459), (4.65, 3.065) and (6.249, 3.82), then rejoins the start
                // point.
                lineTo(8.04f, 5.983f)
                curveTo(8.285f, 6.28f, 8.117f, 6.731f, 7.738f, 6.795f)
                lineTo(3.817f, 7.459f)
                curveTo(3.438f, 7.523f, 3.131f, 7.153f, 3.265f, 6.792f)
                lineTo(4.65f, 3.065f)
                curveTo(4.784f, 2.704f, 5.258f, 2.623f, 5.504f, 2.92f)
                lineTo(6.249f, 3.82f)
                curveTo(7.116f, 3.211f, 8.077f, 2.741f, 9.097f, 2.432f)
                close()
                moveTo(9.027f, 15.703f)
                curveTo(9.712f, 16.568f, 10.703f, 17.0f, 12.0f, 17.0f)
                curveTo(12.872f, 17.0f, 13.603f, 16.807f, 14.195f, 16.421f)
                curveTo(14.786f, 16.025f, 15.232f, 15.455f, 15.533f, 14.71f)
                curveTo(15.844f, 13.956f, 16.0f, 13.041f, 16.0f, 11.965f)
                curveTo(16.0f, 10.347f, 15.658f, 9.115f, 14.973f, 8.269f)
                curveTo(14.298f, 7.423f, 13.307f, 7.0f, 12.0f, 7.0f)
                curveTo(11.139f, 7.0f, 10.407f, 7.188f, 9.805f, 7.566f)
                curveTo(9.214f, 7.943f, 8.763f, 8.503f, 8.451f, 9.248f)
                curveTo(8.15f, 9.984f, 8.0f, 10.894f, 8.0f, 11.979f)
                curveTo(8.0f, 13.589f, 8.342f, 14.83f, 9.027f, 15.703f)
                close()
                // Points inside this oval cross both oval outlines, two in all, so they stay empty
                // and leave a ring about 1.93 units wide at the sides (8 to 9.93) and 1.448 at top
                // and bottom (7 to 8.448).
                moveTo(13.556f, 14.683f)
                curveTo(13.224f, 15.262f, 12.706f, 15.552f, 12.0f, 15.552f)
                curveTo(11.305f, 15.552f, 10.786f, 15.262f, 10.444f, 14.683f)
                curveTo(10.101f, 14.103f, 9.93f, 13.198f, 9.93f, 11.965f)
                curveTo(9.93f, 10.733f, 10.101f, 9.841f, 10.444f, 9.29f)
                curveTo(10.786f, 8.729f, 11.305f, 8.448f, 12.0f, 8.448f)
                curveTo(12.706f, 8.448f, 13.224f, 8.729f, 13.556f, 9.29f)
                curveTo(13.899f, 9.841f, 14.07f, 10.733f, 14.07f, 11.965f)
                curveTo(14.07f, 13.198f, 13.899f, 14.103f, 13.556f, 14.683f)
                close()
            }
        }
        .build()
        // The cache is a mutable top-level var, so Kotlin will not smart-cast it after assignment
        // and !! yields the non-null type.
        return _Reset!!
    }

private var _Reset: ImageVector? = null
