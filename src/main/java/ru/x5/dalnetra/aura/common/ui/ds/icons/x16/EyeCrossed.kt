/*
 * Builds a 16 by 16 crossed-out eye on first read and keeps it in a file-private field, cached the
 * same way as Expand and Eye. It reuses the Eye outlines and circles, but clips them against lines
 * parallel to a slash from about (3, 3) to (13, 13). Four even-odd subpaths join the slash to the
 * lower-left half of the eye and its iris. Only the outer band of the upper-right half is kept.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.EyeCrossed: ImageVector
    get() {
        if (eyeCrossed != null) return eyeCrossed!!
        eyeCrossed = ImageVector.Builder(
            name = "Small.EyeCrossed",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = PathData {
                    // Subpath 1: the cap around (3, 3), a step along y − x = 1.058 to (3.46,
                    // 4.518), then the outer outline down to (11.119, 12.177). It continues
                    // through the far cap and back along y − x = −1.064, so the slash and the
                    // lower-left outer region fill as one piece.
                    moveTo(3.531f, 2.467f)
                    curveTo(3.238f, 2.174f, 2.763f, 2.174f, 2.47f, 2.467f)
                    curveTo(2.177f, 2.76f, 2.177f, 3.235f, 2.47f, 3.528f)
                    lineTo(3.46f, 4.518f)
                    curveTo(2.385f, 5.172f, 1.462f, 6.051f, 0.757f, 7.089f)
                    curveTo(0.384f, 7.639f, 0.384f, 8.361f, 0.757f, 8.911f)
                    curveTo(2.33f, 11.226f, 4.987f, 12.75f, 8.0f, 12.75f)
                    curveTo(9.099f, 12.75f, 10.151f, 12.547f, 11.119f, 12.177f)
                    lineTo(12.47f, 13.528f)
                    curveTo(12.763f, 13.821f, 13.238f, 13.821f, 13.531f, 13.528f)
                    curveTo(13.823f, 13.235f, 13.823f, 12.76f, 13.531f, 12.467f)
                    lineTo(3.531f, 2.467f)
                    close()
                    // Subpath 2 lies inside subpath 1, so it is hollow. It is the crescent between
                    // the inner outline and the radius-2.75 circle, cut by y − x = 1.058 (10.99 −
                    // 9.932 = 1.058), which is the slash's own edge.
                    moveTo(9.932f, 10.99f)
                    lineTo(9.342f, 10.4f)
                    curveTo(9.249f, 10.453f, 9.152f, 10.5f, 9.052f, 10.541f)
                    curveTo(8.719f, 10.679f, 8.361f, 10.75f, 8.0f, 10.75f)
                    curveTo(7.639f, 10.75f, 7.281f, 10.679f, 6.948f, 10.541f)
                    curveTo(6.614f, 10.403f, 6.311f, 10.2f, 6.055f, 9.945f)
                    curveTo(5.8f, 9.689f, 5.598f, 9.386f, 5.459f, 9.052f)
                    curveTo(5.321f, 8.719f, 5.25f, 8.361f, 5.25f, 8.0f)
                    curveTo(5.25f, 7.639f, 5.321f, 7.281f, 5.459f, 6.948f)
                    curveTo(5.501f, 6.848f, 5.547f, 6.751f, 5.6f, 6.658f)
                    lineTo(4.559f, 5.617f)
                    curveTo(3.531f, 6.172f, 2.652f, 6.969f, 1.998f, 7.932f)
                    curveTo(1.97f, 7.973f, 1.97f, 8.027f, 1.998f, 8.068f)
                    curveTo(3.304f, 9.99f, 5.505f, 11.25f, 8.0f, 11.25f)
                    curveTo(8.669f, 11.25f, 9.317f, 11.16f, 9.932f, 10.99f)
                    close()
                    // Subpath 3 is the radius-1.25 pupil cut by the same line. It is enclosed by
                    // subpaths 1 and 3, so it is hollow, while the iris ring around it is enclosed
                    // once and stays filled.
                    moveTo(6.763f, 7.821f)
                    curveTo(6.754f, 7.88f, 6.75f, 7.94f, 6.75f, 8.0f)
                    curveTo(6.75f, 8.164f, 6.782f, 8.327f, 6.845f, 8.478f)
                    curveTo(6.908f, 8.63f, 7.0f, 8.768f, 7.116f, 8.884f)
                    curveTo(7.232f, 9.0f, 7.37f, 9.092f, 7.522f, 9.155f)
                    curveTo(7.673f, 9.218f, 7.836f, 9.25f, 8.0f, 9.25f)
                    curveTo(8.06f, 9.25f, 8.12f, 9.246f, 8.179f, 9.237f)
                    lineTo(6.763f, 7.821f)
                    close()
                    // Subpath 4 is the upper-right band between the outlines, cut by y − x = −2.75
                    // (3.438 − 6.188). That line lies about 1.19 units from the slash edge y − x =
                    // −1.064, leaving a visible gap.
                    moveTo(14.002f, 8.068f)
                    curveTo(13.577f, 8.694f, 13.057f, 9.249f, 12.464f, 9.714f)
                    lineTo(13.531f, 10.781f)
                    curveTo(14.188f, 10.244f, 14.765f, 9.614f, 15.243f, 8.911f)
                    curveTo(15.617f, 8.361f, 15.617f, 7.639f, 15.243f, 7.089f)
                    curveTo(13.67f, 4.773f, 11.013f, 3.25f, 8.0f, 3.25f)
                    curveTo(7.379f, 3.25f, 6.773f, 3.315f, 6.188f, 3.438f)
                    lineTo(7.516f, 4.766f)
                    curveTo(7.676f, 4.755f, 7.837f, 4.75f, 8.0f, 4.75f)
                    curveTo(10.495f, 4.75f, 12.696f, 6.01f, 14.002f, 7.932f)
                    curveTo(14.03f, 7.973f, 14.03f, 8.027f, 14.002f, 8.068f)
                    close()
                },
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        return eyeCrossed!!
    }

private var eyeCrossed: ImageVector? = null
