/*
 * Builds a filled black disc of radius 4, centred at (8,8) in a 16 by 16 viewport. The getter
 * builds it once on first read, stores it in a private var, and returns that same ImageVector on
 * every later read.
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

/**
 * Cache for the built vector; it stays null until the getter first runs.
 */
private var _dotM: ImageVector? = null

val UnaIcons.x16.DotM: ImageVector
    get() {
        // requireNotNull supplies a non-null type here, because a mutable top-level var cannot be
        // smart-cast after the null check.
        if (_dotM != null) return requireNotNull(_dotM)
        
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotM",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(4f, 8f)
                // Four cubic quarter arcs trace the circle from (4,8); the control offset 2.20914
                // is 4 × 0.552285, so 8 − 2.20914 = 5.79086.
                curveTo(4f, 5.79086f, 5.79086f, 4f, 8f, 4f)
                curveTo(10.2091f, 4f, 12f, 5.79086f, 12f, 8f)
                curveTo(12f, 10.2091f, 10.2091f, 12f, 8f, 12f)
                curveTo(5.79086f, 12f, 4f, 10.2091f, 4f, 8f)
                close()
            }
        }.build().also { _dotM = it }
    }
