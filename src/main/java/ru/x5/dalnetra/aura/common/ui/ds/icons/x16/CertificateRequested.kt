/*
 * Defines a 16dp icon as an extension property on HaloIcons.X16 and builds its ImageVector lazily.
 * The first read of the property builds the vector and stores it in a file-private variable. Later
 * reads return that stored object instead of building it again. The drawing is a single black
 * even-odd path inside a clip group that covers the whole viewport. The path has three subpaths: a
 * wavy, badge-like outline, a hook-shaped stroke inside it and a short rounded bar below the hook.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds null until the getter first runs, then holds the built vector for the rest of the process;
 * it is private to this file, so only this getter sets it.
 */
private var CertificateRequestedCache: ImageVector? = null

public val HaloIcons.X16.CertificateRequested: ImageVector
    get() {
        // The null check is repeated with !! because a mutable top-level var cannot be smart-cast
        // to non-null in Kotlin.
        if (CertificateRequestedCache != null) {
            return CertificateRequestedCache!!
        }
        // The default size and the viewport are both 16, so one path unit equals 1dp at default
        // size. If the icon is drawn at 24dp, each unit scales by 1.5 (a point at 8.0 lands at
        // 12dp).
        CertificateRequestedCache = ImageVector.Builder(name = "Small.CertificateRequested", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            // Clip the content to the full 16x16 viewport
            group(clipPathData = PathData {
                // Traces the clip rectangle with relative moves from the origin: right 16 to
                // (16,0), down 16 to (16,16), left 16 to (0,16), then close returns to (0,0).
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(16.0f)
                verticalLineToRelative(16.0f)
                horizontalLineToRelative(-16.0f)
                close()
            }) {
                // The fill is opaque black and stroke is null, so the stroke width, cap, join and
                // miter values have no visible effect. EvenOdd makes any area enclosed by an odd
                // number of subpaths filled and an even number empty. Because the inner shapes lie
                // inside the outline, they are cut out as transparent holes.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                        strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                        DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                        4.0f, pathFillType = PathFillType.EvenOdd) {
                    // The outline starts near the top centre at (8.753, 0.862) and alternates
                    // short curves and straight lines around the edge to form its wavy border. It
                    // ends back at this same point before close.
                    moveTo(8.753f, 0.862f)
                    curveTo(8.355f, 0.406f, 7.645f, 0.406f, 7.247f, 0.862f)
                    lineTo(6.661f, 1.533f)
                    curveTo(6.405f, 1.826f, 6.003f, 1.944f, 5.63f, 1.836f)
                    lineTo(4.775f, 1.588f)
                    curveTo(4.193f, 1.42f, 3.596f, 1.803f, 3.507f, 2.403f)
                    lineTo(3.377f, 3.283f)
                    curveTo(3.32f, 3.668f, 3.046f, 3.985f, 2.674f, 4.096f)
                    lineTo(1.82f, 4.35f)
                    curveTo(1.24f, 4.523f, 0.945f, 5.168f, 1.194f, 5.72f)
                    lineTo(1.561f, 6.531f)
                    curveTo(1.721f, 6.886f, 1.662f, 7.3f, 1.408f, 7.595f)
                    lineTo(0.828f, 8.27f)
                    curveTo(0.433f, 8.73f, 0.534f, 9.432f, 1.042f, 9.761f)
                    lineTo(1.789f, 10.246f)
                    curveTo(2.115f, 10.457f, 2.289f, 10.838f, 2.236f, 11.223f)
                    lineTo(2.112f, 12.105f)
                    curveTo(2.029f, 12.705f, 2.493f, 13.241f, 3.099f, 13.243f)
                    lineTo(3.989f, 13.247f)
                    curveTo(4.378f, 13.248f, 4.73f, 13.475f, 4.893f, 13.828f)
                    lineTo(5.266f, 14.636f)
                    curveTo(5.52f, 15.186f, 6.201f, 15.386f, 6.712f, 15.061f)
                    lineTo(7.463f, 14.582f)
                    curveTo(7.79f, 14.373f, 8.21f, 14.373f, 8.537f, 14.582f)
                    lineTo(9.288f, 15.061f)
                    curveTo(9.799f, 15.386f, 10.48f, 15.186f, 10.734f, 14.636f)
                    lineTo(11.107f, 13.828f)
                    curveTo(11.269f, 13.475f, 11.622f, 13.248f, 12.011f, 13.247f)
                    lineTo(12.901f, 13.243f)
                    curveTo(13.507f, 13.241f, 13.971f, 12.705f, 13.887f, 12.105f)
                    lineTo(13.764f, 11.223f)
                    curveTo(13.71f, 10.838f, 13.885f, 10.457f, 14.211f, 10.246f)
                    lineTo(14.958f, 9.761f)
                    curveTo(15.466f, 9.432f, 15.567f, 8.73f, 15.172f, 8.27f)
                    lineTo(14.592f, 7.595f)
                    curveTo(14.338f, 7.3f, 14.279f, 6.886f, 14.439f, 6.531f)
                    lineTo(14.806f, 5.72f)
                    curveTo(15.055f, 5.168f, 14.76f, 4.523f, 14.18f, 4.35f)
                    lineTo(13.326f, 4.096f)
                    curveTo(12.954f, 3.985f, 12.679f, 3.668f, 12.623f, 3.283f)
                    lineTo(12.493f, 2.403f)
                    curveTo(12.404f, 1.803f, 11.807f, 1.42f, 11.225f, 1.588f)
                    lineTo(10.37f, 1.836f)
                    curveTo(9.997f, 1.944f, 9.595f, 1.826f, 9.339f, 1.533f)
                    lineTo(8.753f, 0.862f)
                    close()
                    // Starts the second subpath, a hook shape that lies wholly inside the outline.
                    // Under the even-odd rule, this region is punched out of the fill.
                    moveTo(7.377f, 6.407f)
                    curveTo(7.368f, 5.909f, 7.526f, 5.722f, 7.636f, 5.636f)
                    curveTo(7.782f, 5.522f, 8.009f, 5.46f, 8.258f, 5.46f)
                    curveTo(8.446f, 5.46f, 8.662f, 5.527f, 8.821f, 5.672f)
                    curveTo(8.963f, 5.802f, 9.124f, 6.049f, 9.124f, 6.544f)
                    curveTo(9.124f, 6.968f, 8.934f, 7.325f, 8.617f, 7.672f)
                    curveTo(8.457f, 7.846f, 8.276f, 8.006f, 8.087f, 8.162f)
                    curveTo(8.032f, 8.208f, 7.969f, 8.259f, 7.905f, 8.31f)
                    lineTo(7.905f, 8.31f)
                    lineTo(7.905f, 8.31f)
                    curveTo(7.776f, 8.414f, 7.639f, 8.525f, 7.535f, 8.617f)
                    curveTo(7.226f, 8.892f, 7.198f, 9.366f, 7.474f, 9.676f)
                    curveTo(7.749f, 9.985f, 8.223f, 10.013f, 8.532f, 9.738f)
                    curveTo(8.612f, 9.667f, 8.696f, 9.599f, 8.801f, 9.515f)
                    lineTo(8.802f, 9.515f)
                    curveTo(8.871f, 9.459f, 8.95f, 9.395f, 9.042f, 9.319f)
                    curveTo(9.252f, 9.146f, 9.495f, 8.934f, 9.724f, 8.684f)
                    curveTo(10.183f, 8.182f, 10.624f, 7.479f, 10.624f, 6.544f)
                    curveTo(10.624f, 5.681f, 10.324f, 5.011f, 9.831f, 4.563f)
                    curveTo(9.355f, 4.131f, 8.763f, 3.96f, 8.258f, 3.96f)
                    curveTo(7.814f, 3.96f, 7.212f, 4.062f, 6.709f, 4.456f)
                    curveTo(6.17f, 4.88f, 5.86f, 5.549f, 5.878f, 6.437f)
                    curveTo(5.886f, 6.851f, 6.228f, 7.18f, 6.642f, 7.172f)
                    curveTo(7.056f, 7.164f, 7.386f, 6.821f, 7.377f, 6.407f)
                    close()
                    // The third subpath is a small bar centred on x = 8.034 with half-width 0.75,
                    // spanning x 7.284 to 8.784. Its straight sides run only from y 11.695 to
                    // 11.78, and the curves above and below round off its ends. Like the hook, it
                    // becomes a hole.
                    moveTo(8.784f, 11.695f)
                    curveTo(8.784f, 11.281f, 8.448f, 10.945f, 8.034f, 10.945f)
                    curveTo(7.62f, 10.945f, 7.284f, 11.281f, 7.284f, 11.695f)
                    verticalLineTo(11.78f)
                    curveTo(7.284f, 12.195f, 7.62f, 12.53f, 8.034f, 12.53f)
                    curveTo(8.448f, 12.53f, 8.784f, 12.195f, 8.784f, 11.78f)
                    verticalLineTo(11.695f)
                    close()
                }
            }
        }.build()
        // Returns the stored instance, so every read after the first one returns the same
        // ImageVector object.
        return CertificateRequestedCache!!
    }
