/*
 * Supplies the 24 dp play glyph as a lazily built vector. The first read of PlayerPlay builds it
 * into the private field, and later reads return that instance. The shape is one right-pointing
 * triangle with rounded corners.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the getter first runs, then holds the single built instance.
 */
private var _playerPlay: ImageVector? = null
val UnaIcons.x24.PlayerPlay: ImageVector
    get() {
        if (_playerPlay != null) return _playerPlay!!

        _playerPlay =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerPlay",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000))
                ) {
                    // Starts at the lower left (7, 19.29) and rises along x = 7. Each curveTo
                    // rounds one corner and each straight segment forms an edge, with the rounded
                    // tip reaching about x 22 near y 12.
                    moveTo(7.0f, 19.2912f)
                    verticalLineTo(4.71149f)
                    curveTo(7.0f, 3.93679f, 7.84289f, 3.45631f, 8.50949f, 3.85101f)
                    lineTo(21.4692f, 11.5246f)
                    curveTo(22.1405f, 11.922f, 22.1184f, 12.9007f, 21.43f, 13.2675f)
                    lineTo(8.47029f, 20.1737f)
                    curveTo(7.80419f, 20.5287f, 7.0f, 20.046f, 7.0f, 19.2912f)
                    close()
                }
            }.build()

        return _playerPlay!!
    }

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PlayerPlay, contentDescription = "")
    }
}
