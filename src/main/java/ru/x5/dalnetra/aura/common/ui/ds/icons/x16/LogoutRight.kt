/*
 * Draws a 16 by 16 dp vector icon made of a bracket-shaped frame with a right-pointing arrow
 * coming out of its open side. The extension getter builds the ImageVector once on first read and
 * stores it in a private file-level field. Every later read returns that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon; it stays null until the getter below runs for the first time.
 */
private var _LogoutRight: ImageVector? = null

val HaloIcons.X16.LogoutRight: ImageVector
    get() {
        // When a vector is already stored it is returned at once, so the builder and path code
        // below run only on the first read.
        _LogoutRight?.let { return it }
        // The viewport is 16 by 16 units at 16 dp, so one path unit maps to one dp and the
        // coordinates below can be read directly as dp.
        _LogoutRight =
            ImageVector.Builder(
                name = "Small.LogoutRight",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
            ).apply {
                // The shape is a single opaque black fill with no stroke, so the stroke arguments
                // have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                ) {
                    // The first subpath is one closed outline about 1.5 units thick (x 2.037 to
                    // 3.537 on the left side). Its right side is cut away between y 3.537 and
                    // 12.637, which leaves a gap for the arrow.
                    moveTo(9.787f, 1.037f)
                    curveTo(10.974f, 1.037f, 11.936f, 2.0f, 11.936f, 3.188f)
                    verticalLineTo(3.537f)
                    // This curve and the next one form a rounded end cap: the edge is 1.5 units
                    // wide (10.436 to 11.936) and the cap's midpoint sits at 11.186.
                    curveTo(11.936f, 3.951f, 11.601f, 4.287f, 11.186f, 4.287f)
                    curveTo(10.773f, 4.287f, 10.437f, 3.951f, 10.436f, 3.537f)
                    verticalLineTo(3.188f)
                    curveTo(10.436f, 2.829f, 10.146f, 2.537f, 9.787f, 2.537f)
                    horizontalLineTo(4.188f)
                    curveTo(3.829f, 2.537f, 3.537f, 2.829f, 3.537f, 3.188f)
                    verticalLineTo(12.986f)
                    curveTo(3.537f, 13.345f, 3.829f, 13.637f, 4.188f, 13.637f)
                    horizontalLineTo(9.787f)
                    curveTo(10.146f, 13.636f, 10.436f, 13.345f, 10.436f, 12.986f)
                    verticalLineTo(12.637f)
                    curveTo(10.436f, 12.223f, 10.772f, 11.887f, 11.186f, 11.887f)
                    curveTo(11.601f, 11.887f, 11.936f, 12.223f, 11.936f, 12.637f)
                    verticalLineTo(12.986f)
                    curveTo(11.936f, 14.173f, 10.974f, 15.136f, 9.787f, 15.137f)
                    horizontalLineTo(4.188f)
                    curveTo(3.0f, 15.137f, 2.037f, 14.174f, 2.037f, 12.986f)
                    verticalLineTo(3.188f)
                    curveTo(2.037f, 2.0f, 3.0f, 1.037f, 4.188f, 1.037f)
                    horizontalLineTo(9.787f)
                    close()
                    // The second subpath is the arrow. It does not overlap the frame, so the
                    // default nonzero fill draws both subpaths as solid shapes with no holes.
                    moveTo(10.656f, 5.456f)
                    curveTo(10.949f, 5.164f, 11.424f, 5.163f, 11.717f, 5.456f)
                    lineTo(13.816f, 7.557f)
                    curveTo(13.957f, 7.697f, 14.036f, 7.888f, 14.036f, 8.087f)
                    curveTo(14.036f, 8.286f, 13.957f, 8.477f, 13.816f, 8.617f)
                    lineTo(11.717f, 10.717f)
                    lineTo(11.659f, 10.769f)
                    curveTo(11.365f, 11.008f, 10.931f, 10.991f, 10.656f, 10.717f)
                    curveTo(10.382f, 10.442f, 10.364f, 10.007f, 10.604f, 9.713f)
                    lineTo(10.656f, 9.656f)
                    lineTo(11.476f, 8.837f)
                    // The shaft runs left to x 6.236 and is 1.5 units thick (y 7.337 to 8.837),
                    // centred on the tip's y of 8.087.
                    horizontalLineTo(6.986f)
                    curveTo(6.572f, 8.837f, 6.236f, 8.501f, 6.236f, 8.087f)
                    curveTo(6.236f, 7.673f, 6.572f, 7.337f, 6.986f, 7.337f)
                    horizontalLineTo(11.476f)
                    lineTo(10.656f, 6.517f)
                    curveTo(10.364f, 6.224f, 10.364f, 5.749f, 10.656f, 5.456f)
                    close()
                }
            }.build()
        // The field was assigned a non-null value just above, so the non-null assertion always
        // succeeds here.
        return _LogoutRight!!
    }
