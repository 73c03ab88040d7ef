/*
 * Exposes the Github 16dp icon on UnaIcons.x16 as a vector that is stroked only, built on the
 * first read and then served from a file-private cache. Only a stroke brush is set, so the shapes
 * are drawn as 1.5-unit black lines with round caps and joins rather than filled.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Github: ImageVector
    get() = _github ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Github",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).addPath(
        pathData = PathBuilder().apply {
            // Open subpath: it has no close, so its two free ends at (5.67, 13.02) and (1.0,
            // 11.02) are drawn with the round caps.
            moveTo(5.66648f, 13.0177f)
            curveTo(2.33315f, 14.0177f, 2.33315f, 11.3511f, 0.999817f, 11.0177f)
            // The main outline starts at the bottom right, runs up, around the top and back down
            // to (5.67, 15.02). The horizontal line and the close then join it back to its start
            // along y 15.0177.
            moveTo(10.3332f, 15.0177f)
            verticalLineTo(12.4377f)
            curveTo(10.3582f, 12.1199f, 10.3152f, 11.8003f, 10.2072f, 11.5003f)
            curveTo(10.0991f, 11.2003f, 9.92844f, 10.9267f, 9.70648f, 10.6977f)
            curveTo(11.7998f, 10.4644f, 13.9998f, 9.67108f, 13.9998f, 6.03108f)
            curveTo(13.9996f, 5.10032f, 13.6416f, 4.20522f, 12.9998f, 3.53109f)
            curveTo(13.3037f, 2.71676f, 13.2822f, 1.81665f, 12.9398f, 1.01776f)
            curveTo(12.9398f, 1.01776f, 12.1532f, 0.784422f, 10.3332f, 2.00442f)
            curveTo(8.80515f, 1.5903f, 7.19448f, 1.5903f, 5.66648f, 2.00442f)
            curveTo(3.84648f, 0.784422f, 3.05982f, 1.01776f, 3.05982f, 1.01776f)
            curveTo(2.7174f, 1.81665f, 2.69591f, 2.71676f, 2.99982f, 3.53109f)
            curveTo(2.35323f, 4.21022f, 1.99483f, 5.11339f, 1.99982f, 6.05108f)
            curveTo(1.99982f, 9.66441f, 4.19982f, 10.4577f, 6.29315f, 10.7177f)
            curveTo(6.07382f, 10.9444f, 5.90466f, 11.2147f, 5.79671f, 11.511f)
            curveTo(5.68871f, 11.8074f, 5.64435f, 12.1231f, 5.66648f, 12.4377f)
            // The stroke is centred on the path, so half the width (0.75) extends past each edge.
            // The leftmost x of 0.9998 reaches about 0.25, and the bottom y of 15.0177 reaches
            // about 15.77, both still inside the 16-unit viewport.
            verticalLineTo(15.0177f)
            horizontalLineTo(10.3332f)
            close()
        }.nodes,
        stroke = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType
    ).build().also { _github = it }

/**
 * Holds the built vector; null until Github is first read.
 */
private var _github: ImageVector? = null
