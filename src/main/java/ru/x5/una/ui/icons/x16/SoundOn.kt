/*
 * Builds a 16 by 16 dp vector image on first access and caches it in a file-level nullable
 * variable, so later reads of the extension property return the same ImageVector instance. The
 * getter checks that cache; otherwise it assembles one filled path and two stroked paths on a
 * 16-unit viewport, stores the result and returns it. A private preview renders the icon inside
 * the theme wrapper.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

val UnaIcons.x16.SoundOn: ImageVector
    get() {
        // After the first build this branch is taken, so the paths are assembled only once per
        // cache lifetime.
        if (_soundOn != null) {
            return _soundOn!!
        }

        // Viewport size matches the default size, so one path unit maps to exactly one dp.
        val vector = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SoundOn",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Filled black with the even-odd rule; it holds two closed subpaths, a narrow rounded
            // strip from x 1 to 2.5 and a larger shape from x 3.5 to 10.
            path(
                fill = SolidColor(value = Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(1f, 5.42842f)
                verticalLineTo(10.5673f)
                curveTo(1f, 11.1196f, 1.44772f, 11.5673f, 2f, 11.5673f)
                horizontalLineTo(2.5f)
                verticalLineTo(4.42842f)
                horizontalLineTo(2f)
                curveTo(1.44772f, 4.42842f, 1f, 4.87614f, 1f, 5.42842f)
                close()
                // Starting at x 3.5 leaves a one-unit gap after the first subpath's right edge at
                // 2.5.
                moveTo(3.5f, 4.42842f)
                verticalLineTo(11.5673f)
                horizontalLineTo(4f)
                lineTo(8.54573f, 13.8853f)
                curveTo(9.21106f, 14.2246f, 10f, 13.7413f, 10f, 12.9944f)
                verticalLineTo(3.00132f)
                curveTo(10f, 2.25448f, 9.21106f, 1.77119f, 8.54573f, 2.11045f)
                lineTo(4f, 4.42842f)
                horizontalLineTo(3.5f)
                close()
            }
            // Stroke-only paths, 1.5 units wide with round caps; they are never closed, so nothing
            // inside them is filled.
            path(
                fill = null,
                stroke = SolidColor(value = Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer arc runs from y 11.5355 to y 4.46446 and reaches x 15 at y 8, the
                // viewport's vertical middle.
                moveTo(13.5355f, 11.5355f)
                curveTo(13.9998f, 11.0712f, 14.3681f, 10.52f, 14.6194f, 9.91342f)
                curveTo(14.8707f, 9.30679f, 15f, 8.65661f, 15f, 8f)
                curveTo(15f, 7.34339f, 14.8707f, 6.69321f, 14.6194f, 6.08658f)
                curveTo(14.3681f, 5.47995f, 13.9998f, 4.92876f, 13.5355f, 4.46446f)
            }
            path(
                fill = null,
                stroke = SolidColor(value = Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Inner arc has the same shape but peaks at x 13, nested inside the outer arc.
                moveTo(12.4142f, 9.41421f)
                curveTo(12.5999f, 9.2285f, 12.7472f, 9.00802f, 12.8478f, 8.76537f)
                curveTo(12.9483f, 8.52272f, 13f, 8.26264f, 13f, 8f)
                curveTo(13f, 7.73736f, 12.9483f, 7.47728f, 12.8478f, 7.23463f)
                curveTo(12.7472f, 6.99198f, 12.5999f, 6.7715f, 12.4142f, 6.58579f)
            }
        }.build()

        // Storing before returning is what makes the cache check succeed on later calls.
        _soundOn = vector
        return _soundOn!!
    }

/**
 * Stays null until the property is first read.
 */
private var _soundOn: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.SoundOn,
            contentDescription = null
        )
    }
}
