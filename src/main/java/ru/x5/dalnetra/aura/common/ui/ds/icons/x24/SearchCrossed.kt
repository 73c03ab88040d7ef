/*
 * Builds the 24dp crossed-out search glyph on first read of HaloIcons.X24.SearchCrossed and keeps
 * it in the file-private m_searchCrossed for later reads. One even-odd filled path with three
 * subpaths draws it. The first is the upper-left arc of the lens ring. The second is a hole shaped
 * like the lower-right part of the inner circle. The third is an outline that covers the diagonal
 * slash, the lower-right part of the outer circle and the handle.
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
val HaloIcons.X24.SearchCrossed: ImageVector
    get() {
        if (m_searchCrossed != null) return m_searchCrossed!!

        m_searchCrossed = ImageVector.Builder(
            name = "Medium.SearchCrossed",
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
                // Upper-left part of the ring between radius 8 and radius 6 around (11,11). Its
                // straight ends lie on x+y=17.879, while the slash begins at x+y=20.586, so about
                // 1.9 units of empty space separate the two.
                moveTo(11f, 3f)
                curveTo(12.141f, 3f, 13.227f, 3.239f, 14.209f, 3.67f)
                lineTo(12.649f, 5.23f)
                curveTo(12.125f, 5.08f, 11.572f, 5f, 11f, 5f)
                curveTo(7.686f, 5f, 5f, 7.686f, 5f, 11f)
                curveTo(5f, 11.572f, 5.08f, 12.125f, 5.23f, 12.649f)
                lineTo(3.67f, 14.209f)
                curveTo(3.239f, 13.227f, 3f, 12.141f, 3f, 11f)
                curveTo(3f, 6.582f, 6.582f, 3f, 11f, 3f)
                close()

                // This piece of the inner circle lies beyond x+y=23.414, the slash's lower edge,
                // and inside the third subpath, so even-odd leaves it empty: (13,13) falls in both
                // subpaths and is not filled.
                moveTo(15.891f, 7.523f)
                lineTo(7.523f, 15.891f)
                curveTo(8.504f, 16.589f, 9.704f, 17f, 11f, 17f)
                curveTo(12.704f, 17f, 14.239f, 16.292f, 15.333f, 15.15f)
                curveTo(16.368f, 14.07f, 17f, 12.611f, 17f, 11f)
                curveTo(17f, 9.704f, 16.589f, 8.504f, 15.891f, 7.523f)
                close()

                // Traces the slash with its rounded ends, then the outer radius-8 arc on the
                // right, the handle and the bottom arc, closing back at the slash.
                moveTo(6.094f, 17.32f)
                lineTo(4.707f, 18.707f)
                curveTo(4.317f, 19.098f, 3.683f, 19.098f, 3.293f, 18.707f)
                curveTo(2.902f, 18.317f, 2.902f, 17.683f, 3.293f, 17.293f)
                lineTo(17.293f, 3.293f)
                curveTo(17.683f, 2.902f, 18.317f, 2.902f, 18.707f, 3.293f)
                curveTo(19.098f, 3.683f, 19.098f, 4.317f, 18.707f, 4.707f)
                lineTo(17.32f, 6.094f)
                curveTo(18.373f, 7.449f, 19f, 9.151f, 19f, 11f)
                curveTo(19f, 12.849f, 18.373f, 14.551f, 17.32f, 15.906f)
                lineTo(20.707f, 19.293f)
                curveTo(21.098f, 19.683f, 21.098f, 20.317f, 20.707f, 20.707f)
                curveTo(20.317f, 21.098f, 19.683f, 21.098f, 19.293f, 20.707f)
                lineTo(15.906f, 17.32f)
                curveTo(14.551f, 18.373f, 12.849f, 19f, 11f, 19f)
                curveTo(9.151f, 19f, 7.449f, 18.373f, 6.094f, 17.32f)
                close()
            }
        }.build()

        return m_searchCrossed!!
    }

private var m_searchCrossed: ImageVector? = null
