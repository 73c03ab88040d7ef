/*
 * Supplies a 16×16 vector icon as an extension property on UnaIcons.x16, built on first read and
 * then returned from a file-private cache. Its single even-odd path combines a diagonal bar with
 * lens and circle pieces that are clipped along lines parallel to that bar, so an unfilled gap
 * separates the bar from the pieces to its upper right. A light/dark preview draws it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs and never reset, so every later read returns this same
 * instance.
 */
private var _eyeCrossed: ImageVector? = null

public val UnaIcons.x16.EyeCrossed: ImageVector
    get() {
        if (_eyeCrossed != null) {
            return _eyeCrossed!!
        }
        _eyeCrossed = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EyeCrossed",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The black fill is replaced by the tint when drawn through Material3 Icon.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour: a rounded bar end near (3, 3), the lower-left half of the outer
                // lens, then the bar back from its rounded end near (13, 13). The bar's two long
                // edges run where x − y is about −1.06 and about +1.06.
                moveTo(3.53051f, 2.46735f)
                curveTo(3.23762f, 2.17446f, 2.76275f, 2.17446f, 2.46985f, 2.46735f)
                curveTo(2.17696f, 2.76024f, 2.17696f, 3.23512f, 2.46985f, 3.52801f)
                lineTo(3.46032f, 4.51848f)
                curveTo(2.38525f, 5.1722f, 1.46244f, 6.05091f, 0.75745f, 7.08869f)
                curveTo(0.383544f, 7.6391f, 0.383544f, 8.3609f, 0.75745f, 8.91131f)
                curveTo(2.33022f, 11.2265f, 4.98711f, 12.75f, 8.00006f, 12.75f)
                curveTo(9.09896f, 12.75f, 10.1505f, 12.5473f, 11.1194f, 12.1775f)
                lineTo(12.4699f, 13.528f)
                curveTo(12.7627f, 13.8209f, 13.2376f, 13.8209f, 13.5305f, 13.528f)
                curveTo(13.8234f, 13.2351f, 13.8234f, 12.7602f, 13.5305f, 12.4674f)
                lineTo(3.53051f, 2.46735f)
                close()
                // Lower-left hole: the region between the inner lens and the radius-2.75 circle,
                // cut off along x − y ≈ −1.06 (both 9.34, 10.40 and 4.56, 5.62 lie on that line).
                // Being inside the outer contour, it is emptied by even-odd.
                moveTo(9.93175f, 10.9899f)
                lineTo(9.3421f, 10.4003f)
                curveTo(9.24854f, 10.4526f, 9.15182f, 10.4995f, 9.05238f, 10.5407f)
                curveTo(8.71873f, 10.6789f, 8.36114f, 10.75f, 8.0f, 10.75f)
                curveTo(7.63887f, 10.75f, 7.28127f, 10.6789f, 6.94762f, 10.5407f)
                curveTo(6.61398f, 10.4025f, 6.31082f, 10.1999f, 6.05546f, 9.94454f)
                curveTo(5.8001f, 9.68918f, 5.59753f, 9.38602f, 5.45933f, 9.05238f)
                curveTo(5.32113f, 8.71873f, 5.25f, 8.36114f, 5.25f, 8.0f)
                curveTo(5.25f, 7.63886f, 5.32113f, 7.28127f, 5.45933f, 6.94762f)
                curveTo(5.50052f, 6.84819f, 5.54742f, 6.75146f, 5.59974f, 6.6579f)
                // This cut lies on the same x − y ≈ −1.06 line as the bar's lower edge, so the bar
                // blends into the lens outline with no seam.
                lineTo(4.55883f, 5.61699f)
                curveTo(3.53095f, 6.17231f, 2.6522f, 6.96889f, 1.99823f, 7.93158f)
                curveTo(1.96995f, 7.97321f, 1.96995f, 8.02679f, 1.99823f, 8.06842f)
                curveTo(3.3037f, 9.99015f, 5.50487f, 11.25f, 8.00006f, 11.25f)
                curveTo(8.66895f, 11.25f, 9.31671f, 11.1595f, 9.93175f, 10.9899f)
                close()
                // The part of the radius-1.25 circle below the cut line from (6.76, 7.82) to
                // (8.18, 9.24) is a second overlap, so it stays empty and the ring keeps its hole.
                moveTo(6.76288f, 7.82104f)
                curveTo(6.75432f, 7.88017f, 6.75f, 7.93998f, 6.75f, 8.0f)
                curveTo(6.75f, 8.16415f, 6.78233f, 8.3267f, 6.84515f, 8.47835f)
                curveTo(6.90797f, 8.63001f, 7.00004f, 8.76781f, 7.11612f, 8.88388f)
                curveTo(7.23219f, 8.99996f, 7.36999f, 9.09203f, 7.52165f, 9.15485f)
                curveTo(7.6733f, 9.21767f, 7.83585f, 9.25f, 8.0f, 9.25f)
                curveTo(8.06002f, 9.25f, 8.11983f, 9.24568f, 8.17896f, 9.23712f)
                lineTo(6.76288f, 7.82104f)
                close()
                // Upper-right band of the lens outline, drawn as its own filled contour. Its
                // straight ends (12.46, 9.71 to 13.53, 10.78 and 6.19, 3.44 to 7.52, 4.77) lie on
                // x − y = 2.75, leaving a transparent gap from 1.06 to 2.75 beside the bar. No
                // upper-right part of the ring is drawn.
                moveTo(14.0019f, 8.06842f)
                curveTo(13.5771f, 8.69377f, 13.0574f, 9.24903f, 12.4636f, 9.7136f)
                lineTo(13.5307f, 10.7807f)
                curveTo(14.1877f, 10.2442f, 14.7651f, 9.61424f, 15.2427f, 8.91131f)
                curveTo(15.6166f, 8.3609f, 15.6166f, 7.6391f, 15.2427f, 7.08869f)
                curveTo(13.6699f, 4.77349f, 11.013f, 3.25f, 8.00006f, 3.25f)
                curveTo(7.37876f, 3.25f, 6.7726f, 3.31478f, 6.18796f, 3.43793f)
                lineTo(7.51593f, 4.7659f)
                curveTo(7.67594f, 4.75536f, 7.83738f, 4.75f, 8.00006f, 4.75f)
                curveTo(10.4952f, 4.75f, 12.6964f, 6.00985f, 14.0019f, 7.93158f)
                curveTo(14.0302f, 7.97321f, 14.0302f, 8.02679f, 14.0019f, 8.06842f)
                close()
            }
        }.build()

        return _eyeCrossed!!
    }

@PreviewLightDark
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The threefold scale only enlarges the preview drawing, and a null contentDescription
        // marks the icon as decorative.
        Icon(
            modifier = Modifier.scale(3f),
            imageVector = UnaIcons.x16.EyeCrossed,
            contentDescription = null,
        )
    }
}
