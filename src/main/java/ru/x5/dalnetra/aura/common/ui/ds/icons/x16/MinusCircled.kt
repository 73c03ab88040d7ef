/*
 * Provides a 16 by 16 minus-in-circle icon as a lazily built ImageVector extension on
 * HaloIcons.X16, cached in the file-private _x16MinusCircled field after the first access. One
 * even-odd path draws a filled disc and then a bar inside it, and the even-odd rule leaves the bar
 * area unpainted, so the minus shows through as a cutout.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.MinusCircled: ImageVector
    get() {
        val current = _x16MinusCircled
        if (current != null) return current
        return ImageVector.Builder(
            name = "Small.MinusCircled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Under the even-odd rule, points inside both the disc and the bar are enclosed twice,
            // so they are left unfilled whichever direction each contour runs.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
              // A circle of radius 7 centred at (8, 8) is drawn as four cubic quarter arcs. The
              // control offset is 3.866, which is 7 × 0.5523.
              moveTo(8.0f, 15.0f)
              curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
              curveTo(15.0f, 4.134f, 11.866f, 1.0f, 8.0f, 1.0f)
              curveTo(4.134f, 1.0f, 1.0f, 4.134f, 1.0f, 8.0f)
              curveTo(1.0f, 11.866f, 4.134f, 15.0f, 8.0f, 15.0f)
              close()
              // A bar from x 4.25 to 11.75 and y 7.25 to 8.75, with round ends of radius 0.75,
              // lies fully inside the disc and becomes the transparent minus.
              moveTo(11.0f, 8.75f)
              curveTo(11.414f, 8.75f, 11.75f, 8.414f, 11.75f, 8.0f)
              curveTo(11.75f, 7.586f, 11.414f, 7.25f, 11.0f, 7.25f)
              lineTo(5.0f, 7.25f)
              curveTo(4.586f, 7.25f, 4.25f, 7.586f, 4.25f, 8.0f)
              curveTo(4.25f, 8.414f, 4.586f, 8.75f, 5.0f, 8.75f)
              lineTo(11.0f, 8.75f)
              close()
            }
        }.build().also { _x16MinusCircled = it }
    }

/**
 * This cache field is null until the first access to MinusCircled, and it holds the built vector
 * afterwards.
 */
private var _x16MinusCircled: ImageVector? = null
