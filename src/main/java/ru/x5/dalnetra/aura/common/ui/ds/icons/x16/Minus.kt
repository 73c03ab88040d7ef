/*
 * Provides a 16 by 16 black minus icon as a lazily built ImageVector extension on HaloIcons.X16.
 * The first access builds it and stores it in the file-private _x16Minus field, and every later
 * access returns that stored instance.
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

public val HaloIcons.X16.Minus: ImageVector
    get() {
        val current = _x16Minus
        // A non-null field means the vector was already built, so the builder is skipped.
        if (current != null) return current
        return ImageVector.Builder(
            name = "Small.Minus",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The path is a single closed contour that does not cross itself, so the even-odd rule
            // fills it the same way non-zero would.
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
              // The contour is a bar 1.5 thick, spanning y 7.25 to 8.75 and x 2.25 to 13.75, with
              // round ends of radius 0.75 centred at x 3 and x 13.
              moveTo(2.25f, 8.0f)
              curveTo(2.25f, 7.586f, 2.586f, 7.25f, 3.0f, 7.25f)
              horizontalLineTo(13.0f)
              curveTo(13.414f, 7.25f, 13.75f, 7.586f, 13.75f, 8.0f)
              curveTo(13.75f, 8.414f, 13.414f, 8.75f, 13.0f, 8.75f)
              horizontalLineTo(3.0f)
              curveTo(2.586f, 8.75f, 2.25f, 8.414f, 2.25f, 8.0f)
              close()
            }
        }.build().also { _x16Minus = it }
    }

/**
 * This cache field is null until the first access to Minus.
 */
private var _x16Minus: ImageVector? = null
