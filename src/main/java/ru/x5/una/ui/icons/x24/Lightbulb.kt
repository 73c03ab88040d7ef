/*
 * Defines a 24 by 24 lightbulb icon as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x24 and built from one filled path. The getter builds the vector on first read, stores
 * it in a private file-level variable and returns that stored instance on later reads. The path
 * has three closed contours drawn with the even-odd rule, so the inner bulb and a strip in the
 * base become cut-outs of the outer silhouette. A private preview composable renders the icon at
 * 24 dp inside the UnaThemeV2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Lightbulb: ImageVector
    get() {
        if (_lightbulb != null) {
            // The !! is required because _lightbulb is a mutable top-level var, so the compiler
            // will not smart-cast it to non-null after the check above.
            return _lightbulb!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size;
        // drawn at 48 dp, every coordinate scales by 2.
        _lightbulb = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Lightbulb",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The black fill is only the source colour, since material3 Icon paints with its tint,
            // which defaults to the current content colour. EvenOdd leaves unfilled any area
            // enclosed by two contours, which is how the inner contours become holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First contour: the inner bulb, with an arc of radius 6 centred on (12, 9) across
                // its top; it lies inside the outer contour, so its area is cut out.
                moveTo(18.0f, 9.0f)
                curveTo(18.0f, 10.9098f, 17.11f, 12.6105f, 15.7142f, 13.7126f)
                curveTo(14.8187f, 14.4197f, 14.0304f, 15.5667f, 14.0009f, 17.0f)
                // Here the contour turns inward to trace the filament: up to a rounded tab between
                // y 10 and 12 and back down to y 17, so the filament stays outside the cut-out and
                // remains filled.
                horizontalLineTo(12.8673f)
                lineTo(12.153f, 12.0f)
                horizontalLineTo(13.0f)
                curveTo(13.5523f, 12.0f, 14.0f, 11.5523f, 14.0f, 11.0f)
                curveTo(14.0f, 10.4477f, 13.5523f, 10.0f, 13.0f, 10.0f)
                horizontalLineTo(11.0172f)
                curveTo(10.988f, 9.99953f, 10.9587f, 10.0003f, 10.9291f, 10.0025f)
                curveTo(10.8126f, 10.0106f, 10.7015f, 10.0388f, 10.5994f, 10.0835f)
                curveTo(10.4612f, 10.1438f, 10.3407f, 10.2339f, 10.2447f, 10.3446f)
                curveTo(10.1479f, 10.4561f, 10.0754f, 10.5892f, 10.0353f, 10.7357f)
                curveTo(10.006f, 10.8423f, 9.99414f, 10.9553f, 10.0025f, 11.0709f)
                curveTo(10.0045f, 11.1004f, 10.0079f, 11.1296f, 10.0125f, 11.1584f)
                lineTo(10.847f, 17.0f)
                horizontalLineTo(9.99914f)
                curveTo(9.96961f, 15.5667f, 9.18134f, 14.4197f, 8.28578f, 13.7126f)
                curveTo(6.88998f, 12.6105f, 6.0f, 10.9098f, 6.0f, 9.0f)
                curveTo(6.0f, 5.68629f, 8.68629f, 3.0f, 12.0f, 3.0f)
                curveTo(15.3137f, 3.0f, 18.0f, 5.68629f, 18.0f, 9.0f)
                close()
                // Second contour: the outer silhouette, an arc of radius 8 around (12, 9)
                // narrowing into a neck at x 8 and 16, then a base from y 18 to 23 with corners
                // rounded by 2 units.
                moveTo(8.0f, 18.0f)
                verticalLineTo(17.0833f)
                curveTo(8.0f, 16.3694f, 7.6067f, 15.7247f, 7.04638f, 15.2823f)
                curveTo(5.19089f, 13.8172f, 4.0f, 11.5477f, 4.0f, 9.0f)
                curveTo(4.0f, 4.58172f, 7.58172f, 1.0f, 12.0f, 1.0f)
                curveTo(16.4183f, 1.0f, 20.0f, 4.58172f, 20.0f, 9.0f)
                curveTo(20.0f, 11.5477f, 18.8091f, 13.8172f, 16.9536f, 15.2823f)
                curveTo(16.3933f, 15.7247f, 16.0f, 16.3694f, 16.0f, 17.0833f)
                verticalLineTo(18.0f)
                verticalLineTo(21.0f)
                curveTo(16.0f, 22.1046f, 15.1046f, 23.0f, 14.0f, 23.0f)
                horizontalLineTo(10.0f)
                curveTo(8.89543f, 23.0f, 8.0f, 22.1046f, 8.0f, 21.0f)
                verticalLineTo(18.0f)
                close()
                // Third contour: a strip from (10, 19) to (14, 21) inside the base, which the
                // even-odd rule cuts out to split the base into bands.
                moveTo(14.0f, 19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(11.9828f)
                curveTo(11.9934f, 19.0002f, 12.004f, 19.0002f, 12.0147f, 19.0f)
                horizontalLineTo(14.0f)
                close()
            }
        }.build()
        return _lightbulb!!
    }

/**
 * Cache for the getter; null until the first read and only ever assigned inside that getter.
 */
private var _lightbulb: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Wraps the icon in UnaThemeV2 so the preview uses that theme's composition locals, such as
    // the content colour Icon tints with.
    UnaThemeV2 {
        Box(
            modifier = Modifier.fillMaxSize().size(100.dp)
                .background(Color.Black).padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null content description marks the icon as decorative for accessibility services.
            Icon(
                UnaIcons.x24.Lightbulb, null, modifier = Modifier.size(24.dp),
            )
        }
    }
}
