/*
 * Defines a 16dp speech-bubble outline icon as a Compose ImageVector, built on first read of the
 * property and kept in a file-private nullable field for later reads. The vector has two groups.
 * The first is an empty group clipped to the 16x16 viewport. The second is clipped to the bubble's
 * outline and holds one filled path: a band drawn 1.5 units to each side of that outline, so the
 * clip leaves only the inner 1.5-unit-wide ring visible.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Getter with a lazy cache: it returns the stored vector if one exists, otherwise builds it,
 * stores it and returns the stored reference.
 */
public val HaloIcons.X16.MessageBubbleEmpty: ImageVector
    get() {
        // The vector is built and stored only while the backing field is null; once set, later
        // reads skip the builder.
        if (_messageBubbleEmpty_X16 != null) {
            return _messageBubbleEmpty_X16!!
        }
        // The viewport matches the 16dp default size one to one, so path coordinates are in
        // dp-sized units.
        _messageBubbleEmpty_X16 = ImageVector.Builder(name = "Small.MessageBubbleEmpty", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            // Empty group clipped to the icon bounds
            group(
                clipPathData = PathData {
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(16.0f)
                    verticalLineToRelative(16.0f)
                    horizontalLineToRelative(-16.0f)
                    close()
                }
            ) {
            }
            // The clip traces the bubble: a rounded body spanning x 0..16 and y 1..14, plus a tail
            // whose corner sits near (14.5, 13.5) at the lower right.
            group(
                clipPathData = PathData {
                    // The same anchor points (8,1), (0,7.5), (8,14), (16,7.5) and the tail joints
                    // recur as the centre line of the band drawn below.
                    moveTo(8.0f, 1.0f)
                    curveTo(3.582f, 1.0f, -0.0f, 3.91f, -0.0f, 7.5f)
                    curveTo(-0.0f, 11.09f, 3.582f, 14.0f, 8.0f, 14.0f)
                    curveTo(9.257f, 14.0f, 10.446f, 13.764f, 11.504f, 13.345f)
                    lineTo(13.825f, 13.967f)
                    curveTo(14.519f, 14.152f, 15.152f, 13.519f, 14.967f, 12.825f)
                    lineTo(14.543f, 11.238f)
                    curveTo(15.46f, 10.181f, 16.0f, 8.892f, 16.0f, 7.5f)
                    curveTo(16.0f, 3.91f, 12.418f, 1.0f, 8.0f, 1.0f)
                    close()
                }
            ) {
                // Opaque black fill with no stroke. The outline look comes only from this filled
                // shape being clipped by the group above.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType
                ) {
                    // Four small pieces start at the points where the outline switches between
                    // curves and straight tail edges, and fill the joints between the band
                    // segments that follow.
                    moveTo(11.504f, 13.345f)
                    lineTo(10.951f, 11.95f)
                    curveTo(11.251f, 11.832f, 11.581f, 11.812f, 11.892f, 11.896f)
                    lineTo(11.504f, 13.345f)
                    close()
                    moveTo(13.825f, 13.967f)
                    lineTo(13.437f, 15.416f)
                    lineTo(13.437f, 15.416f)
                    lineTo(13.825f, 13.967f)
                    close()
                    moveTo(14.967f, 12.825f)
                    lineTo(13.518f, 13.213f)
                    lineTo(13.518f, 13.212f)
                    lineTo(14.967f, 12.825f)
                    close()
                    moveTo(14.543f, 11.238f)
                    lineTo(13.094f, 11.625f)
                    curveTo(12.965f, 11.145f, 13.084f, 10.632f, 13.41f, 10.256f)
                    lineTo(14.543f, 11.238f)
                    close()
                    // Top-left band segment, bounded by the outline offset inward (y 2.5, x 1.5)
                    // and outward (y -0.5, x -1.5). For example, at the top it spans y -0.5 to 2.5
                    // around the outline at y 1, and the clip keeps the 1.5 below y 1.
                    moveTo(8.0f, 1.0f)
                    verticalLineTo(2.5f)
                    curveTo(4.104f, 2.5f, 1.5f, 5.015f, 1.5f, 7.5f)
                    horizontalLineTo(-0.0f)
                    horizontalLineTo(-1.5f)
                    curveTo(-1.5f, 2.806f, 3.059f, -0.5f, 8.0f, -0.5f)
                    verticalLineTo(1.0f)
                    close()
                    // The lower-left quarter is mirrored the same way around the outline point (0,
                    // 7.5).
                    moveTo(-0.0f, 7.5f)
                    horizontalLineTo(1.5f)
                    curveTo(1.5f, 9.985f, 4.104f, 12.5f, 8.0f, 12.5f)
                    verticalLineTo(14.0f)
                    verticalLineTo(15.5f)
                    curveTo(3.059f, 15.5f, -1.5f, 12.194f, -1.5f, 7.5f)
                    horizontalLineTo(-0.0f)
                    close()
                    // The bottom segment runs from the body's lowest point (8, 14) to where the
                    // tail begins at (11.504, 13.345).
                    moveTo(8.0f, 14.0f)
                    verticalLineTo(12.5f)
                    curveTo(9.07f, 12.5f, 10.071f, 12.299f, 10.951f, 11.95f)
                    lineTo(11.504f, 13.345f)
                    lineTo(12.057f, 14.739f)
                    curveTo(10.821f, 15.229f, 9.444f, 15.5f, 8.0f, 15.5f)
                    verticalLineTo(14.0f)
                    close()
                    // The straight bottom edge of the tail is drawn as a parallelogram, offset by
                    // about 1.45 units perpendicular to the edge on each side.
                    moveTo(11.504f, 13.345f)
                    lineTo(11.892f, 11.896f)
                    lineTo(14.213f, 12.518f)
                    lineTo(13.825f, 13.967f)
                    lineTo(13.437f, 15.416f)
                    lineTo(11.116f, 14.794f)
                    lineTo(11.504f, 13.345f)
                    close()
                    // The tail tip is drawn as a rounded cap between the two straight tail edges.
                    moveTo(13.825f, 13.967f)
                    lineTo(14.213f, 12.518f)
                    curveTo(13.791f, 12.405f, 13.405f, 12.791f, 13.518f, 13.213f)
                    lineTo(14.967f, 12.825f)
                    lineTo(16.416f, 12.437f)
                    curveTo(16.9f, 14.246f, 15.246f, 15.9f, 13.437f, 15.416f)
                    lineTo(13.825f, 13.967f)
                    close()
                    // The right-hand straight edge of the tail, drawn as a parallelogram like the
                    // bottom edge.
                    moveTo(14.967f, 12.825f)
                    lineTo(13.518f, 13.212f)
                    lineTo(13.094f, 11.625f)
                    lineTo(14.543f, 11.238f)
                    lineTo(15.992f, 10.851f)
                    lineTo(16.416f, 12.438f)
                    lineTo(14.967f, 12.825f)
                    close()
                    // This segment joins the tail back into the body's right-hand curve.
                    moveTo(14.543f, 11.238f)
                    lineTo(13.41f, 10.256f)
                    curveTo(14.12f, 9.436f, 14.5f, 8.488f, 14.5f, 7.5f)
                    horizontalLineTo(16.0f)
                    horizontalLineTo(17.5f)
                    curveTo(17.5f, 9.297f, 16.8f, 10.925f, 15.676f, 12.221f)
                    lineTo(14.543f, 11.238f)
                    close()
                    // The top-right quarter closes the ring back at (8, 1).
                    moveTo(16.0f, 7.5f)
                    horizontalLineTo(14.5f)
                    curveTo(14.5f, 5.015f, 11.896f, 2.5f, 8.0f, 2.5f)
                    verticalLineTo(1.0f)
                    verticalLineTo(-0.5f)
                    curveTo(12.941f, -0.5f, 17.5f, 2.806f, 17.5f, 7.5f)
                    horizontalLineTo(16.0f)
                    close()
                }
            }
        }
        .build()
        // Returns the freshly stored instance, so this call and later calls hand out the same
        // object.
        return _messageBubbleEmpty_X16!!
    }

/**
 * File-private cache that the getter above fills on first access and never clears.
 */
private var _messageBubbleEmpty_X16: ImageVector? = null
