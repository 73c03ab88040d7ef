/*
 * Supplies the 24 dp rewind-back glyph as a lazily built vector. The first read of
 * PlayerRewindBack builds it into the private field, and later reads return that instance. The
 * shape is two left-pointing rounded triangles, each added as its own path.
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
private var _playerRewindBack: ImageVector? = null
val UnaIcons.x24.PlayerRewindBack: ImageVector
    get() {
        if (_playerRewindBack != null) return _playerRewindBack!!

        _playerRewindBack =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerRewindBack",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // First triangle: its flat edge lies at x = 12.5 from y 6.92 to 17.19, and its
                // rounded tip sits near (2.64, 12).
                path(
                    fill = SolidColor(Color(0xFF000000))
                ) {
                    moveTo(12.5f, 17.1856f)
                    verticalLineTo(6.92337f)
                    curveTo(12.5f, 6.11381f, 11.5883f, 5.63979f, 10.9256f, 6.10482f)
                    lineTo(3.22892f, 11.506f)
                    curveTo(2.64454f, 11.9161f, 2.66575f, 12.7888f, 3.26936f, 13.1701f)
                    lineTo(10.966f, 18.0311f)
                    curveTo(11.6319f, 18.4517f, 12.5f, 17.9732f, 12.5f, 17.1856f)
                    close()
                }

                // The second triangle repeats the first shifted 9 units right, so its tip near x
                // 11.64 overlaps the first triangle's flat edge at 12.5. Because it is a separate
                // path, it is filled on its own and the overlap stays solid.
                path(
                    fill = SolidColor(Color(0xFF000000))
                ) {
                    moveTo(21.5f, 17.1856f)
                    verticalLineTo(6.92337f)
                    curveTo(21.5f, 6.11381f, 20.5883f, 5.63979f, 19.9256f, 6.10482f)
                    lineTo(12.2289f, 11.506f)
                    curveTo(11.6445f, 11.9161f, 11.6657f, 12.7888f, 12.2694f, 13.1701f)
                    lineTo(19.966f, 18.0311f)
                    curveTo(20.6319f, 18.4517f, 21.5f, 17.9732f, 21.5f, 17.1856f)
                    close()
                }
            }.build()

        return _playerRewindBack!!
    }

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PlayerRewindBack, contentDescription = "")
    }
}
