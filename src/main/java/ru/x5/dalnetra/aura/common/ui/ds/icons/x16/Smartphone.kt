/*
 * Defines a 16-unit smartphone icon as an extension property on HaloIcons.X16, built lazily and
 * cached in a file-private variable on the first read. The single black path uses the non-zero
 * fill rule. Its clockwise outer rounded rectangle and counterclockwise inner rectangle form a
 * frame. A clockwise dot and a clockwise bar inside the frame are filled again.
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

/**
 * Holds the built image. It is null until the first read of Smartphone and is reused after that.
 */
private var _Smartphone: ImageVector? = null

public val HaloIcons.X16.Smartphone: ImageVector
    get() {
        if (_Smartphone != null) {
            return _Smartphone!!
        }
        // The 16 by 16 viewport matches the 16dp default size, so one unit is one dp at that size.
        _Smartphone = Builder(name = "Small.Smartphone", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer rectangle spans x 2.05 to 13.149 and y 0.05 to 15.949, with corner
                // radius 13.149 − 10.8 = 2.349.
                moveTo(10.8f, 0.05f)
                curveTo(12.097f, 0.05f, 13.149f, 1.102f, 13.149f, 2.399f)
                verticalLineTo(13.6f)
                curveTo(13.149f, 14.897f, 12.097f, 15.949f, 10.8f, 15.949f)
                horizontalLineTo(4.399f)
                curveTo(3.102f, 15.949f, 2.05f, 14.897f, 2.05f, 13.6f)
                verticalLineTo(2.399f)
                curveTo(2.05f, 1.102f, 3.102f, 0.05f, 4.399f, 0.05f)
                horizontalLineTo(10.8f)
                close()
                // The inner rectangle is inset by 1.5 (3.55 − 2.05) and is drawn counterclockwise.
                // It cancels the outer winding, so the area inside it is left unfilled.
                moveTo(4.399f, 1.55f)
                curveTo(3.93f, 1.55f, 3.55f, 1.93f, 3.55f, 2.399f)
                verticalLineTo(13.6f)
                curveTo(3.55f, 14.069f, 3.93f, 14.449f, 4.399f, 14.449f)
                horizontalLineTo(10.8f)
                curveTo(11.269f, 14.449f, 11.649f, 14.069f, 11.649f, 13.6f)
                verticalLineTo(2.399f)
                curveTo(11.649f, 1.93f, 11.269f, 1.55f, 10.8f, 1.55f)
                horizontalLineTo(4.399f)
                close()
                // The dot is a circle centred at (7.6, 12.8) with radius about 0.8. It is drawn
                // clockwise, so it is filled inside the hole.
                moveTo(7.6f, 11.999f)
                curveTo(8.041f, 11.999f, 8.399f, 12.358f, 8.399f, 12.8f)
                curveTo(8.399f, 13.241f, 8.041f, 13.6f, 7.6f, 13.6f)
                curveTo(7.158f, 13.599f, 6.8f, 13.241f, 6.8f, 12.8f)
                curveTo(6.8f, 12.358f, 7.158f, 11.999f, 7.6f, 11.999f)
                close()
                // The bar spans x 6.0 to 9.199 and is 0.8 high, with end caps of radius 0.4. It is
                // drawn clockwise, so it is filled.
                moveTo(8.8f, 2.399f)
                curveTo(9.021f, 2.399f, 9.199f, 2.579f, 9.199f, 2.8f)
                curveTo(9.199f, 3.021f, 9.021f, 3.2f, 8.8f, 3.2f)
                horizontalLineTo(6.399f)
                curveTo(6.179f, 3.2f, 6.0f, 3.021f, 6.0f, 2.8f)
                curveTo(6.0f, 2.579f, 6.179f, 2.4f, 6.399f, 2.399f)
                horizontalLineTo(8.8f)
                close()
            }
        }
        .build()
        return _Smartphone!!
    }
