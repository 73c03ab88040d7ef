/*
 * Lazily builds and caches a 24-by-24 black vector icon as an extension property on UnaIcons.x24.
 * The icon is one even-odd path made of three closed contours: a rounded outer octagon, an inner
 * octagon that hollows it into a ring, and an X shape in the centre. The first getter read builds
 * and stores it, and later reads return the stored instance.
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
 * Holds the built icon; it is null until the first read of the Stop getter.
 */
private var _stop: ImageVector? = null

public val UnaIcons.x24.Stop: ImageVector
    get() {
        if (_stop != null) {
            return _stop!!
        }
        // Viewport and default size are both 24, so one path unit is 1 dp at default size.
        _stop = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stop",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer octagon spans 2 to 22 on both axes. Each corner is a short cubic
                // curve; for example, the top edge runs straight from x 8.274 to 15.726 at y = 2.
                moveTo(7.56689f, 2.29289f)
                curveTo(7.75443f, 2.10536f, 8.00878f, 2.0f, 8.274f, 2.0f)
                horizontalLineTo(15.726f)
                curveTo(15.9912f, 2.0f, 16.2456f, 2.10536f, 16.4331f, 2.29289f)
                lineTo(21.7071f, 7.56689f)
                curveTo(21.8946f, 7.75443f, 22.0f, 8.00878f, 22.0f, 8.274f)
                verticalLineTo(15.726f)
                curveTo(22.0f, 15.9912f, 21.8946f, 16.2456f, 21.7071f, 16.4331f)
                lineTo(16.4331f, 21.7071f)
                curveTo(16.2456f, 21.8946f, 15.9912f, 22.0f, 15.726f, 22.0f)
                horizontalLineTo(8.274f)
                curveTo(8.00878f, 22.0f, 7.75443f, 21.8946f, 7.56689f, 21.7071f)
                lineTo(2.29289f, 16.4331f)
                curveTo(2.10536f, 16.2456f, 2.0f, 15.9912f, 2.0f, 15.726f)
                verticalLineTo(8.274f)
                curveTo(2.0f, 8.00878f, 2.10536f, 7.75443f, 2.29289f, 7.56689f)
                lineTo(7.56689f, 2.29289f)
                close()
                // The inner octagon spans 4 to 20 with sharp corners. Under EvenOdd it removes its
                // interior from the outer shape, leaving a ring 2 units wide.
                moveTo(8.68821f, 4.0f)
                lineTo(4.0f, 8.68821f)
                verticalLineTo(15.3118f)
                lineTo(8.68821f, 20.0f)
                horizontalLineTo(15.3118f)
                lineTo(20.0f, 15.3118f)
                verticalLineTo(8.68821f)
                lineTo(15.3118f, 4.0f)
                horizontalLineTo(8.68821f)
                close()
                // The X is centred on (12, 12), with rounded arm ends. A point on an arm lies
                // inside three contours, so its crossing count is odd and it is painted inside the
                // hollow octagon.
                moveTo(8.59289f, 8.59289f)
                curveTo(8.98342f, 8.20237f, 9.61658f, 8.20237f, 10.0071f, 8.59289f)
                lineTo(12.0f, 10.5858f)
                lineTo(13.9929f, 8.59289f)
                curveTo(14.3834f, 8.20237f, 15.0166f, 8.20237f, 15.4071f, 8.59289f)
                curveTo(15.7976f, 8.98342f, 15.7976f, 9.61658f, 15.4071f, 10.0071f)
                lineTo(13.4142f, 12.0f)
                lineTo(15.4071f, 13.9929f)
                curveTo(15.7976f, 14.3834f, 15.7976f, 15.0166f, 15.4071f, 15.4071f)
                curveTo(15.0166f, 15.7976f, 14.3834f, 15.7976f, 13.9929f, 15.4071f)
                lineTo(12.0f, 13.4142f)
                lineTo(10.0071f, 15.4071f)
                curveTo(9.61658f, 15.7976f, 8.98342f, 15.7976f, 8.59289f, 15.4071f)
                curveTo(8.20237f, 15.0166f, 8.20237f, 14.3834f, 8.59289f, 13.9929f)
                lineTo(10.5858f, 12.0f)
                lineTo(8.59289f, 10.0071f)
                curveTo(8.20237f, 9.61658f, 8.20237f, 8.98342f, 8.59289f, 8.59289f)
                close()
            }
        }.build()
        // The field was set just above, so the non-null assertion holds.
        return _stop!!
    }
