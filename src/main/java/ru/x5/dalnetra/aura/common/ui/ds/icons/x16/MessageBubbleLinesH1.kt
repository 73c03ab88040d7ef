/*
 * Defines a second 16 by 16 chat bubble icon with two text lines. Its outline is wider, spanning x
 * 0 to 16, with the tail at the lower right. It is built lazily and cached the same way: the
 * getter builds the ImageVector once, stores it in the private field at the end of the file, and
 * returns that instance on every read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.MessageBubbleLinesH1: ImageVector
    get() {
        // Returns the cached vector when it exists, so the builder runs only on the first read.
        if (_MessageBubbleLinesH1 != null) {
            return _MessageBubbleLinesH1!!
        }
        // The viewport matches the 16 dp size, so path units equal dp.
        _MessageBubbleLinesH1 = ImageVector.Builder(
            name = "Small.MessageBubbleLinesH1",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // DefaultFillType is non-zero winding, so the hollow middle depends on the inner
            // outline winding opposite to the outer one.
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
                // Outer edge, drawn clockwise on screen (right, then down), which gives winding +1
                // inside it.
                moveTo(8.0f, 1.0f)
                curveTo(12.418f, 1.0f, 16.0f, 3.91f, 16.0f, 7.5f)
                curveTo(16.0f, 8.892f, 15.46f, 10.181f, 14.543f, 11.238f)
                lineTo(14.967f, 12.825f)
                curveTo(15.152f, 13.519f, 14.519f, 14.152f, 13.825f, 13.967f)
                lineTo(11.504f, 13.345f)
                curveTo(10.446f, 13.764f, 9.257f, 14.0f, 8.0f, 14.0f)
                curveTo(3.582f, 14.0f, 0.0f, 11.09f, 0.0f, 7.5f)
                curveTo(0.0f, 3.91f, 3.582f, 1.0f, 8.0f, 1.0f)
                close()
                // Inner edge, drawn counter-clockwise (left, then down), which gives winding −1.
                // Inside it the total is 0, so it is left empty, and the ring is 1.5 units thick.
                // Reversing this contour would fill the whole bubble.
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
                // Shorter text line, drawn clockwise so its winding lifts the empty middle back to
                // +1 and it is filled. It runs from x 5.333 to 9.333, is about 1.333 tall around y
                // 9.333, and has end radius about 0.667.
                moveTo(8.801f, 8.68f)
                curveTo(9.104f, 8.742f, 9.333f, 9.011f, 9.333f, 9.333f)
                curveTo(9.333f, 9.655f, 9.105f, 9.924f, 8.801f, 9.986f)
                lineTo(8.667f, 10.0f)
                horizontalLineTo(6.0f)
                curveTo(5.632f, 10.0f, 5.333f, 9.701f, 5.333f, 9.333f)
                curveTo(5.333f, 8.965f, 5.632f, 8.666f, 6.0f, 8.666f)
                horizontalLineTo(8.667f)
                lineTo(8.801f, 8.68f)
                close()
                // Longer text line around y 6.667, from x 5.333 to 10.667. It uses the same
                // clockwise winding and the same rounded ends.
                moveTo(10.135f, 6.014f)
                curveTo(10.438f, 6.076f, 10.667f, 6.345f, 10.667f, 6.667f)
                curveTo(10.667f, 6.989f, 10.438f, 7.258f, 10.135f, 7.32f)
                lineTo(10.0f, 7.334f)
                horizontalLineTo(6.0f)
                curveTo(5.632f, 7.334f, 5.333f, 7.035f, 5.333f, 6.667f)
                curveTo(5.333f, 6.299f, 5.632f, 6.0f, 6.0f, 6.0f)
                horizontalLineTo(10.0f)
                lineTo(10.135f, 6.014f)
                close()
            }
        }.build()

        // Safe to assert non-null because the field was set just above.
        return _MessageBubbleLinesH1!!
    }

/**
 * Backing cache for the getter, assigned only once.
 */
private var _MessageBubbleLinesH1: ImageVector? = null
