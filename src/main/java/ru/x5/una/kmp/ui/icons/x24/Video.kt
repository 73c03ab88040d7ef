/*
 * Builds the 24-unit video icon on first read and caches it in a file-private field for reuse. The
 * even-odd path has three closed outlines: an inner rounded rectangle, an outer outline that
 * traces the camera body plus a wedge on the right, and an inner wedge. Even-odd filling turns the
 * inner shapes into holes, so what shows is a 2-unit body wall around x 0..17 and a ring-shaped
 * wedge reaching x 24.
 */
package ru.x5.una.kmp.ui.icons.x24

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
 * Holds the built icon; null only until the getter first runs.
 */
private var _video: ImageVector? = null

public val UnaIcons.x24.Video: ImageVector
    get() {
        // After the first build, this returns the cached instance instead of allocating a new
        // vector.
        if (_video != null) {
            return _video!!
        }
        _video = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Video", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill is what hollows the body and the wedge; with non-zero fill, the
            // overlapping outlines could fill solid.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The inner hole spans x 2..15, y 6..18, with radius-1 corners, leaving a wall 2
                // units thick inside the outer body.
                moveTo(2.0f, 7.0f)
                curveTo(2.0f, 6.44772f, 2.44772f, 6.0f, 3.0f, 6.0f)
                horizontalLineTo(14.0f)
                curveTo(14.5523f, 6.0f, 15.0f, 6.44772f, 15.0f, 7.0f)
                verticalLineTo(9.47677f)
                // These short curves bend only 0.0004 units in from x = 15, so the right edge of
                // the hole stays straight where the wedge meets the body.
                curveTo(14.9996f, 9.49224f, 14.9996f, 9.50775f, 15.0f, 9.52329f)
                verticalLineTo(14.4767f)
                curveTo(14.9996f, 14.4923f, 14.9996f, 14.5078f, 15.0f, 14.5232f)
                verticalLineTo(17.0f)
                curveTo(15.0f, 17.5523f, 14.5523f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 18.0f, 2.0f, 17.5523f, 2.0f, 17.0f)
                verticalLineTo(7.0f)
                close()
                // The outer outline starts at the wedge's lower joint on x = 17 and goes round the
                // body with radius-3 corners (1.34315 = 3 × 0.44772).
                moveTo(17.0f, 15.919f)
                verticalLineTo(17.0f)
                curveTo(17.0f, 18.6569f, 15.6569f, 20.0f, 14.0f, 20.0f)
                horizontalLineTo(3.0f)
                curveTo(1.34315f, 20.0f, 0.0f, 18.6569f, 0.0f, 17.0f)
                verticalLineTo(7.0f)
                curveTo(0.0f, 5.34315f, 1.34315f, 4.0f, 3.0f, 4.0f)
                horizontalLineTo(14.0f)
                curveTo(15.6569f, 4.0f, 17.0f, 5.34315f, 17.0f, 7.0f)
                verticalLineTo(8.081f)
                // The wedge's top edge slants from (17, 8.081) up to about (22.66, 6.06); the next
                // two curves round its far corner into the x = 24 edge.
                lineTo(22.6637f, 6.05826f)
                curveTo(22.9699f, 5.94888f, 23.3102f, 5.99525f, 23.576f, 6.18258f)
                curveTo(23.8419f, 6.36991f, 24.0f, 6.6748f, 24.0f, 7.0f)
                verticalLineTo(17.0f)
                curveTo(24.0f, 17.3252f, 23.8419f, 17.6301f, 23.576f, 17.8174f)
                curveTo(23.3102f, 18.0047f, 22.9699f, 18.0511f, 22.6637f, 17.9417f)
                lineTo(17.0f, 15.919f)
                close()
                // The inner wedge hole narrows from height 3.59 at x 17 to 7.16 at x 22, keeping
                // the wedge outline a band around it.
                moveTo(17.0f, 13.7953f)
                lineTo(22.0f, 15.581f)
                verticalLineTo(8.419f)
                lineTo(17.0f, 10.2047f)
                verticalLineTo(13.7953f)
                close()
            }
        }
        .build()
        // The field is non-null here because it was assigned just above.
        return _video!!
    }
