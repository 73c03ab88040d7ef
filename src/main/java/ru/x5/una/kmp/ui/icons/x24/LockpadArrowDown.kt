/*
 * Builds a 24 by 24 padlock icon with a downward arrow inside its body and caches it in a private
 * top-level variable, so every read after the first returns the same ImageVector. The getter
 * creates the vector once as a single black path. That path is made of four closed contours: the
 * lock outline, the shackle hole, the body hole and the arrow. Because the fill rule is even-odd,
 * the outline, body hole and arrow nest to give a hollow frame with a solid arrow inside it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds null until the getter first runs, and holds the built vector from then on.
 */
private var _lockpadArrowDown: ImageVector? = null

val UnaIcons.x24.LockpadArrowDown: ImageVector
    get() {
        // This early return is what stops the vector from being rebuilt on later reads.
        if (_lockpadArrowDown != null) return _lockpadArrowDown!!
        // The viewport is 24 units wide and the default size is 24 dp, so one path unit draws as
        // one dp.
        _lockpadArrowDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadArrowDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd
        ) {
            // This is the outer contour: the shackle arc over y=1 from x=6 to x=18, then the body
            // with rounded corners spanning x 3 to 21, down to y=23.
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
            // The shackle hole runs from x=8 to 16, with its top arc at y=3, leaving a stroke 2
            // units thick.
            moveTo(16.0f, 7.0f)
            verticalLineTo(9.0f)
            horizontalLineTo(8.0f)
            verticalLineTo(7.0f)
            curveTo(8.0f, 4.79086f, 9.79086f, 3.0f, 12.0f, 3.0f)
            curveTo(14.2091f, 3.0f, 16.0f, 4.79086f, 16.0f, 7.0f)
            close()
            // The body hole is inset 2 units from the outer body edges, x 5 to 19 and y 11 to 21.
            // Its points lie inside two contours, so even-odd leaves them unfilled.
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
            // The arrow points down, with its tip near (12, 20). Its stem spans x=11 to 13 from
            // y=12. Points inside it lie within three contours, an odd count, so they are filled.
            moveTo(15.7071f, 16.7071f)
            lineTo(12.7071f, 19.7071f)
            curveTo(12.3166f, 20.0976f, 11.6834f, 20.0976f, 11.2929f, 19.7071f)
            lineTo(8.29289f, 16.7071f)
            curveTo(7.90237f, 16.3166f, 7.90237f, 15.6834f, 8.29289f, 15.2929f)
            curveTo(8.68342f, 14.9024f, 9.31658f, 14.9024f, 9.70711f, 15.2929f)
            lineTo(11.0f, 16.5858f)
            verticalLineTo(13.0f)
            curveTo(11.0f, 12.4477f, 11.4477f, 12.0f, 12.0f, 12.0f)
            curveTo(12.5523f, 12.0f, 13.0f, 12.4477f, 13.0f, 13.0f)
            verticalLineTo(16.5858f)
            lineTo(14.2929f, 15.2929f)
            curveTo(14.6834f, 14.9024f, 15.3166f, 14.9024f, 15.7071f, 15.2929f)
            curveTo(16.0976f, 15.6834f, 16.0976f, 16.3166f, 15.7071f, 16.7071f)
            close()
        }.build()
        return _lockpadArrowDown!!
    }
