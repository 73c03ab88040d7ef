/*
 * Builds a 16 dp vector icon once, on first access, and keeps it in a file-private variable so
 * every later read returns the same ImageVector. The icon is one even-odd filled path with two
 * subpaths: a closed outer outline whose edge alternates curves and short lines around the centre,
 * and an inner check-shaped subpath. The inner subpath is left unfilled, so it shows as a cutout.
 * The whole drawing is clipped to the 16 by 16 viewport.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Lazy cache for the built icon. It stays null until the getter first runs and is never reset, so
 * every caller in the process gets one shared instance.
 */
private var cachedCertificateOk: ImageVector? = null

/**
 * Extension property on HaloIcons.X16. Only the first read pays the cost of building the path
 * nodes; every later read returns the cached value.
 */
public val HaloIcons.X16.CertificateOk: ImageVector
    get() {
        // The null check just above makes the !! here non-failing.
        if (cachedCertificateOk != null) return cachedCertificateOk!!

        // The viewport is 16 by 16 and the default size is 16 by 16 dp, so at default size one
        // path unit equals one dp. For example, the point (8, 8) is the centre of the icon.
        cachedCertificateOk = ImageVector.Builder(
            name = "Small.CertificateOk",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // The unnamed group exists only to attach a clip path that covers the full viewport,
            // so no part of the path can draw outside 0..16 on either axis.
            group(
                name = "",
                clipPathData = PathBuilder().apply {
                    // The clip rectangle is traced with relative moves: (0,0) to (16,0) to (16,16)
                    // to (0,16), then closed back to the origin.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes
            ) {
                addPath(
                    pathData = PathBuilder().apply {
                        // The outer contour starts at (8.753, 0.862) near the top centre and runs
                        // around the icon. The lineTo before close() returns exactly to this start
                        // point, so the outline closes without a gap.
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
                        // The second subpath is a check-like shape. It runs from its upper right
                        // end near (10.9, 6.8) down to its lowest vertex near (7.4, 10.4) and up
                        // to its left end near (5.4, 8.8), with rounded end caps. Because
                        // pathFillType is EvenOdd and this shape lies inside the outer contour, it
                        // is left unfilled and shows as a hole.
                        moveTo(10.919f, 6.834f)
                        curveTo(11.196f, 6.526f, 11.17f, 6.052f, 10.862f, 5.775f)
                        curveTo(10.554f, 5.498f, 10.079f, 5.524f, 9.803f, 5.832f)
                        lineTo(7.328f, 8.59f)
                        lineTo(6.435f, 7.736f)
                        curveTo(6.135f, 7.449f, 5.661f, 7.46f, 5.374f, 7.759f)
                        curveTo(5.088f, 8.059f, 5.099f, 8.534f, 5.398f, 8.82f)
                        lineTo(6.851f, 10.209f)
                        curveTo(6.998f, 10.349f, 7.195f, 10.424f, 7.398f, 10.416f)
                        curveTo(7.601f, 10.408f, 7.792f, 10.319f, 7.928f, 10.167f)
                        lineTo(10.919f, 6.834f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(4278190080)),
                    stroke = null,
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                )
            }
        }.build()
        // The cache was assigned on the line before, so the !! here cannot fail.
        return cachedCertificateOk!!
    }
