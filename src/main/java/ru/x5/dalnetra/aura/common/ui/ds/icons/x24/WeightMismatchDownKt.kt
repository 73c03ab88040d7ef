/*
 * Exposes a 24x24 vector icon as an extension property on HaloIcons.X24. It is built on first read
 * and cached in the file-private _weightMismatchDown field. The drawing is a single black even-odd
 * path with four subpaths: two closed shapes in the upper half, a hole cut inside the second
 * shape, and a downward-pointing chevron near the bottom.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.WeightMismatchDown: ImageVector
    get() {
        // A stored vector is returned as is, so later reads do not rebuild it.
        if (_weightMismatchDown != null) {
            return _weightMismatchDown!!
        }
        // No clip group wraps this path. Every coordinate lies between 4 and 20.8, so nothing
        // extends past the 24-unit viewport.
        _weightMismatchDown = Builder(name = "Medium.WeightMismatchDown", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With stroke set to null, only the black fill shows, and the stroke parameters have
            // no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The first subpath uses only straight segments and spans x 7 to 11.938 and y 4 to
                // 11.829.
                moveTo(8.423f, 10.147f)
                lineTo(8.935f, 9.617f)
                lineTo(10.303f, 11.829f)
                horizontalLineTo(11.938f)
                lineTo(9.846f, 8.613f)
                lineTo(11.771f, 6.314f)
                horizontalLineTo(10.062f)
                lineTo(8.698f, 7.97f)
                lineTo(8.423f, 8.337f)
                verticalLineTo(4.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.829f)
                horizontalLineTo(8.423f)
                verticalLineTo(10.147f)
                close()
                // The second shape spans x 12.131 to 17 and y 6.212 to 14, and its outline is made
                // mostly of cubic curves.
                moveTo(12.712f, 6.987f)
                curveTo(12.325f, 7.503f, 12.131f, 8.185f, 12.131f, 9.031f)
                verticalLineTo(9.092f)
                curveTo(12.131f, 9.948f, 12.328f, 10.636f, 12.722f, 11.156f)
                curveTo(13.119f, 11.672f, 13.637f, 11.931f, 14.278f, 11.931f)
                curveTo(14.813f, 11.931f, 15.244f, 11.739f, 15.572f, 11.355f)
                verticalLineTo(11.65f)
                curveTo(15.572f, 12.034f, 15.467f, 12.33f, 15.257f, 12.537f)
                curveTo(15.047f, 12.748f, 14.753f, 12.853f, 14.376f, 12.853f)
                curveTo(13.87f, 12.853f, 13.441f, 12.648f, 13.086f, 12.236f)
                lineTo(12.456f, 13.134f)
                curveTo(12.646f, 13.388f, 12.927f, 13.596f, 13.298f, 13.755f)
                curveTo(13.669f, 13.918f, 14.049f, 14.0f, 14.44f, 14.0f)
                curveTo(14.955f, 14.0f, 15.405f, 13.907f, 15.789f, 13.72f)
                curveTo(16.173f, 13.533f, 16.47f, 13.261f, 16.68f, 12.904f)
                curveTo(16.893f, 12.547f, 17.0f, 12.128f, 17.0f, 11.645f)
                verticalLineTo(6.314f)
                horizontalLineTo(15.71f)
                lineTo(15.651f, 6.834f)
                curveTo(15.326f, 6.419f, 14.872f, 6.212f, 14.287f, 6.212f)
                curveTo(13.628f, 6.212f, 13.102f, 6.47f, 12.712f, 6.987f)
                close()
                // This subpath sits fully inside the previous one (x 13.554 to 15.572, within
                // 12.131 to 17), so EvenOdd renders it as a hole.
                moveTo(13.844f, 10.315f)
                curveTo(13.651f, 10.03f, 13.554f, 9.637f, 13.554f, 9.138f)
                curveTo(13.554f, 8.563f, 13.651f, 8.132f, 13.844f, 7.843f)
                curveTo(14.041f, 7.554f, 14.31f, 7.41f, 14.652f, 7.41f)
                curveTo(15.075f, 7.41f, 15.382f, 7.578f, 15.572f, 7.914f)
                verticalLineTo(10.233f)
                curveTo(15.385f, 10.57f, 15.075f, 10.738f, 14.642f, 10.738f)
                curveTo(14.304f, 10.738f, 14.038f, 10.597f, 13.844f, 10.315f)
                close()
                // The chevron's outer apex is near (12, 20.8) and its inner vertex is at (12,
                // 19.063), which makes the band about 1.5 units thick. Its arms are mirrored about
                // x = 12 (7.55 and 16.45 are each 4.45 away) and rise to rounded ends near y =
                // 16.4.
                moveTo(12.45f, 20.6f)
                curveTo(12.183f, 20.8f, 11.817f, 20.8f, 11.55f, 20.6f)
                lineTo(7.55f, 17.6f)
                curveTo(7.219f, 17.351f, 7.151f, 16.881f, 7.4f, 16.55f)
                curveTo(7.649f, 16.219f, 8.119f, 16.152f, 8.45f, 16.4f)
                lineTo(12.0f, 19.063f)
                lineTo(15.55f, 16.4f)
                curveTo(15.881f, 16.152f, 16.351f, 16.219f, 16.6f, 16.55f)
                curveTo(16.848f, 16.881f, 16.781f, 17.351f, 16.45f, 17.6f)
                lineTo(12.45f, 20.6f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _weightMismatchDown!!
    }

/**
 * This is the getter's file-private cache. It stays null until the first access and then holds the
 * built vector.
 */
private var _weightMismatchDown: ImageVector? = null
