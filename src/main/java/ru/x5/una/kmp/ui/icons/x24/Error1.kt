/*
 * Supplies a 24 by 24 circle-with-slash icon as a Compose ImageVector that is built on the first
 * read of Error1 and cached in a private file-level variable. One black even-odd path draws an
 * outer circle plus two pieces of the inner disk. The strip left between those pieces fills as a
 * diagonal bar.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until first use; afterwards it holds the single instance every read returns.
 */
private var _error1: ImageVector? = null

public val UnaIcons.x24.Error1: ImageVector
    get() {
        if (_error1 != null) {
            return _error1!!
        }
        _error1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Error1",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Lower-right piece of the radius-8 inner disk, cut off along the line x+y≈25.41
                // that ends at (18.32,7.09).
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 16.4183f, 16.4183f, 20.0f, 12.0f, 20.0f)
                curveTo(10.1466f, 20.0f, 8.44044f, 19.3697f, 7.08409f, 18.3119f)
                curveTo(7.12717f, 18.2808f, 7.16834f, 18.2459f, 7.20711f, 18.2071f)
                lineTo(18.3199f, 7.09436f)
                curveTo(19.3729f, 8.44904f, 20.0f, 10.1513f, 20.0f, 12.0f)
                close()
                // Upper-left piece, cut along x+y≈22.59. The two cut lines are 2.83/√2 = 2 units
                // apart, and the strip between them is enclosed only by the outer circle. Even-odd
                // therefore fills it as a 2-unit bar running from lower left to upper right, while
                // both pieces are enclosed twice and stay empty.
                moveTo(16.9056f, 5.68014f)
                curveTo(15.551f, 4.62708f, 13.8487f, 4.0f, 12.0f, 4.0f)
                curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                curveTo(4.0f, 13.8534f, 4.63025f, 15.5596f, 5.68813f, 16.9159f)
                curveTo(5.7192f, 16.8728f, 5.75412f, 16.8317f, 5.79289f, 16.7929f)
                lineTo(16.9056f, 5.68014f)
                close()
                // Outer circle of radius 10; it encloses the whole ring and the bar.
                moveTo(22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.47715f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.47715f, 6.47715f, 2.0f, 12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.47715f, 22.0f, 12.0f)
                close()
            }
        }.build()
        return _error1!!
    }
