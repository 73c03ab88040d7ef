/*
 * Supplies a 16 by 16 dp vector icon as an extension property on HaloIcons.X16; the first read
 * builds it, and later reads return the cached instance. The single filled outline traces a line
 * of 1.5-unit width with rounded ends. The line drops, rises and drops again toward the lower
 * right, where it ends in an arrowhead corner.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector. It stays null until the getter below first runs, and that getter is the
 * only code that writes it.
 */
private var _TrendingDown: ImageVector? = null

public val HaloIcons.X16.TrendingDown: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast, so the read after the null check still
        // needs !!.
        if (_TrendingDown != null) return _TrendingDown!!

        // The viewport matches the dp size, so one path unit equals one dp.
        _TrendingDown = ImageVector.Builder(
            name = "Small.TrendingDown",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            ) {
                // The path starts at the upper-left end of the line. Curves like the next one
                // round each stroke end with a radius of 0.75, which is half the stroke width.
                moveTo(0.211f, 3.211f)
                curveTo(0.504f, 2.918f, 0.979f, 2.918f, 1.271f, 3.211f)
                lineTo(5.689f, 7.629f)
                lineTo(8.459f, 4.860f)
                lineTo(8.516f, 4.809f)
                curveTo(8.810f, 4.569f, 9.245f, 4.586f, 9.520f, 4.860f)
                lineTo(14.508f, 9.849f)
                // This is the vertical arm of the arrowhead. Its inner edge sits at x 14.508 and
                // its outer edge at 16.008, so 16.008 − 14.508 gives the 1.5 stroke width.
                verticalLineTo(7.700f)
                curveTo(14.508f, 7.286f, 14.844f, 6.950f, 15.258f, 6.950f)
                curveTo(15.672f, 6.950f, 16.008f, 7.286f, 16.008f, 7.700f)
                verticalLineTo(11.659f)
                curveTo(16.008f, 11.668f, 16.006f, 11.677f, 16.006f, 11.686f)
                curveTo(16.006f, 11.692f, 16.005f, 11.698f, 16.005f, 11.704f)
                curveTo(16.003f, 11.743f, 15.997f, 11.780f, 15.989f, 11.817f)
                curveTo(15.982f, 11.852f, 15.970f, 11.886f, 15.958f, 11.920f)
                curveTo(15.954f, 11.931f, 15.951f, 11.943f, 15.946f, 11.954f)
                curveTo(15.934f, 11.982f, 15.918f, 12.008f, 15.902f, 12.035f)
                curveTo(15.837f, 12.147f, 15.745f, 12.238f, 15.634f, 12.304f)
                curveTo(15.607f, 12.319f, 15.581f, 12.337f, 15.553f, 12.349f)
                curveTo(15.534f, 12.357f, 15.514f, 12.361f, 15.494f, 12.367f)
                curveTo(15.470f, 12.375f, 15.446f, 12.384f, 15.421f, 12.390f)
                curveTo(15.382f, 12.398f, 15.342f, 12.404f, 15.302f, 12.406f)
                curveTo(15.296f, 12.407f, 15.290f, 12.407f, 15.284f, 12.407f)
                curveTo(15.275f, 12.408f, 15.267f, 12.409f, 15.258f, 12.409f)
                // This is the bottom arm of the arrowhead, running from y 12.409 to 10.909, which
                // is again 1.5 thick.
                horizontalLineTo(11.299f)
                curveTo(10.885f, 12.409f, 10.549f, 12.073f, 10.549f, 11.659f)
                curveTo(10.549f, 11.245f, 10.885f, 10.909f, 11.299f, 10.909f)
                horizontalLineTo(13.446f)
                // The path returns along the lower edge of the diagonals toward the start point,
                // and close() joins it back.
                lineTo(8.988f, 6.450f)
                lineTo(6.220f, 9.220f)
                curveTo(5.927f, 9.513f, 5.452f, 9.513f, 5.159f, 9.220f)
                lineTo(0.211f, 4.271f)
                curveTo(-0.082f, 3.979f, -0.082f, 3.504f, 0.211f, 3.211f)
                close()
            }
        }.build()

        return _TrendingDown!!
    }
