/*
 * Builds a 24 by 24 black vector icon on first read, stores it in a private file-level field and
 * returns that stored instance on later reads. The path has four closed subpaths, and even-odd
 * fill decides which regions are painted. The outer outline encloses the inner outline, which
 * leaves a 2-unit band. Two small rounded bars inside the inner outline are painted again.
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
 * The receiver only namespaces the property and is never used inside the getter.
 */
@Suppress("UnusedReceiverParameter")
val HaloIcons.X24.CookCap: ImageVector
    get() {
        // After the first build, the builder is skipped and the stored vector is returned.
        if (_CookCap != null) {
            return _CookCap!!
        }
        // A viewport of 24 units matching 24 dp makes one path unit one dp at default size.
        _CookCap = ImageVector.Builder(
            name = "Medium.CookCap",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Under even-odd, a point is painted only if a ray from it crosses an odd number of
            // subpath edges, so the nesting of the subpaths below decides what shows.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This inner outline sits entirely inside the outer outline that starts at (16.59,
                // 5.017). A point inside both crosses two boundaries and stays unpainted, so only
                // the gap between the outlines shows.
                moveTo(13.667f, 4.506f)
                curveTo(13.062f, 4.101f, 12.33f, 3.931f, 11.608f, 4.026f)
                curveTo(10.887f, 4.121f, 10.224f, 4.475f, 9.744f, 5.022f)
                curveTo(9.265f, 5.569f, 9f, 6.272f, 9f, 7f)
                // This is a half circle of radius 1 centred on (8, 7), running from (9, 7) down to
                // (8, 8) and back up to (7, 7).
                curveTo(9f, 7.552f, 8.552f, 8f, 8f, 8f)
                curveTo(7.448f, 8f, 7f, 7.552f, 7f, 7f)
                curveTo(6.478f, 7f, 5.96f, 7.137f, 5.5f, 7.402f)
                curveTo(4.811f, 7.8f, 4.308f, 8.455f, 4.102f, 9.224f)
                curveTo(3.896f, 9.992f, 4.004f, 10.811f, 4.402f, 11.5f)
                curveTo(4.8f, 12.189f, 5.455f, 12.692f, 6.224f, 12.898f)
                curveTo(6.609f, 13.001f, 6.881f, 13.316f, 6.949f, 13.683f)
                curveTo(6.982f, 13.783f, 7f, 13.89f, 7f, 14.001f)
                // These lines form the straight body of the inner outline, with walls at x 7 and
                // 17 and a floor at y 20.001. Its corners are sharp, unlike the outer outline's.
                verticalLineTo(20.001f)
                horizontalLineTo(17f)
                verticalLineTo(14.001f)
                curveTo(17f, 13.89f, 17.018f, 13.783f, 17.052f, 13.683f)
                curveTo(17.119f, 13.316f, 17.391f, 13.001f, 17.777f, 12.898f)
                curveTo(18.189f, 12.787f, 18.573f, 12.59f, 18.903f, 12.319f)
                curveTo(19.233f, 12.048f, 19.502f, 11.71f, 19.691f, 11.327f)
                curveTo(19.879f, 10.944f, 19.984f, 10.525f, 19.998f, 10.098f)
                curveTo(20.012f, 9.671f, 19.935f, 9.247f, 19.772f, 8.852f)
                curveTo(19.608f, 8.458f, 19.362f, 8.103f, 19.051f, 7.811f)
                curveTo(18.739f, 7.519f, 18.369f, 7.297f, 17.964f, 7.16f)
                curveTo(17.56f, 7.022f, 17.131f, 6.973f, 16.706f, 7.015f)
                curveTo(16.281f, 7.057f, 15.87f, 7.189f, 15.5f, 7.402f)
                // This is a rounded turn of radius 1. (15.5, 7.402) and (14.5, 5.67) are 2 units
                // apart and centred on (15, 6.536).
                curveTo(15.022f, 7.678f, 14.41f, 7.514f, 14.134f, 7.036f)
                curveTo(13.858f, 6.558f, 14.022f, 5.946f, 14.5f, 5.67f)
                curveTo(14.549f, 5.642f, 14.598f, 5.615f, 14.647f, 5.588f)
                curveTo(14.416f, 5.155f, 14.081f, 4.782f, 13.667f, 4.506f)
                close()
                // This is the outer outline, spanning roughly x 2 to 22 and y 2 to 22.001. Its
                // walls at x 5 and 19 sit 2 units outside the inner walls, which sets the band's
                // thickness.
                moveTo(16.59f, 5.017f)
                curveTo(16.21f, 4.138f, 15.583f, 3.381f, 14.778f, 2.843f)
                curveTo(13.769f, 2.169f, 12.55f, 1.884f, 11.347f, 2.043f)
                curveTo(10.145f, 2.201f, 9.041f, 2.791f, 8.241f, 3.703f)
                curveTo(7.894f, 4.098f, 7.615f, 4.542f, 7.41f, 5.017f)
                curveTo(6.403f, 4.934f, 5.387f, 5.158f, 4.5f, 5.67f)
                curveTo(3.352f, 6.333f, 2.514f, 7.425f, 2.17f, 8.706f)
                curveTo(1.827f, 9.987f, 2.007f, 11.352f, 2.67f, 12.5f)
                curveTo(3.207f, 13.431f, 4.027f, 14.158f, 5f, 14.583f)
                verticalLineTo(20.001f)
                // This bottom corner has radius 2, from (5, 20.001) to (7, 22.001), where the
                // inner outline's corner is square.
                curveTo(5f, 21.105f, 5.895f, 22.001f, 7f, 22.001f)
                horizontalLineTo(17f)
                curveTo(18.105f, 22.001f, 19f, 21.105f, 19f, 20.001f)
                verticalLineTo(14.583f)
                curveTo(19.421f, 14.399f, 19.815f, 14.158f, 20.172f, 13.865f)
                curveTo(20.722f, 13.413f, 21.17f, 12.85f, 21.484f, 12.212f)
                curveTo(21.799f, 11.573f, 21.974f, 10.875f, 21.997f, 10.164f)
                curveTo(22.021f, 9.452f, 21.892f, 8.744f, 21.619f, 8.087f)
                curveTo(21.347f, 7.429f, 20.937f, 6.837f, 20.418f, 6.351f)
                curveTo(19.899f, 5.864f, 19.281f, 5.494f, 18.607f, 5.266f)
                curveTo(17.959f, 5.045f, 17.272f, 4.961f, 16.59f, 5.017f)
                close()
                // This left bar is a 2-unit-wide capsule centred on x 10, from y 13.001 to 18.001,
                // with radius-1 caps. It lies inside both outlines, so a ray from it crosses three
                // edges and it is painted.
                moveTo(10f, 13.001f)
                curveTo(10.552f, 13.001f, 11f, 13.448f, 11f, 14.001f)
                verticalLineTo(15.501f)
                verticalLineTo(17.001f)
                curveTo(11f, 17.553f, 10.552f, 18.001f, 10f, 18.001f)
                curveTo(9.448f, 18.001f, 9f, 17.553f, 9f, 17.001f)
                verticalLineTo(15.501f)
                verticalLineTo(14.001f)
                curveTo(9f, 13.448f, 9.448f, 13.001f, 10f, 13.001f)
                close()
                // The right bar mirrors the left about x = 12, so it is centred on x 14 with the
                // same height and rounded caps.
                moveTo(15f, 14.001f)
                curveTo(15f, 13.448f, 14.552f, 13.001f, 14f, 13.001f)
                curveTo(13.448f, 13.001f, 13f, 13.448f, 13f, 14.001f)
                verticalLineTo(15.501f)
                verticalLineTo(17.001f)
                curveTo(13f, 17.553f, 13.448f, 18.001f, 14f, 18.001f)
                curveTo(14.552f, 18.001f, 15f, 17.553f, 15f, 17.001f)
                verticalLineTo(15.501f)
                verticalLineTo(14.001f)
                close()
            }
        }.build()

        // The assignment above guarantees the field is non-null by the time this line runs.
        return _CookCap!!
    }

/**
 * This field holds the cached vector, where null means not built yet. The underscore name needs
 * the naming suppression.
 */
@Suppress("ObjectPropertyName")
private var _CookCap: ImageVector? = null
