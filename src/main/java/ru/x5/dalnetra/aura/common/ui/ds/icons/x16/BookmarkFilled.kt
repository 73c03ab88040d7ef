/*
 * Builds a 16 by 16 dp solid bookmark shape as a Compose ImageVector the first time
 * HaloIcons.X16.BookmarkFilled is read, then keeps it in a file-private field so later reads reuse
 * that same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var bookmarkFilledCache: ImageVector? = null

public val HaloIcons.X16.BookmarkFilled: ImageVector
    get() = bookmarkFilledCache ?: ImageVector.Builder(
        name = "Small.BookmarkFilled",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(4f, 3f)
            curveTo(4f, 2.448f, 4.448f, 2f, 5f, 2f)
            horizontalLineTo(11f)
            curveTo(11.552f, 2f, 12f, 2.448f, 12f, 3f)
            verticalLineTo(13.4f)
            curveTo(12f, 13.647f, 11.718f, 13.788f, 11.52f, 13.64f)
            lineTo(8.18f, 11.135f)
            curveTo(8.073f, 11.055f, 7.927f, 11.055f, 7.82f, 11.135f)
            lineTo(4.48f, 13.64f)
            curveTo(4.282f, 13.788f, 4f, 13.647f, 4f, 13.4f)
            verticalLineTo(3f)
            close()
        }
    }.build().also { bookmarkFilledCache = it }
