/*
 * Builds a 16×16 vector icon on first use: a dashed, rounded square outline with a dashed diagonal
 * running from its upper-right toward its lower-left. Every mark is a filled black shape rather
 * than a stroke. The getter checks the private cache field, builds the ImageVector once from a
 * single path of eleven closed subpaths, stores it, and returns it. Each later read returns that
 * same instance. The cache is written only inside the getter, and callers need no particular call
 * order.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Extension property read wherever the icon is needed. The first read pays for building the path
 * data; later reads are a null check and a return.
 */
public val HaloIcons.X16.HaloTemplateIcon: ImageVector
    get() {
        // Fast path once the vector is built. The `!!` is needed because Kotlin will not
        // smart-cast a mutable top-level property after a null check, even though the check just
        // above guards it.
        if (_HaloTemplateIcon != null) {
            return _HaloTemplateIcon!!
        }
        // Viewport and default size are both 16, so one path unit is one dp at the default size.
        // Every coordinate below lies between 1.25 and 14.75, which leaves a 1.25 margin on each
        // side of the icon.
        _HaloTemplateIcon = ImageVector.Builder(
            name = "Small.HaloTemplateIcon",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // One fill is shared by all shapes and there is no stroke, so line thickness is built
            // into the geometry: each bracket and dash is 1.5 units wide, for example x 1.25 to
            // 2.75. EvenOdd would cut holes where subpaths overlap, but none of the eleven
            // outlines below touch, so each one is filled solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left corner bracket. It starts on the inner edge at (2.75, 3) and turns the
                // inner corner with radius 0.25. The Bézier handles sit 0.138 from the ends, which
                // is 0.25 × 0.552, the usual quarter-circle factor.
                moveTo(x = 2.75f, y = 3.0f)
                curveTo(
                    x1 = 2.75f,
                    y1 = 2.862f,
                    x2 = 2.862f,
                    y2 = 2.75f,
                    x3 = 3.0f,
                    y3 = 2.75f,
                )
                // The top arm runs right to x 4.25. Two quarter arcs of radius 0.75 then round its
                // end through (5, 2) and come back to the outer edge at y 1.25. Their handles are
                // 0.414, which is 0.75 × 0.552.
                horizontalLineTo(x = 4.25f)
                curveTo(
                    x1 = 4.664f,
                    y1 = 2.75f,
                    x2 = 5.0f,
                    y2 = 2.414f,
                    x3 = 5.0f,
                    y3 = 2.0f,
                )
                curveTo(
                    x1 = 5.0f,
                    y1 = 1.586f,
                    x2 = 4.664f,
                    y2 = 1.25f,
                    x3 = 4.25f,
                    y3 = 1.25f,
                )
                // Outer corner with radius 1.75 around (3, 3). Its handles sit at 2.033, which is
                // 3 − 1.75 × 0.552.
                horizontalLineTo(x = 3.0f)
                curveTo(
                    x1 = 2.033f,
                    y1 = 1.25f,
                    x2 = 1.25f,
                    y2 = 2.033f,
                    x3 = 1.25f,
                    y3 = 3.0f,
                )
                // The left arm runs down to y 4.25 and gets the same rounded end, through (2, 5),
                // before it returns up the inner edge to its start.
                verticalLineTo(y = 4.25f)
                curveTo(
                    x1 = 1.25f,
                    y1 = 4.664f,
                    x2 = 1.586f,
                    y2 = 5.0f,
                    x3 = 2.0f,
                    y3 = 5.0f,
                )
                curveTo(
                    x1 = 2.414f,
                    y1 = 5.0f,
                    x2 = 2.75f,
                    y2 = 4.664f,
                    x3 = 2.75f,
                    y3 = 4.25f,
                )
                verticalLineTo(y = 3.0f)
                // close() ends the bracket. The moveTo that follows starts a separate subpath, so
                // no connecting line is drawn between shapes.
                close()
                // Top side dash: a pill from x 6 to 10 centered on y 2, with half-circle ends of
                // radius 0.75. It leaves a 1 unit gap to each corner bracket, from 5 to 6 and from
                // 10 to 11.
                moveTo(x = 6.75f, y = 1.25f)
                curveTo(
                    x1 = 6.336f,
                    y1 = 1.25f,
                    x2 = 6.0f,
                    y2 = 1.586f,
                    x3 = 6.0f,
                    y3 = 2.0f,
                )
                curveTo(
                    x1 = 6.0f,
                    y1 = 2.414f,
                    x2 = 6.336f,
                    y2 = 2.75f,
                    x3 = 6.75f,
                    y3 = 2.75f,
                )
                horizontalLineTo(x = 9.25f)
                curveTo(
                    x1 = 9.664f,
                    y1 = 2.75f,
                    x2 = 10.0f,
                    y2 = 2.414f,
                    x3 = 10.0f,
                    y3 = 2.0f,
                )
                curveTo(
                    x1 = 10.0f,
                    y1 = 1.586f,
                    x2 = 9.664f,
                    y2 = 1.25f,
                    x3 = 9.25f,
                    y3 = 1.25f,
                )
                horizontalLineTo(x = 6.75f)
                close()
                // Top-right bracket, the mirror of the top-left one. Its top arm starts with a
                // rounded end at x 11, turns an inner corner of radius 0.25 at (13.25, 3), and its
                // right arm ends rounded at (14, 5). It returns around an outer corner of radius
                // 1.75 centered on (13, 3).
                moveTo(x = 11.75f, y = 1.25f)
                curveTo(
                    x1 = 11.336f,
                    y1 = 1.25f,
                    x2 = 11.0f,
                    y2 = 1.586f,
                    x3 = 11.0f,
                    y3 = 2.0f,
                )
                curveTo(
                    x1 = 11.0f,
                    y1 = 2.414f,
                    x2 = 11.336f,
                    y2 = 2.75f,
                    x3 = 11.75f,
                    y3 = 2.75f,
                )
                horizontalLineTo(x = 13.0f)
                curveTo(
                    x1 = 13.138f,
                    y1 = 2.75f,
                    x2 = 13.25f,
                    y2 = 2.862f,
                    x3 = 13.25f,
                    y3 = 3.0f,
                )
                verticalLineTo(y = 4.25f)
                curveTo(
                    x1 = 13.25f,
                    y1 = 4.664f,
                    x2 = 13.586f,
                    y2 = 5.0f,
                    x3 = 14.0f,
                    y3 = 5.0f,
                )
                curveTo(
                    x1 = 14.414f,
                    y1 = 5.0f,
                    x2 = 14.75f,
                    y2 = 4.664f,
                    x3 = 14.75f,
                    y3 = 4.25f,
                )
                verticalLineTo(y = 3.0f)
                curveTo(
                    x1 = 14.75f,
                    y1 = 2.033f,
                    x2 = 13.967f,
                    y2 = 1.25f,
                    x3 = 13.0f,
                    y3 = 1.25f,
                )
                horizontalLineTo(x = 11.75f)
                close()
                // Left side dash: a vertical pill on x 2 from y 6 to 10. This keeps the same 1
                // unit gaps to the brackets above (5 to 6) and below (10 to 11).
                moveTo(x = 2.75f, y = 6.75f)
                curveTo(
                    x1 = 2.75f,
                    y1 = 6.336f,
                    x2 = 2.414f,
                    y2 = 6.0f,
                    x3 = 2.0f,
                    y3 = 6.0f,
                )
                curveTo(
                    x1 = 1.586f,
                    y1 = 6.0f,
                    x2 = 1.25f,
                    y2 = 6.336f,
                    x3 = 1.25f,
                    y3 = 6.75f,
                )
                verticalLineTo(y = 9.25f)
                curveTo(
                    x1 = 1.25f,
                    y1 = 9.664f,
                    x2 = 1.586f,
                    y2 = 10.0f,
                    x3 = 2.0f,
                    y3 = 10.0f,
                )
                curveTo(
                    x1 = 2.414f,
                    y1 = 10.0f,
                    x2 = 2.75f,
                    y2 = 9.664f,
                    x3 = 2.75f,
                    y3 = 9.25f,
                )
                verticalLineTo(y = 6.75f)
                close()
                // Right side dash: the same pill placed on x 14.
                moveTo(x = 14.75f, y = 6.75f)
                curveTo(
                    x1 = 14.75f,
                    y1 = 6.336f,
                    x2 = 14.414f,
                    y2 = 6.0f,
                    x3 = 14.0f,
                    y3 = 6.0f,
                )
                curveTo(
                    x1 = 13.586f,
                    y1 = 6.0f,
                    x2 = 13.25f,
                    y2 = 6.336f,
                    x3 = 13.25f,
                    y3 = 6.75f,
                )
                verticalLineTo(y = 9.25f)
                curveTo(
                    x1 = 13.25f,
                    y1 = 9.664f,
                    x2 = 13.586f,
                    y2 = 10.0f,
                    x3 = 14.0f,
                    y3 = 10.0f,
                )
                curveTo(
                    x1 = 14.414f,
                    y1 = 10.0f,
                    x2 = 14.75f,
                    y2 = 9.664f,
                    x3 = 14.75f,
                    y3 = 9.25f,
                )
                verticalLineTo(y = 6.75f)
                close()
                // Bottom-left bracket, mirrored vertically from the top-left one. The left arm
                // runs from a rounded end at y 11 down to an outer corner of radius 1.75 around
                // (3, 13). The bottom arm runs out to a rounded end at (5, 14).
                moveTo(x = 2.75f, y = 11.75f)
                curveTo(
                    x1 = 2.75f,
                    y1 = 11.336f,
                    x2 = 2.414f,
                    y2 = 11.0f,
                    x3 = 2.0f,
                    y3 = 11.0f,
                )
                curveTo(
                    x1 = 1.586f,
                    y1 = 11.0f,
                    x2 = 1.25f,
                    y2 = 11.336f,
                    x3 = 1.25f,
                    y3 = 11.75f,
                )
                verticalLineTo(y = 13.0f)
                curveTo(
                    x1 = 1.25f,
                    y1 = 13.967f,
                    x2 = 2.033f,
                    y2 = 14.75f,
                    x3 = 3.0f,
                    y3 = 14.75f,
                )
                horizontalLineTo(x = 4.25f)
                curveTo(
                    x1 = 4.664f,
                    y1 = 14.75f,
                    x2 = 5.0f,
                    y2 = 14.414f,
                    x3 = 5.0f,
                    y3 = 14.0f,
                )
                curveTo(
                    x1 = 5.0f,
                    y1 = 13.586f,
                    x2 = 4.664f,
                    y2 = 13.25f,
                    x3 = 4.25f,
                    y3 = 13.25f,
                )
                horizontalLineTo(x = 3.0f)
                curveTo(
                    x1 = 2.862f,
                    y1 = 13.25f,
                    x2 = 2.75f,
                    y2 = 13.138f,
                    x3 = 2.75f,
                    y3 = 13.0f,
                )
                verticalLineTo(y = 11.75f)
                close()
                // Bottom-right bracket. It is traced from the right arm's rounded end at y 11
                // through the inner 0.25 corner at (13, 13.25), out to a rounded end at x 11, and
                // back around the outer 1.75 corner.
                moveTo(x = 14.75f, y = 11.75f)
                curveTo(
                    x1 = 14.75f,
                    y1 = 11.336f,
                    x2 = 14.414f,
                    y2 = 11.0f,
                    x3 = 14.0f,
                    y3 = 11.0f,
                )
                curveTo(
                    x1 = 13.586f,
                    y1 = 11.0f,
                    x2 = 13.25f,
                    y2 = 11.336f,
                    x3 = 13.25f,
                    y3 = 11.75f,
                )
                verticalLineTo(y = 13.0f)
                curveTo(
                    x1 = 13.25f,
                    y1 = 13.138f,
                    x2 = 13.138f,
                    y2 = 13.25f,
                    x3 = 13.0f,
                    y3 = 13.25f,
                )
                horizontalLineTo(x = 11.75f)
                curveTo(
                    x1 = 11.336f,
                    y1 = 13.25f,
                    x2 = 11.0f,
                    y2 = 13.586f,
                    x3 = 11.0f,
                    y3 = 14.0f,
                )
                curveTo(
                    x1 = 11.0f,
                    y1 = 14.414f,
                    x2 = 11.336f,
                    y2 = 14.75f,
                    x3 = 11.75f,
                    y3 = 14.75f,
                )
                horizontalLineTo(x = 13.0f)
                curveTo(
                    x1 = 13.967f,
                    y1 = 14.75f,
                    x2 = 14.75f,
                    y2 = 13.967f,
                    x3 = 14.75f,
                    y3 = 13.0f,
                )
                verticalLineTo(y = 11.75f)
                close()
                // Bottom side dash: the pill on y 14 from x 6 to 10, which completes the dashed
                // outline.
                moveTo(x = 6.75f, y = 13.25f)
                curveTo(
                    x1 = 6.336f,
                    y1 = 13.25f,
                    x2 = 6.0f,
                    y2 = 13.586f,
                    x3 = 6.0f,
                    y3 = 14.0f,
                )
                curveTo(
                    x1 = 6.0f,
                    y1 = 14.414f,
                    x2 = 6.336f,
                    y2 = 14.75f,
                    x3 = 6.75f,
                    y3 = 14.75f,
                )
                horizontalLineTo(x = 9.25f)
                curveTo(
                    x1 = 9.664f,
                    y1 = 14.75f,
                    x2 = 10.0f,
                    y2 = 14.414f,
                    x3 = 10.0f,
                    y3 = 14.0f,
                )
                curveTo(
                    x1 = 10.0f,
                    y1 = 13.586f,
                    x2 = 9.664f,
                    y2 = 13.25f,
                    x3 = 9.25f,
                    y3 = 13.25f,
                )
                horizontalLineTo(x = 6.75f)
                close()
                // Diagonal dash nearest the top-right corner. Each of the three diagonal pills is
                // the 1.5-wide dash turned 45 degrees, with half-circle ends of radius 0.75. Here
                // the cap centers are (11, 5) and (10.25, 5.75). The handle offset 0.293 is the
                // 0.414 arc handle split evenly across x and y (0.414 / √2).
                moveTo(x = 11.53f, y = 5.53f)
                curveTo(
                    x1 = 11.823f,
                    y1 = 5.237f,
                    x2 = 11.823f,
                    y2 = 4.763f,
                    x3 = 11.53f,
                    y3 = 4.47f,
                )
                curveTo(
                    x1 = 11.237f,
                    y1 = 4.177f,
                    x2 = 10.763f,
                    y2 = 4.177f,
                    x3 = 10.47f,
                    y3 = 4.47f,
                )
                // Straight edge toward the lower-left. It moves 0.75 in both x and y, so the
                // straight body is about 1.06 long.
                lineTo(x = 9.72f, y = 5.22f)
                curveTo(
                    x1 = 9.427f,
                    y1 = 5.513f,
                    x2 = 9.427f,
                    y2 = 5.987f,
                    x3 = 9.72f,
                    y3 = 6.28f,
                )
                curveTo(
                    x1 = 10.013f,
                    y1 = 6.573f,
                    x2 = 10.487f,
                    y2 = 6.573f,
                    x3 = 10.78f,
                    y3 = 6.28f,
                )
                lineTo(x = 11.53f, y = 5.53f)
                close()
                // Middle diagonal dash, with cap centers (8.75, 7.25) and (7.25, 8.75). Its
                // straight body is twice as long as the outer two dashes. All six cap centers lie
                // on the line x + y = 16, and the gap between neighbouring dashes is 1.5 in x each
                // time.
                moveTo(x = 9.28f, y = 7.78f)
                curveTo(
                    x1 = 9.573f,
                    y1 = 7.487f,
                    x2 = 9.573f,
                    y2 = 7.013f,
                    x3 = 9.28f,
                    y3 = 6.72f,
                )
                curveTo(
                    x1 = 8.987f,
                    y1 = 6.427f,
                    x2 = 8.513f,
                    y2 = 6.427f,
                    x3 = 8.22f,
                    y3 = 6.72f,
                )
                lineTo(x = 6.72f, y = 8.22f)
                curveTo(
                    x1 = 6.427f,
                    y1 = 8.513f,
                    x2 = 6.427f,
                    y2 = 8.987f,
                    x3 = 6.72f,
                    y3 = 9.28f,
                )
                curveTo(
                    x1 = 7.013f,
                    y1 = 9.573f,
                    x2 = 7.487f,
                    y2 = 9.573f,
                    x3 = 7.78f,
                    y3 = 9.28f,
                )
                lineTo(x = 9.28f, y = 7.78f)
                close()
                // Diagonal dash nearest the bottom-left corner. It mirrors the first dash through
                // the icon center, with cap centers (5.75, 10.25) and (5, 11).
                moveTo(x = 6.28f, y = 10.78f)
                curveTo(
                    x1 = 6.573f,
                    y1 = 10.487f,
                    x2 = 6.573f,
                    y2 = 10.013f,
                    x3 = 6.28f,
                    y3 = 9.72f,
                )
                curveTo(
                    x1 = 5.987f,
                    y1 = 9.427f,
                    x2 = 5.513f,
                    y2 = 9.427f,
                    x3 = 5.22f,
                    y3 = 9.72f,
                )
                lineTo(x = 4.47f, y = 10.47f)
                curveTo(
                    x1 = 4.177f,
                    y1 = 10.763f,
                    x2 = 4.177f,
                    y2 = 11.237f,
                    x3 = 4.47f,
                    y3 = 11.53f,
                )
                curveTo(
                    x1 = 4.763f,
                    y1 = 11.823f,
                    x2 = 5.237f,
                    y2 = 11.823f,
                    x3 = 5.53f,
                    y3 = 11.53f,
                )
                lineTo(x = 6.28f, y = 10.78f)
                close()
            }
        }
        .build()
        // Returns the instance just stored. Every later read takes the early return above instead.
        return _HaloTemplateIcon!!
    }

/**
 * Cache for the built vector. It stays null until the first read of the getter and is not reset
 * anywhere in this file.
 */
private var _HaloTemplateIcon: ImageVector? = null
