/*
 * Builds a 16×16 dp icon once and exposes it as an extension property on UnaIcons.x16, keeping the
 * result in a file-private variable so later reads return the same ImageVector. The icon is one
 * black path whose contours are nested and filled with the even-odd rule, so each inner contour
 * cuts a hole in the one around it. A preview function shows the icon twice under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Getter that builds the vector on its first read and returns the stored instance on every read
 * after that.
 */
val UnaIcons.x16.Calendar: ImageVector
    get() {
        // A non-null backing value means the vector was already built, so the builder is skipped.
        if (_calendar != null) {
            return _calendar!!
        }
        // The viewport equals the default size, so one path unit draws as one dp at default size.
        _calendar = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Calendar",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd fill counts how many contours enclose a point: odd counts are painted and
            // even counts stay empty. Opaque black is the base colour that the Icon composable
            // tints.
            path(
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(value = Color(0xFF000000))
            ) {
                moveTo(4f, 2.75001f)
                curveTo(3.30964f, 2.75001f, 2.75f, 3.30965f, 2.75f, 4.00001f)
                verticalLineTo(4.25001f)
                horizontalLineTo(13.25f)
                verticalLineTo(4.00001f)
                curveTo(13.25f, 3.30965f, 12.6904f, 2.75001f, 12f, 2.75001f)
                horizontalLineTo(4f)
                close()
                // Second hole: the body from y 5.75 to 13.25. The solid strip between 4.25 and
                // 5.75, left between the two holes, is the bar that crosses the frame.
                moveTo(13.25f, 5.75001f)
                horizontalLineTo(2.75f)
                verticalLineTo(12f)
                curveTo(2.75f, 12.6904f, 3.30964f, 13.25f, 4f, 13.25f)
                horizontalLineTo(12f)
                curveTo(12.6904f, 13.25f, 13.25f, 12.6904f, 13.25f, 12f)
                verticalLineTo(5.75001f)
                close()
                // Outer frame with corners of radius 2.75, spanning 1.25 to 14.75 on both axes.
                // Points inside it and outside both holes lie in one contour, which is odd, so
                // they are filled.
                moveTo(1.25f, 5.00001f)
                verticalLineTo(12f)
                curveTo(1.25f, 13.5188f, 2.48122f, 14.75f, 4f, 14.75f)
                horizontalLineTo(12f)
                curveTo(13.5188f, 14.75f, 14.75f, 13.5188f, 14.75f, 12f)
                // The two vertical moves continue as one straight edge up the right side, from y
                // 12 through 5 to 4.
                verticalLineTo(5.00001f)
                verticalLineTo(4.00001f)
                curveTo(14.75f, 2.48122f, 13.5188f, 1.25001f, 12f, 1.25001f)
                horizontalLineTo(4f)
                curveTo(2.48122f, 1.25001f, 1.25f, 2.48122f, 1.25f, 4.00001f)
                verticalLineTo(5.00001f)
                close()
                // Five dots of radius 0.75, each inside the body hole. For the dot centred at
                // (4.75, 7.75), a point in it is enclosed by the frame, the body hole and the dot:
                // three contours, an odd count, so the dot is painted.
                moveTo(5.5f, 7.75001f)
                curveTo(5.5f, 8.16422f, 5.16421f, 8.50001f, 4.75f, 8.50001f)
                curveTo(4.33579f, 8.50001f, 4f, 8.16422f, 4f, 7.75001f)
                curveTo(4f, 7.33579f, 4.33579f, 7.00001f, 4.75f, 7.00001f)
                curveTo(5.16421f, 7.00001f, 5.5f, 7.33579f, 5.5f, 7.75001f)
                close()
                moveTo(5.5f, 10.75f)
                curveTo(5.5f, 11.1642f, 5.16421f, 11.5f, 4.75f, 11.5f)
                curveTo(4.33579f, 11.5f, 4f, 11.1642f, 4f, 10.75f)
                curveTo(4f, 10.3358f, 4.33579f, 10f, 4.75f, 10f)
                curveTo(5.16421f, 10f, 5.5f, 10.3358f, 5.5f, 10.75f)
                close()
                moveTo(8f, 8.50001f)
                curveTo(8.41421f, 8.50001f, 8.75f, 8.16422f, 8.75f, 7.75001f)
                curveTo(8.75f, 7.33579f, 8.41421f, 7.00001f, 8f, 7.00001f)
                curveTo(7.58579f, 7.00001f, 7.25f, 7.33579f, 7.25f, 7.75001f)
                curveTo(7.25f, 8.16422f, 7.58579f, 8.50001f, 8f, 8.50001f)
                close()
                moveTo(8.75f, 10.75f)
                curveTo(8.75f, 11.1642f, 8.41421f, 11.5f, 8f, 11.5f)
                curveTo(7.58579f, 11.5f, 7.25f, 11.1642f, 7.25f, 10.75f)
                curveTo(7.25f, 10.3358f, 7.58579f, 10f, 8f, 10f)
                curveTo(8.41421f, 10f, 8.75f, 10.3358f, 8.75f, 10.75f)
                close()
                moveTo(11.25f, 8.50001f)
                curveTo(11.6642f, 8.50001f, 12f, 8.16422f, 12f, 7.75001f)
                curveTo(12f, 7.33579f, 11.6642f, 7.00001f, 11.25f, 7.00001f)
                curveTo(10.8358f, 7.00001f, 10.5f, 7.33579f, 10.5f, 7.75001f)
                curveTo(10.5f, 8.16422f, 10.8358f, 8.50001f, 11.25f, 8.50001f)
                close()
            }
        }.build()

        // The value was assigned just above, so the non-null assertion cannot fail on this path.
        return _calendar!!
    }

/**
 * Holds the built icon for the life of the process. Null means it has not been built yet.
 */
private var _calendar: ImageVector? = null

@Composable
@Preview(name = "Icon")
private fun IconPreview() {
    // The first Icon call builds the vector and the second gets the stored one. A null
    // contentDescription makes both icons decorative to accessibility services.
    UnaThemeV2 {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Icon(imageVector = UnaIcons.x16.Calendar, contentDescription = null)
            Icon(imageVector = UnaIcons.x16.Calendar, contentDescription = null)
        }
    }
}
