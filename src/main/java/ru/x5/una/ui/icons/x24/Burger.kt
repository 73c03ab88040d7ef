/*
 * Builds a 24 by 24 icon of three horizontal rounded bars as a Compose ImageVector and exposes it
 * as the Burger member of UnaIcons.x24. The first read of the property builds the vector and
 * stores it in a private file-level variable, and later reads return that stored instance. A
 * private preview draws the icon at 24dp and 30dp, untinted and with three tints.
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
 * Stored vector, null until Burger is first read; only the getter below assigns it.
 */
private var _burger: ImageVector? = null

/**
 * Creates the vector once on first access and then hands back the same instance, so the path is
 * not rebuilt on each recomposition.
 */
val UnaIcons.x24.Burger: ImageVector
    get() {
        // Returns early when the vector has already been built.
        if (_burger != null) {
            return _burger!!
        }
        // Viewport and default size are both 24, so path units equal dp at the default size.
        _burger = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Burger",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Each bar is a separate subpath and none overlap, so the even-odd rule fills all
            // three. The third bar is traced in the opposite direction, which this rule ignores.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top bar from x 4 to 20 and y 6 to 8; the radius-1 rounded ends make it pill
                // shaped, since 0.44772 and 0.55228 are the quarter-circle Bezier offsets for
                // radius 1.
                moveTo(4f, 7f)
                curveTo(4f, 6.44771f, 4.44772f, 6f, 5f, 6f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 6f, 20f, 6.44771f, 20f, 7f)
                curveTo(20f, 7.55228f, 19.5523f, 8f, 19f, 8f)
                lineTo(5f, 8f)
                curveTo(4.44772f, 8f, 4f, 7.55228f, 4f, 7f)
                close()
                // Middle bar, same shape, spanning y 11 to 13 and centred on the viewport midline.
                moveTo(4f, 12f)
                curveTo(4f, 11.4477f, 4.44772f, 11f, 5f, 11f)
                lineTo(19f, 11f)
                curveTo(19.5523f, 11f, 20f, 11.4477f, 20f, 12f)
                curveTo(20f, 12.5523f, 19.5523f, 13f, 19f, 13f)
                lineTo(5f, 13f)
                curveTo(4.44772f, 13f, 4f, 12.5523f, 4f, 12f)
                close()
                // Bottom bar, y 16 to 18, starting at its top-left point (5, 16) and running down
                // the left end first.
                moveTo(5f, 16f)
                curveTo(4.44772f, 16f, 4f, 16.4477f, 4f, 17f)
                curveTo(4f, 17.5523f, 4.44772f, 18f, 5f, 18f)
                lineTo(19f, 18f)
                curveTo(19.5523f, 18f, 20f, 17.5523f, 20f, 17f)
                curveTo(20f, 16.4477f, 19.5523f, 16f, 19f, 16f)
                lineTo(5f, 16f)
                close()
            }
        }.build()

        // Non-null here because the vector was stored just above.
        return _burger!!
    }

/**
 * Preview grid: a 24dp row and a 30dp row, each untinted and then tinted black, red and yellow.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Column {
            Row {
                // Without a colour filter the black path fill is shown; the null content
                // description marks it as decorative.
                Image(
                    imageVector = UnaIcons.x24.Burger,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .size(24.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Burger,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Black),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(24.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Burger,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Red),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(24.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Burger,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Yellow),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(24.dp)
                )
            }

            Row {
                // Same variants at 30dp, where each path unit scales by 1.25.
                Image(
                    imageVector = UnaIcons.x24.Burger,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .size(30.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Burger,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Black),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(30.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Burger,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.Red),
                    modifier = Modifier
                        .padding(5.dp)
                        .size(30.dp)
                )

                Image(
                    imageVector = UnaIcons.x24.Burger,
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
