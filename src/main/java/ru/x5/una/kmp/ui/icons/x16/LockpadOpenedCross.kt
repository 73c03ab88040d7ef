/*
 * Builds a 16×16 icon of an open padlock with a cross on its body and keeps it in a file-private
 * property. The getter uses the same pattern as the closed padlock: return the stored ImageVector
 * if present, otherwise build, store and return it. The shape is one black even-odd path of three
 * closed subpaths: an outer outline with an open shackle, a body cutout, and a cross that even-odd
 * turns back into filled area.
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

public val UnaIcons.x16.LockpadOpenedCross: ImageVector
    get() {
        // The stored value is a mutable top-level var that Kotlin will not smart-cast, hence the
        // check followed by !!.
        if (_lockpadOpenedCross != null) {
            return _lockpadOpenedCross!!
        }
        _lockpadOpenedCross = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadOpenedCross",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Stroke is null, so only the black fill draws and the stroke settings have no visible
            // effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at the top of the shackle. Going left, the outer arc stops
                // near (5.85, 1.78) and turns back through a rounded end cap of radius 0.75
                // centred at (6.5, 1.4), so the left arm ends short and the shackle reads as open.
                // The right arm is a 1.5-unit band between radii 2.25 and 3.75 around (8, 4). It
                // runs down to the body top at y 5.25.
                moveTo(8.0f, 0.25f)
                curveTo(7.34174f, 0.25f, 6.69507f, 0.423275f, 6.125f, 0.752406f)
                curveTo(5.76628f, 0.959513f, 5.64337f, 1.41821f, 5.85048f, 1.77693f)
                curveTo(6.05759f, 2.13565f, 6.51628f, 2.25855f, 6.875f, 2.05144f)
                curveTo(7.21704f, 1.85397f, 7.60504f, 1.75f, 8.0f, 1.75f)
                curveTo(8.39496f, 1.75f, 8.78296f, 1.85397f, 9.125f, 2.05144f)
                curveTo(9.46704f, 2.24892f, 9.75108f, 2.53296f, 9.94856f, 2.875f)
                curveTo(10.146f, 3.21704f, 10.25f, 3.60504f, 10.25f, 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(5.0f)
                curveTo(3.48122f, 5.25f, 2.25f, 6.48122f, 2.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(2.25f, 14.5188f, 3.48122f, 15.75f, 5.0f, 15.75f)
                horizontalLineTo(11.0f)
                curveTo(12.5188f, 15.75f, 13.75f, 14.5188f, 13.75f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(13.75f, 6.74122f, 12.9043f, 5.67998f, 11.75f, 5.35352f)
                verticalLineTo(4.0f)
                curveTo(11.75f, 3.34174f, 11.5767f, 2.69507f, 11.2476f, 2.125f)
                curveTo(10.9185f, 1.55493f, 10.4451f, 1.08154f, 9.875f, 0.752406f)
                curveTo(9.30493f, 0.423275f, 8.65826f, 0.25f, 8.0f, 0.25f)
                close()
                // The body cutout spans (3.75, 6.75) to (12.25, 14.25) with corners of radius
                // 1.25. Points here are inside two subpaths, so they stay empty.
                moveTo(5.0f, 6.75f)
                horizontalLineTo(10.997f)
                horizontalLineTo(11.0f)
                lineTo(11.0023f, 6.75f)
                curveTo(11.6916f, 6.75127f, 12.25f, 7.31043f, 12.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.6904f, 11.6904f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 14.25f, 3.75f, 13.6904f, 3.75f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(3.75f, 7.30964f, 4.30964f, 6.75f, 5.0f, 6.75f)
                close()
                // Cross: two diagonal bars 1.5 units thick with round ends of radius 0.75, centred
                // on (8, 10.5) and spanning about 5.25 to 10.75 in x and 7.75 to 13.25 in y. Their
                // edges meet at (6.94, 10.5), (8, 11.56), (9.06, 10.5) and (8, 9.44), each about
                // 1.06 from the centre. Inside the cutout, this area has a third crossing and is
                // filled.
                moveTo(6.53031f, 7.96965f)
                curveTo(6.2374f, 7.67677f, 5.76253f, 7.67679f, 5.46965f, 7.96969f)
                curveTo(5.17677f, 8.2626f, 5.17679f, 8.73747f, 5.46969f, 9.03035f)
                lineTo(6.93948f, 10.5f)
                lineTo(5.4697f, 11.9696f)
                curveTo(5.17679f, 12.2625f, 5.17677f, 12.7374f, 5.46964f, 13.0303f)
                curveTo(5.76252f, 13.3232f, 6.2374f, 13.3232f, 6.5303f, 13.0304f)
                lineTo(8.00014f, 11.5607f)
                lineTo(9.46965f, 13.0303f)
                curveTo(9.76253f, 13.3232f, 10.2374f, 13.3232f, 10.5303f, 13.0304f)
                curveTo(10.8232f, 12.7375f, 10.8232f, 12.2626f, 10.5304f, 11.9697f)
                lineTo(9.0608f, 10.5f)
                lineTo(10.5304f, 9.0303f)
                curveTo(10.8232f, 8.7374f, 10.8232f, 8.26252f, 10.5303f, 7.96964f)
                curveTo(10.2374f, 7.67676f, 9.76252f, 7.67679f, 9.46964f, 7.9697f)
                lineTo(8.00014f, 9.43934f)
                lineTo(6.53031f, 7.96965f)
                close()
            }
        }.build()
        return _lockpadOpenedCross!!
    }

// Lazily built and cached on first access.
private var _lockpadOpenedCross: ImageVector? = null
