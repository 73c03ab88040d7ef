/*
 * A lazily built 24dp vector icon made of two separate shapes: an outlined quarter-circle wedge in
 * the upper right and a thick open arc around the left and bottom. On first access the getter
 * builds the ImageVector, stores it in a private file-level variable and returns the cached
 * instance after that. All three contours share one black path. The even-odd fill rule hollows out
 * the wedge, and the arc does not overlap the wedge, so the rule has no effect on it.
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

val HaloIcons.X24.Statistics: ImageVector
    get() {
        // After the first build, the cached vector is returned and none of the geometry below runs
        // again.
        if (_statistics != null) {
            return _statistics!!
        }
        // The viewport equals the default size, so one path unit maps to one dp at 24dp.
        _statistics = Builder(
            name = "Medium.Statistics", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // EvenOdd matters only for the first two contours, where the inner wedge lies inside
            // the outer one and becomes a hole.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // The outer wedge spans about x 11 to 22 and y 2 to 13, with a rounded inner
                // corner and a curved outer edge on the upper right.
                moveTo(13.109f, 2.063f)
                curveTo(11.893f, 1.927f, 11.0f, 2.931f, 11.0f, 4.001f)
                verticalLineTo(11.001f)
                curveTo(11.0f, 12.106f, 11.895f, 13.001f, 13.0f, 13.001f)
                lineTo(20.0f, 13.001f)
                curveTo(21.071f, 13.001f, 22.074f, 12.109f, 21.938f, 10.892f)
                curveTo(21.834f, 9.96f, 21.599f, 9.045f, 21.239f, 8.174f)
                curveTo(20.736f, 6.961f, 20.0f, 5.859f, 19.071f, 4.93f)
                curveTo(18.142f, 4.002f, 17.04f, 3.265f, 15.827f, 2.762f)
                curveTo(14.957f, 2.402f, 14.041f, 2.167f, 13.109f, 2.063f)
                close()
                // The inner wedge has a sharp corner at (13, 11), with edges to (13, 4.064) and
                // (19.937, 11.001), so the painted border is 2 units thick: the left edge runs
                // from x 11 to 13 and the bottom from y 13 to 11.
                moveTo(13.0f, 11.001f)
                verticalLineTo(4.064f)
                curveTo(13.707f, 4.153f, 14.4f, 4.336f, 15.061f, 4.61f)
                curveTo(16.032f, 5.012f, 16.914f, 5.602f, 17.657f, 6.344f)
                curveTo(18.4f, 7.087f, 18.989f, 7.969f, 19.391f, 8.94f)
                curveTo(19.665f, 9.601f, 19.848f, 10.294f, 19.937f, 11.001f)
                lineTo(13.0f, 11.001f)
                close()
                // The arc band starts at (8, 5.073) with a rounded cap, then sweeps its outer edge
                // through the left side (near x 2) and the bottom to (20.66, 17.001).
                moveTo(8.0f, 5.073f)
                curveTo(8.478f, 4.797f, 8.642f, 4.185f, 8.366f, 3.707f)
                curveTo(8.09f, 3.229f, 7.478f, 3.065f, 7.0f, 3.341f)
                curveTo(5.672f, 4.108f, 4.537f, 5.17f, 3.685f, 6.446f)
                curveTo(2.833f, 7.721f, 2.286f, 9.175f, 2.086f, 10.696f)
                curveTo(1.885f, 12.217f, 2.038f, 13.763f, 2.531f, 15.216f)
                curveTo(3.024f, 16.668f, 3.844f, 17.988f, 4.929f, 19.072f)
                curveTo(6.014f, 20.157f, 7.333f, 20.978f, 8.786f, 21.471f)
                curveTo(10.238f, 21.964f, 11.785f, 22.116f, 13.305f, 21.916f)
                curveTo(14.826f, 21.715f, 16.28f, 21.168f, 17.556f, 20.316f)
                curveTo(18.831f, 19.464f, 19.893f, 18.33f, 20.66f, 17.001f)
                // This is the rounded cap at the lower-right end, joining the outer edge of the
                // arc to its inner edge.
                curveTo(20.936f, 16.523f, 20.772f, 15.911f, 20.294f, 15.635f)
                curveTo(19.816f, 15.359f, 19.204f, 15.523f, 18.928f, 16.001f)
                // The inner edge runs back about 2 units inside the outer one, for example near x
                // 4 instead of x 2 on the left, and closes at the start point.
                curveTo(18.315f, 17.064f, 17.465f, 17.971f, 16.445f, 18.653f)
                curveTo(15.424f, 19.335f, 14.261f, 19.773f, 13.044f, 19.933f)
                curveTo(11.828f, 20.093f, 10.59f, 19.971f, 9.428f, 19.577f)
                curveTo(8.267f, 19.182f, 7.211f, 18.526f, 6.343f, 17.658f)
                curveTo(5.475f, 16.79f, 4.819f, 15.735f, 4.425f, 14.573f)
                curveTo(4.03f, 13.411f, 3.908f, 12.174f, 4.068f, 10.957f)
                curveTo(4.229f, 9.74f, 4.667f, 8.577f, 5.348f, 7.557f)
                curveTo(6.03f, 6.536f, 6.937f, 5.687f, 8.0f, 5.073f)
                close()
            }
        }.build()
        // The assertion is safe to rely on here because the cache was just assigned.
        return _statistics!!
    }

/**
 * The suppression permits the underscore name; the variable is private, so only this file's getter
 * can set it.
 */
@Suppress("ObjectPropertyName")
private var _statistics: ImageVector? = null
