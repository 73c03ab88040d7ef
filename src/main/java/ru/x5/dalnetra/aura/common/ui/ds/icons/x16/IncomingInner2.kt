/*
 * Builds a 16×16 dp black vector icon on first read and reuses it afterwards through a private
 * file-level cache. One NonZero-filled path draws a wide rounded-rectangle outline, a
 * right-pointing arrow on its left side, and a small ring on its right side.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.IncomingInner2: ImageVector
    get() {
        // Once the vector has been built, this early return skips the builder, so every later read
        // returns the same instance.
        if (_IncomingInner2 != null) {
            return _IncomingInner2!!
        }
        // With both the viewport and the default size set to 16, one path unit maps to one dp at
        // default size.
        _IncomingInner2 = ImageVector.Builder(
            name = "Small.IncomingInner2",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                // The outer rectangle is wider than it is tall: x 0.584 to 15.417 and y 1.917 to
                // 14.084, with a corner radius of about 2.08 (15.417 − 13.334).
                moveTo(13.334f, 1.917f)
                curveTo(14.484f, 1.917f, 15.417f, 2.85f, 15.417f, 4f)
                verticalLineTo(12f)
                curveTo(15.417f, 13.15f, 14.484f, 14.084f, 13.334f, 14.084f)
                horizontalLineTo(2.667f)
                curveTo(1.516f, 14.084f, 0.584f, 13.15f, 0.584f, 12f)
                verticalLineTo(4f)
                curveTo(0.584f, 2.85f, 1.516f, 1.917f, 2.667f, 1.917f)
                horizontalLineTo(13.334f)
                close()
                // The inner rectangle is inset 1.5 units (x 2.084 to 13.917) and is traced
                // counterclockwise against the clockwise outer one, so NonZero leaves the space
                // between them as the hole.
                moveTo(2.667f, 3.417f)
                curveTo(2.345f, 3.417f, 2.084f, 3.678f, 2.084f, 4f)
                verticalLineTo(12f)
                curveTo(2.084f, 12.322f, 2.345f, 12.584f, 2.667f, 12.584f)
                horizontalLineTo(13.334f)
                curveTo(13.656f, 12.584f, 13.917f, 12.322f, 13.917f, 12f)
                verticalLineTo(4f)
                curveTo(13.917f, 3.678f, 13.656f, 3.417f, 13.334f, 3.417f)
                horizontalLineTo(2.667f)
                close()
                // Arrow with its tip at (9.417, 8); the shaft runs from x 3.25 to 6.856 across the
                // band y 7.25 to 8.75.
                moveTo(6.136f, 5.47f)
                curveTo(6.429f, 5.177f, 6.904f, 5.177f, 7.197f, 5.47f)
                lineTo(9.197f, 7.47f)
                curveTo(9.337f, 7.61f, 9.417f, 7.801f, 9.417f, 8f)
                curveTo(9.417f, 8.199f, 9.337f, 8.39f, 9.197f, 8.53f)
                lineTo(7.197f, 10.53f)
                lineTo(7.139f, 10.582f)
                curveTo(6.845f, 10.822f, 6.411f, 10.804f, 6.136f, 10.53f)
                curveTo(5.862f, 10.256f, 5.844f, 9.821f, 6.085f, 9.526f)
                lineTo(6.136f, 9.47f)
                lineTo(6.856f, 8.75f)
                horizontalLineTo(4f)
                curveTo(3.586f, 8.75f, 3.25f, 8.414f, 3.25f, 8f)
                curveTo(3.25f, 7.586f, 3.586f, 7.25f, 4f, 7.25f)
                horizontalLineTo(6.856f)
                lineTo(6.136f, 6.53f)
                curveTo(5.844f, 6.237f, 5.844f, 5.763f, 6.136f, 5.47f)
                close()
                // Outer edge of the ring: a circle centered near (11.334, 8) with radius about
                // 1.416 (12.75 − 11.334), traced clockwise starting from the top-right.
                moveTo(11.478f, 6.59f)
                curveTo(12.193f, 6.662f, 12.75f, 7.267f, 12.75f, 8f)
                curveTo(12.75f, 8.782f, 12.116f, 9.416f, 11.334f, 9.416f)
                curveTo(10.6f, 9.416f, 9.996f, 8.859f, 9.923f, 8.145f)
                lineTo(9.917f, 8f)
                lineTo(9.923f, 7.854f)
                curveTo(9.996f, 7.14f, 10.6f, 6.583f, 11.334f, 6.583f)
                lineTo(11.478f, 6.59f)
                close()
                // A tiny circle of radius about 0.083 at the same center, traced counterclockwise
                // so that it is cut out of the disc above and leaves a pinhole.
                moveTo(11.334f, 7.916f)
                curveTo(11.288f, 7.916f, 11.25f, 7.954f, 11.25f, 8f)
                lineTo(11.257f, 8.032f)
                curveTo(11.269f, 8.062f, 11.299f, 8.083f, 11.334f, 8.083f)
                curveTo(11.368f, 8.083f, 11.397f, 8.062f, 11.41f, 8.032f)
                lineTo(11.417f, 8f)
                lineTo(11.41f, 7.967f)
                curveTo(11.401f, 7.947f, 11.385f, 7.931f, 11.366f, 7.923f)
                lineTo(11.334f, 7.916f)
                close()
            }
        }.build()

        return _IncomingInner2!!
    }

/**
 * Holds the built vector between reads; null only until the getter runs for the first time.
 */
private var _IncomingInner2: ImageVector? = null
