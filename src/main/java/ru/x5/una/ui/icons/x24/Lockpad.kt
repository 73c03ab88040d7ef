/*
 * Supplies a 24 by 24 dp padlock icon as an extension property on UnaIcons.x24, drawn as one black
 * even-odd path. The getter builds the ImageVector on the first read, stores it in the private
 * top-level _lockpad, and returns that same instance on later reads. A private preview renders the
 * icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The viewport is the same size as the default dp size, so a path coordinate of 12 lands at the 12
 * dp centre of the icon.
 */
val UnaIcons.x24.Lockpad: ImageVector
    get() {
        // A non-null cache means the path was already built, so returning it skips rebuilding the
        // vector on each read.
        if (_lockpad != null) {
            return _lockpad!!
        }
        _lockpad = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Lockpad", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Even-odd fill makes nested subpaths alternate between filled and empty. The outer
            // outline is filled, while the shackle opening and the body interior become holes. The
            // keyhole circle inside the body hole is filled again, because a ray from it crosses
            // three outlines.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: a shackle arc of radius 6 centred at (12,7), joined to a body
                // spanning x 3 to 21 and y 9 to 23 with corners of radius 4.
                moveTo(6.0f, 7.0f)
                curveTo(6.0f, 3.68629f, 8.68629f, 1.0f, 12.0f, 1.0f)
                curveTo(15.3137f, 1.0f, 18.0f, 3.68629f, 18.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21.0f, 11.1334f, 21.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 21.2091f, 19.2091f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 23.0f, 3.0f, 21.2091f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 11.1334f, 4.27853f, 9.56545f, 6.00762f, 9.12407f)
                curveTo(6.00259f, 9.08342f, 6.0f, 9.04201f, 6.0f, 9.0f)
                verticalLineTo(7.0f)
                close()
                // Shackle opening: a half-disc of radius 4 over a strip from y 7 to 9, cut out of
                // the outer outline.
                moveTo(16.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(7.0f)
                curveTo(8.0f, 4.79086f, 9.79086f, 3.0f, 12.0f, 3.0f)
                curveTo(14.2091f, 3.0f, 16.0f, 4.79086f, 16.0f, 7.0f)
                close()
                // Body interior from (5,11) to (19,21) with corners of radius 2, leaving a 2-unit
                // wall inside the outer body.
                moveTo(7.0f, 11.0f)
                curveTo(5.89543f, 11.0f, 5.0f, 11.8954f, 5.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(5.0f, 20.1046f, 5.89543f, 21.0f, 7.0f, 21.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 21.0f, 19.0f, 20.1046f, 19.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(19.0f, 11.8954f, 18.1046f, 11.0f, 17.0f, 11.0f)
                horizontalLineTo(7.0f)
                close()
                // Keyhole: four cubic curves forming a circle of radius 2 centred at (12,16).
                moveTo(12.0f, 18.0f)
                curveTo(13.1046f, 18.0f, 14.0f, 17.1046f, 14.0f, 16.0f)
                curveTo(14.0f, 14.8954f, 13.1046f, 14.0f, 12.0f, 14.0f)
                curveTo(10.8954f, 14.0f, 10.0f, 14.8954f, 10.0f, 16.0f)
                curveTo(10.0f, 17.1046f, 10.8954f, 18.0f, 12.0f, 18.0f)
                close()
            }
        }
            .build()
        // This is non-null because the assignment above always runs before this return.
        return _lockpad!!
    }

/**
 * Cache for the built icon, null until the getter first runs and then shared by every reader of
 * Lockpad.
 */
private var _lockpad: ImageVector? = null

@Composable
@Preview(name = "Lockpad", group = "Icons24", showBackground = true)
private fun IconPreview() {
    // Icon tints the vector with the current content colour by default, so the black fill acts
    // only as a mask; the null content description marks the icon as decorative.
    UnaThemeV2 { Icon(imageVector = UnaIcons.x24.Lockpad, contentDescription = null) }
}
