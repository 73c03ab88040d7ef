/*
 * Builds a 24×24 filled vector icon on the first read of UnaIcons.x24.Store and caches it in a
 * private top-level variable, so later reads return the same ImageVector without rebuilding it.
 * The getter is the only code that writes the cache: it checks it, builds and assigns once, then
 * returns it. The single path is one black NonZero shape: an outer contour with five subpaths cut
 * out of it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Store: ImageVector
    get() {
        // A non-null cache means the vector was already built; the build below runs only while the
        // cache is null.
        if (_store != null) {
            return _store!!
        }
        // Viewport and default size are both 24, so one path unit is one dp at the default size;
        // drawn at 48.dp, the point (21.901, 8.89) lands at (43.802, 17.78).
        _store = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Store",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null and its width is zero, so the cap, join and miter values have no
            // visible effect; only the black fill is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour runs right to left along the top, down the left side, left to
                // right along the bottom and up the right side; the five later subpaths all run
                // the opposite way, so under NonZero their winding cancels and they show as holes.
                moveTo(21.901f, 8.89f)
                lineTo(20.8507f, 4.52f)
                curveTo(20.6306f, 3.62f, 19.8504f, 3.0f, 18.9401f, 3.0f)
                horizontalLineTo(5.04562f)
                curveTo(4.14533f, 3.0f, 3.35507f, 3.63f, 3.145f, 4.52f)
                lineTo(2.09467f, 8.89f)
                curveTo(1.85459f, 9.91f, 2.07466f, 10.95f, 2.71487f, 11.77f)
                curveTo(2.79489f, 11.88f, 2.90493f, 11.96f, 2.99496f, 12.06f)
                verticalLineTo(19.0f)
                curveTo(2.99496f, 20.1f, 3.89525f, 21.0f, 4.9956f, 21.0f)
                horizontalLineTo(19.0001f)
                curveTo(20.1005f, 21.0f, 21.0007f, 20.1f, 21.0007f, 19.0f)
                verticalLineTo(12.06f)
                curveTo(21.0908f, 11.97f, 21.2008f, 11.88f, 21.2808f, 11.78f)
                curveTo(21.921f, 10.96f, 22.1511f, 9.91f, 21.901f, 8.89f)
                close()
                // First of four holes in the band between y 5 and 11, drawn from right to left;
                // each has a curved lower edge ending at y 11.
                moveTo(18.9101f, 4.99f)
                lineTo(19.9604f, 9.36f)
                curveTo(20.0604f, 9.78f, 19.9704f, 10.2f, 19.7103f, 10.53f)
                curveTo(19.5703f, 10.71f, 19.2702f, 11.0f, 18.77f, 11.0f)
                curveTo(18.1598f, 11.0f, 17.6297f, 10.51f, 17.5596f, 9.86f)
                lineTo(16.9795f, 5.0f)
                lineTo(18.9101f, 4.99f)
                close()
                moveTo(12.9982f, 5.0f)
                horizontalLineTo(14.9588f)
                lineTo(15.499f, 9.52f)
                curveTo(15.549f, 9.91f, 15.429f, 10.3f, 15.1689f, 10.59f)
                curveTo(14.9488f, 10.85f, 14.6287f, 11.0f, 14.2186f, 11.0f)
                curveTo(13.5484f, 11.0f, 12.9982f, 10.41f, 12.9982f, 9.69f)
                verticalLineTo(5.0f)
                close()
                moveTo(8.48672f, 9.52f)
                lineTo(9.0369f, 5.0f)
                horizontalLineTo(10.9975f)
                verticalLineTo(9.69f)
                curveTo(10.9975f, 10.41f, 10.4474f, 11.0f, 9.70712f, 11.0f)
                curveTo(9.36701f, 11.0f, 9.05691f, 10.85f, 8.81683f, 10.59f)
                curveTo(8.56675f, 10.3f, 8.44671f, 9.91f, 8.48672f, 9.52f)
                close()
                moveTo(4.03529f, 9.36f)
                lineTo(5.04562f, 5.0f)
                horizontalLineTo(7.01625f)
                lineTo(6.43606f, 9.86f)
                curveTo(6.35604f, 10.51f, 5.83587f, 11.0f, 5.22567f, 11.0f)
                curveTo(4.73552f, 11.0f, 4.42542f, 10.71f, 4.29537f, 10.53f)
                curveTo(4.02529f, 10.21f, 3.93526f, 9.78f, 4.03529f, 9.36f)
                close()
                // The last hole is a box from x about 5 to 19 and y 12.97 to 19, whose top edge is
                // a chain of curves meeting near x 7.47, 12.01 and 16.54; the filled strip between
                // this edge and the holes above survives.
                moveTo(4.9956f, 19.0f)
                verticalLineTo(12.97f)
                curveTo(5.07563f, 12.98f, 5.14565f, 13.0f, 5.22567f, 13.0f)
                curveTo(6.09595f, 13.0f, 6.88621f, 12.64f, 7.46639f, 12.05f)
                curveTo(8.06659f, 12.65f, 8.86684f, 13.0f, 9.77714f, 13.0f)
                curveTo(10.6474f, 13.0f, 11.4277f, 12.64f, 12.0079f, 12.07f)
                curveTo(12.598f, 12.64f, 13.3983f, 13.0f, 14.2986f, 13.0f)
                curveTo(15.1389f, 13.0f, 15.9391f, 12.65f, 16.5393f, 12.05f)
                curveTo(17.1195f, 12.64f, 17.9098f, 13.0f, 18.78f, 13.0f)
                curveTo(18.8601f, 13.0f, 18.9301f, 12.98f, 19.0101f, 12.97f)
                verticalLineTo(19.0f)
                horizontalLineTo(4.9956f)
                close()
            }
        }
            .build()
        // The assignment above has just set the cache, so it is non-null here.
        return _store!!
    }

/**
 * Null until the first read of Store; only the getter above assigns it, and nothing in this file
 * resets it.
 */
private var _store: ImageVector? = null
