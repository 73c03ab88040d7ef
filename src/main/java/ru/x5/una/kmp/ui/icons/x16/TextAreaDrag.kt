/*
 * Builds a 16 by 16 vector of two parallel diagonal strokes on the first read of the extension
 * property, caches it in a file-private variable and returns that same instance on every later
 * read.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _textAreaDrag: ImageVector? = null

val UnaIcons.x16.TextAreaDrag: ImageVector
    get() {
        if (_textAreaDrag != null) {
            return _textAreaDrag!!
        }
        _textAreaDrag = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.TextAreaDrag",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Round caps extend each 1.5-wide stroke by 0.75 past its endpoints, so an end at 14
            // reaches 14.75 and stays inside the 16-unit viewport.
            path(
                stroke = SolidColor(Color(0xff000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round
            ) {
                moveTo(14f, 5f)
                lineTo(5f, 14f)
                // moveTo lifts the pen, so this shorter stroke (3 units along each axis, against
                // 9) is not joined to the first.
                moveTo(14f, 11f)
                lineTo(11f, 14f)
            }
        }.build()
        return _textAreaDrag!!
    }
