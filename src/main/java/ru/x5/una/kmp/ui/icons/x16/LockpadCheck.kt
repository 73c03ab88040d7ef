/*
 * Builds a 16 by 16 dp vector icon the first time the UnaIcons.x16.LockpadCheck property is read,
 * then caches it in a file-private variable for later reads. One black, unstroked path with
 * even-odd filling holds four closed contours: the padlock's outer outline, the hole inside the
 * shackle, the body's inner rectangle and a check mark drawn inside that rectangle.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon; it stays null until the getter first runs.
 */
private var _lockpadCheck: ImageVector? = null

val UnaIcons.x16.LockpadCheck: ImageVector
    get() {
        // Every read after the first returns the cached vector here.
        if (_lockpadCheck != null) {
            return _lockpadCheck!!
        }
        _lockpadCheck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadCheck",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Only the fill draws, since stroke is null. Under even-odd filling, a point on the
            // check mark lies inside three contours (the outline, the inner rectangle and the
            // check), so it is painted. The rest of the rectangle lies inside two contours and
            // stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: a shackle arc of radius 3.75 around (8, 4), joined to a body that
                // spans x 2.25 to 13.75 with rounded corners.
                moveTo(5.34835f, 1.34835f)
                curveTo(6.05161f, 0.645088f, 7.00544f, 0.25f, 8.0f, 0.25f)
                curveTo(8.99456f, 0.25f, 9.94839f, 0.645088f, 10.6517f, 1.34835f)
                curveTo(11.3549f, 2.05161f, 11.75f, 3.00544f, 11.75f, 4.0f)
                verticalLineTo(5.35352f)
                curveTo(12.9043f, 5.67998f, 13.75f, 6.74122f, 13.75f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(13.75f, 14.5188f, 12.5188f, 15.75f, 11.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(3.48122f, 15.75f, 2.25f, 14.5188f, 2.25f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(2.25f, 6.74122f, 3.09575f, 5.67998f, 4.25f, 5.35352f)
                verticalLineTo(4.0f)
                curveTo(4.25f, 3.00544f, 4.64509f, 2.05161f, 5.34835f, 1.34835f)
                close()
                // Shackle hole: an arc of radius 2.25 over a bar at y 5.25 that runs from x 5.75
                // to 10.25, leaving a shackle wall 1.5 units thick.
                moveTo(9.59099f, 2.40901f)
                curveTo(10.0129f, 2.83097f, 10.25f, 3.40326f, 10.25f, 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(5.75f)
                verticalLineTo(4.0f)
                curveTo(5.75f, 3.40326f, 5.98705f, 2.83097f, 6.40901f, 2.40901f)
                curveTo(6.83097f, 1.98705f, 7.40326f, 1.75f, 8.0f, 1.75f)
                curveTo(8.59674f, 1.75f, 9.16903f, 1.98705f, 9.59099f, 2.40901f)
                close()
                // Body hole: a rectangle from (3.75, 6.75) to (12.25, 14.25) with corners of
                // radius 1.25, leaving walls 1.5 units thick.
                moveTo(3.75f, 8.0f)
                curveTo(3.75f, 7.30964f, 4.30964f, 6.75f, 5.0f, 6.75f)
                horizontalLineTo(11.0f)
                curveTo(11.6904f, 6.75f, 12.25f, 7.30964f, 12.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.6904f, 11.6904f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 14.25f, 3.75f, 13.6904f, 3.75f, 13.0f)
                verticalLineTo(8.0f)
                close()
                // Check mark: a short arm from near (5.5, 10) down to the vertex near (7.5, 12.5),
                // and a long arm from there up to near (10.5, 8.5). The curve pairs round off its
                // ends.
                moveTo(11.0303f, 9.53033f)
                curveTo(11.3232f, 9.23744f, 11.3232f, 8.76256f, 11.0303f, 8.46967f)
                curveTo(10.7374f, 8.17678f, 10.2626f, 8.17678f, 9.96967f, 8.46967f)
                lineTo(7.5f, 10.9393f)
                lineTo(6.53033f, 9.96967f)
                curveTo(6.23744f, 9.67678f, 5.76256f, 9.67678f, 5.46967f, 9.96967f)
                curveTo(5.17678f, 10.2626f, 5.17678f, 10.7374f, 5.46967f, 11.0303f)
                lineTo(6.96967f, 12.5303f)
                curveTo(7.26256f, 12.8232f, 7.73744f, 12.8232f, 8.03033f, 12.5303f)
                lineTo(11.0303f, 9.53033f)
                close()
            }
        }.build()

        // Not null here, because the builder result was stored just above.
        return _lockpadCheck!!
    }
