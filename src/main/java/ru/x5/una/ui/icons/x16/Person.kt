/*
 * Defines a 16×16 person icon as a Compose ImageVector that is built once and exposed as
 * UnaIcons.x16.Person, plus a design-time preview. The getter checks the file-private _person
 * slot, builds the vector from one even-odd filled path only when that slot is null, stores it,
 * and returns the cached instance on every later call. The path is made of a head ring and a
 * separate shoulder band.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Built on first access and cached afterwards.
@Suppress("ObjectPropertyName")
private var _person: ImageVector? = null

/**
 * Each access runs this getter; only the first one, or any access while the cache is still null,
 * pays for building the path.
 */
public val UnaIcons.x16.Person: ImageVector
    get() {
        // The local copy lets the null check smart-cast, which Kotlin does not allow on the
        // mutable top-level _person itself.
        var personCache = _person
        if (personCache == null) {
            // Viewport and default size are both 16, so path coordinates are in dp. The centre x
            // of 7.99999 sits at the icon's horizontal middle.
            personCache = ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Person",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f
            ).apply {
                // The fill is solid black and no stroke is drawn. EvenOdd matters only for the two
                // concentric circles below, where the inner one becomes a hole.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The first subpath is a circle centred at (8, 5) with a radius of 2.25 (10.25
                    // − 8), drawn as four cubic quarter arcs.
                    moveTo(5.74999f, 5.00001f)
                    curveTo(5.74999f, 3.75737f, 6.75735f, 2.75001f, 7.99999f, 2.75001f)
                    curveTo(9.24263f, 2.75001f, 10.25f, 3.75737f, 10.25f, 5.00001f)
                    curveTo(10.25f, 6.24265f, 9.24263f, 7.25001f, 7.99999f, 7.25001f)
                    curveTo(6.75735f, 7.25001f, 5.74999f, 6.24265f, 5.74999f, 5.00001f)
                    close()
                    // The second circle shares that centre with a radius of 3.75 (11.75 − 8).
                    // Under EvenOdd, the smaller circle is cut out, leaving a ring 1.5 units wide.
                    moveTo(7.99999f, 1.25001f)
                    curveTo(5.92892f, 1.25001f, 4.24999f, 2.92894f, 4.24999f, 5.00001f)
                    curveTo(4.24999f, 7.07108f, 5.92892f, 8.75001f, 7.99999f, 8.75001f)
                    curveTo(10.0711f, 8.75001f, 11.75f, 7.07108f, 11.75f, 5.00001f)
                    curveTo(11.75f, 2.92894f, 10.0711f, 1.25001f, 7.99999f, 1.25001f)
                    close()
                    // This subpath does not overlap the circles, so it fills solidly. It is an
                    // arched band 1.5 units thick, with its outer edge at y 10.25 and its inner
                    // edge at y 11.75 at the centre, and rounded ends near (2.8, 14) and (13.2,
                    // 14).
                    moveTo(7.99999f, 10.25f)
                    curveTo(6.81512f, 10.25f, 5.65112f, 10.5619f, 4.62499f, 11.1543f)
                    curveTo(3.59886f, 11.7468f, 2.74675f, 12.5989f, 2.15432f, 13.625f)
                    curveTo(1.94721f, 13.9837f, 2.07012f, 14.4424f, 2.42884f, 14.6495f)
                    curveTo(2.78756f, 14.8566f, 3.24625f, 14.7337f, 3.45336f, 14.375f)
                    curveTo(3.91414f, 13.5769f, 4.57689f, 12.9142f, 5.37499f, 12.4534f)
                    curveTo(6.17309f, 11.9926f, 7.07842f, 11.75f, 7.99999f, 11.75f)
                    curveTo(8.92156f, 11.75f, 9.82689f, 11.9926f, 10.625f, 12.4534f)
                    curveTo(11.4231f, 12.9142f, 12.0858f, 13.5769f, 12.5466f, 14.375f)
                    curveTo(12.7537f, 14.7337f, 13.2124f, 14.8566f, 13.5711f, 14.6495f)
                    curveTo(13.9299f, 14.4424f, 14.0528f, 13.9837f, 13.8457f, 13.625f)
                    curveTo(13.2532f, 12.5989f, 12.4011f, 11.7468f, 11.375f, 11.1543f)
                    curveTo(10.3489f, 10.5619f, 9.18486f, 10.25f, 7.99999f, 10.25f)
                    close()
                }
            }.build()

            // The vector is cached only after build() returns, so every following read returns
            // this exact object.
            _person = personCache
        }
        return personCache
    }

/**
 * Shows the icon at 16 dp inside UnaThemeV2 in the IDE preview. Because it is private, it coexists
 * with the same-named preview in Pencil.kt.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            modifier = Modifier.size(16.dp),
            imageVector = UnaIcons.x16.Person,
            contentDescription = "",
        )
    }
}
