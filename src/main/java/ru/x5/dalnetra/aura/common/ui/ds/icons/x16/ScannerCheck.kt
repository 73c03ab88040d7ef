/*
 * Builds the small-set scanner-check icon as a Compose vector and caches it at file level so the
 * path data is assembled once. The getter returns the cached ImageVector if present; otherwise it
 * clips to a 16-unit square, fills five closed subpaths (four corner brackets and a check mark)
 * with one black path, stores the result and returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of ScannerCheck; afterwards every read returns this same instance.
 */
private var cachedScannerCheck: ImageVector? = null

/** Scanner check icon of the small set; built once, then cached. */
public val HaloIcons.X16.ScannerCheck: ImageVector
    get() {
        // Early return skips the whole builder on every call after the first.
        cachedScannerCheck?.let { return it }
        // Default size and viewport are both 17, so one path unit equals one dp.
        return ImageVector.Builder(
            name = "Small.ScannerCheck",
            defaultWidth = 17.dp,
            defaultHeight = 17.dp,
            viewportWidth = 17f,
            viewportHeight = 17f,
        ).apply {
            // Everything drawn inside this group is clipped to the square built in clipPathData.
            group(
                clipPathData = PathBuilder().apply {
                    // The square starts at 0.847 on both axes and spans 16 units, ending at
                    // 16.847, inside the 17-unit viewport.
                    moveTo(0.847f, 0.847f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes,
            ) {
                // All five subpaths share one path and one fill; 0xFF000000 is fully opaque black
                // in ARGB.
                path(fill = SolidColor(Color(0xFF000000))) {
                    // Lower-left bracket with rounded arm ends; each arm is 1.772 units thick
                    // (2.868 − 1.096).
                    moveTo(1.982f, 11.775f)
                    curveTo(2.471f, 11.775f, 2.868f, 12.172f, 2.868f, 12.661f)
                    verticalLineTo(14.137f)
                    curveTo(2.868f, 14.517f, 3.176f, 14.825f, 3.556f, 14.826f)
                    horizontalLineTo(5.033f)
                    lineTo(5.124f, 14.831f)
                    curveTo(5.57f, 14.876f, 5.918f, 15.253f, 5.918f, 15.711f)
                    curveTo(5.918f, 16.17f, 5.57f, 16.547f, 5.124f, 16.592f)
                    lineTo(5.033f, 16.597f)
                    horizontalLineTo(3.556f)
                    curveTo(2.198f, 16.597f, 1.096f, 15.495f, 1.096f, 14.137f)
                    verticalLineTo(12.661f)
                    curveTo(1.096f, 12.172f, 1.493f, 11.775f, 1.982f, 11.775f)
                    close()

                    // Lower-right bracket, mirroring the lower-left one across x ≈ 8.847, the clip
                    // square's centre (1.982 + 15.711 = 17.693, half is 8.8465).
                    moveTo(15.711f, 11.775f)
                    curveTo(16.201f, 11.775f, 16.597f, 12.172f, 16.597f, 12.661f)
                    verticalLineTo(14.137f)
                    curveTo(16.597f, 15.496f, 15.496f, 16.597f, 14.137f, 16.597f)
                    horizontalLineTo(12.661f)
                    lineTo(12.57f, 16.592f)
                    curveTo(12.123f, 16.547f, 11.775f, 16.17f, 11.775f, 15.711f)
                    curveTo(11.775f, 15.253f, 12.123f, 14.876f, 12.57f, 14.831f)
                    lineTo(12.661f, 14.826f)
                    horizontalLineTo(14.137f)
                    curveTo(14.517f, 14.825f, 14.825f, 14.517f, 14.826f, 14.137f)
                    verticalLineTo(12.661f)
                    curveTo(14.826f, 12.172f, 15.222f, 11.775f, 15.711f, 11.775f)
                    close()

                    // Check mark: from the upper-right tip it runs down-left to the bottom vertex,
                    // up-left to the short arm's rounded end, then back through the inner corner
                    // (8.084, 9.883) to the start.
                    moveTo(12.035f, 5.933f)
                    curveTo(12.381f, 5.587f, 12.942f, 5.587f, 13.288f, 5.933f)
                    curveTo(13.632f, 6.279f, 13.633f, 6.839f, 13.288f, 7.185f)
                    lineTo(8.71f, 11.761f)
                    curveTo(8.365f, 12.107f, 7.804f, 12.107f, 7.458f, 11.761f)
                    lineTo(5.17f, 9.473f)
                    curveTo(4.825f, 9.127f, 4.825f, 8.567f, 5.17f, 8.221f)
                    curveTo(5.495f, 7.897f, 6.007f, 7.877f, 6.355f, 8.161f)
                    lineTo(6.422f, 8.221f)
                    lineTo(8.084f, 9.883f)
                    lineTo(12.035f, 5.933f)
                    close()

                    // Upper-left bracket, the lower-left one mirrored top to bottom; each bracket
                    // is its own closed subpath.
                    moveTo(5.124f, 1.101f)
                    curveTo(5.57f, 1.146f, 5.918f, 1.524f, 5.918f, 1.982f)
                    curveTo(5.918f, 2.44f, 5.57f, 2.817f, 5.124f, 2.863f)
                    lineTo(5.033f, 2.868f)
                    horizontalLineTo(3.556f)
                    curveTo(3.176f, 2.868f, 2.868f, 3.176f, 2.868f, 3.556f)
                    verticalLineTo(5.033f)
                    curveTo(2.868f, 5.522f, 2.471f, 5.918f, 1.982f, 5.918f)
                    curveTo(1.493f, 5.918f, 1.096f, 5.522f, 1.096f, 5.033f)
                    verticalLineTo(3.556f)
                    curveTo(1.097f, 2.198f, 2.198f, 1.097f, 3.556f, 1.096f)
                    horizontalLineTo(5.033f)
                    lineTo(5.124f, 1.101f)
                    close()

                    // Upper-right bracket; after it build() produces the ImageVector and also()
                    // stores it in the cache before returning it.
                    moveTo(14.137f, 1.096f)
                    curveTo(15.495f, 1.096f, 16.597f, 2.198f, 16.597f, 3.556f)
                    verticalLineTo(5.033f)
                    curveTo(16.597f, 5.522f, 16.201f, 5.918f, 15.711f, 5.918f)
                    curveTo(15.222f, 5.918f, 14.826f, 5.522f, 14.826f, 5.033f)
                    verticalLineTo(3.556f)
                    curveTo(14.825f, 3.176f, 14.517f, 2.868f, 14.137f, 2.868f)
                    horizontalLineTo(12.661f)
                    lineTo(12.57f, 2.863f)
                    curveTo(12.123f, 2.817f, 11.775f, 2.44f, 11.775f, 1.982f)
                    curveTo(11.775f, 1.524f, 12.123f, 1.146f, 12.57f, 1.101f)
                    lineTo(12.661f, 1.096f)
                    horizontalLineTo(14.137f)
                    close()
                }
            }
        }.build().also { cachedScannerCheck = it }
    }
