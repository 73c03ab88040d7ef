/*
 * Builds a 16 by 16 vector icon the first time the Persons extension property on HaloIcons.X16 is
 * read, and keeps it in a private file-level field so later reads return that same ImageVector.
 * The getter checks the field first and reaches ImageVector.Builder only while the field is still
 * null. Every shape is drawn in one black path made of five closed subpaths.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * UnusedReceiverParameter is suppressed because the getter never touches its HaloIcons.X16
 * receiver; the receiver only places the property under that name.
 */
@Suppress("ObjectPropertyName", "UnusedReceiverParameter")
public val HaloIcons.X16.Persons: ImageVector
    get() {
        // Copying the mutable top-level var into a local lets the null check smart-cast it, which
        // Kotlin does not allow on the var itself.
        val current = cachedPersons
        if (current != null) return current
        // The viewport matches the default size, so one path unit is one dp at 16 dp; drawn at 24
        // dp, each unit scales to 1.5 dp.
        return ImageVector.Builder(
            name = "Small.Persons",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // No fill type is given, so the default non-zero winding rule applies, and whether an
            // enclosed subpath cuts a hole depends on the direction it is traced.
            path(fill = SolidColor(Color(0xff000000))) {
                // First subpath is a band whose outer edge peaks at y 9.25 and inner edge at y
                // 10.75, so it is 1.5 units thick, with rounded ends near y 13.3.
                moveTo(5.999f, 9.25f)
                curveTo(7.067f, 9.250f, 8.117f, 9.532f, 9.041f, 10.065f)
                curveTo(9.85f, 10.533f, 10.54f, 11.179f, 11.057f, 11.952f)
                lineTo(11.268f, 12.292f)
                lineTo(11.303f, 12.360f)
                curveTo(11.459f, 12.707f, 11.33f, 13.122f, 10.993f, 13.316f)
                curveTo(10.657f, 13.510f, 10.233f, 13.414f, 10.011f, 13.106f)
                lineTo(9.969f, 13.042f)
                lineTo(9.810f, 12.786f)
                curveTo(9.42f, 12.203f, 8.901f, 11.716f, 8.291f, 11.364f)
                curveTo(7.595f, 10.962f, 6.804f, 10.750f, 5.999f, 10.750f)
                curveTo(5.195f, 10.750f, 4.405f, 10.962f, 3.708f, 11.364f)
                curveTo(3.012f, 11.767f, 2.433f, 12.345f, 2.031f, 13.042f)
                curveTo(1.823f, 13.400f, 1.365f, 13.523f, 1.006f, 13.316f)
                curveTo(0.648f, 13.109f, 0.525f, 12.651f, 0.732f, 12.292f)
                curveTo(1.266f, 11.367f, 2.034f, 10.599f, 2.958f, 10.065f)
                curveTo(3.883f, 9.532f, 4.932f, 9.250f, 5.999f, 9.250f)
                close()
                // Second subpath is a narrower band to the right, reaching from about x 10.6 out
                // to 15.3; its last curve ends exactly on the start point (11.499, 9.441), so
                // close() adds no visible edge.
                moveTo(11.499f, 9.441f)
                lineTo(11.575f, 9.457f)
                lineTo(11.864f, 9.543f)
                curveTo(13.201f, 9.973f, 14.349f, 10.854f, 15.111f, 12.034f)
                lineTo(15.268f, 12.292f)
                lineTo(15.303f, 12.360f)
                curveTo(15.459f, 12.707f, 15.33f, 13.122f, 14.993f, 13.316f)
                curveTo(14.657f, 13.510f, 14.233f, 13.414f, 14.011f, 13.106f)
                lineTo(13.969f, 13.042f)
                lineTo(13.851f, 12.848f)
                curveTo(13.277f, 11.958f, 12.411f, 11.295f, 11.404f, 10.971f)
                lineTo(11.186f, 10.906f)
                lineTo(11.113f, 10.883f)
                curveTo(10.757f, 10.748f, 10.555f, 10.362f, 10.656f, 9.987f)
                curveTo(10.756f, 9.612f, 11.124f, 9.381f, 11.499f, 9.441f)
                close()
                // Outer loop of a ring, traced clockwise on screen through (6, 1.917), (9.416,
                // 5.334), (6, 8.75) and (2.583, 5.334), which gives a radius of about 3.417 around
                // (6, 5.334).
                moveTo(6.0f, 1.917f)
                curveTo(7.887f, 1.917f, 9.416f, 3.447f, 9.416f, 5.334f)
                curveTo(9.416f, 7.221f, 7.887f, 8.750f, 6.0f, 8.750f)
                curveTo(4.114f, 8.750f, 2.584f, 7.221f, 2.583f, 5.334f)
                curveTo(2.583f, 3.447f, 4.113f, 1.917f, 6.0f, 1.917f)
                close()
                // Fourth subpath is an open arc 1.5 units wide beside the ring, from its outer
                // edge at x 13.416 to its inner edge at x 11.916, with rounded ends centred near
                // (10, 8) and (10, 2.667).
                moveTo(10.169f, 1.921f)
                curveTo(11.014f, 1.963f, 11.816f, 2.317f, 12.416f, 2.918f)
                curveTo(13.057f, 3.559f, 13.416f, 4.428f, 13.416f, 5.334f)
                curveTo(13.416f, 6.240f, 13.057f, 7.109f, 12.416f, 7.750f)
                curveTo(11.776f, 8.391f, 10.906f, 8.750f, 10.0f, 8.750f)
                curveTo(9.586f, 8.750f, 9.250f, 8.414f, 9.250f, 8.0f)
                curveTo(9.250f, 7.586f, 9.586f, 7.250f, 10.0f, 7.250f)
                curveTo(10.508f, 7.250f, 10.995f, 7.048f, 11.355f, 6.688f)
                curveTo(11.714f, 6.329f, 11.916f, 5.842f, 11.916f, 5.334f)
                curveTo(11.916f, 4.826f, 11.714f, 4.338f, 11.355f, 3.979f)
                curveTo(11.04f, 3.664f, 10.628f, 3.470f, 10.19f, 3.427f)
                lineTo(10.0f, 3.417f)
                lineTo(9.923f, 3.413f)
                curveTo(9.545f, 3.375f, 9.250f, 3.055f, 9.250f, 2.667f)
                curveTo(9.250f, 2.253f, 9.586f, 1.917f, 10.0f, 1.917f)
                lineTo(10.169f, 1.921f)
                close()
                // Traced the other way, through (4.083, 5.334) before (7.916, 5.334), so under the
                // non-zero rule it cancels the outer loop's winding and leaves a hole of radius
                // about 1.917, making the ring 1.5 units thick.
                moveTo(6.0f, 3.417f)
                curveTo(4.942f, 3.417f, 4.083f, 4.275f, 4.083f, 5.334f)
                curveTo(4.084f, 6.392f, 4.942f, 7.250f, 6.0f, 7.250f)
                curveTo(7.058f, 7.250f, 7.916f, 6.392f, 7.916f, 5.334f)
                curveTo(7.916f, 4.276f, 7.059f, 3.417f, 6.0f, 3.417f)
                close()
            }
        }.build().also { cachedPersons = it }
    }

/**
 * Starts null and is set once by the also block after the first build; being private at file
 * level, it is reached only through the Persons getter.
 */
@Suppress("ObjectPropertyName")
private var cachedPersons: ImageVector? = null
