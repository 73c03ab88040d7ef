/*
 * Supplies a 24 by 24 loading indicator as a vector image, drawn as a three-quarter ring with
 * rounded ends. It is built once on first access and returned from a file-level cache afterwards.
 * The single black path runs along the outer edge of the ring and turns through one rounded end.
 * It then follows the inner edge back and turns through the other rounded end to close. A private
 * preview renders it inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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

/**
 * Cache shared by every read of the property; it stays null until the first read.
 */
private var _loading: ImageVector? = null

val UnaIcons.x24.Loading: ImageVector
    get() {
        // Returns the already-built vector, so the ring geometry is constructed at most once per
        // cache fill.
        if (_loading != null) {
            return _loading!!
        }
        // The viewport matches the 24 dp default size, so one path unit equals one dp at the
        // default size.
        _loading = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Loading",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                moveTo(11f, 3.00122f)
                curveTo(11f, 2.44894f, 11.4477f, 2.00122f, 12f, 2.00122f)
                // The outer edge has radius 10 around the centre (12, 12). It runs clockwise from
                // the top (12, 2) through the right side and the bottom to the left side (2, 12),
                // covering 270 degrees.
                curveTo(13.9778f, 2.00122f, 15.9112f, 2.58771f, 17.5557f, 3.68652f)
                curveTo(19.2002f, 4.78534f, 20.4819f, 6.34713f, 21.2388f, 8.17439f)
                curveTo(21.9957f, 10.0016f, 22.1937f, 12.0123f, 21.8079f, 13.9521f)
                curveTo(21.422f, 15.8919f, 20.4696f, 17.6738f, 19.0711f, 19.0723f)
                curveTo(17.6726f, 20.4708f, 15.8907f, 21.4232f, 13.9509f, 21.8091f)
                curveTo(12.0111f, 22.1949f, 10.0004f, 21.9969f, 8.17318f, 21.24f)
                curveTo(6.34592f, 20.4831f, 4.78413f, 19.2014f, 3.68532f, 17.5569f)
                curveTo(2.58651f, 15.9124f, 2.00002f, 13.979f, 2.00002f, 12.0012f)
                // Round cap at the left end. It is a half circle of radius 1 from (2, 12) over (3,
                // 11) to (4, 12), which sets the ring thickness to 2.
                curveTo(2.00002f, 11.4489f, 2.44773f, 11.0012f, 3.00002f, 11.0012f)
                // The inner edge has radius 8 and runs counter-clockwise back from the left (4,
                // 12) to the top (12, 4), parallel to the outer edge.
                curveTo(3.5523f, 11.0012f, 4.00002f, 11.4489f, 4.00002f, 12.0012f)
                curveTo(4.00002f, 13.5835f, 4.46921f, 15.1302f, 5.34826f, 16.4458f)
                curveTo(6.22731f, 17.7614f, 7.47674f, 18.7868f, 8.93855f, 19.3923f)
                curveTo(10.4004f, 19.9978f, 12.0089f, 20.1562f, 13.5607f, 19.8475f)
                curveTo(15.1126f, 19.5388f, 16.538f, 18.7769f, 17.6569f, 17.6581f)
                curveTo(18.7757f, 16.5393f, 19.5376f, 15.1138f, 19.8463f, 13.5619f)
                curveTo(20.155f, 12.0101f, 19.9966f, 10.4016f, 19.3911f, 8.93975f)
                curveTo(18.7856f, 7.47794f, 17.7602f, 6.22852f, 16.4446f, 5.34946f)
                curveTo(15.129f, 4.47041f, 13.5823f, 4.00122f, 12f, 4.00122f)
                // Round cap at the top end, closing the outline back to the starting point at (11,
                // 3).
                curveTo(11.4477f, 4.00122f, 11f, 3.55351f, 11f, 3.00122f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _loading!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The icon is wrapped in the theme so the preview shows it with the themed content colour.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Loading, contentDescription = null)
    }
}
