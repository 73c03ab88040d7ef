/*
 * Supplies a star outline image as an extension property on LegacyIcons.Star, cached in a private
 * file-level variable after the first build. One path holds two closed contours: the outer star
 * and a smaller inset star. The EvenOdd fill paints only the band between them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.star

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/**
 * CIC_STAR_UNSELECTED
 */
val LegacyIcons.Star.CicStarUnselected: ImageVector
    get() {
        // Once built, each read returns the same cached instance.
        if (_CicStarUnselected != null) return _CicStarUnselected!!

        _CicStarUnselected = ImageVector.Builder(
            name = "CicStarUnselected",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            // With EvenOdd, a ray from the centre (20, 20) crosses both contours, which is an even
            // count, so that point stays unpainted. A ray from a point in the band crosses only
            // the outer contour and is painted.
            path(
                fill = SolidColor(Color(0xFFCFD4DC)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour uses the same points as the selected star, taken in mirrored
                // order starting left of the top tip.
                moveTo(18.184f, 1.550f)
                curveTo(18.899f, 0.000f, 21.101f, 0.000f, 21.816f, 1.550f)
                lineTo(26.316f, 11.306f)
                lineTo(36.986f, 12.571f)
                curveTo(38.681f, 12.772f, 39.361f, 14.867f, 38.108f, 16.026f)
                lineTo(30.220f, 23.321f)
                lineTo(32.314f, 33.859f)
                curveTo(32.647f, 35.533f, 30.865f, 36.827f, 29.375f, 35.994f)
                lineTo(20.000f, 30.746f)
                lineTo(10.625f, 35.994f)
                curveTo(9.135f, 36.827f, 7.353f, 35.533f, 7.686f, 33.859f)
                lineTo(9.780f, 23.321f)
                lineTo(1.892f, 16.026f)
                curveTo(0.639f, 14.867f, 1.319f, 12.772f, 3.014f, 12.571f)
                lineTo(13.684f, 11.306f)
                lineTo(18.184f, 1.550f)
                close()
                // The inner contour starts at (20, 2.387), below the outer top tip. Its points sit
                // inset from the outer ones; for example, the left tip moves from (3.014, 12.571)
                // to (3.25, 14.557).
                moveTo(20.000f, 2.387f)
                lineTo(15.500f, 12.144f)
                curveTo(15.208f, 12.776f, 14.610f, 13.210f, 13.919f, 13.292f)
                lineTo(3.250f, 14.557f)
                lineTo(11.138f, 21.852f)
                curveTo(11.649f, 22.324f, 11.877f, 23.028f, 11.742f, 23.710f)
                lineTo(9.648f, 34.249f)
                lineTo(19.023f, 29.001f)
                curveTo(19.630f, 28.661f, 20.370f, 28.661f, 20.977f, 29.001f)
                lineTo(30.352f, 34.249f)
                lineTo(28.258f, 23.710f)
                curveTo(28.123f, 23.028f, 28.351f, 22.324f, 28.862f, 21.852f)
                lineTo(36.750f, 14.557f)
                lineTo(26.081f, 13.292f)
                curveTo(25.390f, 13.210f, 24.792f, 12.776f, 24.500f, 12.144f)
                lineTo(20.000f, 2.387f)
                close()
            }
        }.build()

        return _CicStarUnselected!!
    }

// Cached instance, built on first access
private var _CicStarUnselected: ImageVector? = null
