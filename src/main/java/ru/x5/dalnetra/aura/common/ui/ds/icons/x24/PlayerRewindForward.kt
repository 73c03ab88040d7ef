/*
 * Defines a lazily built 24dp "rewind forward" icon on HaloIcons.X24, made of two right-pointing
 * filled black triangles. Its x coordinates mirror the back icon's as x → 24.5 − x, so a tip at
 * 3.229 becomes 21.271. The getter fills the file-private cache on the first read and returns the
 * cached vector after that.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.PlayerRewindForward: ImageVector
    get() {
        // Returns the cached instance, so every later read skips rebuilding the paths.
        if (_playerRewindForward != null) {
            return _playerRewindForward!!
        }
        _playerRewindForward = ImageVector.Builder(
            name = "Medium.PlayerRewindForward",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Draws the right triangle: its flat side is at x=12.0 and its rounded tip is near
            // x=21.3.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(12.0f, 17.186f)
                verticalLineTo(6.923f)
                curveTo(12.0f, 6.114f, 12.912f, 5.64f, 13.574f, 6.105f)
                lineTo(21.271f, 11.506f)
                curveTo(21.855f, 11.916f, 21.834f, 12.789f, 21.231f, 13.17f)
                lineTo(13.534f, 18.031f)
                curveTo(12.868f, 18.452f, 12.0f, 17.973f, 12.0f, 17.186f)
                close()
            }
            // Draws the same shape 9 units further left, with its flat side at 3.0 and its tip
            // near 12.3, where it meets the first triangle.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(3.0f, 17.186f)
                verticalLineTo(6.923f)
                curveTo(3.0f, 6.114f, 3.912f, 5.64f, 4.574f, 6.105f)
                lineTo(12.271f, 11.506f)
                curveTo(12.856f, 11.916f, 12.834f, 12.789f, 12.231f, 13.17f)
                lineTo(4.534f, 18.031f)
                curveTo(3.868f, 18.452f, 3.0f, 17.973f, 3.0f, 17.186f)
                close()
            }
        }.build()

        return _playerRewindForward!!
    }

/**
 * Backing field for the getter, left null until the first access.
 */
private var _playerRewindForward: ImageVector? = null
