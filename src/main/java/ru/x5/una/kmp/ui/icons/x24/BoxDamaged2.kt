/*
 * Builds a 24 by 24 dp vector icon when the UnaIcons.x24 extension property is first read and
 * caches it in a file-private variable. Each later read returns that cached instance instead of
 * rebuilding. The single black path has an outer rounded square and an inner contour, and even-odd
 * filling turns the pair into a framed outline with interior strokes.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first getter call builds the icon, then holds the vector that every later
 * call returns.
 */
private var _boxDamaged2: ImageVector? = null

public val UnaIcons.x24.BoxDamaged2: ImageVector
    get() {
        if (_boxDamaged2 != null) {
            return _boxDamaged2!!
        }
        // The viewport equals the 24 dp default size, so path coordinates read directly as dp at
        // default size.
        _boxDamaged2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxDamaged2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour runs from x 3 to 21 and y 3 to 21. Corners such as the curve
                // from (5, 11) to (3, 13) are rounded with radius 2.
                moveTo(14.4142f, 3.0f)
                curveTo(13.8838f, 3.0f, 13.3751f, 3.21071f, 13.0f, 3.58579f)
                lineTo(10.5858f, 6.0f)
                horizontalLineTo(8.47703f)
                curveTo(7.0621f, 6.0f, 6.09459f, 7.42905f, 6.62008f, 8.74278f)
                lineTo(7.52297f, 11.0f)
                horizontalLineTo(5.0f)
                curveTo(3.89543f, 11.0f, 3.0f, 11.8954f, 3.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(3.0f, 20.1046f, 3.89543f, 21.0f, 5.0f, 21.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1046f, 21.0f, 21.0f, 20.1046f, 21.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 3.89543f, 20.1046f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(14.4142f)
                close()
                // The inner square from 5 to 19 sits 2 units inside the outer edges at 3 and 21,
                // which sets the painted frame thickness to 2.
                moveTo(14.4142f, 5.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(7.52297f)
                curveTo(7.61877f, 13.0f, 7.71253f, 12.9934f, 7.80391f, 12.9808f)
                curveTo(7.94474f, 13.0091f, 8.09391f, 13.0073f, 8.24254f, 12.9701f)
                lineTo(11.1669f, 12.2391f)
                lineTo(11.436f, 14.1227f)
                curveTo(11.5288f, 14.7724f, 11.9344f, 15.3352f, 12.5214f, 15.6287f)
                lineTo(15.0528f, 16.8944f)
                // These two curves make a half-round cap of radius 1 centred at (15.5, 16), the
                // midpoint of (15.0528, 16.8944) and (15.9472, 15.1056).
                curveTo(15.5468f, 17.1414f, 16.1474f, 16.9412f, 16.3944f, 16.4472f)
                curveTo(16.6414f, 15.9532f, 16.4412f, 15.3526f, 15.9472f, 15.1056f)
                lineTo(13.4159f, 13.8399f)
                lineTo(13.1468f, 11.9562f)
                curveTo(12.979f, 10.7822f, 11.8323f, 10.0111f, 10.6818f, 10.2988f)
                lineTo(9.48318f, 10.5984f)
                curveTo(9.4594f, 10.4845f, 9.4252f, 10.3704f, 9.37992f, 10.2572f)
                lineTo(8.47703f, 8.0f)
                lineTo(10.5858f, 8.0f)
                curveTo(11.1162f, 8.0f, 11.6249f, 7.78929f, 12.0f, 7.41421f)
                lineTo(14.4142f, 5.0f)
                close()
            }
        }.build()
        // The cache was assigned a few lines above in this call, so it is non-null here.
        return _boxDamaged2!!
    }
