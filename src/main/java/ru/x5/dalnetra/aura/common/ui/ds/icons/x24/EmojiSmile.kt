/*
 * Lazily builds and caches a 24-by-24 vector icon, returning the stored ImageVector on every read
 * after the first. Its single even-odd path draws a 2-unit ring from two concentric circles and
 * fills three shapes nested inside it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Empty until the first read; nothing in this file clears it.
 */
private var emojiSmileIcon: ImageVector? = null

val HaloIcons.X24.EmojiSmile: ImageVector
    get() {
        if (emojiSmileIcon != null) return emojiSmileIcon!!

        val path1Fill = SolidColor(Color(0xFF000000))

        emojiSmileIcon = ImageVector.Builder(
            name = "Medium.EmojiSmile",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Radius-8 circle about (12, 12); with the radius-10 circle that follows it bounds
                // the filled ring.
                moveTo(20f, 12f)
                curveTo(20f, 16.418f, 16.418f, 20f, 12f, 20f)
                curveTo(7.582f, 20f, 4f, 16.418f, 4f, 12f)
                curveTo(4f, 7.582f, 7.582f, 4f, 12f, 4f)
                curveTo(16.418f, 4f, 20f, 7.582f, 20f, 12f)
                close()
                moveTo(22f, 12f)
                curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                close()
                // Two circles of radius 1.5 about (9.5, 8.5) and (14.5, 8.5), inside both large
                // circles and so filled.
                moveTo(9.5f, 10f)
                curveTo(10.328f, 10f, 11f, 9.328f, 11f, 8.5f)
                curveTo(11f, 7.672f, 10.328f, 7f, 9.5f, 7f)
                curveTo(8.672f, 7f, 8f, 7.672f, 8f, 8.5f)
                curveTo(8f, 9.328f, 8.672f, 10f, 9.5f, 10f)
                close()
                moveTo(16f, 8.5f)
                curveTo(16f, 9.328f, 15.328f, 10f, 14.5f, 10f)
                curveTo(13.672f, 10f, 13f, 9.328f, 13f, 8.5f)
                curveTo(13f, 7.672f, 13.672f, 7f, 14.5f, 7f)
                curveTo(15.328f, 7f, 16f, 7.672f, 16f, 8.5f)
                close()
                // Lower half of a band between radius 6 and radius 4 about (12, 12): the outer arc
                // runs (6, 12) through (12, 18) to (18, 12), the inner arc back through (12, 16).
                // Radius-1 caps centred at (7, 12) and (17, 12) close the 2-unit gap at each end.
                moveTo(8f, 12f)
                curveTo(8f, 11.448f, 7.553f, 11f, 7f, 11f)
                curveTo(6.448f, 11f, 6f, 11.448f, 6f, 12f)
                curveTo(6f, 13.591f, 6.632f, 15.117f, 7.758f, 16.243f)
                curveTo(8.883f, 17.368f, 10.409f, 18f, 12f, 18f)
                curveTo(13.592f, 18f, 15.118f, 17.368f, 16.243f, 16.243f)
                curveTo(17.368f, 15.117f, 18f, 13.591f, 18f, 12f)
                curveTo(18f, 11.448f, 17.552f, 11f, 17f, 11f)
                curveTo(16.448f, 11f, 16f, 11.448f, 16f, 12f)
                curveTo(16f, 13.061f, 15.579f, 14.078f, 14.829f, 14.828f)
                curveTo(14.078f, 15.579f, 13.061f, 16f, 12f, 16f)
                curveTo(10.939f, 16f, 9.922f, 15.579f, 9.172f, 14.828f)
                curveTo(8.422f, 14.078f, 8f, 13.061f, 8f, 12f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = path1Fill,
        ).build()

        return emojiSmileIcon!!
    }
