/*
 * Defines a 16×16 vector icon as an extension property on UnaIcons.x16 and builds it only once. On
 * the first read the getter assembles a single black, even-odd filled path with the Compose
 * ImageVector builder, stores the result in the file-private backing field and returns it. Later
 * reads return that stored instance. The path has five closed contours: two stacked arc bands at
 * the top, a rounded outer body with a lower tab, and two inner contours that even-odd filling
 * turns into openings.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.PrinterAirprint: ImageVector
    get() {
        // The backing field is a mutable top-level var, so Kotlin cannot smart-cast it after the
        // null check; the !! here and at the end reads it again as non-null.
        if (_printerAirprint != null) {
            return _printerAirprint!!
        }
        // Viewport and default size are both 16, so one path unit maps to one dp at the default
        // size; the name string only labels the built vector.
        _printerAirprint = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterAirprint", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // Only fill is used: stroke is null with zero width, so the cap, join and miter values
            // have no visible effect. EvenOdd leaves unfilled any area enclosed by an even number
            // of contours, which is how the inner contours below become holes.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer arc band, 1.5 units thick: the top edge peaks at (8, 0.25) and the inner
                // edge at (8, 1.75). Its two ends are half-round caps of radius 0.75, for example
                // from (3.227, 2.227) around to (4.288, 3.288).
                moveTo(8.0f, 0.25f)
                curveTo(7.11358f, 0.25f, 6.23583f, 0.424594f, 5.41689f, 0.763814f)
                curveTo(4.59794f, 1.10303f, 3.85382f, 1.60023f, 3.22703f, 2.22703f)
                curveTo(2.93413f, 2.51992f, 2.93413f, 2.9948f, 3.22703f, 3.28769f)
                curveTo(3.51992f, 3.58058f, 3.9948f, 3.58058f, 4.28769f, 3.28769f)
                curveTo(4.7752f, 2.80018f, 5.35395f, 2.41347f, 5.99091f, 2.14963f)
                curveTo(6.62787f, 1.8858f, 7.31056f, 1.75f, 8.0f, 1.75f)
                curveTo(8.68944f, 1.75f, 9.37213f, 1.88579f, 10.0091f, 2.14963f)
                curveTo(10.646f, 2.41347f, 11.2248f, 2.80018f, 11.7123f, 3.28769f)
                curveTo(12.0052f, 3.58058f, 12.4801f, 3.58058f, 12.773f, 3.28769f)
                curveTo(13.0659f, 2.9948f, 13.0659f, 2.51992f, 12.773f, 2.22703f)
                curveTo(12.1462f, 1.60023f, 11.4021f, 1.10303f, 10.5831f, 0.763813f)
                curveTo(9.76416f, 0.424594f, 8.88642f, 0.25f, 8.0f, 0.25f)
                close()
                // Second, smaller band between y 2.75 and 4.25 at the center, also 1.5 thick with
                // rounded ends. It sits 1 unit below the first band's inner edge.
                moveTo(6.18226f, 3.11156f)
                curveTo(6.75856f, 2.87285f, 7.37623f, 2.74999f, 8.00001f, 2.74999f)
                curveTo(8.62379f, 2.74999f, 9.24146f, 2.87285f, 9.81776f, 3.11156f)
                curveTo(10.3941f, 3.35027f, 10.9177f, 3.70015f, 11.3588f, 4.14123f)
                curveTo(11.6517f, 4.43412f, 11.6517f, 4.90899f, 11.3588f, 5.20189f)
                curveTo(11.0659f, 5.49478f, 10.591f, 5.49478f, 10.2981f, 5.20189f)
                curveTo(9.99632f, 4.9001f, 9.63804f, 4.6607f, 9.24373f, 4.49738f)
                curveTo(8.84942f, 4.33405f, 8.42681f, 4.24999f, 8.00001f, 4.24999f)
                curveTo(7.57322f, 4.24999f, 7.1506f, 4.33405f, 6.75629f, 4.49738f)
                curveTo(6.36198f, 4.66071f, 6.00371f, 4.9001f, 5.70191f, 5.20189f)
                curveTo(5.40902f, 5.49478f, 4.93415f, 5.49478f, 4.64125f, 5.20189f)
                curveTo(4.34836f, 4.909f, 4.34836f, 4.43412f, 4.64125f, 4.14123f)
                curveTo(5.08233f, 3.70015f, 5.60597f, 3.35027f, 6.18226f, 3.11156f)
                close()
                // Outer body: a rectangle from x 0.25 to 15.75 and y 6 to 13.5 with corner radius
                // 1.75, plus a narrower tab from x 3.75 to 12.25 reaching down to y 15.75.
                moveTo(0.25f, 7.75f)
                curveTo(0.25f, 6.7835f, 1.0335f, 6.0f, 2.0f, 6.0f)
                horizontalLineTo(14.0f)
                curveTo(14.9665f, 6.0f, 15.75f, 6.7835f, 15.75f, 7.75f)
                verticalLineTo(11.75f)
                curveTo(15.75f, 12.7165f, 14.9665f, 13.5f, 14.0f, 13.5f)
                horizontalLineTo(12.25f)
                verticalLineTo(14.0f)
                curveTo(12.25f, 14.9665f, 11.4665f, 15.75f, 10.5f, 15.75f)
                horizontalLineTo(5.5f)
                curveTo(4.5335f, 15.75f, 3.75f, 14.9665f, 3.75f, 14.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(
                    2.0f
                )
                curveTo(1.0335f, 13.5f, 0.25f, 12.7165f, 0.25f, 11.75f)
                verticalLineTo(7.75f)
                close()
                // Traced 1.5 units inside the body from y 7.5 to 12. It detours around a rounded
                // bar from x 2.75 to 13.25, y 9.75 to 11.25, and around the tab area below it. The
                // bar lies outside this contour and so stays filled, while the rest of the
                // enclosed area becomes a hole.
                moveTo(14.0f, 12.0f)
                horizontalLineTo(12.25f)
                verticalLineTo(11.5f)
                curveTo(12.25f, 11.4151f, 12.244f, 11.3317f, 12.2323f, 11.25f)
                horizontalLineTo(
                    12.5f
                )
                curveTo(12.9142f, 11.25f, 13.25f, 10.9142f, 13.25f, 10.5f)
                curveTo(13.25f, 10.0858f, 12.9142f, 9.75f, 12.5f, 9.75f)
                horizontalLineTo(10.5f)
                horizontalLineTo(5.5f)
                horizontalLineTo(3.5f)
                curveTo(3.08579f, 9.75f, 2.75f, 10.0858f, 2.75f, 10.5f)
                curveTo(2.75f, 10.9142f, 3.08579f, 11.25f, 3.5f, 11.25f)
                horizontalLineTo(3.76772f)
                curveTo(3.75604f, 11.3317f, 3.75f, 11.4151f, 3.75f, 11.5f)
                verticalLineTo(12.0f)
                horizontalLineTo(2.0f)
                curveTo(1.86193f, 12.0f, 1.75f, 11.8881f, 1.75f, 11.75f)
                verticalLineTo(7.75f)
                curveTo(1.75f, 7.61193f, 1.86193f, 7.5f, 2.0f, 7.5f)
                horizontalLineTo(14.0f)
                curveTo(14.1381f, 7.5f, 14.25f, 7.61193f, 14.25f, 7.75f)
                verticalLineTo(11.75f)
                curveTo(14.25f, 11.8881f, 14.1381f, 12.0f, 14.0f, 12.0f)
                close()
                // Rounded rectangle from x 5.25 to 10.75 and y 11.25 to 14.25. It lies outside the
                // previous contour, so only the body encloses it and it is left unfilled. This
                // leaves a 1.5-unit frame on its sides and bottom, while its top meets the bar's
                // lower edge.
                moveTo(5.5f, 11.25f)
                curveTo(5.36193f, 11.25f, 5.25f, 11.3619f, 5.25f, 11.5f)
                verticalLineTo(14.0f)
                curveTo(5.25f, 14.1381f, 5.36193f, 14.25f, 5.5f, 14.25f)
                horizontalLineTo(10.5f)
                curveTo(10.6381f, 14.25f, 10.75f, 14.1381f, 10.75f, 14.0f)
                verticalLineTo(11.5f)
                curveTo(10.75f, 11.3619f, 10.6381f, 11.25f, 10.5f, 11.25f)
                horizontalLineTo(5.5f)
                close()
            }
        }.build()
        return _printerAirprint!!
    }

/**
 * Stays null until the getter is first read; nothing in this file resets it afterwards.
 */
private var  _printerAirprint: ImageVector? = null
