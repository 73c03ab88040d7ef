/*
 * Builds a 24 by 24 vector icon of two filled, right-pointing triangles with rounded corners, and
 * memoizes it. The getter returns the stored vector when there is one. Otherwise it builds the
 * vector, stores it and returns that same instance, so later reads reuse one object.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Иконка строится один раз и затем берётся из кэша.
 */
private var cache: ImageVector? = null

public val UnaIcons.x24.PlayerRewindForward: ImageVector
    get() {
        cache?.let { return it }
        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size.
        val v = ImageVector.Builder(
    name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerRewindForward",
    defaultWidth = 24.0.dp,
    defaultHeight = 24.0.dp,
    viewportWidth = 24.0f,
    viewportHeight = 24.0f,
).apply {
    path(
        fill = SolidColor(Color(0xFF000000)),
    ) {
        moveTo(12.0f, 17.1856f)
        verticalLineTo(6.92337f)
        curveTo(12.0f, 6.11381f, 12.9118f, 5.63979f, 13.5744f, 6.10482f)
        lineTo(21.2711f, 11.506f)
        curveTo(21.8555f, 11.9161f, 21.8343f, 12.7888f, 21.2307f, 13.1701f)
        lineTo(13.534f, 18.0311f)
        curveTo(12.8681f, 18.4517f, 12.0f, 17.9732f, 12.0f, 17.1856f)
        close()
    }
    // Same outline as the first path moved 9 units left, so 12.0 becomes 3.0 and 21.2711 becomes
    // 12.2711, placing the two triangles side by side.
    path(
        fill = SolidColor(Color(0xFF000000)),
    ) {
        moveTo(3.0f, 17.1856f)
        verticalLineTo(6.92337f)
        curveTo(3.0f, 6.11381f, 3.91176f, 5.63979f, 4.57443f, 6.10482f)
        lineTo(12.2711f, 11.506f)
        curveTo(12.8555f, 11.9161f, 12.8343f, 12.7888f, 12.2307f, 13.1701f)
        lineTo(4.53399f, 18.0311f)
        curveTo(3.86812f, 18.4517f, 3.0f, 17.9732f, 3.0f, 17.1856f)
        close()
    }
}.build()
        cache = v
        return v
    }
