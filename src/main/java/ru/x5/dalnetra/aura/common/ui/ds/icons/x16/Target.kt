/*
 * Builds the 16-dp vector icon exposed as HaloIcons.X16.Target and keeps it in a file-private
 * variable, so the path data is turned into an ImageVector only on the first read of the property.
 * Later reads return the same instance. The drawing is one black-filled path inside a clip group,
 * made of three subpaths whose winding directions decide which areas are filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector after the first getter call; it stays null until then and is never
 * cleared afterwards.
 */
private var cachedTarget: ImageVector? = null

public val HaloIcons.X16.Target: ImageVector
    get() {
        if (cachedTarget != null) {
            // The `!!` is needed because Kotlin cannot smart-cast a mutable top-level var after
            // the null check.
            return cachedTarget!!
        }
        // The default size and the viewport are both 16, so at default size one path unit maps to
        // one dp.
        cachedTarget = Builder(name = "Small.Target", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The clip is the full 0..16 square, so it keeps all drawing inside the viewport
            // bounds.
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(16.0f)
                verticalLineToRelative(16.0f)
                horizontalLineToRelative(-16.0f)
                close()
            }) {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                    // The outer contour runs clockwise on screen: from the top at (8, 0.584) to
                    // the right end at x 15.417, the bottom at y 15.417, and the left end at x
                    // 0.584. Its four rounded arms reach to within 0.584 of each edge.
                    moveTo(8.0f, 0.584f)
                    curveTo(8.414f, 0.584f, 8.75f, 0.919f, 8.75f, 1.334f)
                    verticalLineTo(2.635f)
                    curveTo(11.141f, 2.967f, 13.032f, 4.858f, 13.364f, 7.25f)
                    horizontalLineTo(14.667f)
                    curveTo(15.081f, 7.25f, 15.417f, 7.586f, 15.417f, 8.0f)
                    curveTo(15.417f, 8.414f, 15.081f, 8.75f, 14.667f, 8.75f)
                    horizontalLineTo(13.364f)
                    curveTo(13.033f, 11.141f, 11.141f, 13.032f, 8.75f, 13.363f)
                    verticalLineTo(14.667f)
                    curveTo(8.75f, 15.081f, 8.414f, 15.417f, 8.0f, 15.417f)
                    curveTo(7.586f, 15.417f, 7.25f, 15.081f, 7.25f, 14.667f)
                    verticalLineTo(13.363f)
                    curveTo(4.859f, 13.031f, 2.968f, 11.141f, 2.636f, 8.75f)
                    horizontalLineTo(1.334f)
                    curveTo(0.919f, 8.75f, 0.584f, 8.414f, 0.584f, 8.0f)
                    curveTo(0.584f, 7.586f, 0.92f, 7.25f, 1.334f, 7.25f)
                    horizontalLineTo(2.636f)
                    curveTo(2.968f, 4.859f, 4.859f, 2.968f, 7.25f, 2.636f)
                    verticalLineTo(1.334f)
                    curveTo(7.25f, 0.92f, 7.586f, 0.584f, 8.0f, 0.584f)
                    close()
                    // This circle of radius about 3.917 runs counter-clockwise: top, then left,
                    // bottom, right. Under the default non-zero fill rule, its winding cancels the
                    // outer contour's, so the ring inside it is left empty.
                    moveTo(8.001f, 4.084f)
                    curveTo(5.838f, 4.084f, 4.084f, 5.838f, 4.084f, 8.001f)
                    curveTo(4.084f, 10.163f, 5.838f, 11.917f, 8.001f, 11.917f)
                    curveTo(10.163f, 11.916f, 11.916f, 10.163f, 11.917f, 8.001f)
                    curveTo(11.917f, 5.838f, 10.163f, 4.084f, 8.001f, 4.084f)
                    close()
                    // This small circle of radius about 1.334 runs clockwise again. The winding
                    // total in the centre becomes +1 - 1 + 1 = 1, so a filled dot is drawn inside
                    // the empty ring.
                    moveTo(8.0f, 6.667f)
                    curveTo(8.736f, 6.667f, 9.333f, 7.263f, 9.334f, 8.0f)
                    curveTo(9.334f, 8.736f, 8.736f, 9.334f, 8.0f, 9.334f)
                    curveTo(7.263f, 9.333f, 6.667f, 8.736f, 6.667f, 8.0f)
                    curveTo(6.667f, 7.264f, 7.264f, 6.667f, 8.0f, 6.667f)
                    close()
                }
            }
        }.build()
        return cachedTarget!!
    }
