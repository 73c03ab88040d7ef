/*
 * Builds a 24 by 24 vector icon once, keeps it in a private file-level field and hands the same
 * instance back on every later read of UnaIcons.x24.Help. The getter checks the cache first. On
 * the first call it runs ImageVector.Builder with one solid black path of five closed subpaths,
 * stores the result and returns it. The subpaths are drawn with even-odd fill, so the ones lying
 * inside the outer loop show up as holes in it.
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
 * Cache for the built icon: it stays null until the first read of Help and afterwards holds the
 * vector that every later read returns.
 */
private var _help: ImageVector? = null

val UnaIcons.x24.Help: ImageVector
    get() {
        // Fast path: once the vector has been built, no path data is parsed or allocated again.
        if (_help != null){
            return _help!!
        }
        // The 24 dp default size matches the 24-unit viewport, so at default size one path unit
        // equals one dp. For example, the point (12, 12) lands at the exact centre of the icon.
        _help = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Help",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One filled path with no stroke, so the zero stroke width has no visible effect. With
            // EvenOdd, a point enclosed by two subpaths is crossed twice and left unpainted. This
            // is what cuts the inner subpaths out of the outer shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer boundary is a closed loop of cubic curves that spans roughly 2 to 22
                // on both axes. The short lineTo steps, such as (19.4863, 18.6316) to (19.4854,
                // 18.6311), only bridge curve ends that nearly coincide.
                moveTo(16.5856f, 20.889f)
                curveTo(17.7028f, 20.3141f, 18.6805f, 19.543f, 19.4863f, 18.6316f)
                lineTo(19.4854f, 18.6311f)
                curveTo(20.6021f, 17.3715f, 21.4056f, 15.8281f, 21.7743f, 14.1228f)
                curveTo(22.0151f, 13.0184f, 22.0707f, 11.861f, 21.9156f, 10.6946f)
                curveTo(21.7635f, 9.52777f, 21.4102f, 8.42418f, 20.8918f, 7.41973f)
                curveTo(20.3165f, 6.30032f, 19.5445f, 5.32088f, 18.6317f, 4.51377f)
                lineTo(18.6312f, 4.51464f)
                curveTo(17.3719f, 3.3983f, 15.829f, 2.59484f, 14.1243f, 2.22607f)
                curveTo(13.0194f, 1.985f, 11.8615f, 1.92931f, 10.6946f, 2.08443f)
                curveTo(9.52793f, 2.23653f, 8.42441f, 2.58974f, 7.42001f, 3.10814f)
                curveTo(6.3005f, 3.68339f, 5.32098f, 4.45549f, 4.51381f, 5.36838f)
                lineTo(4.51468f, 5.36888f)
                curveTo(3.39801f, 6.62847f, 2.5944f, 8.17192f, 2.22579f, 9.87731f)
                curveTo(1.985f, 10.9817f, 1.92943f, 12.139f, 2.08447f, 13.3054f)
                curveTo(2.23658f, 14.4722f, 2.58982f, 15.5757f, 3.10824f, 16.5801f)
                curveTo(3.68351f, 17.6996f, 4.4556f, 18.6791f, 5.36848f, 19.4863f)
                lineTo(5.36898f, 19.4854f)
                curveTo(6.62851f, 20.602f, 8.17187f, 21.4056f, 9.87715f, 21.7742f)
                curveTo(10.9815f, 22.015f, 12.1389f, 22.0706f, 13.3053f, 21.9156f)
                curveTo(14.4742f, 21.7632f, 15.5797f, 21.409f, 16.5856f, 20.889f)
                close()
                // This subpath and the ones starting at 64, 88 and 94 are small wedges, each lying
                // inside the outer loop at one diagonal. Because each wedge is enclosed twice,
                // even-odd fill leaves it empty, which breaks the ring into four gaps.
                moveTo(17.7083f, 17.605f)
                curveTo(18.644f, 16.6522f, 19.343f, 15.4661f, 19.7101f, 14.1419f)
                lineTo(17.9f, 13.0969f)
                curveTo(17.6456f, 14.4738f, 16.9211f, 15.6859f, 15.8991f, 16.5605f)
                lineTo(17.7083f, 17.605f)
                close()
                moveTo(10.9031f, 17.9f)
                lineTo(9.8581f, 19.71f)
                curveTo(8.53399f, 19.343f, 7.34789f, 18.644f, 6.39503f, 17.7082f)
                lineTo(7.43953f, 15.8991f)
                curveTo(8.31411f, 16.9211f, 9.52621f, 17.6456f, 10.9031f, 17.9f)
                close()
                // A near-circle of radius 4 around (12, 12), passing through (12, 16), (8, 12),
                // (12, 8) and (16, 12). It lies inside the outer loop, so it becomes a round hole
                // in the centre.
                moveTo(13.8321f, 15.5567f)
                curveTo(13.5831f, 15.6847f, 13.3167f, 15.7883f, 13.0353f, 15.8637f)
                curveTo(12.8646f, 15.9094f, 12.6936f, 15.9434f, 12.523f, 15.9661f)
                curveTo(12.3518f, 15.9885f, 12.1773f, 16.0f, 12.0f, 16.0f)
                curveTo(10.4511f, 16.0f, 9.10786f, 15.1196f, 8.44328f, 13.832f)
                curveTo(8.31534f, 13.583f, 8.21174f, 13.3167f, 8.13634f, 13.0353f)
                curveTo(8.0906f, 12.8646f, 8.05663f, 12.6935f, 8.03392f, 12.5229f)
                curveTo(8.01157f, 12.3518f, 8.00004f, 12.1772f, 8.00004f, 12.0f)
                curveTo(8.00004f, 10.4511f, 8.8804f, 9.10783f, 10.168f, 8.44325f)
                curveTo(10.417f, 8.3153f, 10.6834f, 8.21169f, 10.9648f, 8.13629f)
                curveTo(11.1354f, 8.09056f, 11.3065f, 8.05658f, 11.4771f, 8.03387f)
                curveTo(11.6482f, 8.01152f, 11.8228f, 7.99999f, 12.0f, 7.99999f)
                curveTo(13.5489f, 7.99999f, 14.8921f, 8.88029f, 15.5567f, 10.1679f)
                curveTo(15.6847f, 10.4169f, 15.7883f, 10.6833f, 15.8637f, 10.9647f)
                curveTo(15.9095f, 11.1354f, 15.9434f, 11.3065f, 15.9662f, 11.477f)
                curveTo(15.9885f, 11.6482f, 16.0f, 11.8227f, 16.0f, 12.0f)
                curveTo(16.0f, 13.5489f, 15.1197f, 14.8921f, 13.8321f, 15.5567f)
                close()
                moveTo(16.5606f, 8.10094f)
                lineTo(17.6051f, 6.29182f)
                curveTo(16.6523f, 5.35608f, 15.4662f, 4.65706f, 14.1421f, 4.28999f)
                lineTo(13.097f, 6.10005f)
                curveTo(14.474f, 6.35444f, 15.686f, 7.07897f, 16.5606f, 8.10094f)
                close()
                moveTo(8.10098f, 7.43944f)
                lineTo(6.29186f, 6.39494f)
                curveTo(5.35612f, 7.34778f, 4.6571f, 8.53387f, 4.29003f, 9.85798f)
                lineTo(6.10009f, 10.903f)
                curveTo(6.35448f, 9.52609f, 7.07901f, 8.314f, 8.10098f, 7.43944f)
                close()
            }
        }.build()
        // Reached only after the build has just stored the vector, so the non-null assertion holds
        // here.
        return _help!!
    }
