/*
 * Defines a 16 by 16 dp vector image on HaloIcons.X16, built once on first read and cached in a
 * file-private field. It is one opaque black path with the default non-zero fill rule and two
 * subpaths. The outer outline is a narrow slanted bar joined to a wider lower body, and the inner
 * outline is cut out of that body.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Clear: ImageVector
    get() {
        // Once built, the cached vector is returned directly; only a null field runs the builder.
        if (_clear != null) {
            return _clear!!
        }
        _clear = Builder(name = "Small.Clear", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Under the non-zero rule the inner outline becomes a hole because it winds the
            // opposite way. Its shoelace area comes out negative, about −44, where the outer
            // outline's is positive, about +154.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The outer outline starts at the top of the bar. These two short curves round off
                // its upper end across a width of about 1.5 units, from (9.729, 1.137) to (11.177,
                // 1.525).
                moveTo(9.729f, 1.137f)
                curveTo(9.836f, 0.737f, 10.247f, 0.499f, 10.646f, 0.606f)
                curveTo(11.047f, 0.713f, 11.284f, 1.125f, 11.177f, 1.525f)
                // The bar's long edges are parallel: this one moves by (−1.704, 6.359), and the
                // closing edge back to the start moves by (1.706, −6.359).
                lineTo(9.473f, 7.884f)
                // This step of (1.851, 0.497) is at right angles to the bar: the dot product with
                // (−1.704, 6.359) is about zero. It widens the outline into its lower body.
                lineTo(11.324f, 8.381f)
                curveTo(11.626f, 8.462f, 11.847f, 8.721f, 11.877f, 9.032f)
                lineTo(12.428f, 14.702f)
                curveTo(12.451f, 14.947f, 12.354f, 15.188f, 12.167f, 15.347f)
                curveTo(11.979f, 15.505f, 11.725f, 15.561f, 11.487f, 15.498f)
                lineTo(6.015f, 14.032f)
                curveTo(5.703f, 13.948f, 5.479f, 13.675f, 5.46f, 13.352f)
                // The short rise to (5.441, 13.056) and drop to (5.16, 13.374) put a small notch
                // in the lower edge.
                lineTo(5.441f, 13.056f)
                lineTo(5.16f, 13.374f)
                curveTo(4.972f, 13.586f, 4.679f, 13.674f, 4.404f, 13.6f)
                lineTo(2.473f, 13.083f)
                curveTo(2.235f, 13.019f, 2.044f, 12.843f, 1.961f, 12.612f)
                curveTo(1.878f, 12.381f, 1.914f, 12.123f, 2.057f, 11.923f)
                lineTo(5.369f, 7.288f)
                lineTo(5.443f, 7.2f)
                curveTo(5.631f, 7.009f, 5.909f, 6.929f, 6.173f, 7.0f)
                lineTo(8.023f, 7.496f)
                lineTo(9.729f, 1.137f)
                close()
                // The inner outline runs the opposite way round, along its lower edge first and
                // then back across the top from (10.435, 9.695) to (6.286, 8.584).
                moveTo(3.906f, 11.914f)
                lineTo(4.345f, 12.031f)
                lineTo(5.52f, 10.706f)
                lineTo(5.602f, 10.627f)
                curveTo(5.801f, 10.46f, 6.076f, 10.408f, 6.327f, 10.494f)
                curveTo(6.614f, 10.593f, 6.813f, 10.856f, 6.831f, 11.158f)
                lineTo(6.925f, 12.722f)
                lineTo(8.797f, 13.223f)
                lineTo(8.879f, 12.617f)
                lineTo(8.894f, 12.541f)
                curveTo(8.982f, 12.172f, 9.337f, 11.921f, 9.722f, 11.972f)
                curveTo(10.106f, 12.024f, 10.385f, 12.359f, 10.373f, 12.739f)
                lineTo(10.366f, 12.815f)
                lineTo(10.258f, 13.615f)
                lineTo(10.831f, 13.769f)
                lineTo(10.435f, 9.695f)
                lineTo(6.286f, 8.584f)
                lineTo(3.906f, 11.914f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds.
        return _clear!!
    }

private var _clear: ImageVector? = null
