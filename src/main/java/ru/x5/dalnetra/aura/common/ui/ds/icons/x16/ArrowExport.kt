/*
 * Provides a 16 by 16 dp vector icon as an extension property on HaloIcons.X16. The vector is
 * built on the first read and cached in a file-private variable, so later reads return the same
 * ImageVector. Its single filled path draws a rounded square frame with a gap at the top-right
 * corner, plus a diagonal arrow that runs from the centre out through that gap towards the upper
 * right. Both shapes are 1.5-unit-thick outlines traced as closed fill areas, so line thickness
 * lives in the coordinates, not in a stroke width.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.ArrowExport: ImageVector
    get() {
        // Once built, the cached instance is returned at once. The double-bang is needed because
        // Kotlin cannot smart-cast a mutable top-level var after a null check.
        if (_ArrowExport != null) return _ArrowExport!!
        // Viewport and default size are both 16, so one path unit equals 1 dp at the default size;
        // drawn at 24 dp, every coordinate scales by 1.5.
        _ArrowExport = ImageVector.Builder(
            name = "Small.ArrowExport", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f,
        ).apply {
            // The first subpath is the frame. Its outer edge sits at 1.917 and 14.084 with corner
            // radius 3.75, and its inner edge at 3.417 and 12.584 with radius 2.25, so it is 1.5
            // thick. The open ends at x 7.238 and y 8.763 get round caps of radius 0.75. The
            // second subpath starts at the arrowhead corner, 13.333 by 1.917, traces both arms,
            // and runs the shaft down to a rounded end near 8, 8.
            path(
                pathBuilder = {
                    moveTo(7.238f, 1.917f)
                    curveTo(7.652f, 1.917f, 7.988f, 2.253f, 7.988f, 2.667f)
                    curveTo(7.988f, 3.081f, 7.652f, 3.417f, 7.238f, 3.417f)
                    horizontalLineTo(5.667f)
                    curveTo(4.424f, 3.417f, 3.417f, 4.424f, 3.417f, 5.667f)
                    verticalLineTo(10.334f)
                    curveTo(3.417f, 11.576f, 4.425f, 12.584f, 5.667f, 12.584f)
                    horizontalLineTo(10.334f)
                    curveTo(11.576f, 12.584f, 12.584f, 11.576f, 12.584f, 10.334f)
                    verticalLineTo(8.763f)
                    curveTo(12.584f, 8.348f, 12.92f, 8.013f, 13.334f, 8.013f)
                    curveTo(13.748f, 8.013f, 14.084f, 8.349f, 14.084f, 8.763f)
                    verticalLineTo(10.334f)
                    curveTo(14.084f, 12.405f, 12.405f, 14.084f, 10.334f, 14.084f)
                    horizontalLineTo(5.667f)
                    curveTo(3.596f, 14.084f, 1.917f, 12.405f, 1.917f, 10.334f)
                    verticalLineTo(5.667f)
                    curveTo(1.917f, 3.596f, 3.596f, 1.917f, 5.667f, 1.917f)
                    horizontalLineTo(7.238f)
                    close()
                    moveTo(13.333f, 1.917f)
                    curveTo(13.414f, 1.917f, 13.491f, 1.932f, 13.564f, 1.956f)
                    curveTo(13.582f, 1.962f, 13.601f, 1.966f, 13.619f, 1.974f)
                    curveTo(13.639f, 1.982f, 13.656f, 1.993f, 13.675f, 2.003f)
                    curveTo(13.742f, 2.038f, 13.807f, 2.08f, 13.863f, 2.137f)
                    curveTo(13.894f, 2.168f, 13.922f, 2.201f, 13.946f, 2.236f)
                    curveTo(13.978f, 2.281f, 14.004f, 2.329f, 14.025f, 2.38f)
                    curveTo(14.046f, 2.43f, 14.061f, 2.482f, 14.07f, 2.534f)
                    curveTo(14.078f, 2.577f, 14.083f, 2.622f, 14.083f, 2.667f)
                    verticalLineTo(6.0f)
                    curveTo(14.083f, 6.414f, 13.747f, 6.75f, 13.333f, 6.75f)
                    curveTo(12.919f, 6.75f, 12.583f, 6.414f, 12.583f, 6.0f)
                    verticalLineTo(4.478f)
                    lineTo(8.53f, 8.53f)
                    curveTo(8.237f, 8.823f, 7.763f, 8.823f, 7.47f, 8.53f)
                    curveTo(7.177f, 8.237f, 7.177f, 7.763f, 7.47f, 7.47f)
                    lineTo(11.523f, 3.417f)
                    horizontalLineTo(10.0f)
                    curveTo(9.586f, 3.417f, 9.25f, 3.081f, 9.25f, 2.667f)
                    curveTo(9.25f, 2.253f, 9.586f, 1.917f, 10.0f, 1.917f)
                    horizontalLineTo(13.333f)
                    close()
                },
                fill = SolidColor(Color.Black),
            )
        }.build()
        // This reads the value just stored. Only the getter writes the private variable, and it
        // writes only a built vector, so the value is non-null here.
        return _ArrowExport!!
    }

/**
 * File-private cache that stays null until the first read of the getter; no shown code resets it.
 */
private var _ArrowExport: ImageVector? = null
