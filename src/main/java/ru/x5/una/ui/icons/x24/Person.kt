/*
 * Defines a 24-unit person outline icon as an extension property on UnaIcons.x24 and builds its
 * vector only once. The first read of the getter builds the ImageVector and stores it in a
 * file-private field, and every later read returns that same instance. The private preview shows
 * the icon in the v2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the first read of Person, then holds the built vector for the rest of the
 * process.
 */
private var _person: ImageVector? = null

public val UnaIcons.x24.Person: ImageVector
    get() {
        // Once the vector is built, this is the only branch taken.
        if (_person != null) {
            return _person!!
        }
        // Maps the 24x24 viewport onto 24dp, so one path unit is 1dp at the default size.
        _person = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Person",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The black fill is only a base colour, because Icon replaces it with its tint.
            // EvenOdd leaves a region empty when it lies inside two subpaths: the radius-3 circle
            // sits inside the radius-5 circle, so the head is drawn as a 2-unit ring.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Draws the inner head circle in four quarter-curves, with centre (12,8) and
                // radius 3, for example from (9,8) through (12,5).
                moveTo(9.00003f, 8.0f)
                curveTo(9.00003f, 6.34315f, 10.3432f, 5.0f, 12.0f, 5.0f)
                curveTo(13.6569f, 5.0f, 15.0f, 6.34315f, 15.0f, 8.0f)
                curveTo(15.0f, 9.65685f, 13.6569f, 11.0f, 12.0f, 11.0f)
                curveTo(10.3432f, 11.0f, 9.00003f, 9.65685f, 9.00003f, 8.0f)
                close()
                // Draws the outer head circle with radius 5 around the same centre, starting at
                // the top point (12,3).
                moveTo(12.0f, 3.0f)
                curveTo(9.2386f, 3.0f, 7.00003f, 5.23858f, 7.00003f, 8.0f)
                curveTo(7.00003f, 10.7614f, 9.2386f, 13.0f, 12.0f, 13.0f)
                curveTo(14.7615f, 13.0f, 17.0f, 10.7614f, 17.0f, 8.0f)
                curveTo(17.0f, 5.23858f, 14.7615f, 3.0f, 12.0f, 3.0f)
                close()
                // Draws the shoulders as a single closed band. The outer arc runs from (12,14) to
                // round caps near (4.2,18.5) and (19.8,18.5), and the inner arc returns through
                // (12,16), so the band is 2 units thick at its middle.
                moveTo(12.0f, 14.0f)
                curveTo(10.4202f, 14.0f, 8.8682f, 14.4159f, 7.50002f, 15.2058f)
                curveTo(6.13185f, 15.9957f, 4.99571f, 17.1318f, 4.2058f, 18.5f)
                curveTo(3.92965f, 18.9783f, 4.09353f, 19.5899f, 4.57182f, 19.866f)
                curveTo(5.05012f, 20.1422f, 5.66171f, 19.9783f, 5.93785f, 19.5f)
                curveTo(6.55223f, 18.4359f, 7.43589f, 17.5522f, 8.50003f, 16.9378f)
                curveTo(9.56416f, 16.3234f, 10.7713f, 16.0f, 12.0f, 16.0f)
                curveTo(13.2288f, 16.0f, 14.4359f, 16.3234f, 15.5f, 16.9378f)
                curveTo(16.5642f, 17.5522f, 17.4478f, 18.4359f, 18.0622f, 19.5f)
                curveTo(18.3383f, 19.9783f, 18.9499f, 20.1422f, 19.4282f, 19.866f)
                curveTo(19.9065f, 19.5899f, 20.0704f, 18.9783f, 19.7943f, 18.5f)
                curveTo(19.0043f, 17.1318f, 17.8682f, 15.9957f, 16.5f, 15.2058f)
                curveTo(15.1319f, 14.4159f, 13.5799f, 14.0f, 12.0f, 14.0f)
                close()
            }
        }.build()
        return _person!!
    }

/**
 * Renders the icon at 320dp inside a 512dp box so it can be inspected in a preview. The icon is
 * tinted with the theme's current content colour.
 */
@Composable
@Preview
private fun IconPreview() = UnaThemeV2 {
    Box(modifier = Modifier.requiredSize(512.dp)) {
        Icon(
            imageVector = UnaIcons.x24.Person,
            contentDescription = null,
            modifier = Modifier.requiredSize(320.dp),
            tint = LocalContentColor.current,
        )
    }
}
