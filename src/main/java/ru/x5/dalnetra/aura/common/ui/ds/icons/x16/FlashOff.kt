/*
 * Supplies the 16 dp flash-off icon on HaloIcons.X16. It is built on first read and returned from
 * a file-private cache afterwards. Its single fill draws a lightning bolt that a diagonal slash,
 * running from top left to bottom right, splits into separate pieces.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first read of FlashOff and is never cleared in this file.
 */
private var flashOffCache: ImageVector? = null

/** Small/Flash Off — вспышка выключена. */
val HaloIcons.X16.FlashOff: ImageVector
    get() {
        flashOffCache?.let { return it }
        return ImageVector.Builder("Small.FlashOff", 16.dp, 16.dp, 16f, 16f).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // One outline joins the rounded slash, which runs from (3.529, 3.527) to (12.472,
                // 12.472), to the bolt's lower left half, which reaches its tip at (7.458,
                // 13.716).
                moveTo(3.529f, 3.527f)
                curveTo(3.789f, 3.267f, 4.212f, 3.267f, 4.472f, 3.527f)
                lineTo(12.472f, 11.528f)
                curveTo(12.732f, 11.789f, 12.732f, 12.212f, 12.472f, 12.472f)
                curveTo(12.212f, 12.732f, 11.789f, 12.732f, 11.529f, 12.472f)
                lineTo(9.738f, 10.681f)
                lineTo(7.458f, 13.716f)
                curveTo(7.089f, 14.207f, 6.424f, 14.023f, 6.562f, 13.468f)
                lineTo(7.689f, 8.922f)
                horizontalLineTo(4.394f)
                curveTo(4.011f, 8.922f, 3.872f, 8.497f, 4.138f, 8.143f)
                lineTo(5.451f, 6.394f)
                lineTo(3.529f, 4.471f)
                curveTo(3.268f, 4.21f, 3.268f, 3.788f, 3.529f, 3.527f)
                close()
                // The bolt's right arm, cut short at (9.826, 7.078) where it meets the slash.
                moveTo(11.607f, 7.078f)
                curveTo(11.989f, 7.078f, 12.128f, 7.504f, 11.863f, 7.858f)
                lineTo(11.323f, 8.574f)
                lineTo(9.826f, 7.078f)
                horizontalLineTo(11.607f)
                close()
                // The bolt's top tip, cut off at (7.035, 4.287) just above the slash.
                moveTo(8.542f, 2.284f)
                curveTo(8.911f, 1.794f, 9.576f, 1.978f, 9.439f, 2.532f)
                lineTo(8.613f, 5.863f)
                lineTo(7.035f, 4.287f)
                lineTo(8.542f, 2.284f)
                close()
            }
        }.build().also { flashOffCache = it }
    }
