/*
 * Supplies the 24 dp pause glyph as a lazily built vector. The first read of PlayerPause builds
 * the ImageVector and stores it in the private field, and every later read returns that same
 * instance. The shape is two rounded bars, drawn as two subpaths of one path. A preview renders
 * the icon inside UnaThemeV2 on a white background.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector; it stays null until the getter first runs and is never reset
 * afterwards.
 */
private var _playerPause: ImageVector? = null
val UnaIcons.x24.PlayerPause: ImageVector
    get() {
        if (_playerPause != null) return _playerPause!!

        // The viewport equals the default size, so one path unit maps to 1 dp at default size.
        _playerPause =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerPause",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The two bars are disjoint subpaths, so even-odd filling leaves neither bar with
                // a hole.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The left bar spans x 5..10 and y 4..20. Each corner curve rounds by about
                    // 0.83 horizontally and 1 vertically, for example from (5.83, 4) to (5, 5).
                    moveTo(5.83333f, 4.0f)
                    curveTo(5.3731f, 4.0f, 5.0f, 4.44772f, 5.0f, 5.0f)
                    verticalLineTo(19.0f)
                    curveTo(5.0f, 19.5523f, 5.3731f, 20.0f, 5.83333f, 20.0f)
                    horizontalLineTo(9.16667f)
                    curveTo(9.6269f, 20.0f, 10.0f, 19.5523f, 10.0f, 19.0f)
                    verticalLineTo(5.0f)
                    curveTo(10.0f, 4.44772f, 9.6269f, 4.0f, 9.16667f, 4.0f)
                    horizontalLineTo(5.83333f)
                    close()
                    // The right bar repeats the left one shifted 9 units right, spanning x 14..19.
                    moveTo(14.8333f, 4.0f)
                    curveTo(14.3731f, 4.0f, 14.0f, 4.44772f, 14.0f, 5.0f)
                    verticalLineTo(19.0f)
                    curveTo(14.0f, 19.5523f, 14.3731f, 20.0f, 14.8333f, 20.0f)
                    horizontalLineTo(18.1667f)
                    curveTo(18.6269f, 20.0f, 19.0f, 19.5523f, 19.0f, 19.0f)
                    verticalLineTo(5.0f)
                    curveTo(19.0f, 4.44772f, 18.6269f, 4.0f, 18.1667f, 4.0f)
                    horizontalLineTo(14.8333f)
                    close()
                }
            }.build()

        return _playerPause!!
    }

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PlayerPause, contentDescription = "")
    }
}
