/*
 * Defines a 24dp icon as an extension property on UnaIcons.x24 and draws it from four closed
 * outline subpaths filled solid black. The vector is built on the first read of the property and
 * stored in the private file-level field, so every later read returns that same instance. A
 * private preview composable renders it inside UnaThemeV2 for the IDE tooling.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Built on first access and cached afterwards.
private var _idFingerprint: ImageVector? = null

/**
 * The getter is the only code that writes the cache field, so whichever caller reads the property
 * first pays the building cost and all later reads skip straight to the return.
 */
val UnaIcons.x24.IdFingerprint: ImageVector
    get() {
        if (_idFingerprint != null) {
            // The non-null assertion is needed because Kotlin does not smart-cast a mutable
            // top-level property after a null check, even one it has just made.
            return _idFingerprint!!
        }
        // The viewport is 24 by 24 units and the default size is 24dp, so at default size one path
        // unit equals one dp. For example, the first point (4.27555, 3.13581) lands about 4.3dp
        // from the left and 3.1dp from the top.
        _idFingerprint = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.IdFingerprint",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // All four subpaths go into one addPath call, so they share a single fill colour and
            // the even-odd fill type. With even-odd, any area covered by two subpaths at once
            // would be left unfilled rather than painted twice.
            addPath(
                pathData = PathBuilder().apply {
                    // The first subpath traces a curved band along the top. It runs out along an
                    // outer edge at y 1.00122, turns around a rounded end, and comes back along an
                    // inner edge at y 3.00122. At x 11.6 this makes the band 2 units thick.
                    moveTo(4.27555f, 3.13581f)
                    curveTo(6.45293f, 1.75256f, 8.98776f, 1.00122f, 11.6f, 1.00122f)
                    curveTo(15.265f, 1.00122f, 18.7768f, 2.48004f, 21.3635f, 5.10723f)
                    curveTo(21.764f, 5.51399f, 22.1373f, 5.94314f, 22.4822f, 6.39175f)
                    // These two curves form the rounded end of the band. They go from (22.4822,
                    // 6.39175) across to (20.8966, 7.61069), which matches the band's 2-unit
                    // width.
                    curveTo(22.8188f, 6.82961f, 22.7367f, 7.45743f, 22.2988f, 7.79403f)
                    curveTo(21.861f, 8.13063f, 21.2332f, 8.04854f, 20.8966f, 7.61069f)
                    curveTo(20.6011f, 7.22632f, 20.2813f, 6.85874f, 19.9384f, 6.51044f)
                    curveTo(17.7242f, 4.26168f, 14.7245f, 3.00122f, 11.6f, 3.00122f)
                    curveTo(9.37252f, 3.00122f, 7.20893f, 3.64174f, 5.348f, 4.82396f)
                    curveTo(4.88183f, 5.12011f, 4.26385f, 4.98228f, 3.9677f, 4.51611f)
                    curveTo(3.67155f, 4.04994f, 3.80938f, 3.43196f, 4.27555f, 3.13581f)
                    // close joins the outline back to its start point. The moveTo that follows
                    // begins a new subpath, so no connecting line is drawn between subpaths.
                    close()
                    // The second subpath is the longest outline. It follows an outer arc, curls
                    // down through a loop around (11.6, 15.0012) and back up, and ends in rounded
                    // caps of radius 1, such as the one around (11.6, 22.0) and the one centred on
                    // (2.0, 15.0012).
                    moveTo(7.53847f, 5.07164f)
                    curveTo(8.82566f, 4.53014f, 10.2058f, 4.25122f, 11.6f, 4.25122f)
                    curveTo(12.9942f, 4.25122f, 14.3743f, 4.53014f, 15.6615f, 5.07164f)
                    curveTo(16.9487f, 5.61313f, 18.1172f, 6.40638f, 19.1008f, 7.40532f)
                    curveTo(20.0843f, 8.40424f, 20.8637f, 9.58929f, 21.3952f, 10.8924f)
                    curveTo(21.9267f, 12.1955f, 22.2f, 13.5916f, 22.2f, 15.0012f)
                    curveTo(22.2f, 16.1234f, 21.7612f, 17.2027f, 20.9753f, 18.0009f)
                    curveTo(20.1889f, 18.7996f, 19.119f, 19.2512f, 18.0f, 19.2512f)
                    curveTo(16.881f, 19.2512f, 15.8111f, 18.7996f, 15.0247f, 18.0009f)
                    curveTo(14.2388f, 17.2027f, 13.8f, 16.1234f, 13.8f, 15.0012f)
                    curveTo(13.8f, 14.3995f, 13.5645f, 13.8255f, 13.1502f, 13.4047f)
                    curveTo(12.7364f, 12.9844f, 12.1784f, 12.7512f, 11.6f, 12.7512f)
                    curveTo(11.0216f, 12.7512f, 10.4636f, 12.9844f, 10.0498f, 13.4047f)
                    curveTo(9.63549f, 13.8255f, 9.4f, 14.3995f, 9.4f, 15.0012f)
                    curveTo(9.4f, 16.1524f, 9.62328f, 17.292f, 10.0567f, 18.3547f)
                    curveTo(10.4901f, 19.4175f, 11.125f, 20.3821f, 11.9243f, 21.1939f)
                    curveTo(12.3118f, 21.5874f, 12.3069f, 22.2206f, 11.9134f, 22.6081f)
                    curveTo(11.5198f, 22.9956f, 10.8867f, 22.9907f, 10.4992f, 22.5971f)
                    curveTo(9.51566f, 21.5982f, 8.73627f, 20.4132f, 8.2048f, 19.11f)
                    curveTo(7.67335f, 17.8069f, 7.4f, 16.4108f, 7.4f, 15.0012f)
                    curveTo(7.4f, 13.879f, 7.83879f, 12.7997f, 8.62469f, 12.0015f)
                    curveTo(9.41111f, 11.2028f, 10.481f, 10.7512f, 11.6f, 10.7512f)
                    curveTo(12.719f, 10.7512f, 13.7889f, 11.2028f, 14.5753f, 12.0015f)
                    curveTo(15.3612f, 12.7997f, 15.8f, 13.879f, 15.8f, 15.0012f)
                    curveTo(15.8f, 15.6029f, 16.0355f, 16.1769f, 16.4498f, 16.5977f)
                    curveTo(16.8636f, 17.018f, 17.4216f, 17.2512f, 18.0f, 17.2512f)
                    curveTo(18.5784f, 17.2512f, 19.1364f, 17.018f, 19.5502f, 16.5977f)
                    curveTo(19.9645f, 16.1769f, 20.2f, 15.6029f, 20.2f, 15.0012f)
                    curveTo(20.2f, 13.85f, 19.9767f, 12.7104f, 19.5433f, 11.6477f)
                    curveTo(19.1099f, 10.585f, 18.475f, 9.62036f, 17.6757f, 8.80853f)
                    curveTo(16.8764f, 7.99674f, 15.9283f, 7.35363f, 14.886f, 6.91515f)
                    curveTo(13.8437f, 6.47669f, 12.7272f, 6.25122f, 11.6f, 6.25122f)
                    curveTo(10.4728f, 6.25122f, 9.35627f, 6.47669f, 8.31401f, 6.91515f)
                    curveTo(7.27171f, 7.35363f, 6.32365f, 7.99674f, 5.52434f, 8.80853f)
                    curveTo(4.725f, 9.62036f, 4.09013f, 10.585f, 3.65671f, 11.6477f)
                    curveTo(3.22328f, 12.7104f, 3.0f, 13.85f, 3.0f, 15.0012f)
                    curveTo(3.0f, 15.5535f, 2.55228f, 16.0012f, 2.0f, 16.0012f)
                    curveTo(1.44772f, 16.0012f, 1.0f, 15.5535f, 1.0f, 15.0012f)
                    curveTo(1.0f, 13.5916f, 1.27335f, 12.1955f, 1.8048f, 10.8924f)
                    curveTo(2.33627f, 9.58929f, 3.11566f, 8.40424f, 4.09921f, 7.40533f)
                    curveTo(5.08279f, 6.40638f, 6.25131f, 5.61313f, 7.53847f, 5.07164f)
                    close()
                    // The third subpath is a thinner arc lying between the second subpath's
                    // curves. Its ends are capped by radius-1 curves around (18.0, 15.0012) and
                    // near (6.2, 20.4).
                    moveTo(6.36195f, 9.70342f)
                    curveTo(7.74848f, 8.29522f, 9.63235f, 7.50122f, 11.6f, 7.50122f)
                    curveTo(13.5676f, 7.50122f, 15.4515f, 8.29522f, 16.838f, 9.70342f)
                    curveTo(18.2241f, 11.1111f, 19.0f, 13.0171f, 19.0f, 15.0012f)
                    curveTo(19.0f, 15.5535f, 18.5523f, 16.0012f, 18.0f, 16.0012f)
                    curveTo(17.4477f, 16.0012f, 17.0f, 15.5535f, 17.0f, 15.0012f)
                    curveTo(17.0f, 13.5376f, 16.4274f, 12.1369f, 15.4129f, 11.1066f)
                    curveTo(14.399f, 10.0769f, 13.0271f, 9.50122f, 11.6f, 9.50122f)
                    curveTo(10.1729f, 9.50122f, 8.80102f, 10.0769f, 7.78708f, 11.1066f)
                    curveTo(6.77263f, 12.1369f, 6.2f, 13.5376f, 6.2f, 15.0012f)
                    curveTo(6.2f, 16.5321f, 6.48764f, 18.0325f, 7.03225f, 19.4279f)
                    curveTo(7.23304f, 19.9424f, 6.97874f, 20.5223f, 6.46426f, 20.7231f)
                    curveTo(5.94977f, 20.9239f, 5.36991f, 20.6696f, 5.16912f, 20.1551f)
                    curveTo(4.53474f, 18.5297f, 4.2f, 16.7828f, 4.2f, 15.0012f)
                    curveTo(4.2f, 13.0171f, 4.97593f, 11.1111f, 6.36195f, 9.70342f)
                    close()
                    moveTo(11.6f, 14.0012f)
                    curveTo(12.1523f, 14.0012f, 12.6f, 14.4489f, 12.6f, 15.0012f)
                    curveTo(12.6f, 16.4649f, 13.1726f, 17.8655f, 14.1871f, 18.8958f)
                    curveTo(15.201f, 19.9256f, 16.5729f, 20.5012f, 18.0f, 20.5012f)
                    curveTo(18.6566f, 20.5012f, 19.3011f, 20.3794f, 19.9044f, 20.1478f)
                    // This short curve rounds off the far end of the fourth band at about (20.8,
                    // 21.1), giving it the same radius-1 cap as the other ends.
                    curveTo(20.42f, 19.9499f, 20.9984f, 20.2074f, 21.1963f, 20.723f)
                    curveTo(21.3942f, 21.2386f, 21.1367f, 21.8171f, 20.6211f, 22.015f)
                    curveTo(19.7917f, 22.3334f, 18.9045f, 22.5012f, 18.0f, 22.5012f)
                    curveTo(16.0324f, 22.5012f, 14.1485f, 21.7072f, 12.762f, 20.299f)
                    curveTo(11.3759f, 18.8913f, 10.6f, 16.9854f, 10.6f, 15.0012f)
                    curveTo(10.6f, 14.4489f, 11.0477f, 14.0012f, 11.6f, 14.0012f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()
        // Returns the cached vector, which has just been built on this first call.
        return _idFingerprint!!
    }

/**
 * The preview exists only for design-time rendering and is private, so it cannot be called from
 * other files.
 */
@Preview
@Composable
private fun IconPreview() {
    // The icon is wrapped in the theme so the preview shows it under the app's theme rather than
    // the default styling.
    UnaThemeV2 {
        // A null contentDescription tells accessibility services to treat the image as decorative.
        // Reading the property here also triggers the lazy build during preview rendering.
        Image(imageVector = UnaIcons.x24.IdFingerprint, contentDescription = null)
    }
}
