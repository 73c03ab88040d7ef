/*
 * Builds the 16dp pin icon as a Compose ImageVector the first time it is read and caches it in a
 * file-private variable, so later reads skip the builder. The path is one closed outline made of
 * straight segments and paired cubic curves that round off each end. The preview composable draws
 * the icon inside UnaThemeV2 for IDE tooling.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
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

public val UnaIcons.x16.Pin: ImageVector
    get() {
        // The local copy lets the null check smart-cast the top-level var before it is returned.
        val current = _pin
        if (current != null) return current
        // The viewport is 16 by 16 units on a 16dp canvas, so coordinates map one to one onto dp;
        // for example, (5.93931, 9.0) sits just under 6dp from the left and 9dp from the top.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pin",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Solid opaque black fill with no stroke, so the width, cap, join and miter values
            // have no effect on drawing.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                moveTo(10.3587f, 2.81281f)
                curveTo(10.0658f, 2.51992f, 9.59096f, 2.51992f, 9.29807f, 2.81281f)
                curveTo(9.00517f, 3.10571f, 9.00517f, 3.58058f, 9.29807f, 3.87347f)
                lineTo(9.65162f, 4.22703f)
                lineTo(6.46964f, 7.40901f)
                lineTo(4.70187f, 5.64124f)
                curveTo(4.40898f, 5.34835f, 3.93411f, 5.34835f, 3.64121f, 5.64124f)
                curveTo(3.34832f, 5.93413f, 3.34832f, 6.40901f, 3.64121f, 6.7019f)
                lineTo(5.93931f, 9.0f)
                lineTo(2.227f, 12.7123f)
                curveTo(1.93411f, 13.0052f, 1.93411f, 13.4801f, 2.227f, 13.773f)
                curveTo(2.51989f, 14.0659f, 2.99477f, 14.0659f, 3.28766f, 13.773f)
                lineTo(6.99997f, 10.0607f)
                lineTo(9.29807f, 12.3588f)
                curveTo(9.59096f, 12.6516f, 10.0658f, 12.6516f, 10.3587f, 12.3588f)
                curveTo(10.6516f, 12.0659f, 10.6516f, 11.591f, 10.3587f, 11.2981f)
                lineTo(8.59096f, 9.53033f)
                lineTo(11.7729f, 6.34835f)
                lineTo(12.1265f, 6.7019f)
                curveTo(12.4194f, 6.99479f, 12.8943f, 6.99479f, 13.1872f, 6.7019f)
                curveTo(13.48f, 6.40901f, 13.48f, 5.93413f, 13.1872f, 5.64124f)
                lineTo(11.7729f, 4.22703f)
                lineTo(10.3587f, 2.81281f)
                // Closing the path joins (10.3587, 2.81281) back to the moveTo point, which it
                // already equals.
                close()
            }
        }.build().also { _pin = it }
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Reading the property here triggers the build on first use; the null description treats
        // the image as decorative.
        Image(imageVector = UnaIcons.x16.Pin, contentDescription = null)
    }
}

/**
 * Null until UnaIcons.x16.Pin is first read.
 */
private var _pin: ImageVector? = null
