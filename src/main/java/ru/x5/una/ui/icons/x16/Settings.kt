/*
 * Supplies a 16 by 16 dp icon, built from a hexagon band and a ring, as an extension on
 * UnaIcons.x16. The getter builds the ImageVector on its first read and stores it in a
 * file-private variable. Every later read returns that same instance. A single even-odd path holds
 * two nested rounded hexagons and two concentric circles, so only the band between each pair is
 * painted. A preview composable shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x16.Settings: ImageVector
    get() {
        // The builder runs only while nothing is cached. After the first read, this line returns
        // the stored instance.
        if (_settings != null) return _settings!!
        // The viewport and the default size are both 16, so one path unit maps to one dp at the
        // default size.
        _settings = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The fill is opaque black. A Material3 Icon draws it through its tint, which defaults
            // to LocalContentColor, so the colour on screen does not come from this value.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the outer rounded hexagon: straight edges and vertical sides joined by
                // cubic curves at each of its six corners.
                moveTo(9.37504f, 0.927831f)
                curveTo(8.52419f, 0.436591f, 7.4759f, 0.43659f, 6.62504f, 0.927831f)
                lineTo(2.56287f, 3.27313f)
                curveTo(1.71201f, 3.76437f, 1.18787f, 4.67222f, 1.18787f, 5.6547f)
                verticalLineTo(10.3453f)
                curveTo(1.18787f, 11.3278f, 1.71201f, 12.2356f, 2.56287f, 12.7269f)
                lineTo(6.62504f, 15.0722f)
                curveTo(7.4759f, 15.5634f, 8.52419f, 15.5634f, 9.37504f, 15.0722f)
                lineTo(13.4372f, 12.7269f)
                curveTo(14.2881f, 12.2356f, 14.8122f, 11.3278f, 14.8122f, 10.3453f)
                verticalLineTo(5.6547f)
                curveTo(14.8122f, 4.67222f, 14.2881f, 3.76437f, 13.4372f, 3.27313f)
                lineTo(9.37504f, 0.927831f)
                close()
                // The inner hexagon is inset by 1.5 units, with its side at x 2.69 against 1.19.
                // Under even-odd filling its interior is unpainted, leaving an outline 1.5 units
                // thick.
                moveTo(7.37504f, 2.22687f)
                curveTo(7.7618f, 2.00358f, 8.23829f, 2.00358f, 8.62504f, 2.22687f)
                lineTo(12.6872f, 4.57217f)
                curveTo(13.074f, 4.79546f, 13.3122f, 5.20812f, 13.3122f, 5.6547f)
                verticalLineTo(10.3453f)
                curveTo(13.3122f, 10.7919f, 13.074f, 11.2045f, 12.6872f, 11.4278f)
                lineTo(8.62504f, 13.7731f)
                curveTo(8.23829f, 13.9964f, 7.7618f, 13.9964f, 7.37504f, 13.7731f)
                lineTo(3.31287f, 11.4278f)
                curveTo(2.92611f, 11.2045f, 2.68787f, 10.7919f, 2.68787f, 10.3453f)
                verticalLineTo(5.6547f)
                curveTo(2.68787f, 5.20812f, 2.92611f, 4.79546f, 3.31287f, 4.57217f)
                lineTo(7.37504f, 2.22687f)
                close()
                // A circle of radius 1.25 centred at (8, 8), drawn as four cubic quarter-arcs. It
                // lies inside the next circle, so its interior is crossed twice and stays empty.
                moveTo(6.75f, 8.0f)
                curveTo(6.75f, 7.30964f, 7.30965f, 6.75f, 8.0f, 6.75f)
                curveTo(8.69036f, 6.75f, 9.25f, 7.30964f, 9.25f, 8.0f)
                curveTo(9.25f, 8.69036f, 8.69036f, 9.25f, 8.0f, 9.25f)
                curveTo(7.30965f, 9.25f, 6.75f, 8.69036f, 6.75f, 8.0f)
                close()
                // A circle of radius 2.75 with the same centre. The ring from radius 1.25 to 2.75
                // is crossed once and is filled.
                moveTo(8.0f, 5.25f)
                curveTo(6.48122f, 5.25f, 5.25f, 6.48122f, 5.25f, 8.0f)
                curveTo(5.25f, 9.51878f, 6.48122f, 10.75f, 8.0f, 10.75f)
                curveTo(9.51879f, 10.75f, 10.75f, 9.51878f, 10.75f, 8.0f)
                curveTo(10.75f, 6.48122f, 9.51879f, 5.25f, 8.0f, 5.25f)
                close()
            }
        }.build()

        // The value is non-null here because the assignment above has just run.
        return _settings!!
    }

/**
 * Backing cache for the getter. It is private to this file, so only the getter reads or writes it.
 */
private var _settings: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // For preview only: it draws the icon centred, with 16 dp padding, inside UnaThemeV2.
    UnaThemeV2 {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.padding(16.dp)) {
            Icon(UnaIcons.x16.Settings, contentDescription = "")
        }
    }
}
