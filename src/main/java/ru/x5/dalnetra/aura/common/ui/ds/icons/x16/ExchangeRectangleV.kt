/*
 * Supplies a 16 by 16 icon of two opposed bent arrows as an extension property on HaloIcons.X16.
 * The getter builds the ImageVector only when the private backing field is null and stores it
 * there. Every later read returns that same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ExchangeRectangleV: ImageVector
    get() {
        // The backing field is a mutable top-level var, so Kotlin cannot smart-cast it after the
        // null check; the !! here and at the return asserts the value that the check or the
        // assignment just established.
        if (_ExchangeRectangleV != null) {
            return _ExchangeRectangleV!!
        }
        // Viewport and default size are both 16, so one path unit is one dp.
        _ExchangeRectangleV = Builder(name = "Small.ExchangeRectangleV", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            // Only the fill draws, since stroke is null, and NonZero is enough because the two
            // outlines do not overlap: the left one stays below x 7.472 and the right one starts
            // at x 7.528.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Left outline: a top stub ending at x 6.722, a rounded corner, a shaft 1.5 wide
                // between x 2.86 and 4.36, and a down-pointing arrow head at the bottom.
                moveTo(6.722f, 2.028f)
                curveTo(7.136f, 2.028f, 7.472f, 2.364f, 7.472f, 2.778f)
                curveTo(7.471f, 3.192f, 7.136f, 3.528f, 6.722f, 3.528f)
                horizontalLineTo(5.944f)
                curveTo(5.07f, 3.529f, 4.36f, 4.237f, 4.36f, 5.111f)
                verticalLineTo(11.857f)
                lineTo(5.414f, 10.804f)
                lineTo(5.471f, 10.752f)
                curveTo(5.765f, 10.512f, 6.2f, 10.529f, 6.475f, 10.804f)
                curveTo(6.749f, 11.078f, 6.766f, 11.512f, 6.525f, 11.807f)
                lineTo(6.475f, 11.864f)
                lineTo(4.141f, 14.197f)
                curveTo(3.848f, 14.49f, 3.373f, 14.49f, 3.08f, 14.197f)
                lineTo(0.747f, 11.864f)
                curveTo(0.454f, 11.571f, 0.455f, 11.097f, 0.747f, 10.804f)
                curveTo(1.04f, 10.511f, 1.515f, 10.511f, 1.808f, 10.804f)
                lineTo(2.86f, 11.856f)
                verticalLineTo(5.111f)
                curveTo(2.86f, 3.409f, 4.242f, 2.029f, 5.944f, 2.028f)
                horizontalLineTo(6.722f)
                close()
                // Right outline mirrors the left: an up-pointing arrow head at the top, a shaft
                // between x 10.64 and 12.14, and a bend into a bottom stub ending at x 8.278.
                moveTo(10.859f, 2.247f)
                curveTo(11.152f, 1.955f, 11.627f, 1.954f, 11.92f, 2.247f)
                lineTo(14.253f, 4.58f)
                curveTo(14.546f, 4.873f, 14.545f, 5.348f, 14.253f, 5.641f)
                curveTo(13.96f, 5.934f, 13.485f, 5.934f, 13.192f, 5.641f)
                lineTo(12.14f, 4.588f)
                verticalLineTo(11.333f)
                curveTo(12.14f, 13.036f, 10.758f, 14.416f, 9.056f, 14.416f)
                horizontalLineTo(8.278f)
                curveTo(7.864f, 14.416f, 7.528f, 14.08f, 7.528f, 13.666f)
                curveTo(7.529f, 13.252f, 7.864f, 12.916f, 8.278f, 12.916f)
                horizontalLineTo(9.056f)
                curveTo(9.93f, 12.916f, 10.64f, 12.207f, 10.64f, 11.333f)
                verticalLineTo(4.587f)
                lineTo(9.586f, 5.641f)
                lineTo(9.529f, 5.692f)
                curveTo(9.235f, 5.933f, 8.8f, 5.915f, 8.525f, 5.641f)
                curveTo(8.251f, 5.366f, 8.234f, 4.932f, 8.475f, 4.638f)
                lineTo(8.525f, 4.58f)
                lineTo(10.859f, 2.247f)
                close()
            }
        }
        .build()
        return _ExchangeRectangleV!!
    }

/**
 * Null until the first read; nothing in this file resets it.
 */
private var _ExchangeRectangleV: ImageVector? = null
