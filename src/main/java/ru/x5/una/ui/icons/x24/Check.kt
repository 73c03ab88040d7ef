/*
 * Defines a 24 by 24 check mark icon as an ImageVector extension on UnaIcons.x24. The icon is
 * built on first read, cached in a private file-level variable and previewed under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.Check: ImageVector
    get() {
        // Later reads return the instance stored by the first read, so the path is built only
        // once. The !! is needed because a mutable top-level var cannot be smart cast.
        if (_check != null) {
            return _check!!
        }
        // The viewport matches the default size, so one path unit maps to one dp at 24 dp.
        _check = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Check",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // One closed outline traces the whole stroke of the check, with rounded ends near
                // (20.7, 6.3) and (4.3, 11.3) and the inner corner at (10.45, 15.6).
                moveTo(20.6888f, 6.27622f)
                curveTo(21.0892f, 6.65661f, 21.1054f, 7.28957f, 20.725f, 7.68997f)
                lineTo(11.225f, 17.69f)
                curveTo(10.8505f, 18.0842f, 10.2297f, 18.1069f, 9.82733f, 17.7412f)
                lineTo(4.32733f, 12.7412f)
                curveTo(3.91868f, 12.3697f, 3.88856f, 11.7372f, 4.26007f, 11.3285f)
                curveTo(4.63157f, 10.9199f, 5.26402f, 10.8898f, 5.67268f, 11.2613f)
                lineTo(10.4488f, 15.6032f)
                lineTo(19.275f, 6.31247f)
                curveTo(19.6554f, 5.91207f, 20.2884f, 5.89584f, 20.6888f, 6.27622f)
                close()
            }
        }.build()

        return _check!!
    }

@Suppress("ObjectPropertyName")
private var _check: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the preview image as decorative for accessibility
        // services.
        Image(imageVector = UnaIcons.x24.Check, contentDescription = null)
    }
}
