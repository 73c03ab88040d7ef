/*
 * Supplies the 24 dp Dropdown2 icon, the vertical mirror of Dropdown1, as a Compose vector. It is
 * built on the first read and kept in a private variable, so later reads reuse it; the preview
 * draws it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

private var _dropdown2: ImageVector? = null

val UnaIcons.x24.Dropdown2: ImageVector
    get() = _dropdown2 ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Dropdown2",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF000000))
        ) {
            // Same outline as Dropdown1 reflected about y = 12: each y becomes 24 − y, e.g.
            // 15.1716 → 8.82843, so the tip points up and the base lies along y = 14.75.
            moveTo(11.2559f, 8.82843f)
            curveTo(11.6533f, 8.38601f, 12.3466f, 8.38601f, 12.7439f, 8.82843f)
            lineTo(16.5639f, 13.0818f)
            curveTo(17.1421f, 13.7256f, 16.6852f, 14.75f, 15.8199f, 14.75f)
            horizontalLineTo(8.17994f)
            curveTo(7.31467f, 14.75f, 6.85778f, 13.7256f, 7.43594f, 13.0818f)
            lineTo(11.2559f, 8.82843f)
            close()
        }
    }.build().also { _dropdown2 = it }

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.Dropdown2,
            contentDescription = null
        )
    }
}
