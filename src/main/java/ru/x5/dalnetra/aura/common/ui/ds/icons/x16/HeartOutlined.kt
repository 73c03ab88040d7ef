/*
 * Builds and caches a 16 by 16 dp heart-outline icon as an extension property on HaloIcons.X16.
 * The getter builds the vector on first access, stores it in a file-private field, and returns
 * that same instance on every later access. The icon is a single filled path made of two contours:
 * an outer heart and a smaller inner heart. The inner heart is cut out, so only a ring about 1.33
 * units wide is painted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built vector. It is null until the first read of HeartOutlined and is only
 * assigned inside that getter.
 */
private var _heartOutlined: ImageVector? = null

val HaloIcons.X16.HeartOutlined: ImageVector
    get() {
        // Once the vector has been built, the early return skips rebuilding it, so every caller
        // shares one instance.
        if (_heartOutlined != null) {
            return _heartOutlined!!
        }
        // The viewport is 16 by 16, the same as the default size in dp, so one path unit equals 1
        // dp when drawn at the default size.
        _heartOutlined = ImageVector.Builder(
            name = "Small.HeartOutlined",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000))
            ) {
                // The outer contour starts at the top of the right lobe and runs down the right
                // side to the bottom tip at (8, 14). It climbs the left lobe to the notch at (8,
                // 3.278) and closes back at the start, running clockwise on screen.
                moveTo(10.842f, 2f)
                curveTo(11.346f, 2f, 11.845f, 2.102f, 12.31f, 2.298f)
                curveTo(12.774f, 2.494f, 13.196f, 2.782f, 13.55f, 3.143f)
                horizontalLineTo(13.551f)
                curveTo(13.906f, 3.504f, 14.186f, 3.933f, 14.377f, 4.403f)
                curveTo(14.568f, 4.874f, 14.667f, 5.377f, 14.667f, 5.886f)
                curveTo(14.667f, 6.394f, 14.568f, 6.899f, 14.377f, 7.369f)
                curveTo(14.186f, 7.839f, 13.906f, 8.268f, 13.551f, 8.629f)
                lineTo(12.943f, 9.249f)
                lineTo(8.476f, 13.801f)
                curveTo(8.351f, 13.928f, 8.179f, 14f, 8f, 14f)
                curveTo(7.822f, 14f, 7.65f, 13.928f, 7.525f, 13.801f)
                lineTo(3.058f, 9.249f)
                lineTo(2.45f, 8.629f)
                curveTo(1.734f, 7.899f, 1.333f, 6.912f, 1.333f, 5.886f)
                curveTo(1.333f, 4.859f, 1.734f, 3.873f, 2.45f, 3.144f)
                curveTo(3.166f, 2.414f, 4.14f, 2.001f, 5.159f, 2.001f)
                curveTo(6.177f, 2.001f, 7.151f, 2.414f, 7.868f, 3.144f)
                lineTo(8f, 3.278f)
                lineTo(8.133f, 3.144f)
                curveTo(8.488f, 2.782f, 8.909f, 2.494f, 9.374f, 2.298f)
                curveTo(9.839f, 2.102f, 10.338f, 2f, 10.842f, 2f)
                close()
                // The inner contour runs the opposite way to the outer one: left first, then down
                // the left side to its tip at (8, 12.382). Under the path builder's default
                // non-zero fill, this opposite winding makes it a hole. The gap between the two
                // contours is 14 − 12.382 = 1.618 at the tip and 4.896 − 3.278 = 1.618 at the
                // notch.
                moveTo(10.842f, 3.334f)
                curveTo(10.517f, 3.334f, 10.194f, 3.399f, 9.893f, 3.526f)
                curveTo(9.592f, 3.654f, 9.316f, 3.841f, 9.084f, 4.077f)
                lineTo(8.476f, 4.697f)
                curveTo(8.351f, 4.825f, 8.179f, 4.896f, 8f, 4.896f)
                curveTo(7.822f, 4.896f, 7.65f, 4.825f, 7.525f, 4.697f)
                lineTo(6.915f, 4.077f)
                curveTo(6.447f, 3.6f, 5.815f, 3.334f, 5.159f, 3.334f)
                curveTo(4.502f, 3.334f, 3.869f, 3.6f, 3.401f, 4.077f)
                curveTo(2.932f, 4.555f, 2.667f, 5.205f, 2.667f, 5.886f)
                curveTo(2.667f, 6.566f, 2.932f, 7.218f, 3.401f, 7.695f)
                lineTo(4.01f, 8.315f)
                lineTo(8f, 12.382f)
                lineTo(11.991f, 8.315f)
                lineTo(12.599f, 7.695f)
                verticalLineTo(7.694f)
                curveTo(12.831f, 7.458f, 13.016f, 7.177f, 13.142f, 6.866f)
                curveTo(13.268f, 6.556f, 13.333f, 6.222f, 13.333f, 5.886f)
                curveTo(13.333f, 5.549f, 13.268f, 5.216f, 13.142f, 4.905f)
                curveTo(13.016f, 4.595f, 12.831f, 4.313f, 12.599f, 4.077f)
                curveTo(12.367f, 3.841f, 12.092f, 3.654f, 11.791f, 3.526f)
                curveTo(11.49f, 3.399f, 11.167f, 3.334f, 10.842f, 3.334f)
                close()
            }
        }.build()
        return _heartOutlined!!
    }
