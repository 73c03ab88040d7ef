/*
 * Defines the outline counterpart of the 16×16 icon as an extension property on UnaIcons.x16. It
 * is cached the same way: the first read builds the ImageVector and stores it in a private
 * variable, and later reads return the stored one. It draws a 1.5-unit black stroke with round
 * caps and joins and no fill.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

private var _alcohol2: ImageVector? = null

val UnaIcons.x16.Alcohol2: ImageVector
    get() {
        if (_alcohol2 != null) {
            return _alcohol2!!
        }
        _alcohol2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Alcohol2",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two segments meeting at (8, 14) form the base line from x 5 to 11.
                moveTo(5.0f, 14.0f)
                horizontalLineTo(8.0f)
                moveTo(11.0f, 14.0f)
                horizontalLineTo(8.0f)
                // Closed triangle with its apex at (8, 9) and its top edge from (2, 2) to (14, 2);
                // close() draws the last edge back to the apex.
                moveTo(8.0f, 9.0f)
                lineTo(2.0f, 2.0f)
                horizontalLineTo(14.0f)
                lineTo(8.0f, 9.0f)
                close()
                // The stem runs from the apex straight down to the base line at y 14.
                moveTo(8.0f, 9.0f)
                verticalLineTo(14.0f)
            }
        }.build()

        return _alcohol2!!
    }
