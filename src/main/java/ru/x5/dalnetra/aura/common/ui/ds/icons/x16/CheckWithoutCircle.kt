/*
 * Builds, on first read, a bare 16 by 16 dp check mark with no circle. It caches the mark in a
 * file-private field that the getter fills once and returns on later reads.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

@Suppress(
    "ObjectPropertyName",
    "UnusedReceiverParameter",
)
public val HaloIcons.X16.CheckWithoutCircle: ImageVector
    get() {
        if (_checkWithoutCircle != null) {
            return _checkWithoutCircle!!
        }
        _checkWithoutCircle = ImageVector.Builder(
            name = "Small.Check",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // NonZero fill is enough here because the single outline has no holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outline of a tick stroke about 1.5 units thick. The rounded cap from (12.47,
                // 4.47) to (13.53, 5.53) spans 1.06 on each axis, which is 1.5 across the
                // diagonal.
                moveTo(12.47f, 4.47f)
                curveTo(12.763f, 4.177f, 13.237f, 4.177f, 13.53f, 4.47f)
                curveTo(13.823f, 4.763f, 13.823f, 5.237f, 13.53f, 5.53f)
                // Runs down the long arm to the rounded bottom corner. It then goes up the short
                // arm to its rounded left end near (2.4, 8.5), and back through the inner corner
                // at (6.46, 10.479).
                lineTo(7.03f, 12.03f)
                curveTo(6.753f, 12.307f, 6.309f, 12.324f, 6.012f, 12.069f)
                lineTo(2.512f, 9.069f)
                curveTo(2.197f, 8.8f, 2.161f, 8.326f, 2.431f, 8.012f)
                curveTo(2.7f, 7.697f, 3.174f, 7.661f, 3.488f, 7.931f)
                lineTo(6.46f, 10.479f)
                lineTo(12.47f, 4.47f)
                close()
            }
        }.build()

        return _checkWithoutCircle!!
    }

private var _checkWithoutCircle: ImageVector? = null
