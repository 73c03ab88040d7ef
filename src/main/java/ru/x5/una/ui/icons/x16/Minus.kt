/*
 * Defines a lazily built 16 dp minus icon as an extension property on UnaIcons.x16, with a
 * preview. The getter builds the ImageVector on the first read and stores it in the file-private
 * _minus field. Every later read returns that same instance. The preview draws the icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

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

public val UnaIcons.x16.Minus: ImageVector
    get() {
        // Reuse the cached vector so that repeated reads during recomposition do not rebuild the
        // path.
        if (_minus != null) {
            return _minus!!
        }
        _minus = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Minus", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // One closed shape: a horizontal bar from x 2.25 to 13.75 and from y 7.25 to 8.75,
                // so 1.5 units tall. Its two ends are rounded by curves of radius 0.75 around the
                // centre line y 8.
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8.0f)
                curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                close()
            }
        }.build()
        return _minus!!
    }

private var _minus: ImageVector? = null

@Preview(showBackground = true)
@Composable private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.Minus,
            contentDescription = null
        )
    }
}
