/*
 * Supplies a 16×16 play icon on UnaIcons.x16, built on the first read and cached in a private
 * file-level variable for every later read. It is a single opaque black path: a right-pointing
 * triangle with rounded corners. Its flat side runs along x 3.5 from about y 3.67 to 12.33, and
 * its tip reaches x 13 at y 8.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
public val UnaIcons.x16.PlayerPlay: ImageVector
    get() {
        if (_playerPlay != null) {
            return _playerPlay!!
        }
        // The name string is only a label for the vector; the geometry comes entirely from the
        // path below.
        _playerPlay = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerPlay",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // No pathFillType is passed, so the builder's default rule applies. With one closed
            // outline, the rule does not change what gets filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
            ) {
                // The outline starts just above the tip, at y 7.134. The curve rounds the tip
                // through (13, 8) down to y 8.866, mirrored around the centre line y 8.
                moveTo(12.5f, 7.13397f)
                curveTo(13.1667f, 7.51888f, 13.1667f, 8.48113f, 12.5f, 8.86603f)
                lineTo(5.0f, 13.1962f)
                curveTo(4.33333f, 13.5811f, 3.5f, 13.0999f, 3.5f, 12.3301f)
                lineTo(3.5f, 3.66987f)
                curveTo(3.5f, 2.90007f, 4.33333f, 2.41895f, 5.0f, 2.80385f)
                lineTo(12.5f, 7.13397f)
                close()
            }
        }.build()
        // The !! holds because the variable was assigned just above.
        return _playerPlay!!
    }

private var _playerPlay: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x16.PlayerPlay,
            contentDescription = null,
        )
    }
}
