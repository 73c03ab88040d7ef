/*
 * Builds a 24-by-24 vector icon as an extension property on UnaIcons.x24 and keeps it in a
 * file-private field, so the path data becomes an ImageVector only when the field is still empty.
 * The getter checks the field and returns the stored instance if it is set. Otherwise it assembles
 * one black even-odd path, builds it, stores the result and returns it. A private preview
 * composable draws the icon inside UnaThemeV2 for design-time viewing.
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
 * Once the backing field holds a value, every read returns that same ImageVector object, and only
 * a read that finds the field null pays for building the path.
 */
val UnaIcons.x24.BoxClosed1: ImageVector
    get() {
        // The field is copied into a local because Kotlin cannot smart-cast a mutable top-level
        // var, and the local also keeps the null check and the return on one value.
        val current = _boxClosed1
        if (current != null) {
            return current
        }

        // Viewport and default size are both 24, so one path unit maps to one dp; drawn at 48dp
        // instead, the point (12, 12) would land 24dp from the left and top edges.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2" +
                ".BoxClosed1", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is opaque black, but material3 Icon draws with its tint, by default the
            // current content color, so the visible colour comes from the surrounding theme; with
            // stroke null, the width, cap, join and miter values draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath is the outer outline, spanning x 2 to 22 and y about 1 to 23,
                // with cubic curves joining its straight runs; every later subpath lies inside it.
                moveTo(10.5021f, 1.40289f)
                curveTo(10.9577f, 1.14038f, 11.4742f, 1.0022f, 12.0f, 1.0022f)
                curveTo(12.5258f, 1.0022f, 13.0424f, 1.14039f, 13.4979f, 1.40292f)
                lineTo(13.5f, 1.40412f)
                lineTo(20.4961f, 5.4019f)
                lineTo(20.5f, 5.40411f)
                curveTo(20.9556f, 5.66716f, 21.334f, 6.04539f, 21.5973f, 6.50086f)
                curveTo(21.8606f, 6.95634f, 21.9995f, 7.47303f, 22.0f, 7.99912f)
                verticalLineTo(8.00015f)
                verticalLineTo(16.0001f)
                verticalLineTo(16.0012f)
                curveTo(21.9995f, 16.5273f, 21.8606f, 17.044f, 21.5973f, 17.4994f)
                curveTo(21.334f, 17.9549f, 20.9556f, 18.3331f, 20.5f, 18.5962f)
                lineTo(20.4961f, 18.5984f)
                lineTo(13.5f, 22.5962f)
                lineTo(13.4978f, 22.5974f)
                curveTo(13.0423f, 22.8599f, 12.5258f, 22.9981f, 12.0f, 22.9981f)
                curveTo(11.4743f, 22.9981f, 10.9578f, 22.8599f, 10.5022f, 22.5975f)
                lineTo(10.5f, 22.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(3.5f, 18.5962f)
                curveTo(3.04439f, 18.3331f, 2.66597f, 17.9549f, 2.40269f, 17.4994f)
                curveTo(2.13941f, 17.044f, 2.00054f, 16.5273f, 2.0f, 16.0012f)
                verticalLineTo(16.0001f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(2.00054f, 7.47303f, 2.13941f, 6.95634f, 2.40269f, 6.50086f)
                curveTo(2.66597f, 6.04539f, 3.04439f, 5.66716f, 3.5f, 5.40412f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(10.5021f, 1.40289f)
                close()
                // Under EvenOdd fill, a point inside both this subpath and the outer outline is
                // enclosed twice, an even count, so it is left unfilled and the shape shows as an
                // opening in the solid area.
                moveTo(12.0f, 3.0022f)
                curveTo(11.8245f, 3.0022f, 11.652f, 3.0484f, 11.5f, 3.13617f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.4961f, 3.13839f)
                lineTo(4.89646f, 6.90963f)
                lineTo(7.48582f, 8.34816f)
                lineTo(14.451f, 4.25102f)
                lineTo(12.5039f, 3.13839f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5f, 3.13617f)
                curveTo(12.348f, 3.0484f, 12.1755f, 3.0022f, 12.0f, 3.0022f)
                close()
                moveTo(16.4519f, 5.39438f)
                lineTo(9.51448f, 9.47519f)
                lineTo(12.0f, 10.856f)
                lineTo(19.1035f, 6.90963f)
                lineTo(16.4519f, 5.39438f)
                close()
                // This subpath and the last one mirror each other about x = 12 (11 against 13, 4
                // against 20, both reaching y 8.69951), so keeping that symmetry means editing
                // both.
                moveTo(6.99796f, 10.3651f)
                curveTo(7.00825f, 10.371f, 7.01863f, 10.3768f, 7.02911f, 10.3824f)
                lineTo(11.0f, 12.5884f)
                verticalLineTo(20.5784f)
                lineTo(4.5f, 16.8641f)
                lineTo(4.49842f, 16.8632f)
                curveTo(4.34726f, 16.7756f, 4.22169f, 16.6498f, 4.13423f, 16.4985f)
                curveTo(4.04654f, 16.3468f, 4.00026f, 16.1748f, 4.0f, 15.9996f)
                verticalLineTo(8.69951f)
                lineTo(6.99796f, 10.3651f)
                close()
                moveTo(19.5f, 16.8641f)
                lineTo(13.0f, 20.5784f)
                verticalLineTo(12.5884f)
                lineTo(20.0f, 8.69951f)
                verticalLineTo(15.9991f)
                curveTo(19.9998f, 16.1745f, 19.9535f, 16.3467f, 19.8658f, 16.4985f)
                curveTo(19.7783f, 16.6498f, 19.6527f, 16.7756f, 19.5016f, 16.8632f)
                lineTo(19.5f, 16.8641f)
                close()
            }
        }.build().also {
            // The built vector is stored for later reads, and also hands it back unchanged as the
            // getter's result.
            _boxClosed1 = it
        }
    }

/**
 * Starts null so the first getter call builds the icon; being private to this file, only the
 * getter above writes it.
 */
private var _boxClosed1: ImageVector? = null

/**
 * Design-time preview only; contentDescription = null marks the icon as decorative, so
 * accessibility services skip it.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            UnaIcons.x24.BoxClosed1,
            contentDescription = null,
        )
    }
}
