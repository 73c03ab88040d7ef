/*
 * Lazily builds and caches a 24 by 24 dp icon of a minus bar inside a rounded square frame, on
 * UnaIcons.x24. The first read builds it into a file-private variable, and later reads return it.
 * The bar is filled and the frame is stroked.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

@Suppress("ObjectPropertyName")
private var _minusSquareOutlined: ImageVector? = null

val UnaIcons.x24.MinusSquareOutlined: ImageVector
    get() {
        if (_minusSquareOutlined != null) {
            return _minusSquareOutlined!!
        }
        _minusSquareOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MinusSquareOutlined",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The bar spans x 6 to 18 and y 11 to 13, with radius-1 rounded ends.
                moveTo(18f, 12f)
                curveTo(18f, 12.5523f, 17.5523f, 13f, 17f, 13f)
                lineTo(7f, 13f)
                curveTo(6.44771f, 13f, 6f, 12.5523f, 6f, 12f)
                curveTo(6f, 11.4477f, 6.44771f, 11f, 7f, 11f)
                lineTo(17f, 11f)
                curveTo(17.5523f, 11f, 18f, 11.4477f, 18f, 12f)
                close()
            }
            // The stroke is centred on the outline, so a square path from 3 to 21 with width 2
            // paints 2 to 22. Its inner edge sits at 4 to 20, leaving a 2-unit gap around the bar.
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
            ) {
                moveTo(3f, 5f)
                // Each relative arc has radius 2 and sweeps clockwise on screen, rounding one
                // corner before the next 14-unit side.
                arcToRelative(2f, 2f, 0f, false, true, 2f, -2f)
                horizontalLineToRelative(14f)
                arcToRelative(2f, 2f, 0f, false, true, 2f, 2f)
                verticalLineToRelative(14f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, 2f)
                horizontalLineToRelative(-14f)
                arcToRelative(2f, 2f, 0f, false, true, -2f, -2f)
                close()
            }
        }.build()

        return _minusSquareOutlined!!
    }
