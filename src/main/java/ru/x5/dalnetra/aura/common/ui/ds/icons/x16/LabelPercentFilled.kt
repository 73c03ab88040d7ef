/*
 * Builds a 16 dp icon in Compose: a scalloped badge outline with a diagonal bar and two round dots
 * cut out of it as holes. The vector is built on first access through the getter, stored in the
 * private field at the end of the file, and that same instance is returned after that. Every shape
 * is one black-filled path inside a clip group, and its even-odd fill rule is what turns the inner
 * shapes into holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.LabelPercentFilled: ImageVector
    get() {
        // The property is a top-level var, so Kotlin will not smart-cast it after the null check,
        // and the `!!` is needed. Once the field is set, this branch returns the cached vector
        // without building it again.
        if (_LabelPercentFilled != null) {
            return _LabelPercentFilled!!
        }
        // A 16 dp default size over a 16-unit viewport maps one path unit to one dp at the default
        // size. The name string becomes the built vector's name.
        _LabelPercentFilled = Builder(name = "Small.LabelPercentFilled", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            // Clip the group to the 16x16 viewport
            group(clipPathData = PathData {
                // Every fill coordinate below lies between 0.406 and 15.567 on both axes, inside
                // this 0..16 rectangle. The clip therefore removes nothing from the current shape
                // and only matters if points are moved past the viewport edge.
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(16.0f)
                verticalLineToRelative(16.0f)
                horizontalLineToRelative(-16.0f)
                close()
            }) {
                // With a null stroke there is no outline, so the cap, join and miter values have
                // no visible effect. EvenOdd is required: the bar and the dots lie inside the
                // outer outline, and an even crossing count makes them transparent holes.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                        DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                        PathFillType.EvenOdd) {
                    // The outer badge edge runs from (8.753, 0.862) around the icon, alternating
                    // straight segments with short curves that round each notch and tip. It ends
                    // back at its start point before close().
                    moveTo(8.753f, 0.862f)
                    curveTo(8.355f, 0.406f, 7.645f, 0.406f, 7.247f, 0.862f)
                    lineTo(6.661f, 1.533f)
                    curveTo(6.405f, 1.826f, 6.003f, 1.944f, 5.63f, 1.836f)
                    lineTo(4.775f, 1.588f)
                    curveTo(4.193f, 1.42f, 3.596f, 1.803f, 3.507f, 2.403f)
                    lineTo(3.377f, 3.283f)
                    curveTo(3.32f, 3.668f, 3.046f, 3.985f, 2.674f, 4.096f)
                    lineTo(1.82f, 4.35f)
                    curveTo(1.24f, 4.523f, 0.945f, 5.168f, 1.194f, 5.72f)
                    lineTo(1.561f, 6.531f)
                    curveTo(1.721f, 6.886f, 1.662f, 7.3f, 1.408f, 7.595f)
                    lineTo(0.828f, 8.27f)
                    curveTo(0.433f, 8.73f, 0.534f, 9.432f, 1.042f, 9.761f)
                    lineTo(1.789f, 10.246f)
                    curveTo(2.115f, 10.457f, 2.289f, 10.838f, 2.236f, 11.223f)
                    lineTo(2.112f, 12.105f)
                    curveTo(2.029f, 12.705f, 2.493f, 13.241f, 3.099f, 13.243f)
                    lineTo(3.989f, 13.247f)
                    curveTo(4.378f, 13.248f, 4.73f, 13.475f, 4.893f, 13.828f)
                    lineTo(5.266f, 14.636f)
                    curveTo(5.52f, 15.186f, 6.201f, 15.386f, 6.712f, 15.061f)
                    lineTo(7.463f, 14.582f)
                    curveTo(7.79f, 14.373f, 8.21f, 14.373f, 8.537f, 14.582f)
                    lineTo(9.288f, 15.061f)
                    curveTo(9.799f, 15.386f, 10.48f, 15.186f, 10.734f, 14.636f)
                    lineTo(11.107f, 13.828f)
                    curveTo(11.269f, 13.475f, 11.622f, 13.248f, 12.011f, 13.247f)
                    lineTo(12.901f, 13.243f)
                    curveTo(13.507f, 13.241f, 13.971f, 12.705f, 13.887f, 12.105f)
                    lineTo(13.764f, 11.223f)
                    curveTo(13.71f, 10.838f, 13.885f, 10.457f, 14.211f, 10.246f)
                    lineTo(14.958f, 9.761f)
                    curveTo(15.466f, 9.432f, 15.567f, 8.73f, 15.172f, 8.27f)
                    lineTo(14.592f, 7.595f)
                    curveTo(14.338f, 7.3f, 14.279f, 6.886f, 14.439f, 6.531f)
                    lineTo(14.806f, 5.72f)
                    curveTo(15.055f, 5.168f, 14.76f, 4.523f, 14.18f, 4.35f)
                    lineTo(13.326f, 4.096f)
                    curveTo(12.954f, 3.985f, 12.679f, 3.668f, 12.623f, 3.283f)
                    lineTo(12.493f, 2.403f)
                    curveTo(12.404f, 1.803f, 11.807f, 1.42f, 11.225f, 1.588f)
                    lineTo(10.37f, 1.836f)
                    curveTo(9.997f, 1.944f, 9.595f, 1.826f, 9.339f, 1.533f)
                    lineTo(8.753f, 0.862f)
                    close()
                    // This is the diagonal bar, from about (5, 11) to (11, 5). Each pair of curves
                    // rounds one end around the corner points (11.03, 4.97) and (4.97, 11.03), and
                    // the straight lines form its long sides.
                    moveTo(11.03f, 6.03f)
                    curveTo(11.323f, 5.737f, 11.323f, 5.263f, 11.03f, 4.97f)
                    curveTo(10.737f, 4.677f, 10.263f, 4.677f, 9.97f, 4.97f)
                    lineTo(4.97f, 9.97f)
                    curveTo(4.677f, 10.263f, 4.677f, 10.737f, 4.97f, 11.03f)
                    curveTo(5.263f, 11.323f, 5.737f, 11.323f, 6.03f, 11.03f)
                    lineTo(11.03f, 6.03f)
                    close()
                    // A circle of radius 1 centred at (6, 6), made of four cubic quarter arcs. The
                    // 0.552 control offset is the usual cubic approximation of a quarter circle of
                    // radius 1.
                    moveTo(6.0f, 7.0f)
                    curveTo(6.552f, 7.0f, 7.0f, 6.552f, 7.0f, 6.0f)
                    curveTo(7.0f, 5.448f, 6.552f, 5.0f, 6.0f, 5.0f)
                    curveTo(5.448f, 5.0f, 5.0f, 5.448f, 5.0f, 6.0f)
                    curveTo(5.0f, 6.552f, 5.448f, 7.0f, 6.0f, 7.0f)
                    close()
                    // A circle of radius 1 centred at (10, 10). It is traced clockwise on screen
                    // while the one at (6, 6) is traced counter-clockwise, which makes no
                    // difference under even-odd filling.
                    moveTo(11.0f, 10.0f)
                    curveTo(11.0f, 10.552f, 10.552f, 11.0f, 10.0f, 11.0f)
                    curveTo(9.448f, 11.0f, 9.0f, 10.552f, 9.0f, 10.0f)
                    curveTo(9.0f, 9.448f, 9.448f, 9.0f, 10.0f, 9.0f)
                    curveTo(10.552f, 9.0f, 11.0f, 9.448f, 11.0f, 10.0f)
                    close()
                }
            }
        }
        .build()
        // This cannot be null here, because the field was assigned the result of build() just
        // above.
        return _LabelPercentFilled!!
    }

/**
 * Holds the cached vector. It stays null until the getter first runs, and only that getter writes
 * it.
 */
private var _LabelPercentFilled: ImageVector? = null
