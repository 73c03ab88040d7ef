/*
 * Builds a 24 by 24 dp vector icon on the first read of the extension property and keeps it in a
 * file-private variable, so later reads return that same ImageVector without rebuilding it. The
 * drawing is one black path made of four closed contours in a 24-unit viewport, so one viewport
 * unit is one dp at the default size.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon; it stays null until the getter's first call, and only that getter assigns
 * it.
 */
private var pencilWriting: ImageVector? = null

/**
 * On a cache hit the stored vector is returned at once; on a miss it is built, stored, and then
 * returned.
 */
val UnaIcons.x24.PencilWriting: ImageVector get() {
    if (pencilWriting != null) {
        return pencilWriting!!
    }
    pencilWriting = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PencilWriting", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // The even-odd rule leaves any area enclosed an even number of times unfilled, so contours
        // lying inside another contour become holes in it.
        path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
            // Each moveTo starts a new contour and each close() joins its last point back to that
            // start; this first contour lies inside the third one and is therefore cut out of it.
            moveTo(17.0176f, 5.0f)
            curveTo(16.7571f, 5.0f, 16.5072f, 5.1035f, 16.323f, 5.28773f)
            lineTo(6.05588f, 15.5548f)
            lineTo(7.44519f, 16.9441f)
            lineTo(17.7123f, 6.67704f)
            curveTo(17.8035f, 6.58582f, 17.8759f, 6.47752f, 17.9252f, 6.35833f)
            curveTo(17.9746f, 6.23914f, 18.0f, 6.1114f, 18.0f, 5.98239f)
            curveTo(18.0f, 5.85338f, 17.9746f, 5.72563f, 17.9252f, 5.60645f)
            curveTo(17.8759f, 5.48726f, 17.8035f, 5.37896f, 17.7123f, 5.28773f)
            curveTo(17.6211f, 5.19651f, 17.5128f, 5.12415f, 17.3936f, 5.07478f)
            curveTo(17.2744f, 5.02541f, 17.1466f, 5.0f, 17.0176f, 5.0f)
            close()
            // Small triangle that also lies inside the third contour, so it too is left unfilled.
            moveTo(5.91349f, 18.2409f)
            lineTo(4.75916f, 17.0865f)
            lineTo(4.37439f, 18.6256f)
            lineTo(5.91349f, 18.2409f)
            close()
            // Outer contour that encloses the first two; its filled area is only the band between
            // its own edge and those inner holes.
            moveTo(14.9088f, 3.87352f)
            curveTo(15.4681f, 3.31421f, 16.2267f, 3.0f, 17.0176f, 3.0f)
            curveTo(17.4093f, 3.0f, 17.7971f, 3.07714f, 18.1589f, 3.22702f)
            curveTo(18.5208f, 3.3769f, 18.8496f, 3.59658f, 19.1265f, 3.87352f)
            curveTo(19.4034f, 4.15046f, 19.6231f, 4.47924f, 19.773f, 4.84108f)
            curveTo(19.9229f, 5.20292f, 20.0f, 5.59074f, 20.0f, 5.98239f)
            curveTo(20.0f, 6.37404f, 19.9229f, 6.76186f, 19.773f, 7.1237f)
            curveTo(19.6231f, 7.48554f, 19.4034f, 7.81432f, 19.1265f, 8.09126f)
            lineTo(7.44516f, 19.7726f)
            curveTo(7.317f, 19.9008f, 7.15642f, 19.9917f, 6.98059f, 20.0356f)
            lineTo(3.24256f, 20.9701f)
            curveTo(2.90178f, 21.0553f, 2.54129f, 20.9555f, 2.29291f, 20.7071f)
            curveTo(2.04453f, 20.4587f, 1.94468f, 20.0982f, 2.02988f, 19.7575f)
            lineTo(2.96439f, 16.0194f)
            curveTo(3.00834f, 15.8436f, 3.09926f, 15.683f, 3.22742f, 15.5549f)
            lineTo(14.9088f, 3.87352f)
            close()
            // Separate bar from x 11 to 22 and y 19 to 21; each end is rounded with radius 1 by
            // two cubic curves, using the usual 0.5523 control-point factor for a quarter circle.
            moveTo(11.0f, 20.0f)
            curveTo(11.0f, 19.4477f, 11.4477f, 19.0f, 12.0f, 19.0f)
            horizontalLineTo(21.0f)
            curveTo(21.5523f, 19.0f, 22.0f, 19.4477f, 22.0f, 20.0f)
            curveTo(22.0f, 20.5523f, 21.5523f, 21.0f, 21.0f, 21.0f)
            horizontalLineTo(12.0f)
            curveTo(11.4477f, 21.0f, 11.0f, 20.5523f, 11.0f, 20.0f)
            close()
        }
    }
        .build()
    // The field was assigned just above, so the non-null assertion holds here.
    return pencilWriting!!
}
