/*
 * Builds a 16 by 16 vector icon from two filled contours in opaque black and keeps it in a
 * file-private variable, so later reads of the extension property reuse the same ImageVector. The
 * getter checks that variable first and runs the builder only while it is null, storing the result
 * before returning it. The viewport equals the default size, so one path unit is one dp at default
 * size.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Starts null and is written only by the getter after its first build, so it works as a lazily
 * filled cache.
 */
private var cloudUploadIcon: ImageVector? = null

public val HaloIcons.X16.CloudUpload: ImageVector
    get() {
        // Returning the stored vector here skips rebuilding all of the path data on each read.
        cloudUploadIcon?.let {
            return it
        }
        return ImageVector.Builder(
            name = "Small.CloudUpload",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Red, green and blue of 0 with the default alpha give opaque black; even-odd filling
            // decides whether a point is inside by how many contours surround it.
            path(
                fill = SolidColor(
                    Color(
                        red = 0x0,
                        green = 0x0,
                        blue = 0x0,
                    ),
                ),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first contour traces a band 1.5 units wide, with its outer edge at y 2.25
                // and its inner edge at y 3.75 at the top. The band runs over the top and down
                // both sides, and its two ends near the bottom are closed by rounded caps.
                moveTo(3.125f, 3.02f)
                curveTo(3.999f, 2.516f, 4.991f, 2.25f, 6f, 2.25f)
                curveTo(7.009f, 2.25f, 8.001f, 2.516f, 8.875f, 3.02f)
                curveTo(9.749f, 3.525f, 10.475f, 4.251f, 10.98f, 5.125f)
                curveTo(11.192f, 5.493f, 11.363f, 5.882f, 11.488f, 6.285f)
                curveTo(12.227f, 6.183f, 12.983f, 6.304f, 13.659f, 6.637f)
                curveTo(14.475f, 7.039f, 15.116f, 7.724f, 15.465f, 8.565f)
                curveTo(15.813f, 9.405f, 15.844f, 10.344f, 15.551f, 11.205f)
                curveTo(15.259f, 12.067f, 14.663f, 12.793f, 13.875f, 13.248f)
                curveTo(13.516f, 13.455f, 13.058f, 13.332f, 12.851f, 12.973f)
                curveTo(12.643f, 12.614f, 12.766f, 12.156f, 13.125f, 11.948f)
                curveTo(13.598f, 11.676f, 13.955f, 11.24f, 14.131f, 10.723f)
                curveTo(14.306f, 10.206f, 14.288f, 9.643f, 14.079f, 9.139f)
                curveTo(13.87f, 8.635f, 13.485f, 8.223f, 12.995f, 7.982f)
                curveTo(12.606f, 7.79f, 12.172f, 7.716f, 11.745f, 7.764f)
                curveTo(11.748f, 7.843f, 11.75f, 7.921f, 11.75f, 8f)
                curveTo(11.75f, 8.414f, 11.414f, 8.75f, 11f, 8.75f)
                curveTo(10.586f, 8.75f, 10.25f, 8.414f, 10.25f, 8f)
                curveTo(10.25f, 7.254f, 10.054f, 6.521f, 9.681f, 5.875f)
                curveTo(9.308f, 5.229f, 8.771f, 4.692f, 8.125f, 4.319f)
                curveTo(7.479f, 3.946f, 6.746f, 3.75f, 6f, 3.75f)
                curveTo(5.254f, 3.75f, 4.521f, 3.946f, 3.875f, 4.319f)
                curveTo(3.229f, 4.692f, 2.692f, 5.229f, 2.319f, 5.875f)
                curveTo(1.946f, 6.521f, 1.75f, 7.254f, 1.75f, 8f)
                curveTo(1.75f, 8.746f, 1.946f, 9.479f, 2.319f, 10.125f)
                curveTo(2.692f, 10.771f, 3.229f, 11.308f, 3.875f, 11.681f)
                curveTo(4.234f, 11.888f, 4.357f, 12.346f, 4.15f, 12.705f)
                curveTo(3.942f, 13.064f, 3.484f, 13.187f, 3.125f, 12.98f)
                curveTo(2.251f, 12.475f, 1.525f, 11.749f, 1.02f, 10.875f)
                curveTo(0.516f, 10.001f, 0.25f, 9.009f, 0.25f, 8f)
                curveTo(0.25f, 6.991f, 0.516f, 5.999f, 1.02f, 5.125f)
                curveTo(1.525f, 4.251f, 2.251f, 3.525f, 3.125f, 3.02f)
                close()
                // The second contour is an arrow with its tip at (8, 8.25) and a head spanning x
                // 5.47 to 10.53. Its 1.5-wide shaft runs from x 7.25 to 8.75 and down to a rounded
                // end at y 14.75.
                moveTo(8.53f, 8.47f)
                curveTo(8.39f, 8.329f, 8.199f, 8.25f, 8f, 8.25f)
                curveTo(7.801f, 8.25f, 7.61f, 8.329f, 7.47f, 8.47f)
                lineTo(5.47f, 10.47f)
                curveTo(5.177f, 10.763f, 5.177f, 11.238f, 5.47f, 11.53f)
                curveTo(5.763f, 11.823f, 6.237f, 11.823f, 6.53f, 11.53f)
                lineTo(7.25f, 10.811f)
                lineTo(7.25f, 14f)
                curveTo(7.25f, 14.414f, 7.586f, 14.75f, 8f, 14.75f)
                curveTo(8.414f, 14.75f, 8.75f, 14.414f, 8.75f, 14f)
                lineTo(8.75f, 10.811f)
                lineTo(9.47f, 11.53f)
                curveTo(9.763f, 11.823f, 10.238f, 11.823f, 10.53f, 11.53f)
                curveTo(10.823f, 11.238f, 10.823f, 10.763f, 10.53f, 10.47f)
                lineTo(8.53f, 8.47f)
                close()
            }
        }.build().also {
            // Storing the built vector here is what lets the early return above take effect on
            // later reads.
            cloudUploadIcon = it
        }
    }
