/*
 * Lazily builds and caches a 24×24 dp vector icon and exposes it as the `Gift` extension property
 * on `UnaIcons.x24`. The first read assembles the vector from one even-odd filled path: an outer
 * outline plus several inner outlines that become holes. The result is stored in a file-private
 * field, so later reads return that same instance. A preview composable renders the icon inside
 * `UnaThemeV2` for the IDE.
 */
package ru.x5.una.ui.icons.x24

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
 * Backing cache for `Gift`. It stays null until the getter first runs and then holds the built
 * vector.
 */
private var _gift: ImageVector? = null

public val UnaIcons.x24.Gift: ImageVector
    get() {
        // Once the cache is filled, the getter returns it and skips the builder.
        if (_gift != null) return _gift!!
        // The viewport of 24 units maps onto 24 dp, so one path unit equals one dp at default
        // size. Drawn at 48 dp, each unit scales to 2 dp.
        _gift = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Gift",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd, a point is painted only if an odd number of subpaths enclose it. The
            // inner outlines that lie within the outer outline are therefore cut out. The fill is
            // opaque black, and `Icon` recolours it with its tint.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Small closed loop spanning roughly x 8.0–10.2 and y 3.0–5.0. It lies inside the
                // outer outline, so even-odd turns it into a hole.
                moveTo(8.21493f, 3.26775f)
                curveTo(8.00844f, 3.51628f, 8.04918f, 3.7032f, 8.08331f, 3.76047f)
                curveTo(8.26145f, 4.05948f, 8.72575f, 4.40675f, 9.47978f, 4.7141f)
                curveTo(9.7241f, 4.81368f, 9.97946f, 4.90127f, 10.2349f, 4.97702f)
                curveTo(10.14f, 4.72665f, 10.0208f, 4.48078f, 9.88105f, 4.24874f)
                curveTo(9.48971f, 3.59894f, 9.02097f, 3.19278f, 8.65821f, 3.05386f)
                curveTo(8.60379f, 3.03302f, 8.42129f, 3.01939f, 8.21493f, 3.26775f)
                close()
                // Outer outline, spanning x 2–22 and y about 0.8–22. The lower corners are rounded
                // with radius 3, for example from (21, 19) to (18, 22).
                moveTo(6.67662f, 1.98963f)
                curveTo(7.23485f, 1.31776f, 8.26644f, 0.762194f, 9.37346f, 1.18613f)
                curveTo(10.2997f, 1.54083f, 11.0698f, 2.34603f, 11.5943f, 3.21693f)
                curveTo(11.6313f, 3.27824f, 11.6674f, 3.34053f, 11.7026f, 3.40374f)
                curveTo(11.7379f, 3.34053f, 11.774f, 3.27824f, 11.8109f, 3.21693f)
                curveTo(12.3354f, 2.34603f, 13.1055f, 1.54083f, 14.0318f, 1.18613f)
                curveTo(15.1388f, 0.762194f, 16.1704f, 1.31776f, 16.7286f, 1.98963f)
                curveTo(17.2867f, 2.66134f, 17.6425f, 3.77297f, 17.0401f, 4.78414f)
                curveTo(16.7392f, 5.28922f, 16.2871f, 5.68743f, 15.7938f, 6.00119f)
                horizontalLineTo(19.0f)
                curveTo(20.6569f, 6.00119f, 22.0f, 7.34433f, 22.0f, 9.00119f)
                verticalLineTo(10.0012f)
                curveTo(22.0f, 10.8897f, 21.6138f, 11.6879f, 21.0f, 12.2373f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 20.6568f, 19.6569f, 22.0f, 18.0f, 22.0f)
                horizontalLineTo(6.00004f)
                curveTo(4.34318f, 22.0f, 3.00004f, 20.6568f, 3.00004f, 19.0f)
                verticalLineTo(12.2373f)
                curveTo(2.38627f, 11.688f, 2.0f, 10.8897f, 2.0f, 10.0012f)
                verticalLineTo(9.00119f)
                curveTo(2.0f, 7.34433f, 3.34315f, 6.00119f, 5.0f, 6.00119f)
                horizontalLineTo(7.61138f)
                curveTo(7.1181f, 5.68743f, 6.66606f, 5.28922f, 6.36513f, 4.78414f)
                curveTo(5.7627f, 3.77297f, 6.11852f, 2.66134f, 6.67662f, 1.98963f)
                close()
                // Hole from x 13 to 20 and y 8 to 11, with radius-1 corners on its right side.
                moveTo(19.0f, 11.0f)
                horizontalLineTo(19.0498f)
                curveTo(19.579f, 10.974f, 20.0f, 10.5368f, 20.0f, 10.0012f)
                verticalLineTo(9.00119f)
                curveTo(20.0f, 8.4489f, 19.5523f, 8.00119f, 19.0f, 8.00119f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0012f)
                horizontalLineTo(19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(11.0f)
                close()
                // Hole from x 5 to 19 and y 13 to 20, with radius-1 bottom corners. The band
                // between y 11 and 13 stays filled.
                moveTo(13.0f, 13.0012f)
                horizontalLineTo(11.0f)
                horizontalLineTo(5.00004f)
                verticalLineTo(19.0f)
                curveTo(5.00004f, 19.5523f, 5.44775f, 20.0f, 6.00004f, 20.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 20.0f, 19.0f, 19.5523f, 19.0f, 19.0f)
                verticalLineTo(13.0012f)
                horizontalLineTo(19.0f)
                horizontalLineTo(13.0f)
                close()
                // Hole from x 4 to 11 and y 8 to 11. The 2-unit gap between x 11 and x 13 stays
                // painted as a vertical strip.
                moveTo(11.0f, 11.0012f)
                verticalLineTo(8.00119f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 8.00119f, 4.0f, 8.4489f, 4.0f, 9.00119f)
                verticalLineTo(10.0012f)
                curveTo(4.0f, 10.5368f, 4.42103f, 10.974f, 4.95015f, 11.0f)
                horizontalLineTo(5.00004f)
                verticalLineTo(11.0012f)
                horizontalLineTo(11.0f)
                close()
                // Mirror image of the first small loop about x ≈ 11.70: 8.21493 + 15.1903 = 2 ×
                // 11.7026. This is also the x where the outer outline peaks between its two top
                // lobes.
                moveTo(15.1903f, 3.26775f)
                curveTo(15.3968f, 3.51628f, 15.356f, 3.7032f, 15.3219f, 3.76047f)
                curveTo(15.1438f, 4.05948f, 14.6795f, 4.40675f, 13.9254f, 4.7141f)
                curveTo(13.6811f, 4.81368f, 13.4258f, 4.90127f, 13.1703f, 4.97702f)
                curveTo(13.2653f, 4.72665f, 13.3844f, 4.48078f, 13.5242f, 4.24874f)
                curveTo(13.9155f, 3.59894f, 14.3843f, 3.19278f, 14.747f, 3.05386f)
                curveTo(14.8014f, 3.03302f, 14.9839f, 3.01939f, 15.1903f, 3.26775f)
                close()
            }
        }.build()

        // At this point the field has just been assigned, so the non-null assertion holds.
        return _gift!!
    }

/**
 * Exists only for the IDE preview, and is private so it is not part of the icon API.
 */
@Preview
@Composable
private fun IconPreview() {
    // The theme wrapper supplies the content colour that `Icon` uses as its tint. A null
    // `contentDescription` means accessibility services treat the icon as decorative.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Gift, contentDescription = null)
    }
}
