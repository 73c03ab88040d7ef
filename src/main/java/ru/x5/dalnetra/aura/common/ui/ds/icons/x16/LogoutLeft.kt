/*
 * Supplies a 16 by 16 dp vector image as an extension property on HaloIcons.X16, cached in a
 * private file-level field so that ImageVector.Builder runs only on the first read. The image is
 * one black non-zero path with two closed subpaths: an outlined frame and an arrow pointing left.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.LogoutLeft: ImageVector
    get() {
        // Returns the stored vector when a previous read has already built it.
        if (_LogoutLeft != null) {
            return _LogoutLeft!!
        }
        _LogoutLeft = ImageVector.Builder(
            name = "Small.LogoutLeft",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // NonZero is enough because the two subpaths never overlap: the arrow's shaft runs
            // between y 7.337 and 8.837, where the frame has no left side.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                // Frame outline 1.5 units thick, from x 4.137 to 14.036 and y 1.037 to 15.137. Its
                // left side is only two short stubs with rounded ends, one ending at y 4.287 and
                // one starting again at y 11.887.
                moveTo(11.886f, 1.037f)
                curveTo(13.073f, 1.037f, 14.036f, 2.0f, 14.036f, 3.188f)
                verticalLineTo(12.986f)
                curveTo(14.036f, 14.174f, 13.073f, 15.137f, 11.886f, 15.137f)
                horizontalLineTo(6.286f)
                curveTo(5.099f, 15.136f, 4.137f, 14.173f, 4.137f, 12.986f)
                verticalLineTo(12.637f)
                curveTo(4.137f, 12.223f, 4.473f, 11.887f, 4.887f, 11.887f)
                curveTo(5.301f, 11.887f, 5.637f, 12.223f, 5.637f, 12.637f)
                verticalLineTo(12.986f)
                curveTo(5.637f, 13.345f, 5.928f, 13.636f, 6.286f, 13.637f)
                horizontalLineTo(11.886f)
                curveTo(12.245f, 13.637f, 12.536f, 13.345f, 12.536f, 12.986f)
                verticalLineTo(3.188f)
                curveTo(12.536f, 2.829f, 12.245f, 2.537f, 11.886f, 2.537f)
                horizontalLineTo(6.286f)
                curveTo(5.927f, 2.537f, 5.637f, 2.829f, 5.637f, 3.188f)
                verticalLineTo(3.537f)
                curveTo(5.637f, 3.951f, 5.301f, 4.287f, 4.887f, 4.287f)
                curveTo(4.473f, 4.287f, 4.137f, 3.951f, 4.137f, 3.537f)
                verticalLineTo(3.188f)
                curveTo(4.137f, 2.0f, 5.099f, 1.037f, 6.286f, 1.037f)
                horizontalLineTo(11.886f)
                close()
                // Arrow with its tip at (2.037, 8.087). A shaft 1.5 units thick reaches x 9.837,
                // and two head strokes end near (4.356, 5.456) and (4.356, 10.717).
                moveTo(4.356f, 5.456f)
                curveTo(4.649f, 5.163f, 5.124f, 5.164f, 5.417f, 5.456f)
                curveTo(5.71f, 5.749f, 5.71f, 6.224f, 5.417f, 6.517f)
                lineTo(4.598f, 7.337f)
                horizontalLineTo(9.087f)
                curveTo(9.501f, 7.337f, 9.837f, 7.673f, 9.837f, 8.087f)
                curveTo(9.837f, 8.501f, 9.501f, 8.837f, 9.087f, 8.837f)
                horizontalLineTo(4.598f)
                lineTo(5.417f, 9.656f)
                lineTo(5.469f, 9.713f)
                curveTo(5.709f, 10.007f, 5.691f, 10.442f, 5.417f, 10.717f)
                curveTo(5.143f, 10.991f, 4.709f, 11.008f, 4.414f, 10.769f)
                lineTo(4.356f, 10.717f)
                lineTo(2.257f, 8.617f)
                curveTo(2.116f, 8.477f, 2.037f, 8.286f, 2.037f, 8.087f)
                curveTo(2.037f, 7.888f, 2.116f, 7.697f, 2.257f, 7.557f)
                lineTo(4.356f, 5.456f)
                close()
            }
        }.build()
        // The field was assigned just above, so it is non-null here.
        return _LogoutLeft!!
    }

/**
 * Holds the built vector; it is null until the first read of LogoutLeft.
 */
private var _LogoutLeft: ImageVector? = null
