/*
 * Supplies a 16 by 16 outlined exclamation icon as an extension on HaloIcons.X16. The getter
 * creates it on the first read and returns it from a private cache after that. One even-odd path
 * stacks four subpaths: two concentric circles that form a ring, a dot and a bar.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ExclamationStroke: ImageVector
    get() {
        if (_ExclamationStroke != null) {
            return _ExclamationStroke!!
        }
        _ExclamationStroke = Builder(name = "Small.ExclamationStroke", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            // With EvenOdd, a point's fill depends on how many subpaths enclose it: between the
            // circles the count is 1 (filled), inside the inner circle it is 2 (empty), and on the
            // dot or bar it is 3 (filled again).
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The inner circle has radius 5.5 around (8, 8); with the outer one of radius 7 it
                // leaves a ring 1.5 units thick.
                moveTo(8.0f, 13.5f)
                curveTo(11.038f, 13.5f, 13.5f, 11.038f, 13.5f, 8.0f)
                curveTo(13.5f, 4.962f, 11.038f, 2.5f, 8.0f, 2.5f)
                curveTo(4.962f, 2.5f, 2.5f, 4.962f, 2.5f, 8.0f)
                curveTo(2.5f, 11.038f, 4.962f, 13.5f, 8.0f, 13.5f)
                close()
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.134f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.134f, 1.0f, 1.0f, 4.134f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.134f, 15.0f, 8.0f, 15.0f)
                close()
                moveTo(7.0f, 11.0f)
                curveTo(7.0f, 10.448f, 7.448f, 10.0f, 8.0f, 10.0f)
                curveTo(8.552f, 10.0f, 9.0f, 10.448f, 9.0f, 11.0f)
                curveTo(9.0f, 11.552f, 8.552f, 12.0f, 8.0f, 12.0f)
                curveTo(7.448f, 12.0f, 7.0f, 11.552f, 7.0f, 11.0f)
                close()
                // A bar 1.5 wide runs from y 4.25 to 8.75 with rounded ends; its bottom sits 1.25
                // above the dot's top at y 10.
                moveTo(8.75f, 5.0f)
                curveTo(8.75f, 4.586f, 8.414f, 4.25f, 8.0f, 4.25f)
                curveTo(7.586f, 4.25f, 7.25f, 4.586f, 7.25f, 5.0f)
                verticalLineTo(8.0f)
                curveTo(7.25f, 8.414f, 7.586f, 8.75f, 8.0f, 8.75f)
                curveTo(8.414f, 8.75f, 8.75f, 8.414f, 8.75f, 8.0f)
                verticalLineTo(5.0f)
                close()
            }
        }
        .build()
        return _ExclamationStroke!!
    }

/**
 * Stays null until the first read of ExclamationStroke; nothing in this file resets it.
 */
private var _ExclamationStroke: ImageVector? = null
