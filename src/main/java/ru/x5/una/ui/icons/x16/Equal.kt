/*
 * Builds a 16 by 16 icon of two stacked outlined bars the first time the property is read and
 * caches it in a file-private variable, so later reads return the same ImageVector. Each bar is an
 * outer rounded rectangle with a smaller one inside it, and the even-odd fill of the single path
 * cuts the inner one out. A preview shows the icon inside the theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x16.Equal: ImageVector
    get() {
        // Cache hit. The !! is needed because a mutable top-level property is not smart-cast after
        // the check.
        if (_equal != null) {
            return _equal!!
        }
        _equal = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Equal",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Outer top bar spans x 2.25–13.75 and y 2.25–6.75, with corner radius 1.75 (4 −
                // 2.25). The 0.9665 offsets are 1.75 × 0.5523 for quarter-circle corners.
                moveTo(4.0f, 2.25f)
                curveTo(3.0335f, 2.25f, 2.25f, 3.0335f, 2.25f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(2.25f, 5.9665f, 3.0335f, 6.75f, 4.0f, 6.75f)
                horizontalLineTo(12.0f)
                curveTo(12.9665f, 6.75f, 13.75f, 5.9665f, 13.75f, 5.0f)
                verticalLineTo(4.0f)
                curveTo(13.75f, 3.0335f, 12.9665f, 2.25f, 12.0f, 2.25f)
                horizontalLineTo(4.0f)
                close()
                // Inner rectangle spans x 3.75–12.25 and y 3.75–5.25, with corner radius 0.25. It
                // is inset by 1.5 on every side, so after even-odd only a 1.5-wide outline of the
                // bar is filled.
                moveTo(3.75f, 4.0f)
                curveTo(3.75f, 3.86193f, 3.86193f, 3.75f, 4.0f, 3.75f)
                horizontalLineTo(12.0f)
                curveTo(12.1381f, 3.75f, 12.25f, 3.86193f, 12.25f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(12.25f, 5.13807f, 12.1381f, 5.25f, 12.0f, 5.25f)
                horizontalLineTo(4.0f)
                curveTo(3.86193f, 5.25f, 3.75f, 5.13807f, 3.75f, 5.0f)
                verticalLineTo(4.0f)
                close()
                // The bottom bar repeats the top one shifted down by 7, spanning y 9.25–13.75.
                moveTo(4.0f, 9.25f)
                curveTo(3.0335f, 9.25f, 2.25f, 10.0335f, 2.25f, 11.0f)
                verticalLineTo(12.0f)
                curveTo(2.25f, 12.9665f, 3.0335f, 13.75f, 4.0f, 13.75f)
                horizontalLineTo(12.0f)
                curveTo(12.9665f, 13.75f, 13.75f, 12.9665f, 13.75f, 12.0f)
                verticalLineTo(11.0f)
                curveTo(13.75f, 10.0335f, 12.9665f, 9.25f, 12.0f, 9.25f)
                horizontalLineTo(4.0f)
                close()
                // Its inner cut-out spans y 10.75–12.25 and keeps the same 1.5 border.
                moveTo(3.75f, 11.0f)
                curveTo(3.75f, 10.8619f, 3.86193f, 10.75f, 4.0f, 10.75f)
                horizontalLineTo(12.0f)
                curveTo(12.1381f, 10.75f, 12.25f, 10.8619f, 12.25f, 11.0f)
                verticalLineTo(12.0f)
                curveTo(12.25f, 12.1381f, 12.1381f, 12.25f, 12.0f, 12.25f)
                horizontalLineTo(4.0f)
                curveTo(3.86193f, 12.25f, 3.75f, 12.1381f, 3.75f, 12.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build()
        // The value was just assigned, so !! cannot fail here.
        return _equal!!
    }

/**
 * Null until Equal is first read, and after that it holds the built vector.
 */
private var _equal: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Equal, contentDescription = null)
    }
}
