/*
 * Lazily builds and caches a 16 by 16 dp black icon of a label with a wavy edge and a percent sign
 * cut out of it. The getter on UnaIcons.x16 reads the private file-level field and runs the
 * ImageVector Builder only while that field is still null, so every later read returns the same
 * stored instance. The single path holds four closed subpaths: the label outline, the slash, and
 * the two dots.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.LabelPercentFilled: ImageVector
    get() {
        // Once the icon has been built, it is reused rather than rebuilt on every access.
        if (_labelPercentFilled != null) {
            return _labelPercentFilled!!
        }
        // The viewport equals the default size, so one path unit is one dp at 16 dp; drawn at 24
        // dp, each unit becomes 1.5 dp.
        _labelPercentFilled = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LabelPercentFilled", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
            ).apply {
                // Single even-odd path so the percent sign is cut out of the label
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outline starts near the top centre, goes down the left side, across the
                    // bottom and back up the right side. It alternates lineTo runs with curveTo
                    // bends and is mirrored about x = 8; for example, 4.77466 on the left and
                    // 11.2253 on the right sum to 16.
                    moveTo(8.75315f, 0.862306f)
                    curveTo(8.35468f, 0.406086f, 7.6453f, 0.406087f, 7.24683f, 0.862307f)
                    lineTo(6.66109f, 1.53293f)
                    curveTo(6.40542f, 1.82564f, 6.00331f, 1.94371f, 5.62998f, 1.83569f)
                    lineTo(4.77466f, 1.5882f)
                    curveTo(4.19279f, 1.41984f, 3.59603f, 1.80335f, 3.50746f, 2.40258f)
                    lineTo(3.37727f, 3.28342f)
                    curveTo(3.32044f, 3.66789f, 3.046f, 3.98461f, 2.67353f, 4.09557f)
                    lineTo(1.82019f, 4.3498f)
                    curveTo(1.23966f, 4.52274f, 0.944978f, 5.16801f, 1.19444f, 5.72f)
                    lineTo(1.56113f, 6.53139f)
                    curveTo(1.72118f, 6.88555f, 1.66154f, 7.30037f, 1.40819f, 7.59509f)
                    lineTo(0.827758f, 8.27031f)
                    curveTo(0.432891f, 8.72966f, 0.533845f, 9.43181f, 1.04213f, 9.7613f)
                    lineTo(1.78928f, 10.2456f)
                    curveTo(2.1154f, 10.457f, 2.2895f, 10.8383f, 2.2357f, 11.2232f)
                    lineTo(2.11246f, 12.105f)
                    curveTo(2.02862f, 12.7049f, 2.49316f, 13.241f, 3.09889f, 13.2434f)
                    lineTo(3.98929f, 13.2469f)
                    curveTo(4.37794f, 13.2484f, 4.73049f, 13.475f, 4.89334f, 13.8279f)
                    lineTo(5.26641f, 14.6364f)
                    curveTo(5.52022f, 15.1864f, 6.20085f, 15.3862f, 6.71172f, 15.0608f)
                    lineTo(7.46267f, 14.5823f)
                    curveTo(7.79045f, 14.3735f, 8.20953f, 14.3735f, 8.53731f, 14.5823f)
                    lineTo(9.28826f, 15.0608f)
                    curveTo(9.79912f, 15.3862f, 10.4798f, 15.1864f, 10.7336f, 14.6364f)
                    lineTo(11.1066f, 13.8279f)
                    curveTo(11.2695f, 13.475f, 11.622f, 13.2484f, 12.0107f, 13.2469f)
                    lineTo(12.9011f, 13.2434f)
                    curveTo(13.5068f, 13.241f, 13.9714f, 12.7049f, 13.8875f, 12.105f)
                    lineTo(13.7643f, 11.2232f)
                    curveTo(13.7105f, 10.8383f, 13.8846f, 10.457f, 14.2107f, 10.2456f)
                    lineTo(14.9578f, 9.7613f)
                    curveTo(15.4661f, 9.43181f, 15.5671f, 8.72966f, 15.1722f, 8.27031f)
                    lineTo(14.5918f, 7.59509f)
                    curveTo(14.3384f, 7.30037f, 14.2788f, 6.88555f, 14.4389f, 6.53139f)
                    lineTo(14.8055f, 5.72f)
                    curveTo(15.055f, 5.16801f, 14.7603f, 4.52274f, 14.1798f, 4.3498f)
                    lineTo(13.3265f, 4.09557f)
                    curveTo(12.954f, 3.98461f, 12.6795f, 3.66789f, 12.6227f, 3.28342f)
                    lineTo(12.4925f, 2.40258f)
                    curveTo(12.404f, 1.80335f, 11.8072f, 1.41984f, 11.2253f, 1.5882f)
                    lineTo(10.37f, 1.83569f)
                    curveTo(9.99667f, 1.94371f, 9.59456f, 1.82564f, 9.33889f, 1.53292f)
                    lineTo(8.75315f, 0.862306f)
                    // Seals the outer contour; the subpaths after it lie inside it and become
                    // holes under the even-odd rule.
                    close()
                    // The slash is a bar from (10.5, 5.5) to (5.5, 10.5) with half-circle ends of
                    // radius 0.75; for example, 11.0303 = 10.5 + 0.75 / √2.
                    moveTo(11.0303f, 6.03033f)
                    curveTo(11.3232f, 5.73744f, 11.3232f, 5.26256f, 11.0303f, 4.96967f)
                    curveTo(10.7374f, 4.67678f, 10.2626f, 4.67678f, 9.96967f, 4.96967f)
                    lineTo(4.96967f, 9.96967f)
                    curveTo(4.67678f, 10.2626f, 4.67678f, 10.7374f, 4.96967f, 11.0303f)
                    curveTo(5.26256f, 11.3232f, 5.73744f, 11.3232f, 6.03033f, 11.0303f)
                    lineTo(11.0303f, 6.03033f)
                    close()
                    // The upper dot is a circle of radius 1 around (6, 6) made of four cubic
                    // curves. The control offset 0.55228 is the usual factor for approximating a
                    // quarter circle with one Bezier curve.
                    moveTo(6.0f, 7.0f)
                    curveTo(6.55228f, 7.0f, 7.0f, 6.55228f, 7.0f, 6.0f)
                    curveTo(7.0f, 5.44772f, 6.55228f, 5.0f, 6.0f, 5.0f)
                    curveTo(5.44772f, 5.0f, 5.0f, 5.44772f, 5.0f, 6.0f)
                    curveTo(5.0f, 6.55228f, 5.44772f, 7.0f, 6.0f, 7.0f)
                    close()
                    // The lower dot is a circle of radius 1 around (10, 10), traced in the
                    // opposite turning direction from the first dot. The even-odd rule ignores
                    // direction, so this dot is still cut out.
                    moveTo(11.0f, 10.0f)
                    curveTo(11.0f, 10.5523f, 10.5523f, 11.0f, 10.0f, 11.0f)
                    curveTo(9.44772f, 11.0f, 9.0f, 10.5523f, 9.0f, 10.0f)
                    curveTo(9.0f, 9.44772f, 9.44772f, 9.0f, 10.0f, 9.0f)
                    curveTo(10.5523f, 9.0f, 11.0f, 9.44772f, 11.0f, 10.0f)
                    close()
                }
            }
            .build()
        // The field was assigned just above, so this non-null assertion holds.
        return _labelPercentFilled!!
    }

/**
 * This cache is shared by every read of LabelPercentFilled and stays null until the first read.
 */
private var _labelPercentFilled: ImageVector? = null
