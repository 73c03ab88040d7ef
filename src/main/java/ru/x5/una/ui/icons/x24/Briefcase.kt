/*
 * Builds a 24 by 24 briefcase outline as a Compose ImageVector and exposes it as the Briefcase
 * member of UnaIcons.x24. The vector is created on the first read of the property, stored in a
 * private file-level variable, and that stored instance is returned on later reads. Five subpaths
 * are filled with the even-odd rule, so the inner shapes cut holes out of the outer outline. A
 * private preview draws the icon at two sizes, untinted and with three tints.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector after the first read of Briefcase; it stays null until then and is
 * assigned only inside the getter below.
 */
private var _briefcase: ImageVector? = null

/**
 * Builds the vector on the first read and returns the stored instance on every later read, so the
 * path data is parsed once per process.
 */
val UnaIcons.x24.Briefcase: ImageVector
    get() {
        // Skips building when a previous read already stored the vector.
        if (_briefcase != null) {
            return _briefcase!!
        }
        // The viewport equals the default size, so one path unit maps to 1dp at 24dp; at 30dp
        // every coordinate scales by 1.25.
        _briefcase = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Briefcase",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling makes each nested subpath toggle between filled and empty. That
            // lets the body and handle openings show as holes without reversing their direction.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner opening of the handle, from x 9 to 15 and y 4 to 5, with radius-1 rounded
                // top corners; 0.44772 is 1 minus the 0.5523 Bezier offset for a quarter circle of
                // radius 1.
                moveTo(9f, 5f)
                horizontalLineTo(15f)
                curveTo(15f, 4.44772f, 14.5523f, 4f, 14f, 4f)
                horizontalLineTo(10f)
                curveTo(9.44772f, 4f, 9f, 4.44772f, 9f, 5f)
                close()
                // Upper body opening, x 3 to 21 and y 7 to 14. The strip between y 14 and the
                // lower opening at 16 stays filled and forms the band across the case.
                moveTo(16f, 7f)
                horizontalLineTo(8f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 7f, 3f, 7.44772f, 3f, 8f)
                verticalLineTo(14f)
                lineTo(21f, 14f)
                verticalLineTo(8f)
                curveTo(21f, 7.44771f, 20.5523f, 7f, 20f, 7f)
                horizontalLineTo(16f)
                close()
                // Lower body opening, x 3 to 21 and y 16 to 19, rounded only at its bottom
                // corners.
                moveTo(3f, 18f)
                lineTo(3f, 16f)
                lineTo(21f, 16f)
                verticalLineTo(18f)
                curveTo(21f, 18.5523f, 20.5523f, 19f, 20f, 19f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 19f, 3f, 18.5523f, 3f, 18f)
                close()
                // Outer outline of case and handle: the body spans x 1 to 23 and y 5 to 21 with
                // radius-3 corners (1.6569 is 3 times 0.5523, and 2.34315 is 4 minus 1.6569), and
                // the handle rises to y 2 between x 7 and 17.
                moveTo(17f, 5f)
                horizontalLineTo(20f)
                curveTo(21.6569f, 5f, 23f, 6.34315f, 23f, 8f)
                verticalLineTo(18f)
                curveTo(23f, 19.6569f, 21.6569f, 21f, 20f, 21f)
                horizontalLineTo(4f)
                curveTo(2.34315f, 21f, 1f, 19.6569f, 1f, 18f)
                verticalLineTo(8f)
                curveTo(1f, 6.34315f, 2.34315f, 5f, 4f, 5f)
                horizontalLineTo(7f)
                curveTo(7f, 3.34315f, 8.34315f, 2f, 10f, 2f)
                horizontalLineTo(14f)
                curveTo(15.6569f, 2f, 17f, 3.34315f, 17f, 5f)
                close()
                // Radius-1 dot centred at (12, 12). It lies inside the outer outline and the upper
                // opening, so it is crossed three times and even-odd fills it.
                moveTo(12f, 13f)
                curveTo(12.5523f, 13f, 13f, 12.5523f, 13f, 12f)
                curveTo(13f, 11.4477f, 12.5523f, 11f, 12f, 11f)
                curveTo(11.4477f, 11f, 11f, 11.4477f, 11f, 12f)
                curveTo(11f, 12.5523f, 11.4477f, 13f, 12f, 13f)
                close()
            }
        }.build()

        // The non-null assertion holds because the assignment above has just run.
        return _briefcase!!
    }

/**
 * Preview grid: two rows of four images at 24dp and 30dp, each row untinted and then tinted black,
 * red and yellow.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Column {
            Row {
                // No colour filter, so the path's own black fill shows; a null content description
                // marks the image as decorative for accessibility.
                Image(
                    imageVector = UnaIcons.x24.Briefcase,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .size(24.dp)
                )

                // The tint replaces the black fill, which shows the icon can be recoloured by
                // callers.
                Image(
                    imageVector = UnaIcons.x24.Briefcase,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Black),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(24.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Briefcase,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Red),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(24.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Briefcase,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Yellow),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(24.dp)
                )
            }

            // Same four variants at 30dp, checking that the vector scales from its 24-unit
            // viewport.
            Row {
                Image(
                    imageVector = UnaIcons.x24.Briefcase,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .size(30.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Briefcase,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Black),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(30.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Briefcase,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Red),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(30.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Briefcase,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Yellow),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(30.dp)
                )
            }
        }
    }
}
