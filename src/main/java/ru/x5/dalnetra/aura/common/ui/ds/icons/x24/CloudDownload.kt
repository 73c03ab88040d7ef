/*
 * Builds a 24 by 24 dp vector icon as a Compose ImageVector and exposes it as an extension
 * property on HaloIcons.X24. The getter builds the icon on its first read, keeps it in a
 * file-private variable and returns that instance afterwards. The icon is one even-odd filled path
 * in opaque black with two subpaths: a curved band with rounded ends, and a downward arrow made of
 * a shaft and two 45° arms.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs, then reused by every later read.
 */
private var cloudDownloadCache: ImageVector? = null

/**
 * Path: Medium.CloudDownload
 */
val HaloIcons.X24.CloudDownload: ImageVector
    get() {
        // On a cache hit the path data is not rebuilt.
        if (cloudDownloadCache != null) {
            return cloudDownloadCache!!
        }

        // Viewport units equal dp at the 24 dp default size.
        cloudDownloadCache = ImageVector.Builder(
            name = "Medium.CloudDownload",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so the stroke settings draw nothing. Under EvenOdd, any area covered
            // by both subpaths would be left unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath's outer curve runs over the top to 20.25, 19.263, a round cap
                // turns back to 19.25, 17.531, the inner curve returns to 4.904, 16.096, and a
                // second cap closes the shape. Only the band between the two curves is painted.
                moveTo(6.247f, 3.647f)
                curveTo(7.539f, 3.112f, 8.942f, 2.904f, 10.333f, 3.041f)
                curveTo(11.724f, 3.178f, 13.06f, 3.656f, 14.222f, 4.433f)
                curveTo(15.385f, 5.209f, 16.337f, 6.26f, 16.996f, 7.493f)
                curveTo(17.255f, 7.976f, 17.465f, 8.482f, 17.625f, 9.001f)
                curveTo(18.791f, 9.028f, 19.921f, 9.425f, 20.848f, 10.137f)
                curveTo(21.809f, 10.874f, 22.499f, 11.907f, 22.813f, 13.076f)
                curveTo(23.126f, 14.246f, 23.045f, 15.486f, 22.581f, 16.605f)
                curveTo(22.118f, 17.723f, 21.299f, 18.658f, 20.25f, 19.263f)
                curveTo(19.772f, 19.539f, 19.16f, 19.375f, 18.884f, 18.897f)
                curveTo(18.608f, 18.419f, 18.772f, 17.807f, 19.25f, 17.531f)
                curveTo(19.917f, 17.146f, 20.439f, 16.551f, 20.734f, 15.839f)
                curveTo(21.028f, 15.128f, 21.08f, 14.338f, 20.881f, 13.594f)
                curveTo(20.681f, 12.85f, 20.242f, 12.192f, 19.631f, 11.723f)
                curveTo(19.149f, 11.354f, 18.583f, 11.118f, 17.987f, 11.034f)
                curveTo(17.996f, 11.189f, 18.0f, 11.344f, 18.0f, 11.5f)
                // These two curves make a rounded tip of radius 1 around 17, 11.5. They go from
                // 18, 11.5 to 17, 12.5 to 16, 11.5.
                curveTo(18.0f, 12.052f, 17.552f, 12.5f, 17.0f, 12.5f)
                curveTo(16.448f, 12.5f, 16.0f, 12.052f, 16.0f, 11.5f)
                curveTo(16.0f, 10.431f, 15.736f, 9.379f, 15.233f, 8.436f)
                curveTo(14.729f, 7.493f, 14.0f, 6.689f, 13.111f, 6.095f)
                curveTo(12.222f, 5.502f, 11.201f, 5.136f, 10.137f, 5.031f)
                curveTo(9.073f, 4.927f, 8.0f, 5.086f, 7.013f, 5.495f)
                curveTo(6.025f, 5.904f, 5.154f, 6.55f, 4.475f, 7.376f)
                curveTo(3.797f, 8.203f, 3.333f, 9.184f, 3.125f, 10.232f)
                curveTo(2.916f, 11.28f, 2.97f, 12.364f, 3.28f, 13.387f)
                curveTo(3.59f, 14.41f, 4.148f, 15.34f, 4.904f, 16.096f)
                curveTo(5.294f, 16.487f, 5.294f, 17.12f, 4.904f, 17.51f)
                curveTo(4.513f, 17.901f, 3.88f, 17.901f, 3.49f, 17.51f)
                curveTo(2.501f, 16.522f, 1.772f, 15.305f, 1.366f, 13.967f)
                curveTo(0.96f, 12.63f, 0.891f, 11.213f, 1.163f, 9.842f)
                curveTo(1.436f, 8.471f, 2.043f, 7.188f, 2.929f, 6.108f)
                curveTo(3.816f, 5.027f, 4.956f, 4.182f, 6.247f, 3.647f)
                close()
                // The second subpath is the arrow. Its tip is the rounded corner whose lowest
                // point is at 12, 22.
                moveTo(16.707f, 17.707f)
                lineTo(12.707f, 21.707f)
                curveTo(12.317f, 22.098f, 11.683f, 22.098f, 11.293f, 21.707f)
                lineTo(7.293f, 17.707f)
                curveTo(6.902f, 17.317f, 6.902f, 16.683f, 7.293f, 16.293f)
                curveTo(7.683f, 15.902f, 8.317f, 15.902f, 8.707f, 16.293f)
                // This left arm rises 2.293 units in both x and y to meet the shaft. The right arm
                // mirrors it about x = 12 (8.707 + 15.293 = 24).
                lineTo(11.0f, 18.586f)
                verticalLineTo(13.0f)
                // Two quarter circles of radius 1 round the top of the 2-unit-wide shaft (x 11 to
                // 13) about 12, 13. Their control points sit 0.552 from the ends, the usual cubic
                // approximation of a quarter circle.
                curveTo(11.0f, 12.448f, 11.448f, 12.0f, 12.0f, 12.0f)
                curveTo(12.552f, 12.0f, 13.0f, 12.448f, 13.0f, 13.0f)
                verticalLineTo(18.586f)
                lineTo(15.293f, 16.293f)
                curveTo(15.683f, 15.902f, 16.317f, 15.902f, 16.707f, 16.293f)
                curveTo(17.098f, 16.683f, 17.098f, 17.317f, 16.707f, 17.707f)
                close()
            }
        }.build()

        // This value is non-null because the assignment above has just set it.
        return cloudDownloadCache!!
    }
