/*
 * Lazily builds a 24 by 24 dp vector icon and exposes it as the MobilePrinter extension property
 * on UnaIcons.x24, keeping it in a private file-level field. The first read runs
 * ImageVector.Builder with one solid black path of six subpaths and stores the built vector; each
 * later read returns that stored instance. Because the path uses the even-odd fill rule, a subpath
 * lying inside others is either cut out or filled again, depending on how many outlines enclose
 * it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector; it stays null until the getter first runs, and afterwards it is never
 * reset here.
 */
private var __MobilePrinter: ImageVector? = null

public val UnaIcons.x24.MobilePrinter: ImageVector
    get() {
        if (__MobilePrinter != null) {
            return __MobilePrinter!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so one path unit
        // maps to one dp at the default size.
        __MobilePrinter = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MobilePrinter", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black (ARGB 0xFF000000) and the stroke is null, so the stroke
            // settings have no visible effect. Even-odd fill turns nested subpaths into
            // alternating holes and solids.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer outline: a rectangle from x 3 to 21 and y 1 to 20 with corner radius 3
                // (control offset 1.65685 is about 3 times 0.5523), plus a tab from x 7 to 17 that
                // reaches down to y 23.
                moveTo(3.0f, 4.0f)
                curveTo(3.0f, 2.34315f, 4.34315f, 1.0f, 6.0f, 1.0f)
                horizontalLineTo(18.0f)
                curveTo(19.6569f, 1.0f, 21.0f, 2.34315f, 21.0f, 4.0f)
                verticalLineTo(17.0f)
                curveTo(21.0f, 18.6569f, 19.6569f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(22.0f)
                curveTo(17.0f, 22.5523f, 16.5523f, 23.0f, 16.0f, 23.0f)
                horizontalLineTo(8.0f)
                curveTo(7.44772f, 23.0f, 7.0f, 22.5523f, 7.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(6.0f)
                curveTo(4.34315f, 20.0f, 3.0f, 18.6569f, 3.0f, 17.0f)
                verticalLineTo(4.0f)
                close()
                // Band from x 5 to 19 and y 9 to 18, with a notch from x 7 to 17 below y 13. It
                // lies inside the outer outline only, so even-odd cuts it out.
                moveTo(18.0f, 18.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(13.0f)
                curveTo(17.5523f, 13.0f, 18.0f, 12.5523f, 18.0f, 12.0f)
                curveTo(18.0f, 11.4477f, 17.5523f, 11.0f, 17.0f, 11.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(7.0f)
                curveTo(6.44772f, 11.0f, 6.0f, 11.4477f, 6.0f, 12.0f)
                curveTo(6.0f, 12.5523f, 6.44772f, 13.0f, 7.0f, 13.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 18.0f, 5.0f, 17.5523f, 5.0f, 17.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(17.0f)
                curveTo(19.0f, 17.5523f, 18.5523f, 18.0f, 18.0f, 18.0f)
                close()
                // Window from x 5 to 19 and y 3 to 7, inside the outer outline only, so it is cut
                // out too.
                moveTo(19.0f, 7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(4.0f)
                curveTo(5.0f, 3.44772f, 5.44772f, 3.0f, 6.0f, 3.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 3.0f, 19.0f, 3.44772f, 19.0f, 4.0f)
                verticalLineTo(7.0f)
                close()
                // Radius-1 circle centred at (8, 5). It sits inside the cut-out window, so a third
                // enclosing outline makes it filled again.
                moveTo(8.0f, 6.0f)
                curveTo(8.55228f, 6.0f, 9.0f, 5.55228f, 9.0f, 5.0f)
                curveTo(9.0f, 4.44772f, 8.55228f, 4.0f, 8.0f, 4.0f)
                curveTo(7.44772f, 4.0f, 7.0f, 4.44772f, 7.0f, 5.0f)
                curveTo(7.0f, 5.55228f, 7.44772f, 6.0f, 8.0f, 6.0f)
                close()
                // Second radius-1 circle centred at (11, 5), filled for the same reason as the
                // first.
                moveTo(12.0f, 5.0f)
                curveTo(12.0f, 5.55228f, 11.5523f, 6.0f, 11.0f, 6.0f)
                curveTo(10.4477f, 6.0f, 10.0f, 5.55228f, 10.0f, 5.0f)
                curveTo(10.0f, 4.44772f, 10.4477f, 4.0f, 11.0f, 4.0f)
                curveTo(11.5523f, 4.0f, 12.0f, 4.44772f, 12.0f, 5.0f)
                close()
                // Rectangle from x 9 to 15 and y 13 to 21. It falls in the band's notch and the
                // tab, so only the outer outline encloses it and it becomes a hole.
                moveTo(9.0f, 21.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(21.0f)
                close()
            }
        }
        .build()
        return __MobilePrinter!!
    }
