/*
 * Provides a 16 by 16 dp circled-pause vector icon on UnaIcons.x16. On first read the icon is
 * built from a single even-odd path and then cached in a private file-level variable. Later reads
 * return that same instance.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.PauseCircled: ImageVector
    get() {
        // When the cache is already filled, it is returned directly, skipping the builder.
        if (_pauseCircled != null) {
            return _pauseCircled!!
        }
        _pauseCircled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PauseCircled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the outer disc: radius 7 around (8, 8), made of four cubic quarter arcs.
                // The value 11.866 is 8 + 7 × 0.5523, the standard control offset for
                // approximating a circle.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // The left bar spans x 5.25 to 6.75 and y 5.25 to 10.75, with round ends of radius
                // 0.75. It lies inside the disc, so even-odd filling cuts it out as a hole.
                moveTo(6.0f, 10.75f)
                curveTo(5.58579f, 10.75f, 5.25f, 10.4142f, 5.25f, 10.0f)
                lineTo(5.25f, 6.0f)
                curveTo(5.25f, 5.58579f, 5.58579f, 5.25f, 6.0f, 5.25f)
                curveTo(6.41421f, 5.25f, 6.75f, 5.58579f, 6.75f, 6.0f)
                lineTo(6.75f, 10.0f)
                curveTo(6.75f, 10.4142f, 6.41421f, 10.75f, 6.0f, 10.75f)
                close()
                // The right bar mirrors the left one across x = 8, spanning x 9.25 to 10.75. It is
                // traced in the opposite direction, but even-odd filling ignores direction, so it
                // is still a hole.
                moveTo(9.25f, 10.0f)
                curveTo(9.25f, 10.4142f, 9.58579f, 10.75f, 10.0f, 10.75f)
                curveTo(10.4142f, 10.75f, 10.75f, 10.4142f, 10.75f, 10.0f)
                lineTo(10.75f, 6.0f)
                curveTo(10.75f, 5.58579f, 10.4142f, 5.25f, 10.0f, 5.25f)
                curveTo(9.58579f, 5.25f, 9.25f, 5.58579f, 9.25f, 6.0f)
                lineTo(9.25f, 10.0f)
                close()
            }
        }.build()

        return _pauseCircled!!
    }

/**
 * The cache behind the getter, null until the first build.
 */
private var _pauseCircled: ImageVector? = null
