/*
 * Builds a 25 by 25 vector icon the first time it is read and keeps it for later reads. The icon
 * is a ring with a question mark inside, drawn as one solid-filled path, plus a solid dot of a
 * second colour near the upper right corner. The ring leaves a gap around that dot. The preview
 * composable draws the icon inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the getter first runs; after that it holds the built vector, so the path data
 * is turned into an ImageVector only once.
 */
private var _questionWDot: ImageVector? = null

val UnaIcons.x24.QuestionWDot: ImageVector
    get() {
        // Later reads return the cached vector and skip the builder.
        if (_questionWDot != null) {
            return _questionWDot!!
        }
        // The viewport is the same size as the default width and height, so one path unit is one
        // dp.
        _questionWDot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.QuestionWDot",
            defaultWidth = 25.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 25.0f,
            viewportHeight = 25.0f
        ).apply {
            // Even-odd fill treats any area covered by two subpaths as a hole, so the ring, the
            // question mark and its dot must not overlap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The ring runs along the outer circle of radius 10 around (12, 13) and comes back
                // along the inner circle of radius 8. It leaves a gap where it passes about 6
                // units from the dot's centre at (21, 4). For example, (15.02, 3.47) is about 6.0
                // from that centre.
                moveTo(15.0233f, 3.46516f)
                curveTo(14.0695f, 3.163f, 13.0538f, 3.0f, 12.0f, 3.0f)
                curveTo(6.47715f, 3.0f, 2.0f, 7.47715f, 2.0f, 13.0f)
                curveTo(2.0f, 18.5228f, 6.47715f, 23.0f, 12.0f, 23.0f)
                curveTo(17.5228f, 23.0f, 22.0f, 18.5228f, 22.0f, 13.0f)
                curveTo(22.0f, 11.9453f, 21.8367f, 10.9288f, 21.5341f, 9.97424f)
                curveTo(21.3581f, 9.98976f, 21.18f, 9.99768f, 21.0f, 9.99768f)
                curveTo(20.4153f, 9.99768f, 19.8502f, 9.91405f, 19.3159f, 9.7581f)
                curveTo(19.7557f, 10.7491f, 20.0f, 11.846f, 20.0f, 13.0f)
                curveTo(20.0f, 17.4183f, 16.4183f, 21.0f, 12.0f, 21.0f)
                curveTo(7.58172f, 21.0f, 4.0f, 17.4183f, 4.0f, 13.0f)
                curveTo(4.0f, 8.58172f, 7.58172f, 5.0f, 12.0f, 5.0f)
                curveTo(13.1533f, 5.0f, 14.2496f, 5.24404f, 15.24f, 5.68328f)
                curveTo(15.0838f, 5.14855f, 15.0f, 4.5829f, 15.0f, 3.99768f)
                curveTo(15.0f, 3.81822f, 15.0079f, 3.64061f, 15.0233f, 3.46516f)
                close()
                // The hook and stem of the question mark are 2 units thick and have rounded ends.
                moveTo(13.4313f, 6.99548f)
                lineTo(13.2999f, 6.94291f)
                curveTo(12.4654f, 6.60914f, 11.5346f, 6.60914f, 10.7001f, 6.94291f)
                curveTo(9.37133f, 7.47444f, 8.5f, 8.76142f, 8.5f, 10.1926f)
                verticalLineTo(10.4977f)
                curveTo(8.5f, 11.05f, 8.94772f, 11.4977f, 9.5f, 11.4977f)
                curveTo(10.0523f, 11.4977f, 10.5f, 11.05f, 10.5f, 10.4977f)
                verticalLineTo(10.1926f)
                curveTo(10.5f, 9.57923f, 10.8734f, 9.02766f, 11.4429f, 8.79987f)
                curveTo(11.8005f, 8.65682f, 12.1995f, 8.65682f, 12.5571f, 8.79987f)
                lineTo(12.6885f, 8.85243f)
                curveTo(13.1786f, 9.04848f, 13.5f, 9.52318f, 13.5f, 10.0511f)
                curveTo(13.5f, 10.3934f, 13.364f, 10.7218f, 13.1219f, 10.9639f)
                lineTo(12.1716f, 11.9142f)
                curveTo(11.4214f, 12.6644f, 11.0f, 13.6818f, 11.0f, 14.7426f)
                verticalLineTo(15.0f)
                curveTo(11.0f, 15.5523f, 11.4477f, 16.0f, 12.0f, 16.0f)
                curveTo(12.5523f, 16.0f, 13.0f, 15.5523f, 13.0f, 15.0f)
                verticalLineTo(14.7426f)
                curveTo(13.0f, 14.2122f, 13.2107f, 13.7035f, 13.5858f, 13.3284f)
                lineTo(14.5361f, 12.3781f)
                curveTo(15.1533f, 11.7609f, 15.5f, 10.9239f, 15.5f, 10.0511f)
                curveTo(15.5f, 8.70537f, 14.6807f, 7.49525f, 13.4313f, 6.99548f)
                close()
                // The question mark's dot is a circle of radius 1 around (12, 18), drawn as four
                // curves.
                moveTo(13.0f, 18.0f)
                curveTo(13.0f, 18.5523f, 12.5523f, 19.0f, 12.0f, 19.0f)
                curveTo(11.4477f, 19.0f, 11.0f, 18.5523f, 11.0f, 18.0f)
                curveTo(11.0f, 17.4477f, 11.4477f, 17.0f, 12.0f, 17.0f)
                curveTo(12.5523f, 17.0f, 13.0f, 17.4477f, 13.0f, 18.0f)
                close()
            }
            // This path uses the default nonzero fill, so its circle is filled solid.
            path(
                fill = SolidColor(Color(0xFFE6341C))
            ) {
                // The path moves to the centre, then 4 units left to the circle's left edge at
                // (17, 4).
                moveTo(21.0f, 3.99768f)
                moveToRelative(-4.0f, 0.0f)
                // Two half-circle arcs of radius 4 draw the full circle, because a single arc
                // cannot end at its own start point.
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -8.0f, 0.0f)
                close()
            }
        }.build()
        // The builder has just stored the vector, so the cache is not null here.
        return _questionWDot!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The preview passes no content description, so the icon only shows on screen.
        Icon(imageVector = UnaIcons.x24.QuestionWDot, contentDescription = null)
    }
}
