/*
 * Lazily builds a 24×24 vector icon, a rounded diamond outline holding three dots, and exposes it
 * as an extension property on UnaIcons.x24. The first read draws every subpath into one even-odd
 * path and stores the result in a private top-level variable, and later reads return that stored
 * vector. The private preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/*
* A composable function with @Preview annotation and UnaIcons.x24.RhombDots Icon.
*/
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // Icon takes its tint from the surrounding theme's content color, and a null description marks
    // the icon as decorative for accessibility.
    UnaThemeV2 {
        Icon(UnaIcons.x24.RhombDots, null)
    }
}

/**
 * ## RhombDots
 * The RhombDots icon part of the Una icon pack.
 */


private var _rhombDots: ImageVector? = null
val UnaIcons.x24.RhombDots: ImageVector
get() {
// A cached vector is returned at once, so the path data is parsed only on a first read.
_rhombDots?.let { return it }
// The viewport of 24×24 units matches the 24.dp size, so one path unit maps to one dp at default
// size.
val builder = ImageVector.Builder(
"ru.x5.una.ui.theme.v2.UnaThemeV2.RhombDots",
24.dp,
24.dp,
24f,
24f
)
// Icon recolours the black fill with its tint.
val fill = SolidColor(Color(0xff000000) )
builder.addPath(
pathData = PathBuilder().apply{
// Outer rounded diamond with corners near (12,2), (2,12), (12,22) and (22,12).
moveTo(14.1213f, 2.8076f)
curveTo(12.9498f, 1.63603f, 11.0503f, 1.63603f, 9.8787f, 2.8076f)
lineTo(2.80763f, 9.87867f)
curveTo(1.63606f, 11.0502f, 1.63606f, 12.9497f, 2.80763f, 14.1213f)
lineTo(9.8787f, 21.1924f)
curveTo(11.0503f, 22.364f, 12.9498f, 22.364f, 14.1213f, 21.1924f)
lineTo(21.1924f, 14.1213f)
curveTo(22.364f, 12.9497f, 22.364f, 11.0502f, 21.1924f, 9.87867f)
lineTo(14.1213f, 2.8076f)
close()
// Inner diamond about 2 units inside the outer one; under even-odd this area is covered twice, so
// it becomes a hole.
moveTo(11.2929f, 4.22182f)
curveTo(11.6834f, 3.83129f, 12.3166f, 3.83129f, 12.7071f, 4.22182f)
lineTo(19.7782f, 11.2929f)
curveTo(20.1687f, 11.6834f, 20.1687f, 12.3166f, 19.7782f, 12.7071f)
lineTo(12.7071f, 19.7782f)
curveTo(12.3166f, 20.1687f, 11.6834f, 20.1687f, 11.2929f, 19.7782f)
lineTo(4.22185f, 12.7071f)
curveTo(3.83132f, 12.3166f, 3.83132f, 11.6834f, 4.22185f, 11.2929f)
lineTo(11.2929f, 4.22182f)
close()
// Three dots of radius 1 centred at x = 12, 9 and 15 on y = 12; each sits inside the hole, three
// paths deep, so it is filled again.
moveTo(12.0001f, 13.0f)
curveTo(12.5524f, 13.0f, 13.0001f, 12.5523f, 13.0001f, 12.0f)
curveTo(13.0001f, 11.4477f, 12.5524f, 11.0f, 12.0001f, 11.0f)
curveTo(11.4478f, 11.0f, 11.0001f, 11.4477f, 11.0001f, 12.0f)
curveTo(11.0001f, 12.5523f, 11.4478f, 13.0f, 12.0001f, 13.0f)
close()
moveTo(10.0001f, 12.0f)
curveTo(10.0001f, 12.5523f, 9.55238f, 13.0f, 9.00009f, 13.0f)
curveTo(8.44781f, 13.0f, 8.00009f, 12.5523f, 8.00009f, 12.0f)
curveTo(8.00009f, 11.4477f, 8.44781f, 11.0f, 9.00009f, 11.0f)
curveTo(9.55238f, 11.0f, 10.0001f, 11.4477f, 10.0001f, 12.0f)
close()
moveTo(15.0001f, 13.0f)
curveTo(15.5524f, 13.0f, 16.0001f, 12.5523f, 16.0001f, 12.0f)
curveTo(16.0001f, 11.4477f, 15.5524f, 11.0f, 15.0001f, 11.0f)
curveTo(14.4478f, 11.0f, 14.0001f, 11.4477f, 14.0001f, 12.0f)
curveTo(14.0001f, 12.5523f, 14.4478f, 13.0f, 15.0001f, 13.0f)
close()
}.nodes,
pathFillType = PathFillType.EvenOdd,
fill = fill
)
val vector = builder.build()
// Stored so later reads of the property skip rebuilding.
_rhombDots = vector
return vector
}
