/*
 * Lazily builds a 16 by 16 black vector icon of a ring crossed by a diagonal bar from lower left
 * to upper right. The built vector is cached in a private file-level variable on first read.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

@Suppress("UnsafeCallOnNullableType")
val UnaIcons.x16.ErrorLine: ImageVector
    get() {
        if (_errorLine != null) {
            return _errorLine!!
        }
        _errorLine = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ErrorLine",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Under even-odd fill, points inside both the outer circle and one inner half cancel
            // out, which leaves only the ring and the bar painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This is the lower-right part of the radius 5.5 inner circle, cut off by the
                // chord from (4.67736, 12.3833) to (12.3833, 4.67736).
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(6.75165f, 13.5f, 5.60043f, 13.0841f, 4.67736f, 12.3833f)
                lineTo(12.3833f, 4.67736f)
                curveTo(13.0841f, 5.60043f, 13.5f, 6.75165f, 13.5f, 8.0f)
                close()
                // This is the upper-left part, cut by a parallel chord; the chords lie on x + y
                // near 17.06 and 14.94, which are 1.5 apart, and that gap is the bar width.
                moveTo(3.6167f, 11.3226f)
                lineTo(11.3226f, 3.6167f)
                curveTo(10.3996f, 2.9159f, 9.24835f, 2.5f, 8.0f, 2.5f)
                curveTo(4.96243f, 2.5f, 2.5f, 4.96243f, 2.5f, 8.0f)
                curveTo(2.5f, 9.24835f, 2.9159f, 10.3996f, 3.6167f, 11.3226f)
                close()
                // This is the outer circle, radius 7, which makes the ring 1.5 wide like the bar.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
            }
        }.build()
        return _errorLine!!
    }

private var _errorLine: ImageVector? = null
