/*
 * Lazily builds a 16 by 16 dp vector icon of a speech bubble with a plus sign and exposes it as an
 * extension property on HaloIcons.X16. The first read runs the ImageVector builder and stores the
 * result in a file-private nullable field, and every later read returns that stored instance. The
 * icon is one black fill-only path made of three subpaths: the outer bubble with a tail at the
 * lower right, an inner outline that cuts the bubble into a ring, and the plus sign.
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
 * Holds the built icon. It stays null until the property is first read, and nothing in this file
 * resets it afterwards.
 */
private var _MessageBubblePlus: ImageVector? = null

public val HaloIcons.X16.MessageBubblePlus: ImageVector
    get() {
        // Once the field is set, every read returns the same instance, so the path data is turned
        // into an ImageVector only once.
        if (_MessageBubblePlus != null) return _MessageBubblePlus!!

        // The viewport matches the default size, so one path unit is one dp at 16 dp. At 24 dp,
        // for example, each unit becomes 1.5 dp.
        _MessageBubblePlus = Builder(
            name = "Small.MessageBubblePlus",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // Because stroke is null, the stroke width, cap, join and miter settings have no
            // visible effect. Only the black fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer subpath spans x 0 to 16 and y 1 to 14 and runs clockwise from the top
                // centre. The tail corner sits near (14.5, 12.8).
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
                // The inner outline lies 1.5 units inside the outer one and runs
                // counter-clockwise. Under NonZero the two windings cancel, which leaves only the
                // 1.5-unit ring filled.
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
                // The plus sign has a vertical bar from x 7 to 8.334 and a horizontal bar from y 7
                // to 8.334, with rounded ends, centred near (7.667, 7.667). It winds clockwise, so
                // it fills inside the hollow middle.
                moveTo(7.667f, 5.0f)
                curveTo(8.035f, 5.0f, 8.334f, 5.299f, 8.334f, 5.667f)
                verticalLineTo(7.0f)
                horizontalLineTo(9.667f)
                lineTo(9.802f, 7.014f)
                curveTo(10.105f, 7.076f, 10.334f, 7.345f, 10.334f, 7.667f)
                curveTo(10.334f, 7.989f, 10.105f, 8.258f, 9.802f, 8.32f)
                lineTo(9.667f, 8.334f)
                horizontalLineTo(8.334f)
                verticalLineTo(9.667f)
                curveTo(8.334f, 10.035f, 8.035f, 10.334f, 7.667f, 10.334f)
                curveTo(7.299f, 10.334f, 7.0f, 10.035f, 7.0f, 9.667f)
                verticalLineTo(8.334f)
                horizontalLineTo(5.667f)
                curveTo(5.299f, 8.334f, 5.0f, 8.035f, 5.0f, 7.667f)
                curveTo(5.0f, 7.299f, 5.299f, 7.0f, 5.667f, 7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.667f)
                curveTo(7.0f, 5.299f, 7.299f, 5.0f, 7.667f, 5.0f)
                close()
            }
        }.build()

        // The builder result was just assigned to the field above, so this returns that newly
        // stored instance.
        return _MessageBubblePlus!!
    }
