/*
 * Supplies a 24 by 24 icon of three left-pointing chevrons side by side as a Compose ImageVector
 * extension property on UnaIcons.x24. It is built on first read and cached in a file-private
 * variable, so every later read returns the same instance. The vector is one solid black, even-odd
 * path with three closed outlines, each tracing a 2-unit-thick chevron with rounded ends, spaced 5
 * units apart horizontally.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the vector after the first read and stays null until then.
 */
private var _chevron3Left: ImageVector? = null

public val UnaIcons.x24.Chevron3Left: ImageVector
    get() {
        // Later reads return the cached instance; the double-bang is needed because a mutable
        // top-level property is not smart-cast.
        if (_chevron3Left != null) {
            return _chevron3Left!!
        }
        // Viewport and default size are both 24, so path coordinates read directly as dp at the
        // default size.
        _chevron3Left = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron3Left", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                // No stroke is drawn; the shape comes entirely from the filled outlines below.
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd
                ) {
                    // Leftmost chevron: a band centred on (9,7) to (4,12) to (9,17). Its apex edge
                    // reaches 4 - 0.70711 = 3.29289, and its inner notch sits at 4 + 1.41421 =
                    // 5.41421.
                    moveTo(9.70711f, 6.29286f)
                    curveTo(10.0976f, 6.68339f, 10.0976f, 7.31655f, 9.70711f, 7.70708f)
                    lineTo(5.41421f, 12.0f)
                    lineTo(9.70711f, 16.2929f)
                    curveTo(10.0976f, 16.6834f, 10.0976f, 17.3166f, 9.70711f, 17.7071f)
                    curveTo(9.31658f, 18.0976f, 8.68342f, 18.0976f, 8.29289f, 17.7071f)
                    lineTo(3.29289f, 12.7071f)
                    curveTo(2.90237f, 12.3166f, 2.90237f, 11.6834f, 3.29289f, 11.2929f)
                    lineTo(8.29289f, 6.29286f)
                    curveTo(8.68342f, 5.90234f, 9.31658f, 5.90234f, 9.70711f, 6.29286f)
                    close()
                    // Middle chevron, 5 units to the right: apex centred at (9,12), notch at
                    // 10.4142, and arm ends near x 14.7.
                    moveTo(14.7071f, 6.29286f)
                    curveTo(15.0976f, 6.68339f, 15.0976f, 7.31655f, 14.7071f, 7.70708f)
                    lineTo(10.4142f, 12.0f)
                    lineTo(14.7071f, 16.2929f)
                    curveTo(15.0976f, 16.6834f, 15.0976f, 17.3166f, 14.7071f, 17.7071f)
                    curveTo(14.3166f, 18.0976f, 13.6834f, 18.0976f, 13.2929f, 17.7071f)
                    lineTo(8.29289f, 12.7071f)
                    curveTo(7.90237f, 12.3166f, 7.90237f, 11.6834f, 8.29289f, 11.2929f)
                    lineTo(13.2929f, 6.29286f)
                    curveTo(13.6834f, 5.90234f, 14.3166f, 5.90234f, 14.7071f, 6.29286f)
                    close()
                    // Rightmost chevron is traced from its upper arm end and runs the other way
                    // round; under the even-odd rule that direction does not change what gets
                    // filled. Its apex is centred at (14,12) and its notch sits at 15.4142.
                    moveTo(19.7071f, 7.70708f)
                    curveTo(20.0976f, 7.31655f, 20.0976f, 6.68339f, 19.7071f, 6.29286f)
                    curveTo(19.3166f, 5.90234f, 18.6834f, 5.90234f, 18.2929f, 6.29286f)
                    lineTo(13.2929f, 11.2929f)
                    curveTo(12.9024f, 11.6834f, 12.9024f, 12.3166f, 13.2929f, 12.7071f)
                    lineTo(18.2929f, 17.7071f)
                    curveTo(18.6834f, 18.0976f, 19.3166f, 18.0976f, 19.7071f, 17.7071f)
                    curveTo(20.0976f, 17.3166f, 20.0976f, 16.6834f, 19.7071f, 16.2929f)
                    lineTo(15.4142f, 12.0f)
                    lineTo(19.7071f, 7.70708f)
                    close()
                }
            }
            .build()
        return _chevron3Left!!
    }
