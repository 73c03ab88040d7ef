/*
 * Defines a 16 by 16 icon as an ImageVector that is built lazily and kept in a file-private
 * nullable field. The getter builds the vector on first access, caches it, and returns the cached
 * instance on later reads. The vector is one opaque black path made of two closed subpaths: an
 * outer outline and an inner figure that even-odd filling turns into a transparent cutout.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Extension property on UnaIcons.x16, so every read runs this getter rather than reading a stored
 * field.
 */
public val UnaIcons.x16.ShieldCheckFilled: ImageVector
    get() {
        // After the first build the field is non-null, so later reads skip rebuilding the path.
        if (_shieldCheckFilled != null) {
            return _shieldCheckFilled!!
        }
        // Viewport and default size are both 16, so one path unit maps to one dp. For example, the
        // point 8,16 lands at the bottom centre of a 16dp icon.
        _shieldCheckFilled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShieldCheckFilled",
                defaultWidth = 16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f,
                viewportHeight = 16.0f).apply {
            // With even-odd filling, an area enclosed by both subpaths stays unpainted, so the
            // inner figure shows as a hole instead of being filled over.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(8.43883f, 0.101474f)
                curveTo(8.1647f, -0.0324366f, 7.84443f, -0.0338794f, 7.5691f, 0.0975562f)
                curveTo(7.27827f, 0.236396f, 7.00274f, 0.370328f, 6.73926f, 0.498403f)
                curveTo(4.93856f, 1.37371f, 3.70069f, 1.97543f, 1.98552f, 2.00008f)
                curveTo(1.47387f, 2.00744f, 1.04242f, 2.41228f, 0.996094f, 2.92188f)
                curveTo(0.985687f, 3.08839f, 0.961566f, 3.58447f, 0.953401f, 3.87847f)
                curveTo(0.937102f, 4.46528f, 0.937034f, 5.28061f, 1.00244f, 6.19624f)
                curveTo(1.13014f, 7.98401f, 1.51746f, 10.3291f, 2.66786f, 12.0547f)
                curveTo(3.76369f, 13.6984f, 5.01006f, 14.6754f, 6.00376f, 15.2432f)
                curveTo(6.49903f, 15.5263f, 7.41406f, 16.0f, 8.0f, 16.0f)
                curveTo(8.58594f, 16.0f, 9.50078f, 15.5263f, 9.99604f, 15.2432f)
                curveTo(10.9898f, 14.6754f, 12.2361f, 13.6984f, 13.332f, 12.0547f)
                curveTo(14.4824f, 10.3291f, 14.8697f, 7.984f, 14.9974f, 6.19624f)
                curveTo(15.0628f, 5.28061f, 15.0627f, 4.46528f, 15.0464f, 3.87847f)
                curveTo(15.0384f, 3.58908f, 15.0074f, 3.09438f, 14.9965f, 2.92014f)
                lineTo(14.996f, 2.91205f)
                lineTo(14.9958f, 2.90944f)
                curveTo(14.9507f, 2.41375f, 14.548f, 2.02666f, 14.0509f, 2.00128f)
                curveTo(12.003f, 1.89673f, 10.7284f, 1.25311f, 9.22475f, 0.493851f)
                lineTo(9.22474f, 0.493845f)
                curveTo(8.9709f, 0.365671f, 8.71054f, 0.234202f, 8.43883f, 0.101474f)
                close()
                // This second subpath lies wholly inside the first outline, spanning about x 5.1
                // to 11.2 and y 5.5 to 10.4.
                moveTo(10.9191f, 6.83418f)
                curveTo(11.1958f, 6.52591f, 11.1702f, 6.05173f, 10.8619f, 5.77507f)
                curveTo(10.5536f, 5.49841f, 10.0794f, 5.52404f, 9.80277f, 5.83232f)
                lineTo(7.32825f, 8.58964f)
                lineTo(6.43474f, 7.73554f)
                curveTo(6.13532f, 7.44933f, 5.66056f, 7.46004f, 5.37435f, 7.75946f)
                curveTo(5.08814f, 8.05888f, 5.09884f, 8.53364f, 5.39827f, 8.81985f)
                lineTo(6.85126f, 10.2087f)
                curveTo(6.998f, 10.349f, 7.19534f, 10.4238f, 7.3982f, 10.416f)
                curveTo(7.60105f, 10.4083f, 7.79209f, 10.3186f, 7.92768f, 10.1675f)
                lineTo(10.9191f, 6.83418f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _shieldCheckFilled!!
    }

/**
 * Null until the first getter call, then holds the single built instance that every later read
 * returns.
 */
private var _shieldCheckFilled: ImageVector? = null
