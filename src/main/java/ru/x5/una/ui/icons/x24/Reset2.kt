/*
 * Defines a 24-unit vector icon as an extension property on UnaIcons.x24 and builds it lazily,
 * once. The getter returns the cached ImageVector if there is one; otherwise it builds a single
 * black-filled path from several closed contours, stores it in the private backing field and
 * returns it. The geometry is three ring shapes, each an outer contour with an inner hole, and a
 * small comma-shaped mark between the first and second ring. A preview composable renders the icon
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * File-private cache for the built vector; it stays null until the first read of Reset2 and is
 * never cleared, so every later read returns the same instance.
 */
private var _reset2: ImageVector? = null

public val UnaIcons.x24.Reset2: ImageVector
    get() {
        // Early return on the cached value, so the path commands below run only on the first
        // access.
        _reset2?.let { return it }

        // Viewport and default size are both 24, so one path unit maps to 1dp at the default size;
        // a Modifier.size on the Icon scales the whole drawing proportionally.
        _reset2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Reset2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // One path holds every contour and uses the default non-zero fill rule, so each inner
            // contour drawn in the opposite direction to its outer contour is left unfilled. The
            // black fill is normally replaced by the Icon's tint, which defaults to the local
            // content color.
            path(
                fill = SolidColor(Color(0xFF000000))
            ) {
                // Outer edge of the first ring, spanning x 0.95 to 7.12 and y 7.42 to 16.12. It
                // runs from the bottom point through the left, top and right sides back to the
                // start.
                moveTo(4.03875f, 16.12f)
                curveTo(3.03875f, 16.12f, 2.27475f, 15.744f, 1.74675f, 14.992f)
                curveTo(1.21875f, 14.232f, 0.95475f, 13.152f, 0.95475f, 11.752f)
                curveTo(0.95475f, 10.808f, 1.07075f, 10.016f, 1.30275f, 9.376f)
                curveTo(1.54275f, 8.728f, 1.89075f, 8.24f, 2.34675f, 7.912f)
                curveTo(2.81075f, 7.584f, 3.37475f, 7.42f, 4.03875f, 7.42f)
                curveTo(5.04675f, 7.42f, 5.81075f, 7.788f, 6.33075f, 8.524f)
                curveTo(6.85875f, 9.26f, 7.12275f, 10.332f, 7.12275f, 11.74f)
                curveTo(7.12275f, 12.676f, 7.00275f, 13.472f, 6.76275f, 14.128f)
                curveTo(6.53075f, 14.776f, 6.18675f, 15.272f, 5.73075f, 15.616f)
                curveTo(5.27475f, 15.952f, 4.71075f, 16.12f, 4.03875f, 16.12f)
                close()
                // Inner edge of the first ring, spanning x 2.44 to 5.63. It is traced bottom,
                // right, top, left, which is the reverse of the outer edge, so it cuts a hole.
                moveTo(4.03875f, 14.86f)
                curveTo(4.58275f, 14.86f, 4.98275f, 14.608f, 5.23875f, 14.104f)
                curveTo(5.50275f, 13.6f, 5.63475f, 12.812f, 5.63475f, 11.74f)
                curveTo(5.63475f, 10.668f, 5.50275f, 9.892f, 5.23875f, 9.412f)
                curveTo(4.98275f, 8.924f, 4.58275f, 8.68f, 4.03875f, 8.68f)
                curveTo(3.50275f, 8.68f, 3.10275f, 8.924f, 2.83875f, 9.412f)
                curveTo(2.57475f, 9.892f, 2.44275f, 10.668f, 2.44275f, 11.74f)
                curveTo(2.44275f, 12.812f, 2.57475f, 13.6f, 2.83875f, 14.104f)
                curveTo(3.10275f, 14.608f, 3.50275f, 14.86f, 4.03875f, 14.86f)
                close()
                // Comma-shaped mark: the tail starts at its lower tip near (8.85, 17.28) and
                // curves up to (8.63, 15.65).
                moveTo(8.84606f, 17.284f)
                curveTo(8.74206f, 17.412f, 8.63006f, 17.484f, 8.51006f, 17.5f)
                curveTo(8.39806f, 17.524f, 8.29806f, 17.504f, 8.21006f, 17.44f)
                curveTo(8.12206f, 17.376f, 8.07406f, 17.284f, 8.06606f, 17.164f)
                curveTo(8.05806f, 17.052f, 8.11006f, 16.928f, 8.22206f, 16.792f)
                curveTo(8.38206f, 16.592f, 8.49006f, 16.392f, 8.54606f, 16.192f)
                curveTo(8.60206f, 15.992f, 8.63006f, 15.812f, 8.63006f, 15.652f)
                // A short straight step to (8.69, 16.06), the bottom of the round head. The head
                // is then traced through its left, top and right sides back down to the tail tip.
                lineTo(8.69006f, 16.06f)
                curveTo(8.41006f, 16.06f, 8.18206f, 15.98f, 8.00606f, 15.82f)
                curveTo(7.83806f, 15.652f, 7.75406f, 15.432f, 7.75406f, 15.16f)
                curveTo(7.75406f, 14.904f, 7.83406f, 14.696f, 7.99406f, 14.536f)
                curveTo(8.15406f, 14.368f, 8.37006f, 14.284f, 8.64206f, 14.284f)
                curveTo(8.92206f, 14.284f, 9.14206f, 14.38f, 9.30206f, 14.572f)
                curveTo(9.46206f, 14.756f, 9.54206f, 15.024f, 9.54206f, 15.376f)
                curveTo(9.54206f, 15.568f, 9.52206f, 15.768f, 9.48206f, 15.976f)
                curveTo(9.45006f, 16.176f, 9.38206f, 16.384f, 9.27806f, 16.6f)
                curveTo(9.18206f, 16.824f, 9.03806f, 17.052f, 8.84606f, 17.284f)
                close()
                // Second ring, the same outer and inner contours as the first shifted right by
                // about 9.21 units; for example, the start point moves from x 4.04 to 13.25.
                moveTo(13.2506f, 16.12f)
                curveTo(12.2506f, 16.12f, 11.4866f, 15.744f, 10.9586f, 14.992f)
                curveTo(10.4306f, 14.232f, 10.1666f, 13.152f, 10.1666f, 11.752f)
                curveTo(10.1666f, 10.808f, 10.2826f, 10.016f, 10.5146f, 9.376f)
                curveTo(10.7546f, 8.728f, 11.1026f, 8.24f, 11.5586f, 7.912f)
                curveTo(12.0226f, 7.584f, 12.5866f, 7.42f, 13.2506f, 7.42f)
                curveTo(14.2586f, 7.42f, 15.0226f, 7.788f, 15.5426f, 8.524f)
                curveTo(16.0706f, 9.26f, 16.3346f, 10.332f, 16.3346f, 11.74f)
                curveTo(16.3346f, 12.676f, 16.2146f, 13.472f, 15.9746f, 14.128f)
                curveTo(15.7426f, 14.776f, 15.3986f, 15.272f, 14.9426f, 15.616f)
                curveTo(14.4866f, 15.952f, 13.9226f, 16.12f, 13.2506f, 16.12f)
                close()
                moveTo(13.2506f, 14.86f)
                curveTo(13.7946f, 14.86f, 14.1946f, 14.608f, 14.4506f, 14.104f)
                curveTo(14.7146f, 13.6f, 14.8466f, 12.812f, 14.8466f, 11.74f)
                curveTo(14.8466f, 10.668f, 14.7146f, 9.892f, 14.4506f, 9.412f)
                curveTo(14.1946f, 8.924f, 13.7946f, 8.68f, 13.2506f, 8.68f)
                curveTo(12.7146f, 8.68f, 12.3146f, 8.924f, 12.0506f, 9.412f)
                curveTo(11.7866f, 9.892f, 11.6546f, 10.668f, 11.6546f, 11.74f)
                curveTo(11.6546f, 12.812f, 11.7866f, 13.6f, 12.0506f, 14.104f)
                curveTo(12.3146f, 14.608f, 12.7146f, 14.86f, 13.2506f, 14.86f)
                close()
                // Third ring, shifted right by about 15.93 units from the first, so its outer edge
                // ends at x 23.05, just inside the 24-unit viewport.
                moveTo(19.9659f, 16.12f)
                curveTo(18.9659f, 16.12f, 18.2019f, 15.744f, 17.6739f, 14.992f)
                curveTo(17.1459f, 14.232f, 16.8819f, 13.152f, 16.8819f, 11.752f)
                curveTo(16.8819f, 10.808f, 16.9979f, 10.016f, 17.2299f, 9.376f)
                curveTo(17.4699f, 8.728f, 17.8179f, 8.24f, 18.2739f, 7.912f)
                curveTo(18.7379f, 7.584f, 19.3019f, 7.42f, 19.9659f, 7.42f)
                curveTo(20.9739f, 7.42f, 21.7379f, 7.788f, 22.2579f, 8.524f)
                curveTo(22.7859f, 9.26f, 23.0499f, 10.332f, 23.0499f, 11.74f)
                curveTo(23.0499f, 12.676f, 22.9299f, 13.472f, 22.6899f, 14.128f)
                curveTo(22.4579f, 14.776f, 22.1139f, 15.272f, 21.6579f, 15.616f)
                curveTo(21.2019f, 15.952f, 20.6379f, 16.12f, 19.9659f, 16.12f)
                close()
                moveTo(19.9659f, 14.86f)
                curveTo(20.5099f, 14.86f, 20.9099f, 14.608f, 21.1659f, 14.104f)
                curveTo(21.4299f, 13.6f, 21.5619f, 12.812f, 21.5619f, 11.74f)
                curveTo(21.5619f, 10.668f, 21.4299f, 9.892f, 21.1659f, 9.412f)
                curveTo(20.9099f, 8.924f, 20.5099f, 8.68f, 19.9659f, 8.68f)
                curveTo(19.4299f, 8.68f, 19.0299f, 8.924f, 18.7659f, 9.412f)
                curveTo(18.5019f, 9.892f, 18.3699f, 10.668f, 18.3699f, 11.74f)
                curveTo(18.3699f, 12.812f, 18.5019f, 13.6f, 18.7659f, 14.104f)
                curveTo(19.0299f, 14.608f, 19.4299f, 14.86f, 19.9659f, 14.86f)
                close()
            }
        }.build()

        // Non-null here because the field was assigned just above in this call.
        return _reset2!!
    }

/**
 * Design-time preview only; it is private, so no other code calls it.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The icon is shown without a content description, so accessibility services treat it as
        // decorative.
        Icon(imageVector = UnaIcons.x24.Reset2, contentDescription = null)
    }
}
