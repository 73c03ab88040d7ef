/*
 * Supplies a 24 by 24 pin-shaped vector icon as an extension property on UnaIcons.x24. It uses the
 * same pattern as its sibling icons: build lazily on first read, cache in a private file-level
 * variable, then return that instance on every later read. A private preview renders it through
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

val UnaIcons.x24.Pin: ImageVector
    get() {
        // Once the vector has been built, this returns the cached instance without replaying the
        // path commands.
        if (_pin != null) {
            return _pin!!
        }
        // Since viewport and default size are both 24, coordinates map one to one onto dp. For
        // example, the point (16.2635, 3.82843) sits about 16.3 dp across.
        _pin = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pin",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // This is a single closed subpath filled opaque black with no stroke, so the line cap,
            // join and miter values are unused. An Icon tint overrides the black fill when the
            // icon is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(16.2635f, 3.82843f)
                curveTo(15.873f, 3.4379f, 15.2398f, 3.4379f, 14.8493f, 3.82843f)
                curveTo(14.4587f, 4.21895f, 14.4587f, 4.85212f, 14.8493f, 5.24264f)
                lineTo(10.6066f, 9.48528f)
                lineTo(8.48531f, 7.36396f)
                curveTo(8.09479f, 6.97344f, 7.46162f, 6.97344f, 7.0711f, 7.36396f)
                curveTo(6.68057f, 7.75449f, 6.68057f, 8.38765f, 7.0711f, 8.77817f)
                lineTo(10.6066f, 12.3137f)
                lineTo(4.94978f, 17.9706f)
                curveTo(4.55925f, 18.3611f, 4.55925f, 18.9943f, 4.94978f, 19.3848f)
                curveTo(5.3403f, 19.7753f, 5.97347f, 19.7753f, 6.36399f, 19.3848f)
                lineTo(12.0208f, 13.7279f)
                lineTo(15.5564f, 17.2635f)
                curveTo(15.9469f, 17.654f, 16.5801f, 17.654f, 16.9706f, 17.2635f)
                curveTo(17.3611f, 16.8729f, 17.3611f, 16.2398f, 16.9706f, 15.8492f)
                lineTo(14.8493f, 13.7279f)
                lineTo(19.0919f, 9.48528f)
                curveTo(19.4824f, 9.87581f, 20.1156f, 9.87581f, 20.5061f, 9.48528f)
                curveTo(20.8967f, 9.09476f, 20.8967f, 8.46159f, 20.5061f, 8.07107f)
                lineTo(18.3848f, 5.94975f)
                lineTo(16.2635f, 3.82843f)
                close()
            }
        }.build()
        return _pin!!
    }

/**
 * Private to this file and null until the getter first runs, this variable is written only by that
 * getter.
 */
private var _pin: ImageVector? = null

/**
 * Private top-level functions are scoped to their file, so this IconPreview does not clash with
 * the one of the same name in Phone.kt.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.Pin,
            contentDescription = "Pin icon",
            tint = Color.Black,
            modifier = Modifier.size(24.dp)
        )
    }
}
