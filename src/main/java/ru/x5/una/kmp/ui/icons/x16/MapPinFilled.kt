/*
 * Builds the 16 by 16 vector once, stores it in the private field and returns that stored instance
 * on later reads. Its black even-odd path is a teardrop-like outline with a circular hole.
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

public val UnaIcons.x16.MapPinFilled: ImageVector
    get() {
        if (_mapPinFilled != null) {
            // The !! is needed because a mutable top-level var is not smart-cast after the null
            // check.
            return _mapPinFilled!!
        }
        _mapPinFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MapPinFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts on the right side of the tip. Its top arc is 10 wide (x 3 to
                // 13) and reaches y 1, and the last curve, with controls at y 14.577, rounds the
                // tip between x 7.262 and 8.738.
                moveTo(8.73799f, 14.0953f)
                curveTo(10.1289f, 12.3388f, 13.0f, 8.44716f, 13.0f, 6.25f)
                curveTo(13.0f, 3.35051f, 10.7614f, 1.0f, 8.0f, 1.0f)
                curveTo(5.23858f, 1.0f, 3.0f, 3.35051f, 3.0f, 6.25f)
                curveTo(3.0f, 8.44716f, 5.8711f, 12.3388f, 7.26201f, 14.0953f)
                curveTo(7.64346f, 14.577f, 8.35654f, 14.577f, 8.73799f, 14.0953f)
                close()
                // This is a circle of radius 2 centred at (8, 6), drawn as four cubics with offset
                // 1.10457 = 2 × 0.5523. Because it lies inside the outline, even-odd leaves it
                // unfilled.
                moveTo(8.0f, 8.0f)
                curveTo(9.10457f, 8.0f, 10.0f, 7.10457f, 10.0f, 6.0f)
                curveTo(10.0f, 4.89543f, 9.10457f, 4.0f, 8.0f, 4.0f)
                curveTo(6.89543f, 4.0f, 6.0f, 4.89543f, 6.0f, 6.0f)
                curveTo(6.0f, 7.10457f, 6.89543f, 8.0f, 8.0f, 8.0f)
                close()
            }
        }.build()

        return _mapPinFilled!!
    }

private var _mapPinFilled: ImageVector? = null
