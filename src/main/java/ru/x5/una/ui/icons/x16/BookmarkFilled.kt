/*
 * Builds a 16 by 16 filled vector icon, a rounded rectangle with a V-shaped notch in its bottom
 * edge, and exposes it as an extension property on UnaIcons.x16. The getter builds the ImageVector
 * on the first read and stores it in a private top-level variable. Later reads return that same
 * instance. A private preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@HiddenComposable
private var _bookmarkFilled: ImageVector? = null

public val UnaIcons.x16.BookmarkFilled: ImageVector
    get() {
        // Later reads return the stored instance without building it again.
        if (_bookmarkFilled != null) {
            return _bookmarkFilled!!
        }
        // The viewport and the default size are both 16, so one path unit equals one dp at the
        // default size.
        _bookmarkFilled = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BookmarkFilled", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // There is only one closed subpath, so everything inside its outline is painted.
            path(
                fill = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f, fillAlpha = 1.0f,
                stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // The top corners are rounded with radius 1, for example from (4, 3) to (5, 2).
                // The sides run down to y 13.4, then slope inward to meet near (8, 11.1), and that
                // forms the notch.
                moveTo(4.0f, 3.0f)
                curveTo(4.0f, 2.44772f, 4.44772f, 2.0f, 5.0f, 2.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 2.0f, 12.0f, 2.44772f, 12.0f, 3.0f)
                verticalLineTo(13.4f)
                curveTo(12.0f, 13.6472f, 11.7178f, 13.7883f, 11.52f, 13.64f)
                lineTo(8.18f, 11.135f)
                curveTo(8.07333f, 11.055f, 7.92667f, 11.055f, 7.82f, 11.135f)
                lineTo(4.48f, 13.64f)
                curveTo(4.28223f, 13.7883f, 4.0f, 13.6472f, 4.0f, 13.4f)
                verticalLineTo(3.0f)
                close()
            }
        }.build()
        return _bookmarkFilled!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.BookmarkFilled, contentDescription = null)
    }
}
