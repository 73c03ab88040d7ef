/*
 * Lazily builds a 24dp exclamation-in-circle icon and exposes it on HaloIcons.X24. The first read
 * fills one black even-odd path made of three closed subpaths and caches the result in a
 * file-private variable. Every later read returns that cached vector without rebuilding it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first build, after which the getter returns this instead of rebuilding.
 */
private var cachedExclamation1: ImageVector? = null

public val HaloIcons.X24.Exclamation1: ImageVector
    get() {
        // Reading the cache once into a local is what lets the null check narrow it to non-null.
        val current = cachedExclamation1
        if (current != null) return current

        // One path unit equals one dp at the default 24dp size.
        return ImageVector.Builder(
            name = "Medium.Exclamation1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling matters here. The bar and dot lie inside the disc, so they are left
            // unpainted as holes rather than filled over.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer disc has centre (12, 12) and radius 10, drawn as four cubic
                // quarter-arcs. The control offset 5.523 is 10 times the usual 0.5523 factor for
                // approximating a circle with cubics.
                moveTo(12f, 22f)
                curveTo(17.523f, 22f, 22f, 17.523f, 22f, 12f)
                curveTo(22f, 6.477f, 17.523f, 2f, 12f, 2f)
                curveTo(6.477f, 2f, 2f, 6.477f, 2f, 12f)
                curveTo(2f, 17.523f, 6.477f, 22f, 12f, 22f)
                close()
                // The vertical bar is 2 units wide and runs from y 6 to 14 with rounded ends of
                // radius 1.
                moveTo(12f, 5.998f)
                curveTo(12.552f, 5.998f, 13f, 6.445f, 13f, 6.998f)
                verticalLineTo(12.998f)
                curveTo(13f, 13.55f, 12.552f, 13.998f, 12f, 13.998f)
                curveTo(11.448f, 13.998f, 11f, 13.55f, 11f, 12.998f)
                verticalLineTo(6.998f)
                curveTo(11f, 6.445f, 11.448f, 5.998f, 12f, 5.998f)
                close()
                // The dot is a circle of radius 1 centred at (12, 17), below the bar.
                moveTo(13f, 17f)
                curveTo(13f, 17.552f, 12.552f, 18f, 12f, 18f)
                curveTo(11.448f, 18f, 11f, 17.552f, 11f, 17f)
                curveTo(11f, 16.448f, 11.448f, 16f, 12f, 16f)
                curveTo(12.552f, 16f, 13f, 16.448f, 13f, 17f)
                close()
            }
        }.build().also { cachedExclamation1 = it }
    }
