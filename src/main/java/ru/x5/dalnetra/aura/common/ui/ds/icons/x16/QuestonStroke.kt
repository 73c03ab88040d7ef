/*
 * Lazily builds a 16×16 vector icon from one filled path and then reuses that single instance. The
 * path holds two concentric circles (radii 5.5 and 7 around (8, 8)) that even-odd filling turns
 * into a 1.5-wide ring, plus a hooked stroke and a round dot inside the ring. The getter checks
 * the private cache field first and only fills it on the first read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.QuestonStroke: ImageVector
    get() {
        // Only the first read builds the icon; every later read returns the same cached object.
        if (cachedQuestonStroke != null) {
            return cachedQuestonStroke!!
        }
        // A 16-unit viewport at 16.dp default size makes one path unit equal one dp when drawn at
        // default size.
        cachedQuestonStroke = ImageVector.Builder(
            name = "Small.QuestonStroke",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // With even-odd filling, a point is painted when it lies inside an odd number of
            // subpaths. The ring area is inside only the outer circle (1, painted) while its
            // centre is inside both circles (2, empty). The hook and dot sit in that empty centre
            // and add a third subpath (3, painted).
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 5.5, drawn as four cubic quarter-arcs from the bottom
                // point (8, 13.5).
                moveTo(8f, 13.5f)
                curveTo(11.038f, 13.5f, 13.5f, 11.038f, 13.5f, 8f)
                curveTo(13.5f, 4.962f, 11.038f, 2.5f, 8f, 2.5f)
                curveTo(4.962f, 2.5f, 2.5f, 4.962f, 2.5f, 8f)
                curveTo(2.5f, 11.038f, 4.962f, 13.5f, 8f, 13.5f)
                close()
                // Outer circle of radius 7, built the same way, forming the outer edge of the
                // ring.
                moveTo(8f, 15f)
                curveTo(11.866f, 15f, 15f, 11.866f, 15f, 8f)
                curveTo(15f, 4.134f, 11.866f, 1f, 8f, 1f)
                curveTo(4.134f, 1f, 1f, 4.134f, 1f, 8f)
                curveTo(1f, 11.866f, 4.134f, 15f, 8f, 15f)
                close()
                // Closed outline of the hooked stroke, about 1.5 units thick, with rounded ends at
                // (5.928, 5.468) and near (7.5, 9).
                moveTo(5.928f, 5.468f)
                curveTo(6.301f, 4.721f, 7.064f, 4.25f, 7.898f, 4.25f)
                curveTo(8.482f, 4.25f, 9.043f, 4.482f, 9.456f, 4.895f)
                lineTo(9.58f, 5.019f)
                curveTo(10.009f, 5.448f, 10.25f, 6.03f, 10.25f, 6.637f)
                curveTo(10.25f, 6.992f, 10.167f, 7.342f, 10.009f, 7.66f)
                lineTo(9.964f, 7.75f)
                curveTo(9.701f, 8.275f, 9.275f, 8.701f, 8.75f, 8.964f)
                lineTo(8.335f, 9.171f)
                curveTo(7.965f, 9.356f, 7.514f, 9.206f, 7.329f, 8.835f)
                curveTo(7.144f, 8.465f, 7.294f, 8.014f, 7.665f, 7.829f)
                lineTo(8.079f, 7.622f)
                curveTo(8.314f, 7.504f, 8.504f, 7.314f, 8.622f, 7.079f)
                lineTo(8.667f, 6.989f)
                curveTo(8.722f, 6.88f, 8.75f, 6.759f, 8.75f, 6.637f)
                curveTo(8.75f, 6.428f, 8.667f, 6.228f, 8.519f, 6.08f)
                lineTo(8.395f, 5.956f)
                curveTo(8.263f, 5.824f, 8.085f, 5.75f, 7.898f, 5.75f)
                curveTo(7.632f, 5.75f, 7.388f, 5.9f, 7.269f, 6.139f)
                lineTo(7.171f, 6.335f)
                curveTo(6.986f, 6.706f, 6.535f, 6.856f, 6.165f, 6.671f)
                curveTo(5.794f, 6.486f, 5.644f, 6.035f, 5.829f, 5.665f)
                lineTo(5.928f, 5.468f)
                close()
                // Dot of radius 1 centred at (8, 11), below the hook.
                moveTo(8f, 12f)
                curveTo(8.552f, 12f, 9f, 11.552f, 9f, 11f)
                curveTo(9f, 10.448f, 8.552f, 10f, 8f, 10f)
                curveTo(7.448f, 10f, 7f, 10.448f, 7f, 11f)
                curveTo(7f, 11.552f, 7.448f, 12f, 8f, 12f)
                close()
            }
        }.build()
        // The double-bang is still needed here because Kotlin cannot smart-cast a mutable
        // top-level property after assigning it.
        return cachedQuestonStroke!!
    }

/**
 * Holds the built icon; it stays null until the getter first runs.
 */
private var cachedQuestonStroke: ImageVector? = null
