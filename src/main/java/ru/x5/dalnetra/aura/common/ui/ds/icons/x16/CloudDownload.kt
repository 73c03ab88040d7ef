/*
 * Supplies a 16 by 16 icon as an extension property on HaloIcons.X16, building the ImageVector on
 * first read and caching it in a file-private field for all later reads. One black even-odd path
 * holds two closed subpaths. The first is an open outline 1.5 units wide with rounded ends, made
 * of a large left arc and a smaller right lobe. The second is an arrow that points down, with its
 * tip at the bottom.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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

public val HaloIcons.X16.CloudDownload: ImageVector
        get() {
            // The builder below runs only while the backing field is still null.
            if (_cloudDownload != null) {
                return _cloudDownload!!
            }
            // One path unit equals one dp at the default 16dp size.
            _cloudDownload = Builder(name = "Small.CloudDownload", defaultWidth = 16.0.dp,
                    defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
                // The stroke is null, so the icon's lines are drawn as filled shapes of width 1.5
                // rather than as stroked curves.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // The outer edge of the left arc is a circle of radius 5.75 around (6,8). For
                    // example, (0.25,8) and (6,2.25) both lie 5.75 from that centre.
                    moveTo(3.125f, 3.02f)
                    curveTo(3.999f, 2.516f, 4.991f, 2.25f, 6.0f, 2.25f)
                    curveTo(7.009f, 2.25f, 8.001f, 2.516f, 8.875f, 3.02f)
                    curveTo(9.749f, 3.525f, 10.475f, 4.251f, 10.98f, 5.125f)
                    curveTo(11.192f, 5.493f, 11.363f, 5.883f, 11.488f, 6.285f)
                    curveTo(12.227f, 6.183f, 12.983f, 6.304f, 13.659f, 6.637f)
                    curveTo(14.475f, 7.039f, 15.116f, 7.724f, 15.465f, 8.565f)
                    curveTo(15.813f, 9.405f, 15.844f, 10.344f, 15.551f, 11.205f)
                    curveTo(15.259f, 12.067f, 14.663f, 12.793f, 13.875f, 13.248f)
                    // A round cap of radius 0.75 turns from the right lobe's outer edge to its
                    // inner edge, ending at (13.125,11.949).
                    curveTo(13.516f, 13.455f, 13.058f, 13.332f, 12.851f, 12.973f)
                    curveTo(12.643f, 12.614f, 12.766f, 12.156f, 13.125f, 11.949f)
                    curveTo(13.598f, 11.676f, 13.955f, 11.24f, 14.131f, 10.723f)
                    curveTo(14.306f, 10.206f, 14.288f, 9.643f, 14.079f, 9.139f)
                    curveTo(13.87f, 8.635f, 13.485f, 8.223f, 12.995f, 7.982f)
                    curveTo(12.606f, 7.79f, 12.172f, 7.716f, 11.745f, 7.764f)
                    curveTo(11.748f, 7.843f, 11.75f, 7.921f, 11.75f, 8.0f)
                    // A half turn of radius 0.75 around (11,8) runs from (11.75,8) through
                    // (11,8.75) to (10.25,8). It joins the right lobe's inner edge to the left
                    // arc's inner edge.
                    curveTo(11.75f, 8.414f, 11.414f, 8.75f, 11.0f, 8.75f)
                    curveTo(10.586f, 8.75f, 10.25f, 8.414f, 10.25f, 8.0f)
                    // The inner edge has radius 4.25 around (6,8), since (1.75,8) and (6,3.75) are
                    // 4.25 away. That makes the band 5.75 − 4.25 = 1.5 wide.
                    curveTo(10.25f, 7.254f, 10.054f, 6.521f, 9.681f, 5.875f)
                    curveTo(9.308f, 5.229f, 8.771f, 4.692f, 8.125f, 4.319f)
                    curveTo(7.479f, 3.946f, 6.746f, 3.75f, 6.0f, 3.75f)
                    curveTo(5.254f, 3.75f, 4.521f, 3.946f, 3.875f, 4.319f)
                    curveTo(3.229f, 4.692f, 2.692f, 5.229f, 2.319f, 5.875f)
                    curveTo(1.946f, 6.521f, 1.75f, 7.254f, 1.75f, 8.0f)
                    curveTo(1.75f, 8.746f, 1.946f, 9.479f, 2.319f, 10.125f)
                    curveTo(2.692f, 10.771f, 3.229f, 11.308f, 3.875f, 11.681f)
                    // A round cap around (3.5,12.33) closes the lower-left end before the outer
                    // edge climbs back to the start point.
                    curveTo(4.234f, 11.888f, 4.357f, 12.346f, 4.15f, 12.705f)
                    curveTo(3.942f, 13.064f, 3.484f, 13.187f, 3.125f, 12.98f)
                    curveTo(2.251f, 12.475f, 1.525f, 11.749f, 1.02f, 10.875f)
                    curveTo(0.516f, 10.001f, 0.25f, 9.009f, 0.25f, 8.0f)
                    curveTo(0.25f, 6.991f, 0.516f, 5.999f, 1.02f, 5.125f)
                    curveTo(1.525f, 4.251f, 2.251f, 3.525f, 3.125f, 3.02f)
                    close()
                    // This subpath is the arrow. Its tip is at (8,14.75), and its shaft spans x
                    // 7.25 to 8.75, again 1.5 wide.
                    moveTo(8.53f, 14.53f)
                    curveTo(8.39f, 14.671f, 8.199f, 14.75f, 8.0f, 14.75f)
                    curveTo(7.801f, 14.75f, 7.61f, 14.671f, 7.47f, 14.53f)
                    // The left arm rises at 45 degrees to a rounded end centred at (6,12). The
                    // right arm mirrors it around (10,12).
                    lineTo(5.47f, 12.53f)
                    curveTo(5.177f, 12.237f, 5.177f, 11.762f, 5.47f, 11.47f)
                    curveTo(5.763f, 11.177f, 6.237f, 11.177f, 6.53f, 11.47f)
                    lineTo(7.25f, 12.189f)
                    lineTo(7.25f, 9.0f)
                    // The shaft's top is a half circle of radius 0.75 around (8,9).
                    curveTo(7.25f, 8.586f, 7.586f, 8.25f, 8.0f, 8.25f)
                    curveTo(8.414f, 8.25f, 8.75f, 8.586f, 8.75f, 9.0f)
                    lineTo(8.75f, 12.189f)
                    lineTo(9.47f, 11.47f)
                    curveTo(9.763f, 11.177f, 10.238f, 11.177f, 10.53f, 11.47f)
                    curveTo(10.823f, 11.762f, 10.823f, 12.237f, 10.53f, 12.53f)
                    lineTo(8.53f, 14.53f)
                    close()
                }
            }
            .build()
            // The assertion holds because the field was assigned just above.
            return _cloudDownload!!
        }

/**
 * This cache is private to the file, so only this getter reads or writes it.
 */
private var _cloudDownload: ImageVector? = null
