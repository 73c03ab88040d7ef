/*
 * Defines a 16 dp upward arrow as a Compose ImageVector with one black filled path. It is built
 * only on the first getter call and kept in a private top-level var, and subsequent calls skip
 * building and return the cached vector.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.ArrowUp: ImageVector
    get() {
        // Because the backing field is a mutable var, Kotlin will not smart-cast it after the
        // check, so !! unwraps it.
        if (_arrowUp != null) {
            return _arrowUp!!
        }
        // Viewport and default dimensions are both 16, so one path unit equals one dp when the
        // icon is drawn at its default size.
        _arrowUp = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUp",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // With a null stroke, the stroke parameters are inert, and the icon's shape comes only
            // from the filled outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(7.46967f, 2.46967f)
                curveTo(7.76257f, 2.17678f, 8.23744f, 2.17678f, 8.53033f, 2.46967f)
                lineTo(12.5303f, 6.46967f)
                curveTo(12.8232f, 6.76256f, 12.8232f, 7.23744f, 12.5303f, 7.53033f)
                curveTo(12.2374f, 7.82322f, 11.7626f, 7.82322f, 11.4697f, 7.53033f)
                lineTo(8.75f, 4.81066f)
                // The vertical line keeps x at 8.75, the right edge of a shaft running from x 7.25
                // to 8.75, which makes it 1.5 units wide.
                verticalLineTo(13.0f)
                // These two curves round the shaft's bottom end through y 13.75, which is 0.75
                // below y 13 and centred on x 8.
                curveTo(8.75f, 13.4142f, 8.41422f, 13.75f, 8.0f, 13.75f)
                curveTo(7.58579f, 13.75f, 7.25f, 13.4142f, 7.25f, 13.0f)
                verticalLineTo(4.81066f)
                lineTo(4.53033f, 7.53033f)
                curveTo(4.23744f, 7.82322f, 3.76257f, 7.82322f, 3.46967f, 7.53033f)
                curveTo(3.17678f, 7.23744f, 3.17678f, 6.76256f, 3.46967f, 6.46967f)
                lineTo(7.46967f, 2.46967f)
                close()
            }
        }.build()

        return _arrowUp!!
    }

private var _arrowUp: ImageVector? = null
