/*
 * Builds and caches the 16-dp HaloIcons.X16.TextAreaDrag vector the first time it is read, then
 * returns the same instance each time. It draws only strokes: two parallel diagonal lines near the
 * lower-right corner, with no fill and no clip.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedTextAreaDrag: ImageVector? = null

public val HaloIcons.X16.TextAreaDrag: ImageVector
    get() {
        if (cachedTextAreaDrag != null) {
            return cachedTextAreaDrag!!
        }
        cachedTextAreaDrag = Builder(name = "Small.TextAreaDrag", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // With fill null, only the 1.5-unit black stroke is drawn. Round caps extend each line
            // by half the width, 0.75, beyond its endpoints, so the cap at (14, 5) reaches x
            // 14.75, still inside the 16-unit viewport.
            path(fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                        4.0f, pathFillType = DefaultFillType) {
                // Both segments have slope -1: the long one runs from (14, 5) to (5, 14), and the
                // short one from (14, 11) to (11, 14). The second moveTo starts a separate stroke
                // instead of joining the two lines.
                moveTo(14.0f, 5.0f)
                lineTo(5.0f, 14.0f)
                moveTo(14.0f, 11.0f)
                lineTo(11.0f, 14.0f)
            }
        }.build()
        return cachedTextAreaDrag!!
    }
