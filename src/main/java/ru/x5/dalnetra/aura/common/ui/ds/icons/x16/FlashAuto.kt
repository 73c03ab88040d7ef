/*
 * Supplies the 16 dp automatic-flash icon as an extension property on HaloIcons.X16. The getter
 * builds one filled vector path on first read, keeps it in a file-private variable, and returns
 * that same ImageVector on every later read. The path joins a circle holding a small glyph to a
 * lightning bolt that is notched around the circle.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs, then holds the built icon; nothing in this file resets it, so
 * the path commands below run only once.
 */
private var flashAutoCache: ImageVector? = null

/** Small/Flash Auto — авто-вспышка. */
val HaloIcons.X16.FlashAuto: ImageVector
    get() {
        // Returning from inside let skips the builder whenever the cache is already filled.
        flashAutoCache?.let { return it }
        // The 16×16 viewport matches the 16 dp default size, so one path unit draws as one dp at
        // the default size.
        return ImageVector.Builder("Small.FlashAuto", 16.dp, 16.dp, 16f, 16f).apply {
            // All subpaths share this one opaque black fill, with alpha 0xFF in the ARGB value.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Four cubic curves trace a near-circle: x spans 7.333 to 12.666 and y spans 8.667
                // to 14.0, which gives a centre of (10, 11.334) and a radius of about 1.333.
                moveTo(10f, 8.667f)
                curveTo(11.473f, 8.667f, 12.666f, 9.861f, 12.666f, 11.334f)
                curveTo(12.666f, 12.806f, 11.472f, 14.0f, 10.0f, 14.0f)
                curveTo(8.528f, 14.0f, 7.333f, 12.806f, 7.333f, 11.334f)
                curveTo(7.333f, 9.861f, 8.527f, 8.667f, 10.0f, 8.667f)
                close()
                // A small tail runs from (6.832, 12.372), beside the circle's lower left, down to
                // a tip near (7.458, 13.716), where it continues the bolt's lower point.
                moveTo(6.832f, 12.372f)
                curveTo(6.982f, 12.831f, 7.23f, 13.246f, 7.55f, 13.593f)
                lineTo(7.458f, 13.716f)
                curveTo(7.089f, 14.207f, 6.424f, 14.023f, 6.562f, 13.468f)
                lineTo(6.832f, 12.372f)
                close()
                // This subpath and the next outline the glyph inside the circle, with its crossbar
                // at y 11.94 and an inner triangle between x 9.548 and 10.441.
                moveTo(10.002f, 9.63f)
                curveTo(9.792f, 9.63f, 9.678f, 9.732f, 9.597f, 9.963f)
                lineTo(8.729f, 12.419f)
                curveTo(8.699f, 12.507f, 8.685f, 12.568f, 8.685f, 12.623f)
                curveTo(8.685f, 12.757f, 8.785f, 12.843f, 8.931f, 12.843f)
                curveTo(9.071f, 12.843f, 9.151f, 12.773f, 9.206f, 12.593f)
                lineTo(9.423f, 11.94f)
                horizontalLineTo(10.566f)
                lineTo(10.784f, 12.593f)
                curveTo(10.837f, 12.771f, 10.922f, 12.843f, 11.063f, 12.843f)
                curveTo(11.213f, 12.843f, 11.312f, 12.755f, 11.313f, 12.616f)
                curveTo(11.313f, 12.558f, 11.298f, 12.495f, 11.273f, 12.419f)
                lineTo(10.404f, 9.963f)
                curveTo(10.326f, 9.729f, 10.212f, 9.63f, 10.002f, 9.63f)
                close()
                moveTo(10.441f, 11.537f)
                horizontalLineTo(9.548f)
                lineTo(9.983f, 10.202f)
                horizontalLineTo(10.009f)
                lineTo(10.441f, 11.537f)
                close()
                // The bolt's lower right edge bends along a curve from (11.49, 8.352) to (7.685,
                // 8.936), so it leaves a notch around the circle instead of running under it.
                moveTo(8.542f, 2.284f)
                curveTo(8.911f, 1.793f, 9.576f, 1.978f, 9.438f, 2.532f)
                lineTo(8.312f, 7.078f)
                horizontalLineTo(11.606f)
                curveTo(11.989f, 7.078f, 12.128f, 7.503f, 11.862f, 7.857f)
                lineTo(11.49f, 8.352f)
                curveTo(11.042f, 8.127f, 10.536f, 8.0f, 10.0f, 8.0f)
                curveTo(9.1f, 8.0f, 8.284f, 8.356f, 7.685f, 8.936f)
                lineTo(7.688f, 8.922f)
                horizontalLineTo(4.394f)
                curveTo(4.011f, 8.922f, 3.872f, 8.497f, 4.138f, 8.143f)
                lineTo(8.542f, 2.284f)
                close()
            }
        }.build().also { flashAutoCache = it }
    }
