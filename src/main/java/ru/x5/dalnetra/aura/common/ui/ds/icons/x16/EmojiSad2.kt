/*
 * Draws a 16 by 16 face with a straight mouth as a Compose ImageVector, exposed as an extension
 * property on HaloIcons.X16. Like EmojiSad, it is built on the first read and cached in a
 * file-private field. Its black even-odd path uses the same ring, but both eyes sit one unit
 * lower, centred at y 8.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter's first read builds the vector; after that, every read returns the stored
 * instance.
 */
private var _EmojiSad2: ImageVector? = null

val HaloIcons.X16.EmojiSad2: ImageVector
    get() {
        if (_EmojiSad2 != null) { return _EmojiSad2!! }
        // The 16f viewport spans the 16dp default size, so at that size one path unit equals one
        // dp.
        _EmojiSad2 = Builder("Small.EmojiSad2", 16.dp, 16.dp, 16f, 16f, autoMirror = false).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(13.5f, 8f)
                curveTo(13.5f, 11.038f, 11.038f, 13.5f, 8f, 13.5f)
                curveTo(4.962f, 13.5f, 2.5f, 11.038f, 2.5f, 8f)
                curveTo(2.5f, 4.962f, 4.962f, 2.5f, 8f, 2.5f)
                curveTo(11.038f, 2.5f, 13.5f, 4.962f, 13.5f, 8f)
                close()
                moveTo(15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
                close()
                moveTo(6f, 9f)
                curveTo(6.552f, 9f, 7f, 8.552f, 7f, 8f)
                curveTo(7f, 7.448f, 6.552f, 7f, 6f, 7f)
                curveTo(5.448f, 7f, 5f, 7.448f, 5f, 8f)
                curveTo(5f, 8.552f, 5.448f, 9f, 6f, 9f)
                close()
                moveTo(11f, 8f)
                curveTo(11f, 8.552f, 10.552f, 9f, 10f, 9f)
                curveTo(9.448f, 9f, 9f, 8.552f, 9f, 8f)
                curveTo(9f, 7.448f, 9.448f, 7f, 10f, 7f)
                curveTo(10.552f, 7f, 11f, 7.448f, 11f, 8f)
                close()
                // The mouth is a bar 1.5 tall spanning x 4.75 to 11.25, with half-circle ends of
                // radius 0.75 centred at x 5.5 and 10.5. It lies inside three contours, so
                // even-odd filling paints it.
                moveTo(5.5f, 10.25f)
                curveTo(5.086f, 10.25f, 4.75f, 10.586f, 4.75f, 11f)
                curveTo(4.75f, 11.414f, 5.086f, 11.75f, 5.5f, 11.75f)
                horizontalLineTo(10.5f)
                curveTo(10.914f, 11.75f, 11.25f, 11.414f, 11.25f, 11f)
                curveTo(11.25f, 10.586f, 10.914f, 10.25f, 10.5f, 10.25f)
                horizontalLineTo(5.5f)
                close()
            }

        }.build()
        return _EmojiSad2!!
    }
