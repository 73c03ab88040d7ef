/*
 * Lazily builds and caches a 16 by 16 dp icon, exposed as an extension property on UnaIcons.x16,
 * of two horizontal bars with rounded ends, each carrying a ring-shaped knob. The getter builds
 * the vector once on first access, stores it in a file-private field, and returns that same
 * instance on later reads. The knob holes depend on the even-odd fill, so every subpath sits in
 * one path.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Cache for the built icon; null until the getter first runs, and only this file can reset or
 * replace it.
 */
private var _settings2: ImageVector? = null

public val UnaIcons.x16.Settings2: ImageVector
    get() {
        // Fast path: once built, the same ImageVector is returned without rebuilding.
        if (_settings2 != null) {
            return _settings2!!
        }
        // Viewport and default size are both 16, so one path unit equals one dp.
        _settings2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings2",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd fill means a point covered by two subpaths (the knob outline and its inner
            // circle) is left empty, which is what cuts the hole.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Top bar centered on y 4: half-height 0.75 gives rounded ends from x 0.25 to
                // 15.75, broken by a knob of radius 2.75 around (6, 4).
                moveTo(3.35352f, 4.75f)
                horizontalLineTo(1.0f)
                curveTo(0.585786f, 4.75f, 0.25f, 4.41421f, 0.25f, 4.0f)
                curveTo(0.25f, 3.58579f, 0.585786f, 3.25f, 1.0f, 3.25f)
                horizontalLineTo(3.35352f)
                curveTo(3.67998f, 2.09575f, 4.74122f, 1.25f, 6.0f, 1.25f)
                curveTo(7.25878f, 1.25f, 8.32002f, 2.09575f, 8.64648f, 3.25f)
                lineTo(15.0f, 3.25f)
                curveTo(15.4142f, 3.25f, 15.75f, 3.58579f, 15.75f, 4.0f)
                curveTo(15.75f, 4.41421f, 15.4142f, 4.75f, 15.0f, 4.75f)
                lineTo(8.64648f, 4.75f)
                curveTo(8.32002f, 5.90425f, 7.25878f, 6.75f, 6.0f, 6.75f)
                curveTo(4.74122f, 6.75f, 3.67998f, 5.90425f, 3.35352f, 4.75f)
                close()
                // Inner circle of radius 1.25 around (6, 4); overlapping the outline above, it
                // becomes the hole in the knob.
                moveTo(4.75f, 4.0f)
                curveTo(4.75f, 4.69036f, 5.30964f, 5.25f, 6.0f, 5.25f)
                curveTo(6.69036f, 5.25f, 7.25f, 4.69036f, 7.25f, 4.0f)
                curveTo(7.25f, 3.30964f, 6.69036f, 2.75f, 6.0f, 2.75f)
                curveTo(5.30964f, 2.75f, 4.75f, 3.30964f, 4.75f, 4.0f)
                close()
                // Bottom bar centered on y 12, mirroring the top one but with its knob around (10,
                // 12).
                moveTo(1.0f, 11.25f)
                curveTo(0.585786f, 11.25f, 0.25f, 11.5858f, 0.25f, 12.0f)
                curveTo(0.25f, 12.4142f, 0.585786f, 12.75f, 1.0f, 12.75f)
                horizontalLineTo(7.35352f)
                curveTo(7.67998f, 13.9043f, 8.74122f, 14.75f, 10.0f, 14.75f)
                curveTo(11.2588f, 14.75f, 12.32f, 13.9043f, 12.6465f, 12.75f)
                horizontalLineTo(15.0f)
                curveTo(15.4142f, 12.75f, 15.75f, 12.4142f, 15.75f, 12.0f)
                curveTo(15.75f, 11.5858f, 15.4142f, 11.25f, 15.0f, 11.25f)
                horizontalLineTo(12.6465f)
                curveTo(12.32f, 10.0957f, 11.2588f, 9.25f, 10.0f, 9.25f)
                curveTo(8.74122f, 9.25f, 7.67998f, 10.0957f, 7.35352f, 11.25f)
                horizontalLineTo(1.0f)
                close()
                // Hole of radius 1.25 in the bottom knob, cut out by the same even-odd rule.
                moveTo(10.0f, 10.75f)
                curveTo(10.6904f, 10.75f, 11.25f, 11.3096f, 11.25f, 12.0f)
                curveTo(11.25f, 12.6904f, 10.6904f, 13.25f, 10.0f, 13.25f)
                curveTo(9.30964f, 13.25f, 8.75f, 12.6904f, 8.75f, 12.0f)
                curveTo(8.75f, 11.3096f, 9.30964f, 10.75f, 10.0f, 10.75f)
                close()
            }
        }
            .build()
        // The field was just assigned, so the non-null assertion holds here.
        return _settings2!!
    }
