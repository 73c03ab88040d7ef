/*
 * Defines a 24 dp snowflake icon as an extension property on UnaIcons.x24. The first read builds
 * the vector image from one closed outline, stores it in a file-level cache, and later reads
 * return that stored instance. A preview composable renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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

/**
 * Holds the built icon and stays null until the first getter call; only the Snowflake getter reads
 * or writes it.
 */
private var cachedSnowflake: ImageVector? = null

/**
 * Снежинка.
 *
 * Использование:
 * ```
 * Icon(imageVector = UnaIcons.x24.Snowflake, ...)
 * ```
 */
val UnaIcons.x24.Snowflake: ImageVector
    get() {
        // Once the icon is stored, later reads skip rebuilding the path and return the same
        // ImageVector object.
        cachedSnowflake?.let { return it }

        // Opaque black fill; Material3 Icon tints the vector by default, so this colour shows
        // mainly where the image is drawn untinted.
        val fill = SolidColor(Color(0xFF000000))
        // One contour traces six arms, each ending in a two-pronged fork. The shape is mirrored
        // about x = 12 and y = 12: the top-left prong tip is at x 8.64261 and its mirror at
        // 15.3576, both 3.3575 from the centre line.
        val pathData = PathBuilder().apply {
            moveTo(8.64261f, 3.48553f)
            curveTo(8.92675f, 3.01195f, 9.54101f, 2.85839f, 10.0146f, 3.14254f)
            lineTo(12.0001f, 4.33384f)
            lineTo(13.9856f, 3.14254f)
            curveTo(14.4592f, 2.85839f, 15.0734f, 3.01195f, 15.3576f, 3.48553f)
            curveTo(15.6417f, 3.95911f, 15.4882f, 4.57337f, 15.0146f, 4.85752f)
            lineTo(13.0001f, 6.06622f)
            // Runs down the right edge of the top stem, which spans x 11 to 13, to where it meets
            // the upper-right arm.
            verticalLineTo(10.2679f)
            lineTo(16.6389f, 8.16707f)
            lineTo(16.6784f, 5.81812f)
            curveTo(16.6877f, 5.26591f, 17.1429f, 4.82579f, 17.6951f, 4.83508f)
            curveTo(18.2473f, 4.84437f, 18.6874f, 5.29955f, 18.6781f, 5.85176f)
            lineTo(18.6392f, 8.1669f)
            lineTo(20.6636f, 9.29075f)
            curveTo(21.1465f, 9.55881f, 21.3207f, 10.1676f, 21.0526f, 10.6504f)
            curveTo(20.7845f, 11.1333f, 20.1758f, 11.3074f, 19.6929f, 11.0394f)
            lineTo(17.6389f, 9.89912f)
            // Inner vertex at (14, 12) between the two right-hand arms; its mirror, (10, 12),
            // comes later on the left side.
            lineTo(14.0001f, 12.0f)
            lineTo(17.6389f, 14.1009f)
            lineTo(19.6929f, 12.9606f)
            curveTo(20.1758f, 12.6926f, 20.7845f, 12.8667f, 21.0526f, 13.3496f)
            curveTo(21.3206f, 13.8324f, 21.1465f, 14.4412f, 20.6636f, 14.7092f)
            lineTo(18.6392f, 15.8331f)
            lineTo(18.6781f, 18.1482f)
            curveTo(18.6874f, 18.7004f, 18.2473f, 19.1556f, 17.6951f, 19.1649f)
            curveTo(17.1429f, 19.1742f, 16.6877f, 18.7341f, 16.6784f, 18.1819f)
            lineTo(16.6389f, 15.8329f)
            lineTo(13.0001f, 13.7321f)
            verticalLineTo(17.9338f)
            lineTo(15.0146f, 19.1425f)
            curveTo(15.4882f, 19.4267f, 15.6417f, 20.0409f, 15.3576f, 20.5145f)
            curveTo(15.0734f, 20.9881f, 14.4592f, 21.1417f, 13.9856f, 20.8575f)
            lineTo(12.0001f, 19.6662f)
            lineTo(10.0146f, 20.8575f)
            curveTo(9.54101f, 21.1417f, 8.92675f, 20.9881f, 8.64261f, 20.5145f)
            curveTo(8.35846f, 20.0409f, 8.51202f, 19.4267f, 8.9856f, 19.1425f)
            lineTo(11.0001f, 17.9338f)
            verticalLineTo(13.732f)
            lineTo(7.36125f, 15.8329f)
            lineTo(7.32174f, 18.1819f)
            curveTo(7.31245f, 18.7341f, 6.85726f, 19.1742f, 6.30506f, 19.1649f)
            curveTo(5.75285f, 19.1556f, 5.31273f, 18.7004f, 5.32202f, 18.1482f)
            lineTo(5.36097f, 15.8331f)
            lineTo(3.33652f, 14.7092f)
            curveTo(2.85365f, 14.4412f, 2.67951f, 13.8324f, 2.94757f, 13.3496f)
            curveTo(3.21562f, 12.8667f, 3.82437f, 12.6926f, 4.30724f, 12.9606f)
            lineTo(6.36125f, 14.1009f)
            lineTo(10.0001f, 12.0f)
            lineTo(6.36121f, 9.89912f)
            lineTo(4.3072f, 11.0394f)
            curveTo(3.82433f, 11.3074f, 3.21558f, 11.1333f, 2.94752f, 10.6504f)
            curveTo(2.67947f, 10.1676f, 2.85361f, 9.55881f, 3.33647f, 9.29075f)
            lineTo(5.36093f, 8.1669f)
            lineTo(5.32198f, 5.85176f)
            curveTo(5.31269f, 5.29955f, 5.75281f, 4.84437f, 6.30502f, 4.83508f)
            curveTo(6.85722f, 4.82579f, 7.31241f, 5.26591f, 7.3217f, 5.81812f)
            lineTo(7.36121f, 8.16707f)
            lineTo(11.0001f, 10.268f)
            verticalLineTo(6.06622f)
            lineTo(8.9856f, 4.85752f)
            curveTo(8.51202f, 4.57337f, 8.35846f, 3.95911f, 8.64261f, 3.48553f)
            close()
        }

        // With a 24-unit viewport and a 24 dp default size, one path unit maps to one dp. Drawn at
        // 48 dp, each unit becomes 2 dp and the proportions hold. The built vector is cached
        // through also before it is returned.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Snowflake",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(
            pathData = pathData.nodes,
            pathFillType = PathFillType.EvenOdd,
            name = "",
            fill = fill
        ).build().also { cachedSnowflake = it }
    }

/**
 * Reads the same property, so the first preview render fills the cache.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Snowflake, contentDescription = null)
    }
}
