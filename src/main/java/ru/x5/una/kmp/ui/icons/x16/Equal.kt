/*
 * Defines a 16×16 equals-sign icon as a Compose ImageVector extension property on UnaIcons.x16,
 * built on first read and cached in a file-private field. One even-odd path holds four contours:
 * an outer and an inner rounded rectangle for each bar. Only the 1.5-unit outline of each bar is
 * painted.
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
 * The first read, while _equal is null, builds the vector. Later reads return the stored instance
 * through the early return.
 */
val UnaIcons.x16.Equal: ImageVector
    get() {
        if (_equal != null) {
            return _equal!!
        }
        _equal = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Equal",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // With even-odd fill, points inside both an outer rectangle and its inner one are
            // covered twice and left empty, which hollows out each bar.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.Companion.EvenOdd
            ) {
                // Top bar outline: x 2.25..13.75, y 2.25..6.75. Its corners have radius 1.75, with
                // controls 1.75 × 0.5523 ≈ 0.9665 in from the ends (4 − 0.9665 = 3.0335).
                moveTo(4f, 2.25f)
                curveTo(3.0335000000000001f, 2.25f, 2.25f, 3.0335f, 2.25f, 4f)
                verticalLineTo(5f)
                curveTo(2.25f, 5.9665f, 3.0335000000000001f, 6.75f, 4f, 6.75f)
                horizontalLineTo(12f)
                curveTo(12.9665f, 6.75f, 13.75f, 5.9665f, 13.75f, 5f)
                verticalLineTo(4f)
                curveTo(13.75f, 3.0335000000000001f, 12.9665f, 2.25f, 12f, 2.25f)
                horizontalLineTo(4f)
                close()
                // Hole of the top bar: x 3.75..12.25, y 3.75..5.25, corner radius 0.25. This
                // leaves a 1.5-unit wall (3.75 − 2.25) on every side.
                moveTo(3.75f, 4f)
                curveTo(3.75f, 3.86193f, 3.86193f, 3.75f, 4f, 3.75f)
                horizontalLineTo(12f)
                curveTo(12.1381f, 3.75f, 12.25f, 3.86193f, 12.25f, 4f)
                verticalLineTo(5f)
                curveTo(12.25f, 5.13807f, 12.1381f, 5.25f, 12f, 5.25f)
                horizontalLineTo(4f)
                curveTo(3.86193f, 5.25f, 3.75f, 5.13807f, 3.75f, 5f)
                verticalLineTo(4f)
                close()
                // Bottom bar outline: the top outline moved down by 7, so 2.25 becomes 9.25 and
                // 6.75 becomes 13.75.
                moveTo(4f, 9.25f)
                curveTo(3.0335000000000019f, 9.25f, 2.25f, 10.0335f, 2.25f, 11f)
                verticalLineTo(12f)
                curveTo(2.25f, 12.9665f, 3.0335000000000019f, 13.75f, 4f, 13.75f)
                horizontalLineTo(12f)
                curveTo(12.9665f, 13.75f, 13.75f, 12.9665f, 13.75f, 12f)
                verticalLineTo(11f)
                curveTo(13.75f, 10.0335f, 12.9665f, 9.25f, 12f, 9.25f)
                horizontalLineTo(4f)
                close()
                // Hole of the bottom bar: the top hole moved down by 7, spanning y 10.75..12.25.
                moveTo(3.7500000000000004f, 11f)
                curveTo(3.7500000000000004f, 10.8619f, 3.8619300000000026f, 10.75f, 4f, 10.75f)
                horizontalLineTo(12f)
                curveTo(12.1381f, 10.75f, 12.25f, 10.8619f, 12.25f, 11f)
                verticalLineTo(12f)
                curveTo(12.25f, 12.1381f, 12.1381f, 12.25f, 12f, 12.25f)
                horizontalLineTo(4f)
                curveTo(3.861930000000003f, 12.25f, 3.7500000000000004f, 12.1381f, 3.7500000000000004f, 12f)
                verticalLineTo(11f)
                close()
            }
        }.build()
        return _equal!!
    }

/**
 * File-private cache, null until the getter first builds the vector.
 */
private var _equal: ImageVector? = null
