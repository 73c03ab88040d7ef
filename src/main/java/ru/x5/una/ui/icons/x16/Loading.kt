/*
 * Defines a 16×16 vector icon as an extension property on UnaIcons.x16, built once on first access
 * and cached in a file-private variable. Its one closed contour is a three-quarter ring with
 * rounded ends. A private preview renders it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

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
 * Holds the built vector after the first getter call and stays null until then.
 */
@Suppress("ObjectPropertyName")
private var _loading: ImageVector? = null

public val UnaIcons.x16.Loading: ImageVector
    get() {
        // Smart casts do not apply to a top-level var, hence the !! after the null check.
        if (_loading != null) return _loading!!
        _loading = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Loading",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f,
        ).apply {
            // The single contour never crosses itself, so EvenOdd fills it just as a nonzero rule
            // would. The black colour serves as a mask that Icon tints.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                // Starts at (7.25, 1.75); the first curve is half of the rounded top cap and
                // reaches (8, 1). The outer arc then runs clockwise at radius 7 around (8, 8),
                // passing right and bottom, and ends at (1, 8).
                moveTo(7.25f, 1.75f)
                curveTo(7.25f, 1.33579f, 7.58579f, 1f, 8f, 1f)
                curveTo(9.38447f, 1f, 10.7378f, 1.41054f, 11.889f, 2.17971f)
                curveTo(13.0401f, 2.94888f, 13.9373f, 4.04213f, 14.4672f, 5.32122f)
                curveTo(14.997f, 6.6003f, 15.1356f, 8.00777f, 14.8655f, 9.36563f)
                curveTo(14.5954f, 10.7235f, 13.9287f, 11.9708f, 12.9497f, 12.9497f)
                curveTo(11.9708f, 13.9287f, 10.7235f, 14.5954f, 9.36563f, 14.8655f)
                curveTo(8.00777f, 15.1356f, 6.6003f, 14.997f, 5.32122f, 14.4672f)
                curveTo(4.04213f, 13.9373f, 2.94888f, 13.0401f, 2.17971f, 11.889f)
                curveTo(1.41054f, 10.7378f, 1f, 9.38447f, 1f, 8f)
                // Semicircular cap of radius 0.75 centred at (1.75, 8), from (1, 8) to (2.5, 8).
                // The inner arc of radius 5.5 then runs back counter-clockwise to (8, 2.5),
                // leaving a ring 1.5 units thick.
                curveTo(1f, 7.58579f, 1.33579f, 7.25f, 1.75f, 7.25f)
                curveTo(2.16421f, 7.25f, 2.5f, 7.58579f, 2.5f, 8f)
                curveTo(2.5f, 9.0878f, 2.82257f, 10.1512f, 3.42692f, 11.0556f)
                curveTo(4.03126f, 11.9601f, 4.89025f, 12.6651f, 5.89524f, 13.0813f)
                curveTo(6.90023f, 13.4976f, 8.0061f, 13.6065f, 9.073f, 13.3943f)
                curveTo(10.1399f, 13.1821f, 11.1199f, 12.6583f, 11.8891f, 11.8891f)
                curveTo(12.6583f, 11.1199f, 13.1821f, 10.1399f, 13.3943f, 9.073f)
                curveTo(13.6065f, 8.0061f, 13.4976f, 6.90023f, 13.0813f, 5.89524f)
                curveTo(12.6651f, 4.89025f, 11.9601f, 4.03127f, 11.0556f, 3.42692f)
                curveTo(10.1512f, 2.82257f, 9.0878f, 2.5f, 8f, 2.5f)
                // Other half of the top cap, from (8, 2.5) back to the start, centred at (8, 1.75)
                // with radius 0.75.
                curveTo(7.58579f, 2.5f, 7.25f, 2.16421f, 7.25f, 1.75f)
                close()
            }
        }.build()
        return _loading!!
    }

/**
 * Preview for the design tool; a null contentDescription treats the icon as decorative.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Loading, contentDescription = null)
    }
}
