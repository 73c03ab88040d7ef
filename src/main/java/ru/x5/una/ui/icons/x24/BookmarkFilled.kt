/*
 * Defines a filled bookmark as an ImageVector extension property on UnaIcons.x24, plus a preview.
 * The getter builds a single black path on first access and caches it in a file-private field, so
 * later reads return that same instance.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector after the first read; null before that.
 */
private var _bookmarkFilled: ImageVector? = null

val UnaIcons.x24.BookmarkFilled: ImageVector
    get() {
        if (_bookmarkFilled != null) {
            return _bookmarkFilled!!
        }
        // The 24-unit viewport matches the 24dp default size, so one path unit maps to one dp.
        _bookmarkFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BookmarkFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The shape runs from x 6 to 18 and from y 3 to about 21. Its top corners are rounded
            // with radius 2, from (6, 5) to (8, 3) and from (16, 3) to (18, 5).
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(6f, 5f)
                curveTo(6f, 3.89543f, 6.89543f, 3f, 8f, 3f)
                horizontalLineTo(16f)
                curveTo(17.1046f, 3f, 18f, 3.89543f, 18f, 5f)
                verticalLineTo(19.865f)
                // Each bottom corner rounds off, then straight lines meet at (12, 17), cutting the
                // V notch at the bookmark's tail.
                curveTo(18f, 20.7128f, 17.0111f, 21.176f, 16.3598f, 20.6332f)
                lineTo(12f, 17f)
                lineTo(7.64019f, 20.6332f)
                curveTo(6.98886f, 21.176f, 6f, 20.7128f, 6f, 19.865f)
                verticalLineTo(5f)
                close()
            }
        }.build()

        return _bookmarkFilled!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .height(500.dp)
                .background(color = Color(0xFF289ca0), shape = RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Black tints the whole shape, so this preview shows black whatever the path's
            // own fill colour is.
            Icon(
                imageVector = UnaIcons.x24.BookmarkFilled,
                contentDescription = "Bookmark (FILLED) solid",
                tint = Color.Black
            )
        }
    }
}
