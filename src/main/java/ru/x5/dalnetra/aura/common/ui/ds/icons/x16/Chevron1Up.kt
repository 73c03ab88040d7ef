/*
 * Builds a 16 by 16 upward chevron as an ImageVector, exposed as an extension property on
 * HaloIcons.X16. The first read builds the vector and stores it in the file-private _Chevron1Up.
 * Every later read finds it non-null and returns that stored instance without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** Стрелка-шеврон, вверх */
val HaloIcons.X16.Chevron1Up: ImageVector
    get() {
        if (_Chevron1Up != null) return _Chevron1Up!!
        _Chevron1Up = ImageVector.Builder(
            name = "Small.Chevron1Up",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The viewport equals the default size, so one path unit is one dp at 16 dp. The
            // stroke is null, so the stroke settings have no effect and only the opaque black
            // even-odd fill of this single closed outline is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at the rounded tip (8, 5.25) and its inner corner sits at (8,
                // 7.061). Each arm end is capped by two cubics, for example from (12.03, 8.97)
                // round to (10.97, 10.03). That chord is about 1.5 units, which is the arm width.
                moveTo(8f, 5.25f)
                curveTo(8.199f, 5.25f, 8.39f, 5.329f, 8.53f, 5.47f)
                lineTo(12.03f, 8.97f)
                curveTo(12.323f, 9.263f, 12.323f, 9.737f, 12.03f, 10.03f)
                curveTo(11.737f, 10.323f, 11.262f, 10.323f, 10.97f, 10.03f)
                lineTo(8f, 7.061f)
                lineTo(5.03f, 10.03f)
                curveTo(4.737f, 10.323f, 4.263f, 10.323f, 3.97f, 10.03f)
                curveTo(3.677f, 9.737f, 3.677f, 9.263f, 3.97f, 8.97f)
                lineTo(7.47f, 5.47f)
                curveTo(7.61f, 5.329f, 7.801f, 5.25f, 8f, 5.25f)
                close()
            }
        }.build()
        return _Chevron1Up!!
    }

/**
 * Null until the first read of Chevron1Up, and afterwards holds the built vector.
 */
@Suppress("ObjectPropertyName", "UnusedPrivateMember")
private var _Chevron1Up: ImageVector? = null
