/*
 * Builds a 17 by 15 dp book-shaped vector icon with a single grey fill and caches it, so that
 * later reads of openedBook return the same ImageVector. The getter checks the private backing
 * field first and only runs the builder on the first access. The shape is one filled outline of
 * both pages, with two inner page outlines cut out of it.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val openedBook: ImageVector
    get() {
        // A non-null field means an earlier access already built the icon, so the path is not
        // rebuilt.
        if (_openedBook != null) {
            return _openedBook!!
        }
        // The viewport matches the dp size, so one path unit is one dp; for example, the outline's
        // rightmost x of 16.875 sits just inside the 17 dp width.
        _openedBook = ImageVector.Builder(
            name = "Union",
            defaultWidth = 17.dp,
            defaultHeight = 15.dp,
            viewportWidth = 17f,
            viewportHeight = 15f
        ).apply {
            // The fill is not given a fill type, so the builder's default non-zero rule decides
            // which subpaths are filled.
            path(
                fill = SolidColor(Color(0xFF637889))
            ) {
                // The outer outline runs clockwise from the top of the right page, dips to the
                // spine point near (8.438, 14.498), and rises to (8.438, 1.625) at the top of the
                // spine.
                moveTo(11.259f, 0.229f)
                curveTo(12.825f, -0.172f, 14.774f, -0.141f, 16.624f, 1.093f)
                curveTo(16.781f, 1.197f, 16.875f, 1.373f, 16.875f, 1.562f)
                verticalLineTo(12.736f)
                curveTo(16.875f, 12.942f, 16.763f, 13.132f, 16.582f, 13.231f)
                curveTo(16.401f, 13.329f, 16.181f, 13.321f, 16.008f, 13.209f)
                curveTo(14.497f, 12.235f, 12.904f, 12.272f, 11.564f, 12.686f)
                curveTo(10.199f, 13.107f, 9.182f, 13.896f, 8.882f, 14.281f)
                curveTo(8.775f, 14.418f, 8.611f, 14.498f, 8.438f, 14.498f)
                curveTo(8.264f, 14.498f, 8.1f, 14.418f, 7.993f, 14.281f)
                curveTo(7.693f, 13.896f, 6.676f, 13.107f, 5.311f, 12.686f)
                curveTo(3.971f, 12.272f, 2.378f, 12.235f, 0.867f, 13.209f)
                curveTo(0.694f, 13.321f, 0.474f, 13.328f, 0.293f, 13.229f)
                curveTo(0.113f, 13.131f, 0f, 12.942f, 0f, 12.736f)
                verticalLineTo(1.561f)
                curveTo(0f, 1.373f, 0.095f, 1.197f, 0.251f, 1.093f)
                curveTo(2.101f, -0.141f, 4.05f, -0.172f, 5.616f, 0.229f)
                curveTo(6.397f, 0.43f, 7.09f, 0.739f, 7.643f, 1.066f)
                curveTo(7.943f, 1.245f, 8.213f, 1.436f, 8.438f, 1.625f)
                curveTo(8.662f, 1.436f, 8.932f, 1.245f, 9.232f, 1.066f)
                curveTo(9.785f, 0.739f, 10.478f, 0.43f, 11.259f, 0.229f)
                close()
                // The left page interior runs counter-clockwise against the outer outline, so
                // under non-zero fill this area stays unpainted.
                moveTo(5.337f, 1.319f)
                curveTo(4.075f, 0.996f, 2.573f, 1.011f, 1.125f, 1.872f)
                verticalLineTo(11.798f)
                curveTo(2.717f, 11.095f, 4.321f, 11.202f, 5.643f, 11.61f)
                curveTo(6.511f, 11.878f, 7.283f, 12.283f, 7.875f, 12.693f)
                verticalLineTo(2.634f)
                curveTo(7.71f, 2.469f, 7.439f, 2.254f, 7.069f, 2.034f)
                curveTo(6.601f, 1.756f, 6.006f, 1.491f, 5.337f, 1.319f)
                close()
                // The right page interior also runs counter-clockwise and mirrors the left one
                // around the spine.
                moveTo(15.75f, 1.872f)
                curveTo(14.302f, 1.011f, 12.8f, 0.996f, 11.538f, 1.319f)
                curveTo(10.869f, 1.491f, 10.274f, 1.756f, 9.806f, 2.034f)
                curveTo(9.436f, 2.254f, 9.165f, 2.469f, 9f, 2.634f)
                verticalLineTo(12.693f)
                curveTo(9.592f, 12.283f, 10.364f, 11.878f, 11.232f, 11.61f)
                curveTo(12.554f, 11.202f, 14.158f, 11.095f, 15.75f, 11.798f)
                verticalLineTo(1.872f)
                close()
            }
        }.build()

        // The field was assigned just above, so this non-null assertion holds.
        return _openedBook!!
    }

/**
 * The backing cache starts as null and is written only by the getter above.
 */
private var _openedBook: ImageVector? = null
