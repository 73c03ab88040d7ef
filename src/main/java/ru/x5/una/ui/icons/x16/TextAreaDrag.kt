/*
 * Builds a 16×16 stroked icon of two parallel diagonal lines near the lower-right corner on first
 * read and keeps it in a file-private cache that later reads return. The getter fills the cache
 * once, and a preview composable shows the result inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x16.TextAreaDrag: ImageVector
    get() {
        // This early return keeps the builder from running again once the cache holds a vector.
        if (_textAreaDrag != null) {
            return _textAreaDrag!!
        }
        _textAreaDrag = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.TextAreaDrag",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The path is drawn as outline only, because fill is null; the 1.5-unit round caps
            // stick out 0.75 units past each end point.
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // Both segments have slope −1: the long one runs from (14, 5) to (5, 14), and the
                // second moveTo starts the short one, from (14, 11) to (11, 14), without joining
                // it to the first.
                moveTo(14f, 5f)
                lineTo(5f, 14f)
                moveTo(14f, 11f)
                lineTo(11f, 14f)
            }
        }.build()
        // The assertion holds because the cache was set just above.
        return _textAreaDrag!!
    }

/**
 * Cache for the getter; it stays null until the first read.
 */
private var _textAreaDrag: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.TextAreaDrag, contentDescription = null)
    }
}
