/*
 * Builds a 22dp vector icon on first access and caches it in a file-private field, so later reads
 * return the same ImageVector. The icon has two filled paths drawn in order: an opaque
 * rounded-square background, then a white shape painted on top of it.
 */
package ru.x5.dalnetra.features.main.orange.common.presentation.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val orangeIcon: ImageVector
    get() {
        // A non-null cache means the icon was already built, so the paths are not rebuilt.
        if (_orangeIcon != null) {
            return _orangeIcon!!
        }
        // The viewport matches the 22dp default size, so one path unit is one dp and coordinates
        // run from 0 to 22.
        _orangeIcon = ImageVector.Builder(
            name = "orangeicon", defaultWidth = 22.0.dp, defaultHeight =
                22.0.dp, viewportWidth = 22.0f, viewportHeight = 22.0f
        ).apply {
            // The background is a square whose corners are curves about 9.15 units long, for
            // example from (0, 9.15279) to (9.15279, 0), joined by straight edges from 9.15279 to
            // 12.8472.
            path(fill = SolidColor(Color(0xFFF76100))) {
                moveTo(0.0f, 9.15279f)
                curveTo(0.0f, 5.94901f, 0.0f, 4.34713f, 0.623497f, 3.12345f)
                curveTo(1.17194f, 2.04706f, 2.04706f, 1.17194f, 3.12345f, 0.623497f)
                curveTo(4.34713f, 0.0f, 5.94901f, 0.0f, 9.15279f, 0.0f)
                horizontalLineTo(12.8472f)
                curveTo(16.051f, 0.0f, 17.6529f, 0.0f, 18.8766f, 0.623497f)
                curveTo(19.9529f, 1.17194f, 20.828f, 2.04706f, 21.3764f, 3.12345f)
                curveTo(22.0f, 4.34713f, 22.0f, 5.94901f, 22.0f, 9.15279f)
                verticalLineTo(12.8472f)
                curveTo(22.0f, 16.051f, 22.0f, 17.6529f, 21.3764f, 18.8766f)
                curveTo(20.828f, 19.9529f, 19.9529f, 20.828f, 18.8766f, 21.3764f)
                curveTo(17.6529f, 22.0f, 16.051f, 22.0f, 12.8472f, 22.0f)
                horizontalLineTo(9.15279f)
                curveTo(5.94901f, 22.0f, 4.34713f, 22.0f, 3.12345f, 21.3764f)
                curveTo(2.04706f, 20.828f, 1.17194f, 19.9529f, 0.623497f, 18.8766f)
                curveTo(0.0f, 17.6529f, 0.0f, 16.051f, 0.0f, 12.8472f)
                verticalLineTo(9.15279f)
                close()
            }
            // The white shape has an almost flat top near y=11 between x≈3.99 and x≈18.1 and a
            // rounded bottom that reaches y=18.2033.
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                moveTo(17.37f, 11.0626f)
                curveTo(17.9935f, 11.1032f, 18.1927f, 11.5701f, 18.095f, 12.1845f)
                curveTo(17.8598f, 13.6627f, 17.1639f, 15.0401f, 16.0921f, 16.1118f)
                curveTo(14.753f, 17.451f, 12.9367f, 18.2033f, 11.0429f, 18.2033f)
                curveTo(9.14906f, 18.2033f, 7.33278f, 17.451f, 5.99364f, 16.1118f)
                curveTo(4.92188f, 15.0401f, 4.22598f, 13.6627f, 3.99082f, 12.1845f)
                curveTo(3.89308f, 11.5701f, 4.09311f, 11.1036f, 4.71578f, 11.0626f)
                curveTo(5.33845f, 11.0216f, 8.57173f, 11.0f, 11.0429f, 11.0f)
                curveTo(13.5141f, 11.0f, 16.7465f, 11.022f, 17.37f, 11.0626f)
                close()
            }
        }.build()
        // The field was just assigned from build(), so the non-null assertion holds.
        return _orangeIcon!!
    }

/**
 * Backing cache for orangeIcon, which is null until the first read.
 */
private var _orangeIcon: ImageVector? = null
