/*
 * Builds a 25 by 25 vector icon on HaloIcons.X24 the first time it is read. The icon is a black
 * ring with a question mark inside, plus a dot in the top-right corner drawn in a second fill
 * colour. The getter builds the ImageVector through Builder with two path blocks and stores it in
 * the private file-level field. Later reads return that same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** Medium. Question w dot */
val HaloIcons.X24.QuestionWDot: ImageVector
    get() {
        // A stored instance skips the build, so every read after the first returns the same
        // ImageVector object and no paths are allocated again.
        if (_QuestionWDot != null) return _QuestionWDot!!

        // The default size and the viewport are both 25, so one viewport unit maps to 1 dp at the
        // default size.
        _QuestionWDot = Builder(
            name = "Medium.QuestionWDot", defaultWidth = 25.dp, defaultHeight = 25.dp,
            viewportWidth = 25f, viewportHeight = 25f,
        ).apply {
            // This black path holds three closed subpaths that do not overlap, so the EvenOdd rule
            // leaves each of them fully filled.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd,
            ) {
                // Traces one closed contour: the outer circle of radius 10 around (12, 13), then
                // back along the inner circle of radius 8. This gives a 2-unit-wide ring that is
                // open near the top right.
                moveTo(15.023f, 3.465f)
                curveTo(14.069f, 3.163f, 13.054f, 3.0f, 12.0f, 3.0f)
                curveTo(6.477f, 3.0f, 2.0f, 7.477f, 2.0f, 13.0f)
                curveTo(2.0f, 18.523f, 6.477f, 23.0f, 12.0f, 23.0f)
                curveTo(17.523f, 23.0f, 22.0f, 18.523f, 22.0f, 13.0f)
                curveTo(22.0f, 11.945f, 21.837f, 10.929f, 21.534f, 9.974f)
                // These short curves close the notch. Their endpoints, such as (21.534, 9.974) and
                // (15.023, 3.465), lie 6 units from the dot centre (21, 3.998), which leaves a
                // 2-unit gap around the dot of radius 4.
                curveTo(21.358f, 9.99f, 21.18f, 9.998f, 21.0f, 9.998f)
                curveTo(20.415f, 9.998f, 19.85f, 9.914f, 19.316f, 9.758f)
                curveTo(19.756f, 10.749f, 20.0f, 11.846f, 20.0f, 13.0f)
                curveTo(20.0f, 17.418f, 16.418f, 21.0f, 12.0f, 21.0f)
                curveTo(7.582f, 21.0f, 4.0f, 17.418f, 4.0f, 13.0f)
                curveTo(4.0f, 8.582f, 7.582f, 5.0f, 12.0f, 5.0f)
                curveTo(13.153f, 5.0f, 14.25f, 5.244f, 15.24f, 5.683f)
                curveTo(15.084f, 5.149f, 15.0f, 4.583f, 15.0f, 3.998f)
                curveTo(15.0f, 3.818f, 15.008f, 3.641f, 15.023f, 3.465f)
                close()
                // The question-mark hook is a 2-unit-wide stroke outlined as a filled shape. It
                // runs from a round left end around (9.5, 10.498), over the top and down to a stem
                // with a round end around (12, 15).
                moveTo(13.431f, 6.995f)
                lineTo(13.3f, 6.943f)
                curveTo(12.465f, 6.609f, 11.535f, 6.609f, 10.7f, 6.943f)
                curveTo(9.371f, 7.474f, 8.5f, 8.761f, 8.5f, 10.193f)
                verticalLineTo(10.498f)
                curveTo(8.5f, 11.05f, 8.948f, 11.498f, 9.5f, 11.498f)
                curveTo(10.052f, 11.498f, 10.5f, 11.05f, 10.5f, 10.498f)
                verticalLineTo(10.193f)
                curveTo(10.5f, 9.579f, 10.873f, 9.028f, 11.443f, 8.8f)
                curveTo(11.8f, 8.657f, 12.2f, 8.657f, 12.557f, 8.8f)
                lineTo(12.689f, 8.852f)
                curveTo(13.179f, 9.048f, 13.5f, 9.523f, 13.5f, 10.051f)
                curveTo(13.5f, 10.393f, 13.364f, 10.722f, 13.122f, 10.964f)
                lineTo(12.172f, 11.914f)
                curveTo(11.421f, 12.664f, 11.0f, 13.682f, 11.0f, 14.743f)
                verticalLineTo(15.0f)
                curveTo(11.0f, 15.552f, 11.448f, 16.0f, 12.0f, 16.0f)
                curveTo(12.552f, 16.0f, 13.0f, 15.552f, 13.0f, 15.0f)
                verticalLineTo(14.743f)
                curveTo(13.0f, 14.212f, 13.211f, 13.703f, 13.586f, 13.328f)
                lineTo(14.536f, 12.378f)
                curveTo(15.153f, 11.761f, 15.5f, 10.924f, 15.5f, 10.051f)
                curveTo(15.5f, 8.705f, 14.681f, 7.495f, 13.431f, 6.995f)
                close()
                // Four curves form a circle of radius 1 at (12, 18), the dot under the stem.
                moveTo(13.0f, 18.0f)
                curveTo(13.0f, 18.552f, 12.552f, 19.0f, 12.0f, 19.0f)
                curveTo(11.448f, 19.0f, 11.0f, 18.552f, 11.0f, 18.0f)
                curveTo(11.0f, 17.448f, 11.448f, 17.0f, 12.0f, 17.0f)
                curveTo(12.552f, 17.0f, 13.0f, 17.448f, 13.0f, 18.0f)
                close()
            }
            // A separate path lets the dot take its own fill colour; it has a single contour, so
            // the default fill type is enough.
            path(
                fill = SolidColor(Color(0xFFE6341C)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType,
            ) {
                moveTo(21.0f, 3.998f)
                moveToRelative(-4.0f, 0.0f)
                // Two half-circle arcs of radius 4, from (17, 3.998) to (25, 3.998) and back, make
                // the full dot. As in SVG path data, an arc that ends where it starts is skipped,
                // so one arc would draw nothing.
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
            }
        }
            .build()

        // The field is non-null here because it was assigned just above.
        return _QuestionWDot!!
    }

/**
 * Cache for the getter: null until the first read and never cleared in this file.
 */
private var _QuestionWDot: ImageVector? = null
