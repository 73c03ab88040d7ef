/*
 * Builds a 16 by 16 black vector icon the first time the HaloIcons.X16.Resize property is read,
 * then keeps it in a file-private variable so every later read returns that same ImageVector. The
 * shape is two filled outlines placed at opposite corners. Each outline is a right-angle bracket
 * with a diagonal bar running inward from its corner.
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
 * Cache for the built icon; it stays null until the getter first runs and is only written by that
 * getter.
 */
private var _resize: ImageVector? = null

public val HaloIcons.X16.Resize: ImageVector
    get() {
        val current = _resize
        // A cached instance short-circuits the getter, so the path building below runs only while
        // the cache is empty.
        if (current != null) return current

        val icon = ImageVector.Builder(
            name = "Small.Resize",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // A single path with a solid black fill and no stroke, so the zero stroke width and
            // miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // First closed outline, near the bottom-right corner: a vertical edge down to y
                // 14.973, a horizontal edge left to x 10.056, and rounded ends where the curves
                // cap each bar.
                moveTo(14.723f, 8.806f)
                curveTo(15.137f, 8.806f, 15.472f, 9.142f, 15.473f, 9.556f)
                verticalLineTo(14.223f)
                curveTo(15.472f, 14.637f, 15.137f, 14.972f, 14.723f, 14.973f)
                horizontalLineTo(10.056f)
                lineTo(9.979f, 14.969f)
                curveTo(9.601f, 14.93f, 9.306f, 14.611f, 9.306f, 14.223f)
                curveTo(9.306f, 13.834f, 9.601f, 13.515f, 9.979f, 13.477f)
                lineTo(10.056f, 13.473f)
                horizontalLineTo(12.912f)
                // The diagonal bar runs from (12.912, 13.473) in to (9.525, 10.086), then back out
                // along the parallel edge from (10.586, 9.025) to (13.973, 12.412).
                lineTo(9.525f, 10.086f)
                lineTo(9.475f, 10.029f)
                curveTo(9.234f, 9.735f, 9.251f, 9.3f, 9.525f, 9.025f)
                curveTo(9.8f, 8.751f, 10.235f, 8.734f, 10.529f, 8.975f)
                lineTo(10.586f, 9.025f)
                lineTo(13.973f, 12.412f)
                verticalLineTo(9.556f)
                curveTo(13.973f, 9.142f, 14.309f, 8.806f, 14.723f, 8.806f)
                close()
                // Second closed outline, near the top-left corner, is the first one mirrored
                // through the point (8.5, 8). For example, 12.912 + 4.088 = 17 and 13.473 + 2.527
                // = 16, so (12.912, 13.473) maps to (4.088, 2.527).
                moveTo(7.021f, 1.031f)
                curveTo(7.399f, 1.07f, 7.694f, 1.389f, 7.694f, 1.777f)
                curveTo(7.694f, 2.166f, 7.399f, 2.485f, 7.021f, 2.523f)
                lineTo(6.944f, 2.527f)
                horizontalLineTo(4.088f)
                lineTo(7.475f, 5.914f)
                lineTo(7.525f, 5.971f)
                curveTo(7.766f, 6.265f, 7.749f, 6.7f, 7.475f, 6.975f)
                curveTo(7.2f, 7.249f, 6.765f, 7.266f, 6.471f, 7.025f)
                lineTo(6.414f, 6.975f)
                lineTo(3.027f, 3.588f)
                verticalLineTo(6.444f)
                curveTo(3.027f, 6.858f, 2.691f, 7.194f, 2.277f, 7.194f)
                curveTo(1.863f, 7.194f, 1.528f, 6.858f, 1.527f, 6.444f)
                verticalLineTo(1.777f)
                curveTo(1.528f, 1.363f, 1.863f, 1.028f, 2.277f, 1.027f)
                horizontalLineTo(6.944f)
                lineTo(7.021f, 1.031f)
                close()
            }
        }.build()

        // Store before returning so the next read takes the early return above.
        _resize = icon
        return icon
    }
