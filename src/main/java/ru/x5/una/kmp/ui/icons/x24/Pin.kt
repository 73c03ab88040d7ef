/*
 * Defines a 24 by 24 filled black vector on the x24 group of UnaIcons, built from one even-odd
 * path and held in a file-private field. The getter checks that field first, so the Builder and
 * path commands run only on the first read, and every later read returns the same ImageVector.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Pin: ImageVector
    get() {
        if (_pin != null) {
            return _pin!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp; a coordinate
        // like 10.6066 lands about 10.6 dp from the left edge.
        _pin = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pin", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at (16.2635, 3.82843) and runs as one closed subpath. Each
                // pair of curveTo calls rounds an end cap with two cubic Bezier segments, and the
                // lineTo calls between them trace the straight diagonal edges.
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
        }
            .build()
        return _pin!!
    }

/**
 * Holds the built vector after the first read and is null until then.
 */
private var _pin: ImageVector? = null
