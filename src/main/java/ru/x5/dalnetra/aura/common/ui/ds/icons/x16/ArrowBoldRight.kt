/*
 * Builds a 16 by 16 dp right-pointing bold arrow as a Compose ImageVector, exposed as an extension
 * property on HaloIcons.X16. The getter builds the vector on first read and keeps it in the
 * private file-level variable below, so every later read returns that same instance without
 * rebuilding the path.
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
 * Bold right arrow
 *
 */
val HaloIcons.X16.ArrowBoldRight: ImageVector
    get() {
        // A non-null cache means the vector has already been built, so it is returned directly.
        if (_ArrowBoldRight != null) {
            return _ArrowBoldRight!!
        }
        _ArrowBoldRight = Builder(
            name = "Small.ArrowBoldRight", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f
            ).apply {
                // Opaque black fill with stroke set to null, so the stroke width, cap, join and
                // miter values have no visible effect.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // One closed outline: shaft top edge at y 6.097, up into the head, along its
                    // upper edge to the rounded tip near x 14.1, back along the lower edge, then
                    // the shaft bottom at y 10.097 and its rounded left end near x 1.9; each
                    // curveTo rounds a corner, making the shaft 4 units tall.
                    moveTo(5.903f, 6.097f)
                    curveTo(6.271f, 6.097f, 6.57f, 5.799f, 6.57f, 5.431f)
                    lineTo(6.57f, 3.627f)
                    curveTo(6.57f, 3.084f, 7.186f, 2.768f, 7.627f, 3.087f)
                    lineTo(13.821f, 7.557f)
                    curveTo(14.189f, 7.823f, 14.189f, 8.372f, 13.821f, 8.638f)
                    lineTo(7.627f, 13.108f)
                    curveTo(7.186f, 13.426f, 6.57f, 13.111f, 6.57f, 12.568f)
                    lineTo(6.57f, 10.764f)
                    curveTo(6.57f, 10.396f, 6.271f, 10.097f, 5.903f, 10.097f)
                    lineTo(2.57f, 10.097f)
                    curveTo(2.201f, 10.097f, 1.903f, 9.799f, 1.903f, 9.431f)
                    lineTo(1.903f, 6.764f)
                    curveTo(1.903f, 6.396f, 2.201f, 6.097f, 2.57f, 6.097f)
                    lineTo(5.903f, 6.097f)
                    close()
                }
            }
        .build()
        return _ArrowBoldRight!!
    }

/**
 * Holds the built vector; it stays null until the getter first runs.
 */
private var _ArrowBoldRight: ImageVector? = null
