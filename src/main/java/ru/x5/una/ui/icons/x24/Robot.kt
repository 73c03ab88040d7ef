/*
 * Lazily builds a 24×24 robot-head vector icon and exposes it as an extension property on
 * UnaIcons.x24. The first read draws one even-odd path and caches it in a private top-level
 * variable: a filled outline with side ears and a top knob, a hollow face, two eyes and a mouth
 * bar. Later reads return the cached vector. The private preview shows it inside UnaThemeV2.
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
* A composable function with @Preview annotation and UnaIcons.x24.Robot Icon.
*/
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // Icon tints the vector with the theme's content color, and a null description marks the icon
    // as decorative.
    UnaThemeV2 {
        Icon(UnaIcons.x24.Robot, null)
    }
}

/**
 * ## Robot
 * The Robot icon part of the Una icon pack.
 */


private var _robot: ImageVector? = null
val UnaIcons.x24.Robot: ImageVector
get() {
// Any cached vector is reused, so the path below is built only once while the cache holds it.
_robot?.let { return it }
// The 24-unit viewport equals the 24.dp size, so coordinates map directly to dp.
val builder = ImageVector.Builder(
"ru.x5.una.ui.theme.v2.UnaThemeV2.Robot",
24.dp,
24.dp,
24f,
24f
)
val fill = SolidColor(Color(0xff000000) )
builder.addPath(
pathData = PathBuilder().apply{
// Head outline from x 3 to 21 and y 4 to 22, with half-round ears reaching x 1 and 23 at y 13 and
// a knob rising to y 2 between x 9.17 and 14.83.
moveTo(9.17071f, 4.0f)
horizontalLineTo(7.0f)
curveTo(4.79086f, 4.0f, 3.0f, 5.79086f, 3.0f, 8.0f)
verticalLineTo(10.1707f)
curveTo(1.83481f, 10.5825f, 1.0f, 11.6938f, 1.0f, 13.0f)
curveTo(1.0f, 14.3062f, 1.83481f, 15.4175f, 3.0f, 15.8293f)
verticalLineTo(18.0f)
curveTo(3.0f, 20.2091f, 4.79086f, 22.0f, 7.0f, 22.0f)
horizontalLineTo(17.0f)
curveTo(19.2091f, 22.0f, 21.0f, 20.2091f, 21.0f, 18.0f)
verticalLineTo(15.8293f)
curveTo(22.1652f, 15.4175f, 23.0f, 14.3062f, 23.0f, 13.0f)
curveTo(23.0f, 11.6938f, 22.1652f, 10.5825f, 21.0f, 10.1707f)
verticalLineTo(8.0f)
curveTo(21.0f, 5.79086f, 19.2091f, 4.0f, 17.0f, 4.0f)
horizontalLineTo(14.8293f)
curveTo(14.4175f, 2.83481f, 13.3062f, 2.0f, 12.0f, 2.0f)
curveTo(10.6938f, 2.0f, 9.58254f, 2.83481f, 9.17071f, 4.0f)
close()
// Face rectangle from (5,6) to (19,20) with corner radius 2; under even-odd it lies inside the
// outline and is left unfilled, so only a 2-unit band remains.
moveTo(7.0f, 6.0f)
curveTo(5.89543f, 6.0f, 5.0f, 6.89543f, 5.0f, 8.0f)
verticalLineTo(18.0f)
curveTo(5.0f, 19.1046f, 5.89543f, 20.0f, 7.0f, 20.0f)
horizontalLineTo(17.0f)
curveTo(18.1046f, 20.0f, 19.0f, 19.1046f, 19.0f, 18.0f)
verticalLineTo(8.0f)
curveTo(19.0f, 6.89543f, 18.1046f, 6.0f, 17.0f, 6.0f)
horizontalLineTo(7.0f)
close()
// Eyes of radius 1.5 at (8.5,10.5) and (15.5,10.5), filled because they are nested inside the face
// hole.
moveTo(10.0f, 10.5f)
curveTo(10.0f, 11.3284f, 9.32843f, 12.0f, 8.5f, 12.0f)
curveTo(7.67157f, 12.0f, 7.0f, 11.3284f, 7.0f, 10.5f)
curveTo(7.0f, 9.67157f, 7.67157f, 9.0f, 8.5f, 9.0f)
curveTo(9.32843f, 9.0f, 10.0f, 9.67157f, 10.0f, 10.5f)
close()
moveTo(17.0f, 10.5f)
curveTo(17.0f, 11.3284f, 16.3284f, 12.0f, 15.5f, 12.0f)
curveTo(14.6716f, 12.0f, 14.0f, 11.3284f, 14.0f, 10.5f)
curveTo(14.0f, 9.67157f, 14.6716f, 9.0f, 15.5f, 9.0f)
curveTo(16.3284f, 9.0f, 17.0f, 9.67157f, 17.0f, 10.5f)
close()
// Mouth bar from x 8 to 16 and y 16 to 18 with round ends, likewise filled inside the hole.
moveTo(9.0f, 16.0f)
curveTo(8.44772f, 16.0f, 8.0f, 16.4477f, 8.0f, 17.0f)
curveTo(8.0f, 17.5523f, 8.44772f, 18.0f, 9.0f, 18.0f)
horizontalLineTo(15.0f)
curveTo(15.5523f, 18.0f, 16.0f, 17.5523f, 16.0f, 17.0f)
curveTo(16.0f, 16.4477f, 15.5523f, 16.0f, 15.0f, 16.0f)
horizontalLineTo(9.0f)
close()
}.nodes,
pathFillType = PathFillType.EvenOdd,
fill = fill
)
val vector = builder.build()
// Cached for later reads of the property.
_robot = vector
return vector
}
