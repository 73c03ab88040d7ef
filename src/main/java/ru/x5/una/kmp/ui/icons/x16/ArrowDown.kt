/*
 * Lazily builds the 16 dp ArrowDown icon on first access and keeps it in a private variable for
 * later reads. The image is one closed black path: a vertical shaft with a chevron head pointing
 * down, whose joints are rounded with cubic curves.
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

/**
 * Stays null until ArrowDown is first read.
 */
private var _arrowDown: ImageVector? = null

public val UnaIcons.x16.ArrowDown: ImageVector
    get() {
        // Once the icon is cached, later calls do no builder work.
        if (_arrowDown != null) return _arrowDown!!
        _arrowDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowDown",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts at the left side of the arrow tip. The curve to x 8.53 rounds the tip
                // through control points at y 13.82.
                moveTo(7.46967f, 13.5303f)
                curveTo(7.76257f, 13.8232f, 8.23744f, 13.8232f, 8.53033f, 13.5303f)
                lineTo(12.5303f, 9.53033f)
                curveTo(12.8232f, 9.23744f, 12.8232f, 8.76256f, 12.5303f, 8.46967f)
                curveTo(12.2374f, 8.17678f, 11.7626f, 8.17678f, 11.4697f, 8.46967f)
                // The right arm meets the shaft at y 11.19. The shaft is 1.5 units wide, from x
                // 7.25 to 8.75, and has a rounded top at y 2.25.
                lineTo(8.75f, 11.1893f)
                verticalLineTo(3.0f)
                curveTo(8.75f, 2.58579f, 8.41422f, 2.25f, 8.0f, 2.25f)
                curveTo(7.58579f, 2.25f, 7.25f, 2.58579f, 7.25f, 3.0f)
                verticalLineTo(11.1893f)
                // The left arm mirrors the right one about x 8, so the arrow is symmetric: for
                // example, 4.53 plus 11.47 is 16.
                lineTo(4.53033f, 8.46967f)
                curveTo(4.23744f, 8.17678f, 3.76257f, 8.17678f, 3.46967f, 8.46967f)
                curveTo(3.17678f, 8.76256f, 3.17678f, 9.23744f, 3.46967f, 9.53033f)
                lineTo(7.46967f, 13.5303f)
                close()
            }
        }.build()
        return _arrowDown!!
    }
