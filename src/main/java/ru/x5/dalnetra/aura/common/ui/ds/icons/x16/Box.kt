/*
 * Builds a 16 by 16 dp box, drawn as a rounded hexagon, as a Compose ImageVector the first time
 * HaloIcons.X16.Box is read, and stores it in a file-private cache so later reads return the same
 * instance. One even-odd path carries four contours: the silhouette, then the right, left and top
 * faces. The three faces lie wholly inside the silhouette, so they are punched out, which leaves
 * the rim and the seams between the faces painted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var boxCache: ImageVector? = null

public val HaloIcons.X16.Box: ImageVector
    get() = boxCache ?: ImageVector.Builder(
        name = "Small.Box",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
        // Even-odd fill decides what is painted. (10, 10) lies inside both the silhouette and the
        // right face, so it stays empty. (8, 7.8) lies below the top face's lowest point at (8,
        // 7.14) and between the side faces, which begin at x 7.25 and 8.75, so only the silhouette
        // encloses it and it is painted as the central seam.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(6.96f, 0.863f)
            curveTo(7.276f, 0.681f, 7.635f, 0.585f, 8f, 0.585f)
            curveTo(8.365f, 0.585f, 8.724f, 0.681f, 9.04f, 0.863f)
            lineTo(9.042f, 0.864f)
            lineTo(13.705f, 3.529f)
            lineTo(13.708f, 3.531f)
            lineTo(13.708f, 3.531f)
            // Short curves round the right corner, turning the slanted edge into the vertical side
            // at x 14.75.
            curveTo(13.963f, 3.678f, 14.182f, 3.876f, 14.354f, 4.113f)
            curveTo(14.398f, 4.157f, 14.437f, 4.208f, 14.469f, 4.265f)
            curveTo(14.498f, 4.313f, 14.520f, 4.364f, 14.536f, 4.415f)
            curveTo(14.676f, 4.700f, 14.750f, 5.014f, 14.750f, 5.333f)
            lineTo(14.750f, 5.333f)
            lineTo(14.750f, 10.667f)
            verticalLineTo(10.668f)
            curveTo(14.750f, 11.033f, 14.653f, 11.392f, 14.470f, 11.708f)
            curveTo(14.288f, 12.024f, 14.025f, 12.287f, 13.708f, 12.470f)
            lineTo(13.705f, 12.471f)
            lineTo(13.705f, 12.471f)
            lineTo(9.042f, 15.136f)
            lineTo(9.040f, 15.137f)
            // The bottom vertex is rounded the same way, passing through (8, 15.47) before the
            // contour climbs the lower-left edge.
            curveTo(8.824f, 15.262f, 8.588f, 15.346f, 8.344f, 15.387f)
            curveTo(8.241f, 15.440f, 8.124f, 15.470f, 8f, 15.470f)
            curveTo(7.876f, 15.470f, 7.759f, 15.440f, 7.656f, 15.387f)
            curveTo(7.412f, 15.346f, 7.176f, 15.262f, 6.960f, 15.137f)
            lineTo(6.958f, 15.136f)
            lineTo(2.295f, 12.471f)
            lineTo(2.292f, 12.470f)
            curveTo(1.975f, 12.287f, 1.712f, 12.024f, 1.530f, 11.708f)
            curveTo(1.347f, 11.392f, 1.250f, 11.033f, 1.250f, 10.668f)
            verticalLineTo(10.667f)
            verticalLineTo(5.333f)
            verticalLineTo(5.333f)
            curveTo(1.250f, 5.012f, 1.324f, 4.697f, 1.466f, 4.411f)
            curveTo(1.482f, 4.361f, 1.504f, 4.312f, 1.531f, 4.265f)
            curveTo(1.563f, 4.209f, 1.601f, 4.159f, 1.644f, 4.115f)
            curveTo(1.816f, 3.878f, 2.036f, 3.678f, 2.292f, 3.531f)
            lineTo(2.295f, 3.529f)
            lineTo(2.295f, 3.529f)
            lineTo(6.960f, 0.863f)
            close()
            // The right face runs from (8.75, 13.575) along the lower edge to x 13.25, up to y
            // 5.836, then back down the slant to (8.75, 8.44).
            moveTo(8.750f, 13.575f)
            lineTo(12.958f, 11.171f)
            lineTo(12.960f, 11.170f)
            curveTo(13.048f, 11.119f, 13.121f, 11.045f, 13.172f, 10.957f)
            curveTo(13.223f, 10.869f, 13.250f, 10.769f, 13.250f, 10.667f)
            lineTo(13.250f, 10.666f)
            verticalLineTo(5.836f)
            lineTo(8.750f, 8.440f)
            verticalLineTo(13.575f)
            close()
            // The left face mirrors the right face across x = 8 and spans x 2.75 to 7.25.
            moveTo(7.250f, 8.439f)
            verticalLineTo(13.575f)
            lineTo(3.042f, 11.171f)
            lineTo(3.040f, 11.170f)
            curveTo(2.952f, 11.119f, 2.879f, 11.045f, 2.828f, 10.957f)
            curveTo(2.777f, 10.869f, 2.750f, 10.769f, 2.750f, 10.666f)
            verticalLineTo(5.836f)
            lineTo(7.250f, 8.439f)
            close()
            // The top face is a diamond with corners near (8, 2.1), (12.47, 4.55), (8, 7.14) and
            // (3.53, 4.55).
            moveTo(8.295f, 2.165f)
            lineTo(12.474f, 4.553f)
            lineTo(8f, 7.140f)
            lineTo(3.527f, 4.552f)
            lineTo(7.705f, 2.165f)
            lineTo(7.705f, 2.165f)
            lineTo(7.708f, 2.163f)
            curveTo(7.797f, 2.112f, 7.898f, 2.085f, 8f, 2.085f)
            curveTo(8.102f, 2.085f, 8.203f, 2.112f, 8.292f, 2.163f)
            lineTo(8.292f, 2.163f)
            lineTo(8.295f, 2.165f)
            close()
        }
    }.build().also { boxCache = it }
