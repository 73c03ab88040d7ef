/*
 * Supplies a 16 dp icon as an extension property on HaloIcons.X16: a filled circle with a cross
 * cut out of it. The getter returns the cached ImageVector if one exists. Otherwise it builds one
 * black path from two subpaths, a circle and a cross, stores it in the file-private field and
 * returns it.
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

public val HaloIcons.X16.CloseCircled: ImageVector
    get() {
        // Once the field is set, every later read skips the build and returns the same instance.
        if (_CloseCircled != null) {
            return _CloseCircled!!
        }
        _CloseCircled = Builder(name = "Small.CloseCircled", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // NonZero fill with two subpaths: the circle runs clockwise on screen (top, right,
            // bottom, left), and the cross runs the other way (top-right, top-left, bottom-left,
            // bottom-right arm). Inside the cross the windings cancel, so it is drawn as a
            // cut-out.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Circle of radius 7 centred at (8, 8), made of four cubic quarter arcs whose
                // control points sit 3.866 units from each anchor, for example from (8, 1) to
                // (11.866, 1).
                moveTo(8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                close()
                // Cross outline: the arms reach corners such as (11.03, 4.97) and meet at inner
                // corners 1.061 units from the centre, as at (8, 6.939).
                moveTo(11.03f, 4.97f)
                curveTo(10.737f, 4.677f, 10.263f, 4.677f, 9.97f, 4.97f)
                lineTo(8.0f, 6.939f)
                lineTo(6.03f, 4.97f)
                curveTo(5.737f, 4.677f, 5.263f, 4.677f, 4.97f, 4.97f)
                curveTo(4.677f, 5.263f, 4.677f, 5.737f, 4.97f, 6.03f)
                lineTo(6.939f, 8.0f)
                lineTo(4.97f, 9.97f)
                curveTo(4.677f, 10.263f, 4.677f, 10.737f, 4.97f, 11.03f)
                curveTo(5.263f, 11.323f, 5.737f, 11.323f, 6.03f, 11.03f)
                lineTo(8.0f, 9.061f)
                lineTo(9.97f, 11.03f)
                // The bottom-right cap is drawn with short lines and two curves, not the two-curve
                // caps used on the other arms.
                lineTo(10.026f, 11.082f)
                curveTo(10.321f, 11.322f, 10.756f, 11.305f, 11.03f, 11.03f)
                curveTo(11.305f, 10.756f, 11.322f, 10.321f, 11.082f, 10.026f)
                lineTo(11.03f, 9.97f)
                lineTo(9.061f, 8.0f)
                lineTo(11.03f, 6.03f)
                curveTo(11.323f, 5.737f, 11.323f, 5.263f, 11.03f, 4.97f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the field was assigned the result of build() just
        // above.
        return _CloseCircled!!
    }

// Lazily built and cached icon instance
private var _CloseCircled: ImageVector? = null
