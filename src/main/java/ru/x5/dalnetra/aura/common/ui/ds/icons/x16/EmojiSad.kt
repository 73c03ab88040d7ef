/*
 * Draws a 16 by 16 sad face as a Compose ImageVector, exposed as an extension property on
 * HaloIcons.X16. The getter builds the vector on its first read and stores it in a file-private
 * field, and later reads return that stored instance. One black path holds a ring, two eye dots
 * and a frowning mouth, and even-odd filling leaves the face hollow.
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
 * Null until the getter's first read builds the vector, then holds that vector; nothing in this
 * file resets it.
 */
private var _EmojiSad: ImageVector? = null

val HaloIcons.X16.EmojiSad: ImageVector
    get() {
        if (_EmojiSad != null) { return _EmojiSad!! }
        _EmojiSad = Builder("Small.EmojiSad", 16.dp, 16.dp, 16f, 16f, autoMirror = false).apply {
            // Even-odd fill: a point inside an eye lies within the outer circle, the inner circle
            // and the eye, three contours, so it is painted. A point elsewhere in the inner circle
            // lies within two contours and stays empty, so only the ring between radius 5.5 and 7
            // is filled.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Each circle is four cubic curves whose handles sit 0.552 of the radius from
                // their ends: 5.5 × 0.552 ≈ 3.038, giving 11.038 here and 11.866 for the radius-7
                // circle.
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
                moveTo(6f, 8f)
                curveTo(6.552f, 8f, 7f, 7.552f, 7f, 7f)
                curveTo(7f, 6.448f, 6.552f, 6f, 6f, 6f)
                curveTo(5.448f, 6f, 5f, 6.448f, 5f, 7f)
                curveTo(5f, 7.552f, 5.448f, 8f, 6f, 8f)
                close()
                moveTo(11f, 7f)
                curveTo(11f, 7.552f, 10.552f, 8f, 10f, 8f)
                curveTo(9.448f, 8f, 9f, 7.552f, 9f, 7f)
                curveTo(9f, 6.448f, 9.448f, 6f, 10f, 6f)
                curveTo(10.552f, 6f, 11f, 6.448f, 11f, 7f)
                close()
                // The mouth band's middle rises to y 9 while its ends sit near y 11.2; since y
                // grows downward, the arc bows upward into a frown.
                moveTo(7.043f, 10.69f)
                curveTo(7.347f, 10.565f, 7.672f, 10.5f, 8f, 10.5f)
                curveTo(8.328f, 10.5f, 8.653f, 10.565f, 8.957f, 10.69f)
                curveTo(9.26f, 10.816f, 9.536f, 11f, 9.768f, 11.232f)
                curveTo(10.061f, 11.525f, 10.535f, 11.525f, 10.828f, 11.232f)
                curveTo(11.121f, 10.939f, 11.121f, 10.465f, 10.828f, 10.172f)
                curveTo(10.457f, 9.8f, 10.016f, 9.505f, 9.531f, 9.304f)
                curveTo(9.045f, 9.103f, 8.525f, 9f, 8f, 9f)
                curveTo(7.475f, 9f, 6.955f, 9.103f, 6.469f, 9.304f)
                curveTo(5.984f, 9.505f, 5.543f, 9.8f, 5.172f, 10.172f)
                curveTo(4.879f, 10.465f, 4.879f, 10.939f, 5.172f, 11.232f)
                curveTo(5.464f, 11.525f, 5.939f, 11.525f, 6.232f, 11.232f)
                curveTo(6.464f, 11f, 6.74f, 10.816f, 7.043f, 10.69f)
                close()
            }

        }.build()
        return _EmojiSad!!
    }
