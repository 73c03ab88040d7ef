/*
 * Exposes a 24 by 24 filled crown icon as an extension property on UnaIcons.x24. The ImageVector
 * is built on the first read and stored in a private file-level variable, so later reads hand back
 * that same instance.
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

public val UnaIcons.x24.CrownFilled: ImageVector
    get() {
        // A non-null cache means the vector was already built, and the !! cannot fail right after
        // the check because nothing else in this file writes the variable.
        if (_crownFilled != null) {
            return _crownFilled!!
        }
        _crownFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CrownFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // A single path with a solid black fill and no stroke. Because stroke is null, the
            // stroke width, cap, join and miter values have no visible effect.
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
                // The outline starts in the valley left of the centre peak and climbs to that peak
                // near y 3.3. It drops to the right valley, rises to the right point, then falls
                // to the base at y 20.0039 and runs left along it. It comes back up through the
                // left point. Each curveTo rounds one corner, for example the peak's curve through
                // (11.4805, 3.10901) and (12.5529, 3.10901).
                moveTo(8.15238f, 9.99202f)
                lineTo(11.1164f, 3.86193f)
                curveTo(11.4805f, 3.10901f, 12.5529f, 3.10901f, 12.917f, 3.86193f)
                lineTo(15.8786f, 9.98699f)
                curveTo(16.2086f, 10.6695f, 17.1485f, 10.7509f, 17.5909f, 10.1353f)
                lineTo(19.3417f, 7.69904f)
                curveTo(19.9675f, 6.82821f, 21.3391f, 7.41948f, 21.1356f, 8.47237f)
                lineTo(19.0635f, 19.1936f)
                curveTo(18.9726f, 19.664f, 18.5608f, 20.0039f, 18.0817f, 20.0039f)
                horizontalLineTo(5.95004f)
                curveTo(5.47168f, 20.0039f, 5.06031f, 19.6651f, 4.96859f, 19.1956f)
                lineTo(2.87149f, 8.46083f)
                curveTo(2.66598f, 7.40884f, 4.03522f, 6.81456f, 4.66329f, 7.68315f)
                lineTo(6.44175f, 10.1427f)
                curveTo(6.88523f, 10.756f, 7.82291f, 10.6734f, 8.15238f, 9.99202f)
                close()
            }
        }.build()

        return _crownFilled!!
    }

private var _crownFilled: ImageVector? = null
