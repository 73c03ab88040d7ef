/*
 * Defines a 16 × 16 dp black filled icon as an extension property on UnaIcons.x16, cached in the
 * file-private _number field. On first read the getter builds one path of four closed contours: a
 * rounded bar at the top and another at the bottom, with two glyph-shaped outlines between them.
 * It stores the result and returns it, and later reads return the stored instance.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Number: ImageVector
    get() {
        // Returning the cached value skips rebuilding every contour on each read.
        if (_number != null) {
            return _number!!
        }
        _number = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Number",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // The four contours have disjoint bounds, so even-odd filling leaves each one solid
            // and their drawing direction does not matter.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top bar: a pill from x 0.25 to 15.75 and y 1.25 to 2.75, so each end is a
                // half-circle of radius 0.75. Its control offset 0.75 × 0.5523 ≈ 0.4142 gives y 2
                // − 0.4142 = 1.58579.
                moveTo(0.250f, 2.000f)
                curveTo(0.250f, 1.58579f, 0.585786f, 1.250f, 1.000f, 1.250f)
                horizontalLineTo(15.000f)
                curveTo(15.4142f, 1.250f, 15.750f, 1.58579f, 15.750f, 2.000f)
                curveTo(15.750f, 2.41421f, 15.4142f, 2.750f, 15.000f, 2.750f)
                horizontalLineTo(1.000f)
                curveTo(0.585786f, 2.750f, 0.250f, 2.41421f, 0.250f, 2.000f)
                close()

                // The second contour is a curved glyph outline within x 2.52 to 8.08 and y 4.63 to
                // 12.10, traced from its bottom point and closed back there.
                moveTo(5.2777f, 12.0994f)
                curveTo(4.7474f, 12.0994f, 4.27509f, 12.0083f, 3.8608f, 11.826f)
                curveTo(3.44886f, 11.6413f, 3.12334f, 11.388f, 2.88423f, 11.0661f)
                curveTo(2.64749f, 10.7417f, 2.52557f, 10.3677f, 2.51847f, 9.94389f)
                horizontalLineTo(4.06676f)
                curveTo(4.07623f, 10.1214f, 4.13423f, 10.2777f, 4.24077f, 10.4126f)
                curveTo(4.34967f, 10.5452f, 4.49408f, 10.6482f, 4.67401f, 10.7216f)
                curveTo(4.85393f, 10.795f, 5.05634f, 10.8317f, 5.28125f, 10.8317f)
                curveTo(5.51562f, 10.8317f, 5.72277f, 10.7902f, 5.9027f, 10.7074f)
                curveTo(6.08262f, 10.6245f, 6.22348f, 10.5097f, 6.32528f, 10.3629f)
                curveTo(6.42708f, 10.2161f, 6.47798f, 10.0469f, 6.47798f, 9.85511f)
                curveTo(6.47798f, 9.66098f, 6.42353f, 9.48935f, 6.31463f, 9.3402f)
                curveTo(6.2081f, 9.18868f, 6.05421f, 9.07031f, 5.85298f, 8.98509f)
                curveTo(5.65412f, 8.89986f, 5.41738f, 8.85724f, 5.14276f, 8.85724f)
                // These three steps draw the inner notch at the glyph's waist, from x 4.46 to 5.14
                // between y 7.73 and 8.86.
                horizontalLineTo(4.46449f)
                verticalLineTo(7.72798f)
                horizontalLineTo(5.14276f)
                curveTo(5.37476f, 7.72798f, 5.57955f, 7.68774f, 5.7571f, 7.60724f)
                curveTo(5.93703f, 7.52675f, 6.0767f, 7.41548f, 6.17614f, 7.27344f)
                curveTo(6.27557f, 7.12902f, 6.32528f, 6.96094f, 6.32528f, 6.76918f)
                curveTo(6.32528f, 6.58688f, 6.28149f, 6.42708f, 6.19389f, 6.28977f)
                curveTo(6.10866f, 6.15009f, 5.98793f, 6.04119f, 5.83168f, 5.96307f)
                curveTo(5.67779f, 5.88494f, 5.49787f, 5.84588f, 5.2919f, 5.84588f)
                curveTo(5.08357f, 5.84588f, 4.89299f, 5.88376f, 4.72017f, 5.95952f)
                curveTo(4.54735f, 6.03291f, 4.40885f, 6.13826f, 4.30469f, 6.27557f)
                curveTo(4.20052f, 6.41288f, 4.14489f, 6.57386f, 4.13778f, 6.75852f)
                horizontalLineTo(2.66406f)
                curveTo(2.67116f, 6.33949f, 2.79072f, 5.97017f, 3.02273f, 5.65057f)
                curveTo(3.25473f, 5.33097f, 3.56723f, 5.0812f, 3.96023f, 4.90128f)
                curveTo(4.35559f, 4.71899f, 4.80185f, 4.62784f, 5.29901f, 4.62784f)
                curveTo(5.8009f, 4.62784f, 6.24006f, 4.71899f, 6.61648f, 4.90128f)
                curveTo(6.9929f, 5.08357f, 7.28527f, 5.32978f, 7.49361f, 5.63991f)
                curveTo(7.70431f, 5.94768f, 7.80848f, 6.29332f, 7.80611f, 6.67685f)
                curveTo(7.80848f, 7.08404f, 7.68182f, 7.42377f, 7.42614f, 7.69602f)
                curveTo(7.17282f, 7.96828f, 6.84257f, 8.1411f, 6.43537f, 8.21449f)
                // A short vertical step of about 0.06 units joins the upper and lower curves on
                // the right side.
                verticalLineTo(8.27131f)
                curveTo(6.97041f, 8.33996f, 7.3776f, 8.5258f, 7.65696f, 8.82884f)
                curveTo(7.93868f, 9.1295f, 8.07836f, 9.50592f, 8.07599f, 9.9581f)
                curveTo(8.07836f, 10.3724f, 7.95881f, 10.7405f, 7.71733f, 11.0625f)
                curveTo(7.47822f, 11.3845f, 7.14796f, 11.6378f, 6.72656f, 11.8224f)
                curveTo(6.30516f, 12.0071f, 5.82221f, 12.0994f, 5.2777f, 12.0994f)
                close()

                // The third contour is a stem 12.3453 − 10.8077 = 1.5376 units wide, running from
                // y 4.73 to 12, with a diagonal flag reaching left to x 9.10 near its top.
                moveTo(12.3453f, 4.72727f)
                verticalLineTo(12.000f)
                horizontalLineTo(10.8077f)
                verticalLineTo(6.18679f)
                // This 0.0426-unit step left starts the flag's lower diagonal slightly off the
                // stem's inner edge.
                horizontalLineTo(10.7651f)
                lineTo(9.09961f, 7.23082f)
                verticalLineTo(5.86719f)
                lineTo(10.900f, 4.72727f)
                horizontalLineTo(12.3453f)
                close()

                // The bottom bar repeats the top bar's pill at y 13.25 to 14.75 but is traced in
                // the opposite direction, which even-odd filling ignores.
                moveTo(1.000f, 13.250f)
                curveTo(0.585786f, 13.250f, 0.250f, 13.5858f, 0.250f, 14.000f)
                curveTo(0.250f, 14.4142f, 0.585786f, 14.750f, 1.000f, 14.750f)
                horizontalLineTo(15.000f)
                curveTo(15.4142f, 14.750f, 15.750f, 14.4142f, 15.750f, 14.000f)
                curveTo(15.750f, 13.5858f, 15.4142f, 13.250f, 15.000f, 13.250f)
                horizontalLineTo(1.000f)
                close()
            }
        }.build()
        // Non-null here because the assignment above has just run.
        return _number!!
    }

/**
 * Null until the first getter call, then the built vector, since nothing else in this file assigns
 * it.
 */
private var _number: ImageVector? = null
