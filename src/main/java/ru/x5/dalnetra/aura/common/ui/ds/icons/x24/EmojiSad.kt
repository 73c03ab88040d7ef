/*
 * Builds a 24-by-24 vector icon on first read and keeps it in a file-private variable, so later
 * reads return the same ImageVector. One even-odd path holds five closed subpaths: two concentric
 * circles leave a ring, and three smaller shapes nested inside are filled again.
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
 * Null until the getter first runs and never reset in this file.
 */
private var emojiSadIcon: ImageVector? = null

val HaloIcons.X24.EmojiSad: ImageVector
    get() {
        if (emojiSadIcon != null) return emojiSadIcon!!

        val path1Fill = SolidColor(Color(0xFF000000))

        // Viewport and default size are both 24, so one path unit is one dp at default size.
        emojiSadIcon = ImageVector.Builder(
            name = "Medium.EmojiSad",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Circle of radius 8 about (12, 12) as four cubic quarter arcs; 16.418 is 12 + 8 ×
                // 0.5523, the usual control offset for a quarter circle.
                moveTo(20f, 12f)
                curveTo(20f, 16.418f, 16.418f, 20f, 12f, 20f)
                curveTo(7.582f, 20f, 4f, 16.418f, 4f, 12f)
                curveTo(4f, 7.582f, 7.582f, 4f, 12f, 4f)
                curveTo(16.418f, 4f, 20f, 7.582f, 20f, 12f)
                close()
                // Radius-10 circle about the same centre; the strip between radius 8 and 10 is
                // crossed once and filled, giving a ring 2 units thick.
                moveTo(22f, 12f)
                curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
                curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
                close()
                // Band between arcs of radius 6 and 4 about (12, 19.485), bowing upward: (7.758,
                // 15.243) lies 4.242 from that centre on each axis, so 6 away. Radius-1 caps join
                // the arcs at each end.
                moveTo(7.758f, 15.243f)
                curveTo(7.367f, 15.633f, 7.367f, 16.266f, 7.758f, 16.657f)
                curveTo(8.148f, 17.047f, 8.781f, 17.047f, 9.172f, 16.657f)
                curveTo(9.543f, 16.285f, 9.984f, 15.991f, 10.469f, 15.79f)
                curveTo(10.955f, 15.589f, 11.475f, 15.485f, 12f, 15.485f)
                curveTo(12.526f, 15.485f, 13.046f, 15.589f, 13.531f, 15.79f)
                curveTo(14.016f, 15.991f, 14.457f, 16.285f, 14.829f, 16.657f)
                curveTo(15.219f, 17.047f, 15.852f, 17.047f, 16.243f, 16.657f)
                curveTo(16.633f, 16.266f, 16.633f, 15.633f, 16.243f, 15.243f)
                curveTo(15.686f, 14.686f, 15.024f, 14.243f, 14.296f, 13.942f)
                curveTo(13.568f, 13.641f, 12.788f, 13.485f, 12f, 13.485f)
                curveTo(11.212f, 13.485f, 10.432f, 13.641f, 9.704f, 13.942f)
                curveTo(8.976f, 14.243f, 8.315f, 14.686f, 7.758f, 15.243f)
                close()
                // Radius-1.5 circle about (9.5, 10.5), the third boundary crossed inside both
                // large circles, so even-odd fill paints it.
                moveTo(11f, 10.5f)
                curveTo(11f, 11.328f, 10.328f, 12f, 9.5f, 12f)
                curveTo(8.672f, 12f, 8f, 11.328f, 8f, 10.5f)
                curveTo(8f, 9.672f, 8.672f, 9f, 9.5f, 9f)
                curveTo(10.328f, 9f, 11f, 9.672f, 11f, 10.5f)
                close()
                // Same circle mirrored across x = 12, centred at (14.5, 10.5).
                moveTo(14.5f, 12f)
                curveTo(15.328f, 12f, 16f, 11.328f, 16f, 10.5f)
                curveTo(16f, 9.672f, 15.328f, 9f, 14.5f, 9f)
                curveTo(13.672f, 9f, 13f, 9.672f, 13f, 10.5f)
                curveTo(13f, 11.328f, 13.672f, 12f, 14.5f, 12f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = path1Fill,
        ).build()

        return emojiSadIcon!!
    }
