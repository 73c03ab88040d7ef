/*
 * Builds a 24 by 24 dp vector icon from one black path on its first read and keeps it in a private
 * file-level field, so later reads return that same ImageVector instead of rebuilding it. The
 * getter checks the field, fills it through ImageVector.Builder when it is null, and then returns
 * it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.CrownFilled: ImageVector
    get() {
        // A filled cache skips the builder entirely, so only the first read pays for building the
        // path.
        if (_CrownFilled != null) {
            return _CrownFilled!!
        }
        _CrownFilled = ImageVector.Builder(
            name = "Medium.CrownFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // NonZero fill of a single closed contour paints everything inside the outline solid;
            // stroke is null, so the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outline runs from a left valley up to a center peak near y 3.3, down to a
                // right valley, out to a right point, down to a flat base at y 20.004 with rounded
                // corners, and back through a left point; y grows downward in the viewport.
                moveTo(8.152f, 9.992f)
                lineTo(11.116f, 3.862f)
                curveTo(11.481f, 3.109f, 12.553f, 3.109f, 12.917f, 3.862f)
                lineTo(15.879f, 9.987f)
                curveTo(16.209f, 10.67f, 17.149f, 10.751f, 17.591f, 10.135f)
                lineTo(19.342f, 7.699f)
                curveTo(19.968f, 6.828f, 21.339f, 7.419f, 21.136f, 8.472f)
                lineTo(19.063f, 19.194f)
                curveTo(18.973f, 19.664f, 18.561f, 20.004f, 18.082f, 20.004f)
                horizontalLineTo(5.95f)
                curveTo(5.472f, 20.004f, 5.06f, 19.665f, 4.969f, 19.196f)
                lineTo(2.871f, 8.461f)
                curveTo(2.666f, 7.409f, 4.035f, 6.815f, 4.663f, 7.683f)
                lineTo(6.442f, 10.143f)
                curveTo(6.885f, 10.756f, 7.823f, 10.673f, 8.152f, 9.992f)
                close()
            }
        }.build()
        return _CrownFilled!!
    }

/**
 * Holds the built icon; it stays null until the getter's first call.
 */
private var _CrownFilled: ImageVector? = null
