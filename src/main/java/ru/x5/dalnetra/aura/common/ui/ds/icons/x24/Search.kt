/*
 * Builds the 24dp search glyph on first read of the HaloIcons.X24.Search extension property and
 * keeps it in the file-private m_search, so later reads return that same ImageVector. One even-odd
 * filled path of two subpaths draws it. The first is a circle of radius 6 around (11,11). The
 * second is a circle of radius 8 around the same point, joined to a rounded handle toward the
 * lower right. Their overlap cancels, leaving a ring with a handle.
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
val HaloIcons.X24.Search: ImageVector
    get() {
        // Once the vector is built it is returned from the cache; the first call falls through and
        // builds it.
        if (m_search != null) return m_search!!

        m_search = ImageVector.Builder(
            name = "Medium.Search",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd turns the inner circle into a hole: (11,11) lies inside both subpaths and
            // stays empty, while (11,4) lies only inside the outer one and is filled.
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
                moveTo(11f, 17f)
                curveTo(7.686f, 17f, 5f, 14.314f, 5f, 11f)
                curveTo(5f, 7.686f, 7.686f, 5f, 11f, 5f)
                curveTo(14.314f, 5f, 17f, 7.686f, 17f, 11f)
                curveTo(17f, 12.611f, 16.368f, 14.07f, 15.333f, 15.15f)
                curveTo(14.239f, 16.292f, 12.704f, 17f, 11f, 17f)
                close()
                // Outer circle of radius 8, opened where the handle leaves it between
                // (17.32,15.906) and (15.906,17.32).
                moveTo(17.32f, 15.906f)
                curveTo(18.373f, 14.551f, 19f, 12.849f, 19f, 11f)
                curveTo(19f, 6.582f, 15.418f, 3f, 11f, 3f)
                curveTo(6.582f, 3f, 3f, 6.582f, 3f, 11f)
                curveTo(3f, 15.418f, 6.582f, 19f, 11f, 19f)
                curveTo(12.849f, 19f, 14.551f, 18.373f, 15.906f, 17.32f)
                // The handle runs diagonally to a rounded end near (20.707,20.707).
                lineTo(19.293f, 20.707f)
                curveTo(19.683f, 21.098f, 20.317f, 21.098f, 20.707f, 20.707f)
                curveTo(21.098f, 20.317f, 21.098f, 19.683f, 20.707f, 19.293f)
                lineTo(17.32f, 15.906f)
                close()
            }
        }.build()

        return m_search!!
    }

private var m_search: ImageVector? = null
