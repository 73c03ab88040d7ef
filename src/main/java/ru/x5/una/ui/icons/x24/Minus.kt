/*
 * Builds a 24 by 24 dp vector of a horizontal bar with rounded ends and exposes it as an extension
 * property on UnaIcons.x24. The first read builds the ImageVector and stores it in a file-private
 * variable. Later reads return that stored object instead of rebuilding the path. A private
 * preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the getter first runs; it is set there and then reused by later reads.
 */
private var _minus: ImageVector? = null

public val UnaIcons.x24.Minus: ImageVector
    get() {
        if (_minus != null) {
            return _minus!!
        }
        _minus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Minus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The bar spans x 4 to 20 and y 11 to 13. Each curve turns a corner with radius 1,
                // for example from (4,12) up to (5,11), so both ends are half-rounds of the 2-unit
                // height.
                moveTo(4.0f, 12.0f)
                curveTo(4.0f, 11.4477f, 4.44772f, 11.0f, 5.0f, 11.0f)
                lineTo(19.0f, 11.0f)
                curveTo(19.5523f, 11.0f, 20.0f, 11.4477f, 20.0f, 12.0f)
                curveTo(20.0f, 12.5523f, 19.5523f, 13.0f, 19.0f, 13.0f)
                lineTo(5.0f, 13.0f)
                curveTo(4.44772f, 13.0f, 4.0f, 12.5523f, 4.0f, 12.0f)
                close()
            }
        }.build()

        return _minus!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            contentDescription = null,
            imageVector = UnaIcons.x24.Minus,
        )
    }
}
