/*
 * Supplies a 16 by 16 dp outline icon on UnaIcons.x16. The getter builds it lazily and caches it
 * in a file-private field, so later reads reuse one ImageVector. A private preview draws it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Alcohol2: ImageVector
    get() {
        if (_alcohol2 != null) {
            return _alcohol2!!
        }
        _alcohol2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Alcohol2",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // This is a stroke-only path, so nothing is filled. Lines are 1.5 units wide with
            // round caps and joins, so each open end extends 0.75 units past its coordinate.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The base is drawn as two segments, one from x 5 and one from x 11, that meet at
                // x 8.
                moveTo(5.0f, 14.0f)
                horizontalLineTo(8.0f)
                moveTo(11.0f, 14.0f)
                horizontalLineTo(8.0f)
                // Draws a closed triangle with corners (2,2), (14,2) and (8,9), then a stem from
                // its bottom point down to the base at y 14.
                moveTo(8.0f, 9.0f)
                lineTo(2.0f, 2.0f)
                horizontalLineTo(14.0f)
                lineTo(8.0f, 9.0f)
                close()
                moveTo(8.0f, 9.0f)
                verticalLineTo(14.0f)
            }
        }.build()
        return _alcohol2!!
    }

/**
 * Cache field for the getter; it stays null until the first read.
 */
private var _alcohol2: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.Alcohol2, contentDescription = null)
    }
}
