/*
 * Defines a lazily built 16 dp icon of a filled disk with a minus-shaped hole, as an extension
 * property on UnaIcons.x16, with a preview. The getter fills the file-private _minusCircled field
 * on the first read and returns the cached instance afterwards. The preview draws it inside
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

public val UnaIcons.x16.MinusCircled: ImageVector
    get() {
        if (_minusCircled != null) {
            return _minusCircled!!
        }
        _minusCircled = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MinusCircled", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // EvenOdd fill matters here. The bar subpath lies inside the disk subpath, so that
            // area is covered twice and left unpainted, which makes the bar a cut-out.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Outer circle with centre (8, 8) and radius 7, drawn as four cubic curves
                // starting from the bottom point (8, 15).
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                close()
                // Inner bar from x 4.25 to 11.75 and from y 7.25 to 8.75, with its ends rounded
                // around y 8.
                moveTo(11.0f, 8.75f)
                curveTo(11.4142f, 8.75f, 11.75f, 8.41421f, 11.75f, 8.0f)
                curveTo(11.75f, 7.58579f, 11.4142f, 7.25f, 11.0f, 7.25f)
                lineTo(5.0f, 7.25f)
                curveTo(4.58579f, 7.25f, 4.25f, 7.58579f, 4.25f, 8.0f)
                curveTo(4.25f, 8.41421f, 4.58579f, 8.75f, 5.0f, 8.75f)
                lineTo(11.0f, 8.75f)
                close()
            }
        }.build()
        return _minusCircled!!
    }

private var _minusCircled: ImageVector? = null

@Preview(showBackground = true)
@Composable private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.MinusCircled,
            contentDescription = null
        )
    }
}
