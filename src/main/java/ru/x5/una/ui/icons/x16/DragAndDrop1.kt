/*
 * Supplies a 16 by 16 dp icon of six dots in two columns of three as a Compose ImageVector,
 * exposed as UnaIcons.x16.DragAndDrop1. The first read builds the vector and stores it in a
 * private file-level variable, and later reads return that instance. A preview composable draws it
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector; it stays null until the getter below first runs, and nothing else in
 * this file writes it.
 */
private var _dragAndDrop1: ImageVector? = null
val UnaIcons.x16.DragAndDrop1: ImageVector
    get() {
        // Short-circuits later reads so the path is built only once while the cache stays set.
        if (_dragAndDrop1 != null) return _dragAndDrop1!!

        _dragAndDrop1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DragAndDrop1",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // One even-odd path holds all six dots; no two circles overlap, so each dot is filled
            // whatever the fill rule.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Each dot is a closed circle of radius 1 drawn as four cubic curves whose control
                // points sit 0.55228 units from the curve ends; this first one is centred at (6,
                // 4), spanning x 5 to 7 and y 3 to 5.
                moveTo(6.0f, 3.0f)
                curveTo(5.44772f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
                curveTo(5.0f, 4.55228f, 5.44772f, 5.0f, 6.0f, 5.0f)
                curveTo(6.55228f, 5.0f, 7.0f, 4.55228f, 7.0f, 4.0f)
                curveTo(7.0f, 3.44772f, 6.55228f, 3.0f, 6.0f, 3.0f)
                close()
                // The left column continues at (6, 8) and then (6, 12), so the dots are 4 units
                // apart vertically.
                moveTo(6.0f, 7.0f)
                curveTo(5.44772f, 7.0f, 5.0f, 7.44772f, 5.0f, 8.0f)
                curveTo(5.0f, 8.55228f, 5.44772f, 9.0f, 6.0f, 9.0f)
                curveTo(6.55228f, 9.0f, 7.0f, 8.55228f, 7.0f, 8.0f)
                curveTo(7.0f, 7.44772f, 6.55228f, 7.0f, 6.0f, 7.0f)
                close()
                moveTo(5.0f, 12.0f)
                curveTo(5.0f, 11.4477f, 5.44772f, 11.0f, 6.0f, 11.0f)
                curveTo(6.55228f, 11.0f, 7.0f, 11.4477f, 7.0f, 12.0f)
                curveTo(7.0f, 12.5523f, 6.55228f, 13.0f, 6.0f, 13.0f)
                curveTo(5.44772f, 13.0f, 5.0f, 12.5523f, 5.0f, 12.0f)
                close()
                // The right column sits 4 units further right at x 10 and is drawn in the order y
                // 8, 4, 12.
                moveTo(10.0f, 7.0f)
                curveTo(9.44772f, 7.0f, 9.0f, 7.44772f, 9.0f, 8.0f)
                curveTo(9.0f, 8.55228f, 9.44772f, 9.0f, 10.0f, 9.0f)
                curveTo(10.5523f, 9.0f, 11.0f, 8.55228f, 11.0f, 8.0f)
                curveTo(11.0f, 7.44772f, 10.5523f, 7.0f, 10.0f, 7.0f)
                close()
                moveTo(9.0f, 4.0f)
                curveTo(9.0f, 3.44772f, 9.44772f, 3.0f, 10.0f, 3.0f)
                curveTo(10.5523f, 3.0f, 11.0f, 3.44772f, 11.0f, 4.0f)
                curveTo(11.0f, 4.55228f, 10.5523f, 5.0f, 10.0f, 5.0f)
                curveTo(9.44772f, 5.0f, 9.0f, 4.55228f, 9.0f, 4.0f)
                close()
                moveTo(10.0f, 11.0f)
                curveTo(9.44772f, 11.0f, 9.0f, 11.4477f, 9.0f, 12.0f)
                curveTo(9.0f, 12.5523f, 9.44772f, 13.0f, 10.0f, 13.0f)
                curveTo(10.5523f, 13.0f, 11.0f, 12.5523f, 11.0f, 12.0f)
                curveTo(11.0f, 11.4477f, 10.5523f, 11.0f, 10.0f, 11.0f)
                close()
            }
        }.build()

        return _dragAndDrop1!!
    }

/**
 * Used only by the IDE preview tooling; a null contentDescription marks the image as decorative to
 * accessibility services.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.DragAndDrop1, contentDescription = null)
    }
}
