/*
 * Builds and caches a 24 by 24 filled speech-bubble vector with a plus-shaped opening, exposed as
 * an extension property on HaloIcons.X24. On its first read the getter builds a single even-odd
 * path of two subpaths and stores it in the private field at the end of the file. Every later read
 * returns that stored instance.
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

/**
 * Filled speech-bubble (Medium, 24) with the plus cut out of it via EvenOdd.
 */
public val HaloIcons.X24.MessageBubblePlusFilled: ImageVector
    get() {
        // A non-null field means the vector was already built, so it is returned at once.
        if (_MessageBubblePlusFilled != null) {
            return _MessageBubblePlusFilled!!
        }
        _MessageBubblePlusFilled = ImageVector.Builder(
            name = "Medium.MessageBubblePlusFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black, and EvenOdd fill is what turns the plus into a hole. A
            // point inside the bubble only has a count of 1 and is filled, while a point inside
            // the plus has a count of 2 and is left empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The bubble spans x 2 to 22 and y 3 to 21. Its tail is the stretch from (19.919,
                // 17.496) down to the rounded corner near (20.622, 20.118).
                moveTo(12.000f, 21.000f)
                curveTo(6.477f, 21.000f, 2.000f, 16.971f, 2.000f, 12.000f)
                curveTo(2.000f, 7.029f, 6.477f, 3.000f, 12.000f, 3.000f)
                curveTo(17.523f, 3.000f, 22.000f, 7.029f, 22.000f, 12.000f)
                curveTo(22.000f, 14.070f, 21.224f, 15.976f, 19.919f, 17.496f)
                lineTo(20.622f, 20.118f)
                curveTo(20.821f, 20.861f, 20.140f, 21.542f, 19.397f, 21.342f)
                lineTo(15.719f, 20.357f)
                curveTo(14.570f, 20.772f, 13.314f, 21.000f, 12.000f, 21.000f)
                close()
                // The plus is centred on (12, 12) and each arm is 2 units wide. Both the vertical
                // arm (x 11 to 13) and the horizontal arm (y 11 to 13) run from 8 to 16, with
                // round ends of radius 1.
                moveTo(12.000f, 8.000f)
                curveTo(12.552f, 8.000f, 13.000f, 8.448f, 13.000f, 9.000f)
                verticalLineTo(11.000f)
                horizontalLineTo(15.000f)
                curveTo(15.552f, 11.000f, 16.000f, 11.448f, 16.000f, 12.000f)
                curveTo(16.000f, 12.552f, 15.552f, 13.000f, 15.000f, 13.000f)
                horizontalLineTo(13.000f)
                verticalLineTo(15.000f)
                curveTo(13.000f, 15.552f, 12.552f, 16.000f, 12.000f, 16.000f)
                curveTo(11.448f, 16.000f, 11.000f, 15.552f, 11.000f, 15.000f)
                verticalLineTo(13.000f)
                horizontalLineTo(9.000f)
                curveTo(8.448f, 13.000f, 8.000f, 12.552f, 8.000f, 12.000f)
                curveTo(8.000f, 11.448f, 8.448f, 11.000f, 9.000f, 11.000f)
                horizontalLineTo(11.000f)
                verticalLineTo(9.000f)
                curveTo(11.000f, 8.448f, 11.448f, 8.000f, 12.000f, 8.000f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _MessageBubblePlusFilled!!
    }

/**
 * This field is the cache for the getter above. It stays null until the first read.
 */
private var _MessageBubblePlusFilled: ImageVector? = null
