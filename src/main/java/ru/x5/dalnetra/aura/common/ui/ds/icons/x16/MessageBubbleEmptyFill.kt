/*
 * Defines a 16 dp message-bubble icon as a Compose ImageVector extension on HaloIcons.X16, backed
 * by a file-level cache. The getter builds the vector once and returns the stored instance on
 * later reads. The vector has one group clipped to the 16 by 16 viewport, holding one black,
 * non-zero filled path: an oval body with a tail at the lower right.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector. It is null until the getter first runs, and after that every read reuses
 * the same object instead of rebuilding the path.
 */
private var _messageBubbleEmptyFill: ImageVector? = null

/**
 * Small/Message bubble:empty_fill - Иконка: Small/Message bubble:empty_fill
 *
 * Использование:
 * ```
 * Icon(
 *     imageVector = HaloIcons.X16.MessageBubbleEmptyFill,
 *     contentDescription = "Choice Box",
 *     tint = Color.White
 * )
 * ```
 */
public val HaloIcons.X16.MessageBubbleEmptyFill: ImageVector
    get() {
        // Once the vector is built, it is returned here without touching the builder.
        if (_messageBubbleEmptyFill != null) {
            return _messageBubbleEmptyFill!!
        }
        // The viewport equals the default size, so at default size one path unit maps to one dp.
        _messageBubbleEmptyFill = ImageVector.Builder(
            name = "Small.MessageBubbleEmptyFill",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Группа: Small/Message bubble:empty_fill
            group(
                name = "",
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = PathBuilder().apply {
                    // The clip rectangle runs from (0,0) to (16,16), which is the whole viewport,
                    // so it trims nothing inside the icon's bounds.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes,
            ) {
                // Контур
                // fill: #000000
                // fill-opacity: 1
                // stroke: none
                // stroke-width: 0
                // stroke-opacity: 1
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
                    // Path data:
                    // M8 1
                    // C12.418 1 16 3.91 16 7.5
                    // C16 8.892 15.46 10.181 14.543 11.238
                    // L14.967 12.825
                    // C15.152 13.519 14.519 14.152 13.825 13.967
                    // L11.504 13.345
                    // C10.446 13.764 9.257 14 8 14
                    // C3.582 14 -0 11.09 -0 7.5
                    // C-0 3.91 3.582 1 8 1
                    // Z
                    moveTo(8f, 1f)
                    // The body is drawn clockwise in curve segments through (8,1) at the top, x=16
                    // on the right, (8,14) at the bottom and x=0 on the left. It is 16 wide and 13
                    // tall, centred at (8,7.5).
                    curveTo(12.418f, 1f, 16f, 3.91f, 16f, 7.5f)
                    curveTo(16f, 8.892f, 15.46f, 10.181f, 14.543f, 11.238f)
                    // The tail leaves the oval here and runs down-right to (14.967,12.825). It
                    // rounds its tip, then returns left to (11.504,13.345) before the bottom curve
                    // resumes.
                    lineTo(14.967f, 12.825f)
                    curveTo(15.152f, 13.519f, 14.519f, 14.152f, 13.825f, 13.967f)
                    lineTo(11.504f, 13.345f)
                    curveTo(10.446f, 13.764f, 9.257f, 14f, 8f, 14f)
                    // -0f equals 0f as a coordinate, so the left edge lies exactly on x=0.
                    curveTo(3.582f, 14f, -0f, 11.09f, -0f, 7.5f)
                    curveTo(-0f, 3.91f, 3.582f, 1f, 8f, 1f)
                    close()
                }
            }
        }.build()
        // The non-null assertion holds because the assignment above has just stored the built
        // vector.
        return _messageBubbleEmptyFill!!
    }
