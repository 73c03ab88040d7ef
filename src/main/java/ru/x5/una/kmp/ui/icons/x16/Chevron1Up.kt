/*
 * Builds a 16 by 16 upward chevron icon as a Compose ImageVector the first time
 * UnaIcons.x16.Chevron1Up is read. Every later read returns that same instance. The cache is the
 * private top-level variable below, which the getter fills once and afterwards only reads.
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
 * Holds the built vector. It stays null until the getter first runs, so the path is built once
 * rather than on each read.
 */
private var _chevron1Up: ImageVector? = null

/**
 * Стрелка-шеврон вверх
 */
val UnaIcons.x16.Chevron1Up: ImageVector
    get() {
        if (_chevron1Up != null) {
            return _chevron1Up!!
        }
        // The viewport and the default size are both 16, so one path unit maps to one dp.
        _chevron1Up = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Up",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is one closed outline. It starts at the apex (8, 5.25), runs down the right
                // arm, rounds the arm's end with two curves, comes back along the inner edge
                // through (8, 7.06), and then mirrors this for the left arm. Each arm is 1.5 units
                // thick: the right end spans (12.03, 8.97) to (10.97, 10.03), about 1.06 by 1.06
                // apart.
                moveTo(7.99999f, 5.25f)
                curveTo(8.1989f, 5.25f, 8.38967f, 5.32902f, 8.53032f, 5.46967f)
                lineTo(12.0303f, 8.96965f)
                curveTo(12.3232f, 9.26254f, 12.3232f, 9.73742f, 12.0303f, 10.0303f)
                curveTo(11.7374f, 10.3232f, 11.2625f, 10.3232f, 10.9696f, 10.0303f)
                lineTo(7.99999f, 7.06066f)
                lineTo(5.03036f, 10.0303f)
                curveTo(4.73747f, 10.3232f, 4.2626f, 10.3232f, 3.9697f, 10.0303f)
                curveTo(3.67681f, 9.73742f, 3.67681f, 9.26255f, 3.9697f, 8.96965f)
                lineTo(7.46966f, 5.46967f)
                curveTo(7.61031f, 5.32902f, 7.80108f, 5.25f, 7.99999f, 5.25f)
                close()
            }
        }.build()
        return _chevron1Up!!
    }
