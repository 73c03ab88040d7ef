/*
 * Supplies a 16dp crossed-out cloud icon as an ImageVector extension on UnaIcons.x16, built on the
 * first read and then cached in a file-private variable. Three subpaths of one even-odd path make
 * the picture. The first outlines a diagonal slash joined to the lower left of the cloud. The
 * second is a hole that hollows that part of the cloud into a band. The third is the upper-right
 * band of the cloud, cut short so it stays clear of the slash.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of CloudCrossed; after that it holds the single vector that every
 * later read returns.
 */
private var _cloudCrossed: ImageVector? = null

@get:Suppress("UnusedReceiverParameter")
public val UnaIcons.x16.CloudCrossed: ImageVector
    get() {
        if (_cloudCrossed != null) return _cloudCrossed!!

        _cloudCrossed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CloudCrossed",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // In the first subpath, the slash runs from near 1.47,1.47 to near 14.53,14.53
                    // and is 1.5 units wide with rounded ends. At 2.4324,3.49059 the outline
                    // leaves the slash and sweeps along the outer edge of the cloud down to its
                    // bottom at y 13.75. It rejoins the slash at 13.4698,14.528.
                    moveTo(2.53048f, 1.46735f)
                    curveTo(2.23758f, 1.17446f, 1.76271f, 1.17446f, 1.46982f, 1.46735f)
                    curveTo(1.17692f, 1.76024f, 1.17692f, 2.23512f, 1.46982f, 2.52801f)
                    lineTo(2.4324f, 3.49059f)
                    curveTo(2.25846f, 3.6282f, 2.09205f, 3.77622f, 1.93414f, 3.93414f)
                    curveTo(1.12998f, 4.73829f, 0.58235f, 5.76284f, 0.360485f, 6.87823f)
                    curveTo(0.13862f, 7.99362f, 0.252489f, 9.14975f, 0.687693f, 10.2004f)
                    curveTo(1.1229f, 11.2511f, 1.85989f, 12.1491f, 2.80547f, 12.781f)
                    curveTo(3.75105f, 13.4128f, 4.86276f, 13.75f, 6f, 13.75f)
                    lineTo(12f, 13.75f)
                    curveTo(12.1923f, 13.75f, 12.3677f, 13.6776f, 12.5004f, 13.5586f)
                    lineTo(13.4698f, 14.528f)
                    curveTo(13.7627f, 14.8209f, 14.2376f, 14.8209f, 14.5305f, 14.528f)
                    curveTo(14.8234f, 14.2351f, 14.8234f, 13.7602f, 14.5305f, 13.4674f)
                    lineTo(2.53048f, 1.46735f)
                    close()
                    // The second subpath follows the inner edge of the cloud, with its bottom at y
                    // 12.25 against the outer 13.75. Because it lies inside the first subpath, the
                    // even-odd rule leaves it unfilled, so only the band between the two edges is
                    // drawn.
                    moveTo(11.1918f, 12.25f)
                    lineTo(3.50282f, 4.56102f)
                    curveTo(3.32312f, 4.6915f, 3.15317f, 4.83642f, 2.9948f, 4.9948f)
                    curveTo(2.40042f, 5.58917f, 1.99565f, 6.34645f, 1.83166f, 7.17087f)
                    curveTo(1.66768f, 7.99529f, 1.75184f, 8.84982f, 2.07351f, 9.6264f)
                    curveTo(2.39518f, 10.403f, 2.93992f, 11.0667f, 3.63883f, 11.5337f)
                    curveTo(4.33774f, 12.0007f, 5.15943f, 12.25f, 6f, 12.25f)
                    lineTo(11.1918f, 12.25f)
                    close()
                    // The third subpath is the upper-right band of the cloud. Its ends, such as
                    // 10.2164,7.46636 to 11.3905,8.64046 and 13.9212,11.1712 to 15,12.25, run at
                    // slope 1, parallel to the slash, which leaves a gap between this band and the
                    // slash.
                    moveTo(9.53375f, 5.63883f)
                    curveTo(9.90125f, 6.18884f, 10.1339f, 6.8149f, 10.2164f, 7.46636f)
                    lineTo(11.3905f, 8.64046f)
                    curveTo(11.6061f, 8.50873f, 11.75f, 8.27117f, 11.75f, 8f)
                    curveTo(11.75f, 7.92135f, 11.7484f, 7.84283f, 11.7452f, 7.76447f)
                    curveTo(12.1718f, 7.71585f, 12.6059f, 7.79009f, 12.9951f, 7.98204f)
                    curveTo(13.4847f, 8.22347f, 13.8698f, 8.63465f, 14.0787f, 9.13896f)
                    curveTo(14.2876f, 9.64328f, 14.3061f, 10.2063f, 14.1306f, 10.7232f)
                    curveTo(14.0771f, 10.8809f, 14.0066f, 11.031f, 13.9212f, 11.1712f)
                    lineTo(15f, 12.25f)
                    curveTo(15.2358f, 11.9356f, 15.4226f, 11.5836f, 15.551f, 11.2054f)
                    curveTo(15.8434f, 10.3439f, 15.8127f, 9.40547f, 15.4645f, 8.56494f)
                    curveTo(15.1164f, 7.72441f, 14.4745f, 7.03911f, 13.6586f, 6.63673f)
                    curveTo(12.9834f, 6.30376f, 12.2271f, 6.1833f, 11.4883f, 6.28507f)
                    curveTo(11.3253f, 5.76341f, 11.0879f, 5.26484f, 10.781f, 4.80547f)
                    curveTo(10.1491f, 3.85989f, 9.25111f, 3.1229f, 8.20043f, 2.68769f)
                    curveTo(7.21139f, 2.27802f, 6.1289f, 2.15308f, 5.07491f, 2.3249f)
                    lineTo(6.53365f, 3.78364f)
                    curveTo(6.90719f, 3.83091f, 7.27479f, 3.92787f, 7.6264f, 4.07351f)
                    curveTo(8.40299f, 4.39518f, 9.06675f, 4.93992f, 9.53375f, 5.63883f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        return _cloudCrossed!!
    }
