/*
 * Exposes a 16×16 dp stroked-outline icon: an inverted triangle on a vertical stem above a
 * horizontal foot. It is built lazily on first read, cached in the private field at the bottom,
 * and that instance is returned afterward.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Alcohol2: ImageVector
    get() {
        if (_Alcohol2 != null) return _Alcohol2!!
        _Alcohol2 = Builder(
            name = "Small.Alcohol2", defaultWidth = 16.0.dp, defaultHeight =
            16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // There is no fill, and the 1.5-wide round-capped stroke is centred on the path, so
            // lines extend 0.75 past their coordinates: the top edge at y 2 reaches y 1.25, and
            // the foot at y 14 reaches y 14.75.
            path(
                fill = null, fillAlpha = 1.0f, stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The foot is two segments drawn inward from each end, meeting at x 8.
                moveTo(5.0f, 14.0f)
                horizontalLineTo(8.0f)
                moveTo(11.0f, 14.0f)
                horizontalLineTo(8.0f)
                moveTo(8.0f, 9.0f)
                lineTo(2.0f, 2.0f)
                horizontalLineTo(14.0f)
                lineTo(8.0f, 9.0f)
                close()
                moveTo(8.0f, 9.0f)
                verticalLineTo(14.0f)
            }
        }
            .build()
        return _Alcohol2!!
    }

private var _Alcohol2: ImageVector? = null
