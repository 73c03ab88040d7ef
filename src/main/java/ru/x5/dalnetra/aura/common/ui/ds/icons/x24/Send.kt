/*
 * Builds the 24dp send glyph on first read of HaloIcons.X24.Send and caches it in the file-private
 * m_send. One even-odd filled path draws it. Its outer subpath is a right-pointing arrow shape,
 * mirrored about y=12, with a notch on its left side. An inner subpath of nearly the same shape is
 * cut from it, which leaves an outline plus a bar along the middle.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

@Suppress("UnusedReceiverParameter")
val HaloIcons.X24.Send: ImageVector
    get() {
        if (m_send != null) return m_send!!

        m_send = ImageVector.Builder(
            name = "Medium.Send",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline, symmetric about y=12. Its tip is rounded between y=10.157 and
                // y=13.843, and its left notch meets at (4.249,12).
                moveTo(2.26f, 5.89f)
                curveTo(2.04f, 4.351f, 3.583f, 3.16f, 5.016f, 3.764f)
                lineTo(20.199f, 10.157f)
                curveTo(21.831f, 10.844f, 21.831f, 13.156f, 20.199f, 13.843f)
                lineTo(5.016f, 20.236f)
                curveTo(3.583f, 20.84f, 2.04f, 19.649f, 2.26f, 18.11f)
                lineTo(2.902f, 13.615f)
                curveTo(3.011f, 12.854f, 3.541f, 12.236f, 4.249f, 12f)
                curveTo(3.541f, 11.764f, 3.011f, 11.146f, 2.902f, 10.385f)
                lineTo(2.26f, 5.89f)
                close()
                // Inner hole. It leaves out the band around y=12 to the left of x=13, so (8,12)
                // stays filled, while (16,12) falls inside both subpaths and is empty.
                moveTo(19.423f, 12f)
                lineTo(4.24f, 5.607f)
                lineTo(4.882f, 10.102f)
                lineTo(12.124f, 11.008f)
                curveTo(12.624f, 11.07f, 13f, 11.496f, 13f, 12f)
                curveTo(13f, 12.504f, 12.624f, 12.93f, 12.124f, 12.992f)
                lineTo(4.882f, 13.898f)
                lineTo(4.24f, 18.393f)
                lineTo(19.423f, 12f)
                close()
            }
        }.build()

        return m_send!!
    }

private var m_send: ImageVector? = null
