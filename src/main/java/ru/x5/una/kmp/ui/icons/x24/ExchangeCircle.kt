/*
 * Builds a 24 dp exchange icon as a Compose vector and caches it in a private file-level variable,
 * using the same build-once-then-reuse getter as the error icon. The single even-odd path holds
 * two filled outlines, each a bent arrow: a right-angle head joined to a thick arc that bends
 * around the centre. The second outline is the first turned 180° about (12, 12); for example, its
 * start (14.3294, 3.30782) pairs with (9.67064, 20.6945) in the first, and each pair of
 * coordinates adds up to 24.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.ExchangeCircle: ImageVector
    get() {
        // Returning the cached value here means the curves below are evaluated only on the first
        // read.
        _exchangeCircle?.let {
            return it
        }

        // Viewport and default size are both 24, so coordinates map one to one onto dp.
        _exchangeCircle = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExchangeCircle", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
                // The two outlines do not overlap, so even-odd filling gives the same result here
                // as non-zero filling would.
                path(
                    fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
                ) {
                    // Top-left arrowhead: a rounded square corner running from (3, 3) out to (10,
                    // 10), whose tips have radius 0.55228 handles, which gives 1-unit round ends.
                    moveTo(3.0f, 4.0f)
                    curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                    horizontalLineTo(9.0f)
                    curveTo(9.55229f, 3.0f, 10.0f, 3.44772f, 10.0f, 4.0f)
                    verticalLineTo(9.0f)
                    curveTo(10.0f, 9.55228f, 9.55229f, 10.0f, 9.0f, 10.0f)
                    curveTo(8.44772f, 10.0f, 8.0f, 9.55228f, 8.0f, 9.0f)
                    // From the head the outline follows the arc's inner edge down to the lower
                    // left, makes a round cap near (10, 19.7), and returns along the outer edge to
                    // the head at y = 5.
                    verticalLineTo(6.2566f)
                    curveTo(7.03164f, 6.93087f, 6.24663f, 7.84109f, 5.72191f, 8.90513f)
                    curveTo(5.10957f, 10.1468f, 4.87919f, 11.5422f, 5.0599f, 12.9148f)
                    curveTo(5.24061f, 14.2875f, 5.82429f, 15.5757f, 6.73714f, 16.6166f)
                    curveTo(7.64998f, 17.6575f, 8.85099f, 18.4043f, 10.1883f, 18.7626f)
                    curveTo(10.7217f, 18.9056f, 11.0383f, 19.4539f, 10.8954f, 19.9874f)
                    curveTo(10.7524f, 20.5208f, 10.2041f, 20.8374f, 9.67064f, 20.6945f)
                    curveTo(7.95127f, 20.2338f, 6.40711f, 19.2736f, 5.23346f, 17.9353f)
                    curveTo(4.0598f, 16.597f, 3.30935f, 14.9407f, 3.07701f, 13.1759f)
                    curveTo(2.84467f, 11.4111f, 3.14087f, 9.61702f, 3.92816f, 8.02055f)
                    curveTo(4.50764f, 6.8455f, 5.334f, 5.81634f, 6.34458f, 5.0f)
                    horizontalLineTo(4.0f)
                    curveTo(3.44772f, 5.0f, 3.0f, 4.55228f, 3.0f, 4.0f)
                    close()
                    // Bottom-right arrow, drawn starting from its round cap near the top and
                    // ending with its head corner at (21, 21).
                    moveTo(14.3294f, 3.30782f)
                    curveTo(13.7959f, 3.16488f, 13.2476f, 3.48146f, 13.1046f, 4.01493f)
                    curveTo(12.9617f, 4.54839f, 13.2783f, 5.09673f, 13.8117f, 5.23967f)
                    curveTo(15.149f, 5.598f, 16.3501f, 6.34483f, 17.2629f, 7.38573f)
                    curveTo(18.1757f, 8.42663f, 18.7594f, 9.71485f, 18.9401f, 11.0875f)
                    curveTo(19.1208f, 12.4601f, 18.8905f, 13.8555f, 18.2781f, 15.0972f)
                    curveTo(17.7534f, 16.1612f, 16.9684f, 17.0715f, 16.0f, 17.7457f)
                    verticalLineTo(15.0f)
                    curveTo(16.0f, 14.4477f, 15.5523f, 14.0f, 15.0f, 14.0f)
                    curveTo(14.4477f, 14.0f, 14.0f, 14.4477f, 14.0f, 15.0f)
                    verticalLineTo(20.0f)
                    curveTo(14.0f, 20.5523f, 14.4477f, 21.0f, 15.0f, 21.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.5523f, 21.0f, 21.0f, 20.5523f, 21.0f, 20.0f)
                    curveTo(21.0f, 19.4477f, 20.5523f, 19.0f, 20.0f, 19.0f)
                    // 17.6583 mirrors 6.34458 in the first arrow (the two add up to 24), where the
                    // outer arc meets the head's horizontal edge.
                    horizontalLineTo(17.6583f)
                    curveTo(18.6676f, 18.184f, 19.4929f, 17.1557f, 20.0719f, 15.9818f)
                    curveTo(20.8592f, 14.3853f, 21.1554f, 12.5912f, 20.923f, 10.8264f)
                    curveTo(20.6907f, 9.06161f, 19.9402f, 7.40534f, 18.7666f, 6.06704f)
                    curveTo(17.5929f, 4.72874f, 16.0488f, 3.76853f, 14.3294f, 3.30782f)
                    close()
                }
            }
            .build()

        return _exchangeCircle!!
    }

/**
 * Stays null until the first read of ExchangeCircle, then holds the built vector.
 */
@Suppress("ObjectPropertyName")
private var _exchangeCircle: ImageVector? = null
