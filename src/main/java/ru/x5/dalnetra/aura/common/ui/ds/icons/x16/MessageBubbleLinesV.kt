/*
 * Builds a 16 by 16 dp message-bubble icon with two vertical bars inside it, and exposes it as an
 * extension property on HaloIcons.X16. The first read of the getter creates the ImageVector and
 * stores it in a private top-level variable. Every later read returns that same instance. The
 * drawing is one black-filled path with four closed contours: the outer bubble, an inner hole and
 * two bars.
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

/**
 * Holds the built icon. It is null until the getter first runs, and nothing in this code resets it
 * afterwards.
 */
private var _MessageBubbleLinesV: ImageVector? = null

public val HaloIcons.X16.MessageBubbleLinesV: ImageVector
    get() {
        // Once the vector is cached, reads skip the Builder entirely and return the stored
        // instance.
        if (_MessageBubbleLinesV != null) return _MessageBubbleLinesV!!
        _MessageBubbleLinesV = Builder(
            name = "Small.MessageBubbleLinesV", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f,
        ).apply {
            // DefaultFillType is the nonzero rule, so the drawing direction of each contour
            // decides whether it is filled or left as a hole.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // The outer bubble is traced clockwise on screen as an ellipse-like shape spanning
                // x 0 to 16 and y 1 to 14.
                moveTo(8.0f, 1.0f)
                curveTo(12.418f, 1.0f, 16.0f, 3.91f, 16.0f, 7.5f)
                curveTo(16.0f, 8.892f, 15.46f, 10.181f, 14.543f, 11.238f)
                // These steps form the rounded tail at the lower right, reaching out to about
                // (14.97, 12.83) before rejoining the bottom edge near (11.5, 13.35).
                lineTo(14.967f, 12.825f)
                curveTo(15.152f, 13.519f, 14.519f, 14.152f, 13.825f, 13.967f)
                lineTo(11.504f, 13.345f)
                curveTo(10.446f, 13.764f, 9.257f, 14.0f, 8.0f, 14.0f)
                curveTo(3.582f, 14.0f, 0.0f, 11.09f, 0.0f, 7.5f)
                curveTo(0.0f, 3.91f, 3.582f, 1.0f, 8.0f, 1.0f)
                close()
                // This inner contour runs the opposite way, leftwards from the top, so the nonzero
                // rule leaves it unfilled. That turns the bubble into a ring 1.5 units wide, with
                // a matching notch toward the tail.
                moveTo(8.0f, 2.5f)
                curveTo(4.104f, 2.5f, 1.5f, 5.015f, 1.5f, 7.5f)
                curveTo(1.5f, 9.985f, 4.104f, 12.5f, 8.0f, 12.5f)
                curveTo(9.07f, 12.5f, 10.071f, 12.299f, 10.951f, 11.95f)
                curveTo(11.251f, 11.831f, 11.581f, 11.812f, 11.893f, 11.896f)
                lineTo(13.265f, 12.263f)
                lineTo(13.094f, 11.625f)
                curveTo(12.965f, 11.144f, 13.084f, 10.632f, 13.41f, 10.256f)
                curveTo(14.121f, 9.436f, 14.5f, 8.488f, 14.5f, 7.5f)
                curveTo(14.5f, 5.015f, 11.896f, 2.5f, 8.0f, 2.5f)
                close()
                // The first bar is drawn clockwise again, so it is filled inside the hole. It
                // spans x 6 to 7.334 and y 4.834 to 9.667, with rounded ends.
                moveTo(6.667f, 4.834f)
                curveTo(6.989f, 4.834f, 7.258f, 5.063f, 7.32f, 5.366f)
                lineTo(7.334f, 5.5f)
                verticalLineTo(9.0f)
                curveTo(7.334f, 9.368f, 7.035f, 9.667f, 6.667f, 9.667f)
                curveTo(6.299f, 9.667f, 6.0f, 9.368f, 6.0f, 9.0f)
                verticalLineTo(5.5f)
                lineTo(6.014f, 5.366f)
                curveTo(6.076f, 5.062f, 6.345f, 4.834f, 6.667f, 4.834f)
                close()
                // The second bar sits at x 8.666 to 10 and starts lower, at y 6 instead of 4.834.
                // Both bars end at y 9.667, so their bottoms line up.
                moveTo(9.333f, 6.0f)
                curveTo(9.655f, 6.0f, 9.924f, 6.229f, 9.986f, 6.532f)
                lineTo(10.0f, 6.667f)
                verticalLineTo(9.0f)
                curveTo(10.0f, 9.368f, 9.701f, 9.667f, 9.333f, 9.667f)
                curveTo(8.965f, 9.667f, 8.666f, 9.368f, 8.666f, 9.0f)
                verticalLineTo(6.667f)
                lineTo(8.68f, 6.532f)
                curveTo(8.742f, 6.229f, 9.011f, 6.0f, 9.333f, 6.0f)
                close()
            }
        }.build()
        // The variable is non-null here because it was assigned just above.
        return _MessageBubbleLinesV!!
    }
