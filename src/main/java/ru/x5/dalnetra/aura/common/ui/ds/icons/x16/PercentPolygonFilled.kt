package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Built once on first read and cached in _PercentPolygonFilled. Later reads return that same
 * instance.
 */
public val HaloIcons.X16.PercentPolygonFilled: ImageVector
    get() {
        if (_PercentPolygonFilled != null) {
            return _PercentPolygonFilled!!
        }
        _PercentPolygonFilled = Builder(name = "Small.PercentPolygonFilled", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // EvenOdd makes each closed shape drawn inside the pentagon cut a hole in it, so the
            // slash and the two dots show as gaps.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(8.0f, 1.33f)
                lineTo(14.67f, 4.67f)
                lineTo(12.0f, 13.33f)
                lineTo(4.0f, 13.33f)
                lineTo(1.33f, 4.67f)
                close()
                // The slash is a closed bar 1 unit wide around the line from (5.33, 9.33) to
                // (10.67, 5.33); a bare line encloses no area and would be neither filled nor cut.
                moveTo(5.03f, 8.93f)
                lineTo(10.37f, 4.93f)
                lineTo(10.97f, 5.73f)
                lineTo(5.63f, 9.73f)
                close()
                moveTo(6.67f, 10.67f)
                // Each pair of arcs has a chord of 1.34, which equals the diameter for radius
                // 0.67, so together they trace a full circle centred at (6.0, 10.67).
                arcToRelative(0.67f, 0.67f, 0.0f, isMoreThanHalf = true, isPositiveArc = true,
                        -1.34f, 0.0f)
                arcToRelative(0.67f, 0.67f, 0.0f, isMoreThanHalf = true, isPositiveArc = true,
                        1.34f, 0.0f)
                moveTo(9.33f, 6.67f)
                arcToRelative(0.67f, 0.67f, 0.0f, isMoreThanHalf = true, isPositiveArc = true,
                        -1.34f, 0.0f)
                arcToRelative(0.67f, 0.67f, 0.0f, isMoreThanHalf = true, isPositiveArc = true,
                        1.34f, 0.0f)
            }
        }
        .build()
        return _PercentPolygonFilled!!
    }

private var _PercentPolygonFilled: ImageVector? = null
