/*
 * Defines a 24 by 24 vector icon of a person's head and shoulders with a check mark, as an
 * extension property on UnaIcons.x24, plus an IDE preview. The first read of the getter builds the
 * ImageVector from one even-odd filled path and keeps it in the private field below. Every later
 * read returns that stored instance, and the preview reads the property inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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

public val UnaIcons.x24.PersonCheck: ImageVector
    get() {
        // Once the field is set, the cached vector is returned and the path commands below are
        // skipped.
        if (_personCheck != null) {
            return _personCheck!!
        }
        // Size and viewport are both 24, so path coordinates map one to one onto dp at default
        // size.
        _personCheck = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonCheck", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With EvenOdd, the inner circle drawn inside the outer one becomes a hole, so the
            // head shows as a ring from radius 3 to radius 5.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // Inner circle, centre (12, 8), radius 3; 1.6569 is about 0.5523 times 3, the
                // usual cubic offset for a quarter circle.
                moveTo(12.0f, 5.0f)
                curveTo(10.3432f, 5.0f, 9.00002f, 6.34315f, 9.00002f, 8.0f)
                curveTo(9.00002f, 9.65685f, 10.3432f, 11.0f, 12.0f, 11.0f)
                curveTo(13.6569f, 11.0f, 15.0f, 9.65685f, 15.0f, 8.0f)
                curveTo(15.0f, 6.34315f, 13.6569f, 5.0f, 12.0f, 5.0f)
                close()
                // Outer circle, same centre, radius 5; 2.7614 is about 0.5523 times 5.
                moveTo(7.00002f, 8.0f)
                curveTo(7.00002f, 5.23858f, 9.2386f, 3.0f, 12.0f, 3.0f)
                curveTo(14.7614f, 3.0f, 17.0f, 5.23858f, 17.0f, 8.0f)
                curveTo(17.0f, 10.7614f, 14.7614f, 13.0f, 12.0f, 13.0f)
                curveTo(9.2386f, 13.0f, 7.00002f, 10.7614f, 7.00002f, 8.0f)
                close()
                // Shoulder band arching from the left end near (4.21, 18.5) to the right end near
                // (16.5, 15.21) and (15.5, 16.94); the short curve pairs at both ends give round
                // caps of radius 1.
                moveTo(13.1748f, 14.077f)
                curveTo(12.003f, 13.9227f, 10.8123f, 14.0008f, 9.67066f, 14.3067f)
                curveTo(8.52903f, 14.6126f, 7.45884f, 15.1403f, 6.52117f, 15.8598f)
                curveTo(5.58351f, 16.5793f, 4.79674f, 17.4764f, 4.2058f, 18.5f)
                curveTo(3.92965f, 18.9783f, 4.09353f, 19.5899f, 4.57182f, 19.866f)
                curveTo(5.05011f, 20.1422f, 5.6617f, 19.9783f, 5.93785f, 19.5f)
                curveTo(6.39747f, 18.7039f, 7.0094f, 18.0061f, 7.7387f, 17.4465f)
                curveTo(8.46799f, 16.8869f, 9.30036f, 16.4764f, 10.1883f, 16.2385f)
                curveTo(11.0762f, 16.0006f, 12.0023f, 15.9399f, 12.9137f, 16.0599f)
                curveTo(13.8251f, 16.1799f, 14.7039f, 16.4782f, 15.5f, 16.9378f)
                curveTo(15.9783f, 17.214f, 16.5899f, 17.0501f, 16.8661f, 16.5718f)
                curveTo(17.1422f, 16.0935f, 16.9783f, 15.4819f, 16.5f, 15.2058f)
                curveTo(15.4765f, 14.6148f, 14.3465f, 14.2313f, 13.1748f, 14.077f)
                close()
                // Check mark outline: the right arm runs up from the inner corner at (17, 20.5858)
                // to (21.71, 17.29), and the left arm ends at (14.29, 19.29).
                moveTo(21.7071f, 18.7071f)
                curveTo(22.0977f, 18.3166f, 22.0977f, 17.6834f, 21.7071f, 17.2929f)
                curveTo(21.3166f, 16.9024f, 20.6834f, 16.9024f, 20.2929f, 17.2929f)
                lineTo(17.0f, 20.5858f)
                lineTo(15.7071f, 19.2929f)
                curveTo(15.3166f, 18.9024f, 14.6834f, 18.9024f, 14.2929f, 19.2929f)
                curveTo(13.9024f, 19.6834f, 13.9024f, 20.3166f, 14.2929f, 20.7071f)
                // The curve around (17, 22) with radius 1 rounds the bottom of the check, and the
                // last line closes back to the start.
                lineTo(16.2929f, 22.7071f)
                curveTo(16.6834f, 23.0976f, 17.3166f, 23.0976f, 17.7071f, 22.7071f)
                lineTo(21.7071f, 18.7071f)
                close()
            }
        }
        .build()
        return _personCheck!!
    }

/**
 * Holds the built vector; it is null until the first read of the getter and is not reset anywhere
 * in this file.
 */
private var _personCheck: ImageVector? = null

/**
 * Shows the icon in the theme inside a padded scrollable column; contentDescription is null, so
 * the image carries no accessibility label.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                modifier = Modifier,
                imageVector = UnaIcons.x24.PersonCheck,
                contentDescription = null,
            )
        }
    }
}
