/*
 * Builds a 24 by 24 dp Compose ImageVector of an exclamation mark inside a disc and exposes it as
 * an extension property on UnaIcons.x24, caching the result in a file-private field after the
 * first read. It is one black path of three closed outlines: a circle, a rounded bar and a dot.
 * The even-odd fill cuts the bar and the dot out of the disc.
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
 * Cache for the built icon; it is null until the getter first runs.
 */
private var _exclamation1: ImageVector? = null

public val UnaIcons.x24.Exclamation1: ImageVector
    get() {
        if (_exclamation1 != null) {
            return _exclamation1!!
        }
        _exclamation1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Exclamation1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd matters here: the bar and the dot lie inside the circle, so each point in
            // them is enclosed twice and is left unfilled, which shows the mark as holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The circle has radius 10 and is centred on (12, 12), built from four cubic
                // quarter arcs; 17.5228 is 12 + 10 × 0.55228, the usual control offset per unit
                // radius.
                moveTo(12f, 22f)
                curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
                curveTo(22f, 6.47715f, 17.5228f, 2f, 12f, 2f)
                curveTo(6.47715f, 2f, 2f, 6.47715f, 2f, 12f)
                curveTo(2f, 17.5228f, 6.47715f, 22f, 12f, 22f)
                close()
                // The vertical bar is 2 units wide, running x = 11 to 13 and about y = 6 to 14,
                // with semicircular radius 1 ends.
                moveTo(12f, 5.99768f)
                curveTo(12.5523f, 5.99768f, 13f, 6.4454f, 13f, 6.99768f)
                verticalLineTo(12.9977f)
                curveTo(13f, 13.55f, 12.5523f, 13.9977f, 12f, 13.9977f)
                curveTo(11.4477f, 13.9977f, 11f, 13.55f, 11f, 12.9977f)
                verticalLineTo(6.99768f)
                curveTo(11f, 6.4454f, 11.4477f, 5.99768f, 12f, 5.99768f)
                close()
                // The dot is a radius 1 circle centred on (12, 17), leaving a 2 unit gap below the
                // bar's lower end at about 14.
                moveTo(13f, 17f)
                curveTo(13f, 17.5523f, 12.5523f, 18f, 12f, 18f)
                curveTo(11.4477f, 18f, 11f, 17.5523f, 11f, 17f)
                curveTo(11f, 16.4477f, 11.4477f, 16f, 12f, 16f)
                curveTo(12.5523f, 16f, 13f, 16.4477f, 13f, 17f)
                close()
            }
        }.build()
        return _exclamation1!!
    }
