/*
 * Defines a 24 dp vector icon as an extension property on UnaIcons.x24, plus a preview that shows
 * it. On first access the getter builds one even-odd filled path in a 24 by 24 viewport. It stores
 * the result in the private cached field and returns that stored instance on later reads.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Design-time preview only; the null contentDescription marks the icon as decorative, so it gets
 * no spoken label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ShelfPlanogram, contentDescription = null)
    }
}

/**
 * The getter never reads its receiver, hence the unused-receiver suppression; the result depends
 * only on the file-level cache below.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
val UnaIcons.x24.ShelfPlanogram: ImageVector
    get() =
        cached ?: ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShelfPlanogram",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd is needed here: the second subpath lies inside the first, so the area they
            // share becomes a hole instead of staying filled.
            path(
                fill = SolidColor(Color(0xff000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: two uprights at x 2..4 and x 20..22 spanning y 2..22. Their ends
                // are rounded with radius 1 curves, where a control offset of 0.55228 approximates
                // a quarter circle.
                moveTo(4f, 3f)
                curveTo(4f, 2.44772f, 3.55228f, 2f, 3f, 2f)
                curveTo(2.44772f, 2f, 2f, 2.44772f, 2f, 3f)
                verticalLineTo(21f)
                curveTo(2f, 21.5522f, 2.44772f, 22f, 3f, 22f)
                curveTo(3.55228f, 22f, 4f, 21.5522f, 4f, 21f)
                verticalLineTo(19f)
                // This is the bottom edge of the filled body, so the first subpath fills the span
                // between the uprights from y 19 up to y 9.
                horizontalLineTo(20f)
                verticalLineTo(21f)
                curveTo(20f, 21.5523f, 20.4477f, 22f, 21f, 22f)
                curveTo(21.5523f, 22f, 22f, 21.5523f, 22f, 21f)
                verticalLineTo(3.00005f)
                curveTo(22f, 2.44776f, 21.5523f, 2.00005f, 21f, 2.00005f)
                curveTo(20.4477f, 2.00005f, 20f, 2.44776f, 20f, 3.00005f)
                // Top edge at y 9, with two raised blocks: x 13..19 rising to y 3 and x 5..12
                // rising to y 5, each with rounded top corners.
                verticalLineTo(9f)
                horizontalLineTo(19f)
                verticalLineTo(4f)
                curveTo(19f, 3.44772f, 18.5523f, 3f, 18f, 3f)
                horizontalLineTo(14f)
                curveTo(13.4477f, 3f, 13f, 3.44772f, 13f, 4f)
                verticalLineTo(9f)
                horizontalLineTo(12f)
                verticalLineTo(6f)
                curveTo(12f, 5.44772f, 11.5523f, 5f, 11f, 5f)
                horizontalLineTo(6f)
                curveTo(5.44772f, 5f, 5f, 5.44772f, 5f, 6f)
                verticalLineTo(9f)
                horizontalLineTo(4f)
                verticalLineTo(3f)
                close()
                // This inner subpath cuts out a band from y 11 to 17. It detours around three
                // blocks at x 5..9, 10..14 and 15..19, which rise to y 13 and so stay filled. The
                // result is solid bands at y 9..11 and 17..19, with those blocks standing on the
                // lower band.
                moveTo(10f, 17f)
                horizontalLineTo(9f)
                verticalLineTo(14f)
                curveTo(9f, 13.4477f, 8.55228f, 13f, 8f, 13f)
                horizontalLineTo(6f)
                curveTo(5.44772f, 13f, 5f, 13.4477f, 5f, 14f)
                verticalLineTo(17f)
                horizontalLineTo(4f)
                verticalLineTo(11f)
                horizontalLineTo(20f)
                verticalLineTo(17f)
                horizontalLineTo(19f)
                verticalLineTo(14f)
                curveTo(19f, 13.4477f, 18.5523f, 13f, 18f, 13f)
                horizontalLineTo(16f)
                curveTo(15.4477f, 13f, 15f, 13.4477f, 15f, 14f)
                verticalLineTo(17f)
                horizontalLineTo(14f)
                verticalLineTo(14f)
                curveTo(14f, 13.4477f, 13.5523f, 13f, 13f, 13f)
                horizontalLineTo(11f)
                curveTo(10.4477f, 13f, 10f, 13.4477f, 10f, 14f)
                verticalLineTo(17f)
                close()
            }
        }.build().also { cached = it }

/**
 * Null until ShelfPlanogram is first read; after that it holds the built vector, so later reads
 * skip the builder.
 */
private var cached: ImageVector? = null
