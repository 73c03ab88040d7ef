/*
 * Builds a 24 by 24 map pin icon as a Compose ImageVector the first time the property is read,
 * then keeps it in a file-private field so every later read returns that same instance. The path
 * has three closed subpaths and uses the even-odd fill rule, so a point is painted only when it
 * lies inside an odd number of them. That turns the stacked shapes into a pin-shaped ring around a
 * solid dot.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first read builds the vector, and holds that vector after it.
 */
private var _mapPinStroke: ImageVector? = null

public val UnaIcons.x24.MapPinStroke: ImageVector
    get() {
        if (_mapPinStroke != null) return _mapPinStroke!!
        // The default size equals the viewport, so at 24 dp one path unit draws as one dp.
        _mapPinStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MapPinStroke",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Inner pin outline: a half circle of radius 5 over the top around (12,9),
                // narrowing to a tip at y 18.5952. It sits inside the outer outline, so even-odd
                // leaves it empty.
                moveTo(17.0f, 9.0f)
                curveTo(17.0f, 9.36521f, 16.8486f, 10.0437f, 16.4348f, 11.0457f)
                curveTo(16.0401f, 12.0013f, 15.4799f, 13.0802f, 14.8397f, 14.1845f)
                curveTo(13.9068f, 15.7937f, 12.8504f, 17.3779f, 12.0f, 18.5952f)
                curveTo(11.1496f, 17.3779f, 10.0932f, 15.7937f, 9.16027f, 14.1845f)
                curveTo(8.52006f, 13.0802f, 7.9599f, 12.0013f, 7.56522f, 11.0457f)
                curveTo(7.15137f, 10.0437f, 7.0f, 9.36521f, 7.0f, 9.0f)
                curveTo(7.0f, 6.23858f, 9.23858f, 4.0f, 12.0f, 4.0f)
                curveTo(14.7614f, 4.0f, 17.0f, 6.23858f, 17.0f, 9.0f)
                close()
                // Outer pin outline: radius 7 around (12,9), with its tip rounded off near y 21.4.
                moveTo(19.0f, 9.0f)
                curveTo(19.0f, 12.0667f, 14.5953f, 18.4482f, 12.774f, 20.9559f)
                curveTo(12.3873f, 21.4883f, 11.6127f, 21.4883f, 11.226f, 20.9559f)
                curveTo(9.40465f, 18.4482f, 5.0f, 12.0667f, 5.0f, 9.0f)
                curveTo(5.0f, 5.13401f, 8.13401f, 2.0f, 12.0f, 2.0f)
                curveTo(15.866f, 2.0f, 19.0f, 5.13401f, 19.0f, 9.0f)
                close()
                // Circle of radius 3 around (12,9), inside both outlines. The point (12,9) falls
                // in three subpaths and is painted, while (12,5) falls in only two and stays
                // empty.
                moveTo(12.0f, 12.0f)
                curveTo(13.6569f, 12.0f, 15.0f, 10.6569f, 15.0f, 9.0f)
                curveTo(15.0f, 7.34315f, 13.6569f, 6.0f, 12.0f, 6.0f)
                curveTo(10.3431f, 6.0f, 9.0f, 7.34315f, 9.0f, 9.0f)
                curveTo(9.0f, 10.6569f, 10.3431f, 12.0f, 12.0f, 12.0f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(Color(0xFF000000)),
        ).build()
        return _mapPinStroke!!
    }
