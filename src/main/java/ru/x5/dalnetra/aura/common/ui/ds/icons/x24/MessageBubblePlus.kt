/*
 * Builds a 24×24 speech-bubble icon with a plus sign, once, and hands out that same ImageVector on
 * later reads. The getter checks the file-private cache, builds and stores the vector if it is
 * empty, then returns the cached value. The picture is a single filled path made of three closed
 * contours. The even-odd rule turns the space between the outer and inner contours into a ring and
 * makes the plus solid.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.MessageBubblePlus: ImageVector
    get() {
        // On the first read the cache is null, so the code goes on to build the vector. Every
        // later read returns here.
        if (cachedMessageBubblePlus != null) return cachedMessageBubblePlus!!
        cachedMessageBubblePlus = ImageVector.Builder(
            name = "Medium.MessageBubblePlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The stroke width is 0, so only the black fill is drawn. With EvenOdd, a point inside
            // the bubble's inner contour crosses two edges and is left empty. A point on the plus
            // crosses three edges and is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner edge of the bubble: a rounded outline spanning 4..20 by 5..19 around the
                // centre (12,12), with a notch for the tail near (18.2,19).
                moveTo(18.401f, 16.194f)
                curveTo(17.971f, 16.695f, 17.816f, 17.376f, 17.987f, 18.014f)
                lineTo(18.241f, 18.962f)
                lineTo(16.237f, 18.425f)
                curveTo(15.842f, 18.319f, 15.425f, 18.337f, 15.04f, 18.476f)
                curveTo(14.108f, 18.812f, 13.082f, 19.0f, 12.0f, 19.0f)
                curveTo(7.378f, 19.0f, 4.0f, 15.673f, 4.0f, 12.0f)
                curveTo(4.0f, 8.327f, 7.378f, 5.0f, 12.0f, 5.0f)
                curveTo(16.622f, 5.0f, 20.0f, 8.327f, 20.0f, 12.0f)
                curveTo(20.0f, 13.554f, 19.421f, 15.006f, 18.401f, 16.194f)
                close()
                // Outer edge of the bubble: 2..22 by 3..21. Its tail tip is rounded near
                // (20.5,21). The 2-unit band between this contour and the inner one is what shows
                // as the outline.
                moveTo(19.919f, 17.496f)
                curveTo(21.224f, 15.976f, 22.0f, 14.07f, 22.0f, 12.0f)
                curveTo(22.0f, 7.029f, 17.523f, 3.0f, 12.0f, 3.0f)
                curveTo(6.477f, 3.0f, 2.0f, 7.029f, 2.0f, 12.0f)
                curveTo(2.0f, 16.971f, 6.477f, 21.0f, 12.0f, 21.0f)
                curveTo(13.314f, 21.0f, 14.57f, 20.772f, 15.719f, 20.357f)
                lineTo(19.397f, 21.342f)
                curveTo(20.14f, 21.542f, 20.821f, 20.861f, 20.622f, 20.118f)
                lineTo(19.919f, 17.496f)
                close()
                // The plus has arms 2 units wide that reach from 8 to 16 on both axes, crossing at
                // (12,12). Each end is capped with a radius-1 curve.
                moveTo(12.0f, 8.0f)
                curveTo(12.552f, 8.0f, 13.0f, 8.448f, 13.0f, 9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(15.0f)
                curveTo(15.552f, 11.0f, 16.0f, 11.448f, 16.0f, 12.0f)
                curveTo(16.0f, 12.552f, 15.552f, 13.0f, 15.0f, 13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(15.0f)
                curveTo(13.0f, 15.552f, 12.552f, 16.0f, 12.0f, 16.0f)
                curveTo(11.448f, 16.0f, 11.0f, 15.552f, 11.0f, 15.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(9.0f)
                curveTo(8.448f, 13.0f, 8.0f, 12.552f, 8.0f, 12.0f)
                curveTo(8.0f, 11.448f, 8.448f, 11.0f, 9.0f, 11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                curveTo(11.0f, 8.448f, 11.448f, 8.0f, 12.0f, 8.0f)
                close()
            }
        }.build()
        // The non-null assertion holds because the cache was either already set or was assigned
        // just above.
        return cachedMessageBubblePlus!!
    }

/**
 * Null until the first read of the property. After that it holds the one built vector for the life
 * of the process.
 */
private var cachedMessageBubblePlus: ImageVector? = null
