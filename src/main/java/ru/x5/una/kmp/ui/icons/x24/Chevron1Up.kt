/*
 * Builds a 24 dp upward chevron ImageVector on first access and caches it behind an extension
 * property on UnaIcons.x24. The getter fills a private file-level slot only while it is null, so
 * each later read returns the same instance.
 */
package ru.x5.una.kmp.ui.icons.x24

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
 * Null until Chevron1Up is first read; afterwards it holds the built icon.
 */
private var _chevron1Up: ImageVector? = null

public val UnaIcons.x24.Chevron1Up: ImageVector
    get() {
        if (_chevron1Up != null) return _chevron1Up!!
        _chevron1Up = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Up",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // No stroke brush is passed, so only the black fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Mirrors the down chevron across y = 12. The caps are radius-1 arcs around (17,
                // 14) and (7, 14), the point is an arc around (12, 9), and each arm is a 45-degree
                // band two units thick.
                moveTo(11.2929f, 8.29289f)
                curveTo(11.6834f, 7.90237f, 12.3166f, 7.90237f, 12.7071f, 8.29289f)
                lineTo(17.7071f, 13.2929f)
                curveTo(18.0976f, 13.6834f, 18.0976f, 14.3166f, 17.7071f, 14.7071f)
                curveTo(17.3166f, 15.0976f, 16.6834f, 15.0976f, 16.2929f, 14.7071f)
                // Inner corner, sqrt(2) = 1.41 below the point's arc centre at (12, 9).
                lineTo(12.0f, 10.4142f)
                lineTo(7.70711f, 14.7071f)
                curveTo(7.31658f, 15.0976f, 6.68342f, 15.0976f, 6.29289f, 14.7071f)
                curveTo(5.90237f, 14.3166f, 5.90237f, 13.6834f, 6.29289f, 13.2929f)
                lineTo(11.2929f, 8.29289f)
                close()
            }
        }.build()

        return _chevron1Up!!
    }
