/*
 * Supplies a 24 by 24 close glyph as a Compose ImageVector through a HaloIcons.X24 extension
 * property. The first read builds it with ImageVector.Builder from a single filled black path and
 * stores it in a file-private variable, and every later read returns that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Close: ImageVector
    get() {
        // A stored vector is returned as is, so the path is built at most once per stored value;
        // nothing in this file resets the variable.
        if (_Close != null) {
            return _Close!!
        }
        // The viewport equals the default size, so one path unit maps to one dp when drawn at
        // 24dp.
        _Close = Builder(
            name = "Medium.Close",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The path is fill only: stroke is null and its width is zero, so the cap, join and
            // miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // One closed outline wraps both diagonal bars. Each lineTo pair turns at a point
                // 1.414 units from the centre (12,12), for example (13.414,12) and (12,10.586),
                // and each curveTo pair rounds off one arm end.
                moveTo(16.293f, 17.707f)
                curveTo(16.683f, 18.098f, 17.317f, 18.098f, 17.707f, 17.707f)
                curveTo(18.098f, 17.317f, 18.098f, 16.683f, 17.707f, 16.293f)
                lineTo(13.414f, 12.0f)
                lineTo(17.707f, 7.707f)
                curveTo(18.098f, 7.317f, 18.098f, 6.683f, 17.707f, 6.293f)
                curveTo(17.317f, 5.902f, 16.683f, 5.902f, 16.293f, 6.293f)
                lineTo(12.0f, 10.586f)
                lineTo(7.707f, 6.293f)
                curveTo(7.317f, 5.902f, 6.683f, 5.902f, 6.293f, 6.293f)
                curveTo(5.902f, 6.683f, 5.902f, 7.317f, 6.293f, 7.707f)
                lineTo(10.586f, 12.0f)
                lineTo(6.293f, 16.293f)
                curveTo(5.902f, 16.683f, 5.902f, 17.317f, 6.293f, 17.707f)
                curveTo(6.683f, 18.098f, 7.317f, 18.098f, 7.707f, 17.707f)
                lineTo(12.0f, 13.414f)
                lineTo(16.293f, 17.707f)
                close()
            }
        }.build()
        // The `!!` cannot fail here because the built vector was assigned just above.
        return _Close!!
    }

private var _Close: ImageVector? = null
