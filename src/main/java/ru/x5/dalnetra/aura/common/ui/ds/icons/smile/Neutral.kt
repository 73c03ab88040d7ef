/*
 * Builds a 25 by 25 dp neutral-face icon, drawn entirely in one orange fill, and caches it. The
 * getter on HaloIcons.Smile first checks a private file-level field. If the field is empty, it
 * assembles the ImageVector from four filled paths, stores it there and returns it. Later reads
 * return that same stored instance. The paths are drawn in order: left eye, right eye, face ring,
 * mouth bar.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.smile

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * An extension property cannot have a backing field, so the built vector is kept in the file-level
 * variable declared below.
 */
public val HaloIcons.Smile.Neutral: ImageVector
    get() {
        // Once the field has been set, every later read returns the cached instance without
        // rebuilding any paths.
        if (_Neutral != null) {
            return _Neutral!!
        }
        // The viewport equals the default size, so one viewport unit maps to one dp and all
        // coordinates below lie between 0 and 25.
        _Neutral = Builder(name = "Smile.Neutral", defaultWidth = 25.0.dp, defaultHeight = 25.0.dp,
                viewportWidth = 25.0f, viewportHeight = 25.0f).apply {
            // The left eye is a round shape centred near (7.786, 9.813). It spans 8.276 to 11.349
            // vertically, which gives a radius of about 1.54.
            path(fill = SolidColor(Color(0xFFE58600)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(7.786f, 8.276f)
                curveTo(8.193f, 8.276f, 8.584f, 8.439f, 8.872f, 8.727f)
                curveTo(9.16f, 9.015f, 9.321f, 9.405f, 9.321f, 9.813f)
                lineTo(9.313f, 9.964f)
                curveTo(9.279f, 10.316f, 9.124f, 10.646f, 8.872f, 10.898f)
                curveTo(8.584f, 11.186f, 8.193f, 11.349f, 7.786f, 11.349f)
                curveTo(7.379f, 11.349f, 6.988f, 11.186f, 6.7f, 10.898f)
                curveTo(6.448f, 10.646f, 6.293f, 10.316f, 6.258f, 9.964f)
                lineTo(6.25f, 9.813f)
                curveTo(6.25f, 9.405f, 6.412f, 9.015f, 6.7f, 8.727f)
                curveTo(6.988f, 8.439f, 7.379f, 8.276f, 7.786f, 8.276f)
                close()
            }
            // The right eye mirrors the left one about x = 12.5, because 25 − 7.786 = 17.214.
            path(fill = SolidColor(Color(0xFFE58600)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(17.214f, 8.276f)
                curveTo(17.621f, 8.276f, 18.012f, 8.439f, 18.3f, 8.727f)
                curveTo(18.588f, 9.015f, 18.75f, 9.405f, 18.75f, 9.813f)
                curveTo(18.75f, 10.22f, 18.588f, 10.61f, 18.3f, 10.898f)
                curveTo(18.012f, 11.186f, 17.621f, 11.349f, 17.214f, 11.349f)
                curveTo(16.807f, 11.349f, 16.416f, 11.186f, 16.128f, 10.898f)
                curveTo(15.84f, 10.611f, 15.679f, 10.22f, 15.679f, 9.813f)
                curveTo(15.679f, 9.405f, 15.84f, 9.015f, 16.128f, 8.727f)
                curveTo(16.416f, 8.439f, 16.807f, 8.276f, 17.214f, 8.276f)
                close()
            }
            // This path uses EvenOdd filling and leaves fillAlpha and strokeAlpha at their
            // defaults. Its two contours are an outer circle and an inner one, and only the area
            // between them is painted.
            path(fill = SolidColor(Color(0xFFE58600)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The outer circle has radius 12.25 around (12.5, 12.25), running from y 0 to 24.5
                // and from x 0.25 to 24.75.
                moveTo(12.5f, 0.0f)
                curveTo(19.265f, 0.0f, 24.75f, 5.485f, 24.75f, 12.25f)
                curveTo(24.75f, 19.015f, 19.265f, 24.5f, 12.5f, 24.5f)
                curveTo(5.735f, 24.5f, 0.25f, 19.015f, 0.25f, 12.25f)
                curveTo(0.25f, 5.485f, 5.735f, 0.0f, 12.5f, 0.0f)
                close()
                // The inner contour starts at y 2.536, giving a radius of about 9.714. Under
                // EvenOdd it becomes a hole, so the face is drawn as a ring roughly 2.54 units
                // thick.
                moveTo(12.5f, 2.536f)
                curveTo(11.186f, 2.536f, 9.915f, 2.792f, 8.722f, 3.296f)
                curveTo(7.709f, 3.726f, 6.787f, 4.314f, 5.974f, 5.054f)
                lineTo(5.632f, 5.38f)
                curveTo(4.855f, 6.154f, 4.216f, 7.054f, 3.741f, 8.041f)
                lineTo(3.548f, 8.469f)
                curveTo(3.041f, 9.664f, 2.786f, 10.936f, 2.786f, 12.25f)
                curveTo(2.786f, 13.564f, 3.042f, 14.835f, 3.546f, 16.028f)
                curveTo(3.976f, 17.041f, 4.564f, 17.963f, 5.304f, 18.776f)
                lineTo(5.63f, 19.118f)
                lineTo(5.969f, 19.442f)
                curveTo(6.663f, 20.074f, 7.445f, 20.602f, 8.291f, 21.009f)
                lineTo(8.719f, 21.202f)
                lineTo(9.171f, 21.38f)
                curveTo(10.233f, 21.768f, 11.35f, 21.964f, 12.5f, 21.964f)
                curveTo(13.814f, 21.964f, 15.086f, 21.708f, 16.278f, 21.202f)
                lineTo(16.707f, 21.008f)
                curveTo(17.693f, 20.533f, 18.587f, 19.9f, 19.368f, 19.118f)
                lineTo(19.693f, 18.778f)
                curveTo(20.431f, 17.97f, 21.026f, 17.041f, 21.452f, 16.031f)
                lineTo(21.63f, 15.579f)
                curveTo(22.018f, 14.517f, 22.214f, 13.4f, 22.214f, 12.25f)
                curveTo(22.214f, 10.936f, 21.958f, 9.665f, 21.454f, 8.472f)
                curveTo(21.024f, 7.46f, 20.435f, 6.537f, 19.696f, 5.724f)
                lineTo(19.37f, 5.382f)
                curveTo(18.596f, 4.605f, 17.696f, 3.966f, 16.709f, 3.491f)
                lineTo(16.281f, 3.298f)
                curveTo(15.086f, 2.791f, 13.814f, 2.536f, 12.5f, 2.536f)
                close()
            }
            path(fill = SolidColor(Color(0xFFE58600)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // The mouth is a rectangle from x 7.786 to 17.214, which lines up with the two eye
                // centres. It runs from y 15.25 to 17.25, so it is 2 units tall.
                moveTo(7.786f, 15.25f)
                verticalLineTo(17.25f)
                horizontalLineTo(17.214f)
                verticalLineTo(15.25f)
                horizontalLineTo(7.786f)
                close()
            }
        }
        .build()
        // Returns the instance that was stored just above.
        return _Neutral!!
    }

/**
 * This field is null until the first read of Neutral. It is private to this file, so only the
 * getter assigns it.
 */
private var _Neutral: ImageVector? = null
