/*
 * Defines a cached 16 by 16 vector icon on UnaIcons.x16 with the same lazy pattern. On first
 * access, the getter builds one opaque black path with even-odd fill from two closed subpaths. It
 * keeps the result in a file-private field and returns that same instance afterwards.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.CheckCircled: ImageVector
    get() {
        if (_checkCircled != null) {
            return _checkCircled!!
        }
        _checkCircled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckCircled", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // The first subpath is a circle of radius 7 about (8, 8). It is made of four cubic
                // arcs from (8, 15) through (15, 8), (8, 1) and (1, 8). The control offsets are
                // 3.866 (11.866 minus 8), which is 0.552 times the radius, the usual cubic
                // approximation of a quarter circle.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                close()
                // The second subpath lies wholly inside the circle, so even-odd fill cuts it out.
                // It runs as a bent band with rounded ends: its inner corner is at (6.92271,
                // 8.98284), and its tips curve around near (11.53, 5.47) and (4.43, 7.85).
                moveTo(11.5278f, 6.53286f)
                curveTo(11.8221f, 6.24137f, 11.8244f, 5.7665f, 11.5329f, 5.47221f)
                curveTo(11.2414f, 5.17792f, 10.7665f, 5.17565f, 10.4722f, 5.46714f)
                lineTo(6.92271f, 8.98284f)
                lineTo(5.48563f, 7.76179f)
                curveTo(5.16997f, 7.49358f, 4.69666f, 7.53205f, 4.42845f, 7.84771f)
                curveTo(4.16025f, 8.16336f, 4.19872f, 8.63668f, 4.51437f, 8.90488f)
                lineTo(6.47591f, 10.5715f)
                curveTo(6.77256f, 10.8236f, 7.21275f, 10.8068f, 7.48933f, 10.5329f)
                lineTo(11.5278f, 6.53286f)
                close()
            }
        }
        .build()
        return _checkCircled!!
    }

/**
 * Cache for the getter; null until the first access builds the icon.
 */
private var _checkCircled: ImageVector? = null
