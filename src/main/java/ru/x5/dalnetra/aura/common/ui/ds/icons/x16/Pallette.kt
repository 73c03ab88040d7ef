/*
 * Supplies a 16 by 16 dp outline icon as an extension property on HaloIcons.X16, cached in a
 * file-private variable after the first build. The path has no fill and is stroked in black at
 * width 1.5 with round caps and round joins.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read. After that it holds the vector that every later read returns.
 */
private var cachedPallette: ImageVector? = null

public val HaloIcons.X16.Pallette: ImageVector
    get() {
        if (cachedPallette != null) {
            return cachedPallette!!
        }
        cachedPallette = Builder(
            name = "Small.Pallette", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f,
        ).apply {
            path(
                fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Draws an open base line from x 3 to 13 at y 14. The stroke's half-width of 0.75
                // keeps it inside the viewport, since 14.75 is less than 16.
                moveTo(3.0f, 14.0f)
                horizontalLineTo(13.0f)
                // This moveTo starts a new subpath, so the base line stays unconnected. The new
                // subpath is a rectangle from x 3 to 13 and y 2 to 11 with corners of radius 1
                // (control offset 0.552). The close() at the end joins only this rectangle.
                moveTo(13.0f, 10.0f)
                verticalLineTo(3.0f)
                curveTo(13.0f, 2.448f, 12.552f, 2.0f, 12.0f, 2.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 2.0f, 3.0f, 2.448f, 3.0f, 3.0f)
                verticalLineTo(10.0f)
                curveTo(3.0f, 10.552f, 3.448f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(12.0f)
                curveTo(12.552f, 11.0f, 13.0f, 10.552f, 13.0f, 10.0f)
                close()
            }
        }.build()
        return cachedPallette!!
    }
