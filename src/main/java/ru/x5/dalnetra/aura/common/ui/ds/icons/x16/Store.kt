/*
 * Lazily builds and caches a 16 by 16 dp icon made of one black filled path, exposed as an
 * extension property on HaloIcons.X16. The first read of the getter assembles the ImageVector with
 * the Compose Builder and stores it in a file-private variable, and later reads return that same
 * instance. The path is one outer outline plus five inner contours, each traced in the opposite
 * direction to the outline so the NonZero fill cuts them out as holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon; it stays null until the getter first runs and is never reset afterwards.
 */
private var _store: ImageVector? = null

public val HaloIcons.X16.Store: ImageVector
    get() {
        // Fast path for every read after the first: returns the cached vector without rebuilding
        // it.
        if (_store != null) {
            return _store!!
        }
        // Viewport and default size are both 16, so one path unit is one dp at default size; drawn
        // at 24 dp the scale is 1.5, so the x value 14.931 lands at about 22.4 dp.
        _store = Builder(name = "Small.Store", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Fill only: stroke is null, so the stroke width, cap, join and miter settings have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer outline, traced counterclockwise on screen: up the right edge, across the
                // top at y 2, down the left side, along the bottom at y 14 and back to this start
                // point.
                moveTo(14.931f, 5.927f)
                lineTo(14.196f, 3.013f)
                curveTo(14.041f, 2.413f, 13.495f, 2.0f, 12.858f, 2.0f)
                horizontalLineTo(3.132f)
                curveTo(2.502f, 2.0f, 1.949f, 2.42f, 1.801f, 3.013f)
                lineTo(1.066f, 5.927f)
                curveTo(0.898f, 6.607f, 1.052f, 7.3f, 1.5f, 7.847f)
                curveTo(1.556f, 7.92f, 1.633f, 7.973f, 1.696f, 8.04f)
                verticalLineTo(12.667f)
                curveTo(1.696f, 13.4f, 2.327f, 14.0f, 3.097f, 14.0f)
                horizontalLineTo(12.9f)
                curveTo(13.67f, 14.0f, 14.3f, 13.4f, 14.3f, 12.667f)
                verticalLineTo(8.04f)
                curveTo(14.363f, 7.98f, 14.441f, 7.92f, 14.497f, 7.853f)
                curveTo(14.945f, 7.307f, 15.106f, 6.607f, 14.931f, 5.927f)
                close()
                // First of four inner contours spanning y about 3.3 to 7.3; it is traced
                // clockwise, so its winding cancels the outline's under NonZero and it renders as
                // a hole.
                moveTo(12.837f, 3.327f)
                lineTo(13.572f, 6.24f)
                curveTo(13.642f, 6.52f, 13.579f, 6.8f, 13.397f, 7.02f)
                curveTo(13.299f, 7.14f, 13.089f, 7.333f, 12.739f, 7.333f)
                curveTo(12.312f, 7.333f, 11.941f, 7.007f, 11.892f, 6.573f)
                lineTo(11.486f, 3.333f)
                lineTo(12.837f, 3.327f)
                close()
                moveTo(8.699f, 3.333f)
                horizontalLineTo(10.071f)
                lineTo(10.449f, 6.347f)
                curveTo(10.484f, 6.607f, 10.4f, 6.867f, 10.218f, 7.06f)
                curveTo(10.064f, 7.233f, 9.84f, 7.333f, 9.553f, 7.333f)
                curveTo(9.084f, 7.333f, 8.699f, 6.94f, 8.699f, 6.46f)
                verticalLineTo(3.333f)
                close()
                moveTo(5.541f, 6.347f)
                lineTo(5.926f, 3.333f)
                horizontalLineTo(7.298f)
                verticalLineTo(6.46f)
                curveTo(7.298f, 6.94f, 6.913f, 7.333f, 6.395f, 7.333f)
                curveTo(6.157f, 7.333f, 5.94f, 7.233f, 5.772f, 7.06f)
                curveTo(5.597f, 6.867f, 5.513f, 6.607f, 5.541f, 6.347f)
                close()
                moveTo(2.425f, 6.24f)
                lineTo(3.132f, 3.333f)
                horizontalLineTo(4.511f)
                lineTo(4.105f, 6.573f)
                curveTo(4.049f, 7.007f, 3.685f, 7.333f, 3.258f, 7.333f)
                curveTo(2.915f, 7.333f, 2.698f, 7.14f, 2.607f, 7.02f)
                curveTo(2.418f, 6.807f, 2.355f, 6.52f, 2.425f, 6.24f)
                close()
                // Last contour, a band from x 3.097 to 12.907 and y about 8 to 12.667 with a wavy
                // top; it is also clockwise, so it is cut out too.
                moveTo(3.097f, 12.667f)
                verticalLineTo(8.647f)
                curveTo(3.153f, 8.653f, 3.202f, 8.667f, 3.258f, 8.667f)
                curveTo(3.867f, 8.667f, 4.42f, 8.427f, 4.826f, 8.033f)
                curveTo(5.247f, 8.433f, 5.807f, 8.667f, 6.444f, 8.667f)
                curveTo(7.053f, 8.667f, 7.599f, 8.427f, 8.005f, 8.047f)
                curveTo(8.419f, 8.427f, 8.979f, 8.667f, 9.609f, 8.667f)
                curveTo(10.197f, 8.667f, 10.757f, 8.433f, 11.177f, 8.033f)
                curveTo(11.584f, 8.427f, 12.137f, 8.667f, 12.746f, 8.667f)
                curveTo(12.802f, 8.667f, 12.851f, 8.653f, 12.907f, 8.647f)
                verticalLineTo(12.667f)
                horizontalLineTo(3.097f)
                close()
            }
        }
        .build()
        // Non-null here because the assignment above completed before this read.
        return _store!!
        }
