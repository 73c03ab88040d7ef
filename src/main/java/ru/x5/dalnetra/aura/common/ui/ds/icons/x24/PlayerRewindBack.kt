/*
 * Defines a lazily built 24dp "rewind back" icon as an extension property on HaloIcons.X24, drawn
 * as two left-pointing filled black triangles with rounded corners. The getter builds the
 * ImageVector once, stores it in the file-private backing field, and returns that same instance on
 * every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.PlayerRewindBack: ImageVector
    get() {
        // Reuses the vector cached by an earlier read, so the path data is built at most once per
        // non-null cache.
        if (_playerRewindBack != null) {
            return _playerRewindBack!!
        }
        // The viewport matches the default size, so one path unit equals 1dp.
        _playerRewindBack = ImageVector.Builder(
            name = "Medium.PlayerRewindBack",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Draws the left triangle: its flat side is at x=12.5 and its rounded tip is near x=3.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(12.5f, 17.186f)
                verticalLineTo(6.923f)
                curveTo(12.5f, 6.114f, 11.588f, 5.64f, 10.926f, 6.105f)
                lineTo(3.229f, 11.506f)
                curveTo(2.645f, 11.916f, 2.666f, 12.789f, 3.269f, 13.17f)
                lineTo(10.966f, 18.031f)
                curveTo(11.632f, 18.452f, 12.5f, 17.973f, 12.5f, 17.186f)
                close()
            }
            // Draws the same triangle shifted 9 units right, so its flat side is at 21.5 and its
            // tip sits near 12.2, touching the first shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(21.5f, 17.186f)
                verticalLineTo(6.923f)
                curveTo(21.5f, 6.114f, 20.588f, 5.64f, 19.926f, 6.105f)
                lineTo(12.229f, 11.506f)
                curveTo(11.644f, 11.916f, 11.666f, 12.789f, 12.269f, 13.17f)
                lineTo(19.966f, 18.031f)
                curveTo(20.632f, 18.452f, 21.5f, 17.973f, 21.5f, 17.186f)
                close()
            }
        }.build()

        return _playerRewindBack!!
    }

/**
 * Holds the cached vector and stays null until the getter first runs.
 */
private var _playerRewindBack: ImageVector? = null
