/*
 * Builds a 16×16 dp black vector icon the first time the property is read and hands back that same
 * ImageVector on every later read, keeping it in a private file-level variable. The single filled
 * path draws three things: a rounded-square outline, a right-pointing arrow inside it, and a
 * vertical bar to the arrow's right.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.IncomingInner: ImageVector
    get() {
        // A non-null cache means the vector has already been built, so it is returned without
        // running the builder again.
        if (_IncomingInner != null) {
            return _IncomingInner!!
        }
        // The 16f viewport matches the 16 dp default size, so one path unit equals one dp when the
        // icon is drawn at its default size.
        _IncomingInner = ImageVector.Builder(
            name = "Small.IncomingInner",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // All four subpaths share this one fill; holes come from winding direction under
            // NonZero, not from a separate even-odd rule.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                // The outer rounded square spans 1.113 to 14.887 on both axes and is traced
                // clockwise on screen: right along the top, then down the right side.
                moveTo(11.836f, 1.113f)
                curveTo(13.521f, 1.113f, 14.887f, 2.48f, 14.887f, 4.165f)
                verticalLineTo(11.836f)
                curveTo(14.887f, 13.521f, 13.521f, 14.887f, 11.836f, 14.887f)
                horizontalLineTo(4.165f)
                curveTo(2.48f, 14.887f, 1.113f, 13.521f, 1.113f, 11.836f)
                verticalLineTo(4.165f)
                curveTo(1.113f, 2.48f, 2.48f, 1.113f, 4.165f, 1.113f)
                horizontalLineTo(11.836f)
                close()
                // The inner square, 1.5 units in at 2.613 to 13.387, is traced the opposite way
                // (left, then down). Under NonZero the two windings cancel, so the result is a
                // 1.5-unit-wide ring rather than a filled square.
                moveTo(4.165f, 2.613f)
                curveTo(3.309f, 2.613f, 2.613f, 3.309f, 2.613f, 4.165f)
                verticalLineTo(11.836f)
                curveTo(2.613f, 12.693f, 3.309f, 13.387f, 4.165f, 13.387f)
                horizontalLineTo(11.836f)
                curveTo(12.692f, 13.387f, 13.387f, 12.692f, 13.387f, 11.836f)
                verticalLineTo(4.165f)
                curveTo(13.387f, 3.309f, 12.693f, 2.613f, 11.836f, 2.613f)
                horizontalLineTo(4.165f)
                close()
                // Arrow outline: the head's tip sits at (10.285, 8), and the shaft runs from x
                // 3.415 to 7.725 between y 7.25 and 8.75, giving a 1.5-unit-thick stroke.
                moveTo(6.703f, 5.169f)
                curveTo(6.996f, 4.876f, 7.471f, 4.876f, 7.764f, 5.169f)
                lineTo(10.065f, 7.47f)
                curveTo(10.206f, 7.61f, 10.285f, 7.801f, 10.285f, 8f)
                curveTo(10.285f, 8.199f, 10.206f, 8.391f, 10.065f, 8.531f)
                lineTo(7.764f, 10.832f)
                curveTo(7.471f, 11.125f, 6.996f, 11.125f, 6.703f, 10.832f)
                curveTo(6.429f, 10.557f, 6.411f, 10.123f, 6.651f, 9.828f)
                lineTo(6.703f, 9.771f)
                lineTo(7.725f, 8.75f)
                horizontalLineTo(4.165f)
                curveTo(3.751f, 8.75f, 3.415f, 8.414f, 3.415f, 8f)
                curveTo(3.415f, 7.586f, 3.751f, 7.25f, 4.165f, 7.25f)
                horizontalLineTo(7.724f)
                lineTo(6.703f, 6.229f)
                curveTo(6.41f, 5.937f, 6.41f, 5.462f, 6.703f, 5.169f)
                close()
                // Vertical bar with rounded ends, 1.5 units wide (x 11.086 to 12.586), reaching
                // from y 4.949 to 11.052.
                moveTo(11.836f, 4.949f)
                curveTo(12.25f, 4.949f, 12.586f, 5.285f, 12.586f, 5.699f)
                verticalLineTo(10.302f)
                curveTo(12.586f, 10.716f, 12.25f, 11.052f, 11.836f, 11.052f)
                curveTo(11.422f, 11.052f, 11.086f, 10.716f, 11.086f, 10.302f)
                verticalLineTo(5.699f)
                curveTo(11.086f, 5.285f, 11.422f, 4.949f, 11.836f, 4.949f)
                close()
            }
        }.build()

        return _IncomingInner!!
    }

/**
 * Starts null and is assigned at most once per non-null check in the getter; it is private, so the
 * property is the only way to read it.
 */
private var _IncomingInner: ImageVector? = null
