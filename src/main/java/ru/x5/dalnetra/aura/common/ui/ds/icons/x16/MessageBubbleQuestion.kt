/*
 * Lazily builds a 16 by 16 dp vector icon of a speech bubble holding a question mark and exposes
 * it as an extension property on HaloIcons.X16. The first read runs the builder and caches the
 * result in a file-private field, and later reads return that cached instance. The path uses the
 * same bubble and inner outline as the plus variant, so the two icons share a silhouette. Inside
 * the bubble it adds two filled shapes, a dot and a hooked question-mark stroke.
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
 * Cache for the built icon. It is null before the first read and is not cleared anywhere in this
 * file.
 */
private var _MessageBubbleQuestion: ImageVector? = null

public val HaloIcons.X16.MessageBubbleQuestion: ImageVector
    get() {
        // Returning the cached value on every later read avoids rebuilding the path each time the
        // property is accessed.
        if (_MessageBubbleQuestion != null) return _MessageBubbleQuestion!!

        // The 16-unit viewport equals the 16 dp default, so one path unit maps to one dp at the
        // default size.
        _MessageBubbleQuestion = Builder(
            name = "Small.MessageBubbleQuestion",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // The path has no stroke, so only the fixed black NonZero fill affects the result.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer bubble winds clockwise across x 0 to 16 and y 1 to 14, with its tail
                // at the lower right.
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
                // This counter-clockwise outline, 1.5 units inside the outer one, cancels the fill
                // under NonZero and hollows the bubble into a ring.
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
                // The dot is a circle of radius about 0.667 centred at (8, 10.667), drawn as four
                // quarter curves. Its top at y 10.001 sits about 0.33 units below the stem's
                // bottom at 9.668, so the two shapes stay separate.
                moveTo(8.0f, 10.001f)
                curveTo(8.368f, 10.001f, 8.666f, 10.299f, 8.666f, 10.667f)
                curveTo(8.666f, 11.035f, 8.368f, 11.334f, 8.0f, 11.334f)
                curveTo(7.632f, 11.334f, 7.333f, 11.035f, 7.333f, 10.667f)
                curveTo(7.333f, 10.299f, 7.632f, 10.001f, 8.0f, 10.001f)
                close()
                // The hook outline starts at its upper left and arcs over the top to the right. It
                // then narrows into the stem between x 7.333 and 8.666, which ends at y 9.668.
                // From there it returns along the inner edge to the left tip near (6.666, 7.001).
                moveTo(7.308f, 4.315f)
                curveTo(7.93f, 4.067f, 8.636f, 4.144f, 9.189f, 4.521f)
                lineTo(9.216f, 4.539f)
                curveTo(10.459f, 5.387f, 10.351f, 7.253f, 9.02f, 7.952f)
                curveTo(8.803f, 8.066f, 8.666f, 8.292f, 8.666f, 8.537f)
                verticalLineTo(9.001f)
                curveTo(8.666f, 9.369f, 8.367f, 9.668f, 7.999f, 9.668f)
                curveTo(7.631f, 9.667f, 7.333f, 9.369f, 7.333f, 9.001f)
                verticalLineTo(8.537f)
                curveTo(7.333f, 7.796f, 7.744f, 7.116f, 8.399f, 6.771f)
                curveTo(8.841f, 6.54f, 8.877f, 5.921f, 8.465f, 5.641f)
                lineTo(8.438f, 5.623f)
                curveTo(8.252f, 5.496f, 8.014f, 5.47f, 7.804f, 5.554f)
                lineTo(7.784f, 5.561f)
                curveTo(7.512f, 5.67f, 7.333f, 5.934f, 7.333f, 6.228f)
                verticalLineTo(6.335f)
                curveTo(7.333f, 6.703f, 7.034f, 7.001f, 6.666f, 7.001f)
                curveTo(6.298f, 7.001f, 5.999f, 6.703f, 5.999f, 6.335f)
                verticalLineTo(6.228f)
                curveTo(5.999f, 5.389f, 6.511f, 4.635f, 7.289f, 4.323f)
                lineTo(7.308f, 4.315f)
                close()
            }
        }.build()

        // This returns the instance stored just above, so the first read and every later read give
        // the same ImageVector.
        return _MessageBubbleQuestion!!
    }
