/*
 * Builds the 16 dp "Small.CheckCircled" vector on the first read of this HaloIcons.X16 extension
 * property and caches it in a private variable for later reads. One path holds a disc and a check
 * mark. The EvenOdd fill rule cuts the check out of the disc, so the mark shows as a transparent
 * gap.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Check Circled
 */
public val HaloIcons.X16.CheckCircled: ImageVector
    get() {
        // Later reads return the cached vector without rebuilding it.
        if (_CheckCircled != null) {
            return _CheckCircled!!
        }
        _CheckCircled = Builder(
            name = "Small.CheckCircled", defaultWidth = 16.0.dp, defaultHeight =
            16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // The disc and the check wind in the same direction, so EvenOdd is what leaves their
            // overlap unfilled. Points inside both shapes are crossed twice and count as outside.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = EvenOdd
            ) {
                // Circle of radius 7 centred on (8, 8), built from four cubic quarter arcs. The
                // control offset 3.866 is about 0.552 times the radius, the usual factor for
                // approximating a quarter circle with one cubic curve.
                moveTo(8.0f, 15.0f)
                curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                curveTo(15.0f, 4.134f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.134f, 1.0f, 1.0f, 4.134f, 1.0f, 8.0f)
                curveTo(1.0f, 11.866f, 4.134f, 15.0f, 8.0f, 15.0f)
                close()
                // Check mark with a long arm from about (11.5, 5.5) down to the vertex near (7,
                // 10.6) and a short arm back up to about (4.5, 7.8). Its tips are rounded with
                // radius 0.75.
                moveTo(11.528f, 6.533f)
                curveTo(11.822f, 6.241f, 11.824f, 5.766f, 11.533f, 5.472f)
                curveTo(11.241f, 5.178f, 10.767f, 5.176f, 10.472f, 5.467f)
                lineTo(6.923f, 8.983f)
                lineTo(5.486f, 7.762f)
                curveTo(5.17f, 7.494f, 4.697f, 7.532f, 4.428f, 7.848f)
                curveTo(4.16f, 8.163f, 4.199f, 8.637f, 4.514f, 8.905f)
                lineTo(6.476f, 10.571f)
                curveTo(6.773f, 10.824f, 7.213f, 10.807f, 7.489f, 10.533f)
                lineTo(11.528f, 6.533f)
                close()
            }
        }
            .build()
        // The assignment above always runs first, so the non-null assertion holds here.
        return _CheckCircled!!
    }

/**
 * Cache for the getter; null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _CheckCircled: ImageVector? = null
