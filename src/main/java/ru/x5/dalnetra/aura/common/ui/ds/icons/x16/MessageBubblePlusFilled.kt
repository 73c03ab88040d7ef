/*
 * Builds a 16 by 16 dp solid message-bubble icon with a plus sign cut out of it, and exposes it as
 * an extension property on HaloIcons.X16. The first read constructs the ImageVector and caches it
 * in a private top-level variable. Later reads return that cached instance. A single black path
 * holds two contours, and their opposite winding is what makes the plus a hole.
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
 * Cache for the built vector. It stays null until the getter runs once.
 */
private var _MessageBubblePlusFilled: ImageVector? = null

public val HaloIcons.X16.MessageBubblePlusFilled: ImageVector
    get() {
        // Returns the cached instance so that the path is built at most once per cache fill.
        if (_MessageBubblePlusFilled != null) return _MessageBubblePlusFilled!!
        _MessageBubblePlusFilled = Builder(
            name = "Small.MessageBubblePlusFilled", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // This is the same outer bubble and lower-right tail as MessageBubbleLinesV, but
                // with no inner ring, so the whole shape is solid.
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
                // The plus sign is traced counter-clockwise, against the clockwise bubble, so the
                // nonzero fill rule leaves it empty. Each arm is 1.334 wide (7 to 8.334), and both
                // arms span 5 to 10.334, crossing at (7.667, 7.667).
                moveTo(7.667f, 5.0f)
                curveTo(7.299f, 5.0f, 7.0f, 5.299f, 7.0f, 5.667f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.667f)
                curveTo(5.299f, 7.0f, 5.0f, 7.299f, 5.0f, 7.667f)
                curveTo(5.0f, 8.035f, 5.299f, 8.334f, 5.667f, 8.334f)
                horizontalLineTo(7.0f)
                verticalLineTo(9.667f)
                curveTo(7.0f, 10.035f, 7.299f, 10.334f, 7.667f, 10.334f)
                curveTo(8.035f, 10.334f, 8.334f, 10.035f, 8.334f, 9.667f)
                verticalLineTo(8.334f)
                horizontalLineTo(9.667f)
                // The right and left ends of the horizontal arm are rounded with short curves,
                // like the rounded tips of the vertical arm.
                lineTo(9.802f, 8.32f)
                curveTo(10.105f, 8.258f, 10.334f, 7.989f, 10.334f, 7.667f)
                curveTo(10.334f, 7.345f, 10.105f, 7.076f, 9.802f, 7.014f)
                lineTo(9.667f, 7.0f)
                horizontalLineTo(8.334f)
                verticalLineTo(5.667f)
                curveTo(8.334f, 5.299f, 8.035f, 5.0f, 7.667f, 5.0f)
                close()
            }
        }.build()
        // The variable is non-null here because it was assigned just above.
        return _MessageBubblePlusFilled!!
    }
