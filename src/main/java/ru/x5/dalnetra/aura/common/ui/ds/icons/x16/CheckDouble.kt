/*
 * Builds the 16 dp "Small.CheckDouble" vector on the first read of this HaloIcons.X16 extension
 * property and caches it in a private variable for every later read. One NonZero-filled path holds
 * two closed shapes that do not overlap: a lone slanted bar on the right and a complete check mark
 * on the left. Each is 1.5 units thick with round ends.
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
 * Check Double
 */
public val HaloIcons.X16.CheckDouble: ImageVector
    get() {
        // The cached vector short-circuits the build on later reads.
        if (_CheckDouble != null) {
            return _CheckDouble!!
        }
        _CheckDouble = Builder(
            name = "Small.CheckDouble", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
            viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // The two subpaths are disjoint, so NonZero simply fills both. The stroke settings
            // have no effect because stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // Right bar, parallel to the check's long arm and shifted 4 units right (its upper
                // cap centre is at (15, 5) against (11, 5)). Each end is a half circle of radius
                // 0.75, centred on (15, 5) and (8.5, 11.5).
                moveTo(14.47f, 4.47f)
                curveTo(14.763f, 4.177f, 15.237f, 4.177f, 15.53f, 4.47f)
                curveTo(15.823f, 4.763f, 15.823f, 5.237f, 15.53f, 5.53f)
                lineTo(9.03f, 12.03f)
                curveTo(8.737f, 12.323f, 8.263f, 12.323f, 7.97f, 12.03f)
                curveTo(7.677f, 11.737f, 7.677f, 11.263f, 7.97f, 10.97f)
                lineTo(14.47f, 4.47f)
                close()
                // Check mark with a long arm from (11, 5) down to the vertex near (4.5, 11.5),
                // then a short arm out to a round tip centred near (1, 8.5). The line to (4.46,
                // 10.479) brings the short arm's upper edge back into the inner corner of the
                // vertex.
                moveTo(10.47f, 4.47f)
                curveTo(10.763f, 4.177f, 11.237f, 4.177f, 11.53f, 4.47f)
                curveTo(11.823f, 4.763f, 11.823f, 5.237f, 11.53f, 5.53f)
                lineTo(5.03f, 12.03f)
                curveTo(4.753f, 12.307f, 4.309f, 12.324f, 4.012f, 12.069f)
                lineTo(0.512f, 9.069f)
                curveTo(0.197f, 8.8f, 0.161f, 8.326f, 0.431f, 8.012f)
                curveTo(0.7f, 7.697f, 1.174f, 7.661f, 1.488f, 7.931f)
                lineTo(4.46f, 10.479f)
                lineTo(10.47f, 4.47f)
                close()
            }
        }
            .build()
        // The assignment above always runs before this line, so the non-null assertion holds.
        return _CheckDouble!!
    }

/**
 * Backing cache for the getter; null until the vector is first built.
 */
@Suppress("ObjectPropertyName")
private var _CheckDouble: ImageVector? = null
