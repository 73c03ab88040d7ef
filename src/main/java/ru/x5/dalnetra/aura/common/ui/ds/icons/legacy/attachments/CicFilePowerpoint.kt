/*
 * Defines a second 24-by-24 attachment icon the same way: a lazily built ImageVector of a coloured
 * outline path and a white glyph path, memoised in a file-private variable that the
 * LegacyIcons.Attachments extension getter reads first. The outline reuses the PDF icon's
 * coordinates with a different fill colour, and the glyph keeps the default non-zero fill rule,
 * relying on subpath direction to leave its inner opening unpainted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/**
 * Null until the first read builds the icon; later reads return this stored vector.
 */
private var cachedFilePowerpoint: ImageVector? = null

public val LegacyIcons.Attachments.FilePowerpoint: ImageVector
    get() {
        // A cached vector returns immediately; only a null cache reaches the builder.
        cachedFilePowerpoint?.let { return it }
        return ImageVector.Builder(
            name = "CicFilePowerpoint",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Drawn first so the white glyph lands on top; same rounded outline with the slanted
            // top-right edge, x 2 to 22, y 0 to 24.
            path(
                fill = SolidColor(Color(0xFFF6A904)),
            ) {
                moveTo(2.0f, 2.0f)
                curveTo(2.0f, 0.895f, 2.895f, 0.0f, 4.0f, 0.0f)
                horizontalLineTo(15.751f)
                curveTo(16.261f, 0.0f, 16.752f, 0.195f, 17.123f, 0.545f)
                lineTo(19.273f, 2.571f)
                lineTo(21.372f, 4.551f)
                curveTo(21.773f, 4.929f, 22.0f, 5.455f, 22.0f, 6.006f)
                verticalLineTo(22.0f)
                curveTo(22.0f, 23.105f, 21.105f, 24.0f, 20.0f, 24.0f)
                horizontalLineTo(4.0f)
                curveTo(2.895f, 24.0f, 2.0f, 23.105f, 2.0f, 22.0f)
                verticalLineTo(2.0f)
                close()
            }
            // Under the default non-zero rule, the outer subpath runs up its left side and then
            // right along the top, while the inner subpath runs right along its bottom and then
            // up; the windings cancel inside, so that box stays unpainted.
            path(
                fill = SolidColor(Color.White),
            ) {
                // Outer subpath starts at the foot of a stem spanning x 8.512 to 10.304 and traces
                // a rounded bowl reaching x 16.184 between y 8.13 and 14.304.
                moveTo(9.408f, 18.112f)
                curveTo(9.118f, 18.112f, 8.894f, 18.032f, 8.736f, 17.874f)
                curveTo(8.586f, 17.706f, 8.512f, 17.477f, 8.512f, 17.188f)
                verticalLineTo(9.04f)
                curveTo(8.512f, 8.741f, 8.591f, 8.517f, 8.75f, 8.368f)
                curveTo(8.908f, 8.209f, 9.132f, 8.13f, 9.422f, 8.13f)
                horizontalLineTo(12.796f)
                curveTo(13.878f, 8.13f, 14.714f, 8.401f, 15.302f, 8.942f)
                curveTo(15.89f, 9.483f, 16.184f, 10.239f, 16.184f, 11.21f)
                curveTo(16.184f, 12.181f, 15.89f, 12.941f, 15.302f, 13.492f)
                curveTo(14.714f, 14.033f, 13.878f, 14.304f, 12.796f, 14.304f)
                // Returns left along the bowl's bottom edge at y 14.304 to the stem's right side,
                // then down to the stem foot at y 17.188.
                horizontalLineTo(10.304f)
                verticalLineTo(17.188f)
                curveTo(10.304f, 17.477f, 10.229f, 17.706f, 10.08f, 17.874f)
                curveTo(9.93f, 18.032f, 9.706f, 18.112f, 9.408f, 18.112f)
                close()
                // Inner subpath: a box from x 10.304 to 14.448 and y 9.544 to 12.89, traced
                // starting rightwards along its bottom edge.
                moveTo(10.304f, 12.89f)
                horizontalLineTo(12.516f)
                curveTo(13.15f, 12.89f, 13.631f, 12.75f, 13.958f, 12.47f)
                curveTo(14.284f, 12.181f, 14.448f, 11.76f, 14.448f, 11.21f)
                curveTo(14.448f, 10.659f, 14.284f, 10.244f, 13.958f, 9.964f)
                curveTo(13.631f, 9.684f, 13.15f, 9.544f, 12.516f, 9.544f)
                horizontalLineTo(10.304f)
                verticalLineTo(12.89f)
                close()
            }
        }.build().also { cachedFilePowerpoint = it }
    }
