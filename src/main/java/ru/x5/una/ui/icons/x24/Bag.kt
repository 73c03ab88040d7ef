/*
 * Defines a 24 by 24 dp bag icon as a lazily built vector image attached to UnaIcons.x24. The
 * getter builds the ImageVector the first time it is read, stores it in a private top-level field
 * and returns that same instance on every later read. The drawing is one filled path of three
 * closed subpaths combined by the even-odd rule, so the nesting of the outlines decides what is
 * filled and what is left empty. A private composable at the end draws the icon inside the
 * UnaThemeV2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Extension property rather than a stored member, so its value lives in the file-level _bag field;
 * the getter is the only code shown that writes that field.
 */
public val UnaIcons.x24.Bag: ImageVector
  get() {
    // Once the first read has built the vector, every later read returns early here and skips all
    // the path work below.
    if (_bag != null) {
      return _bag!!
    }
    _bag = ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Bag",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
      // Only a fill brush is given and the stroke width is zero, so just the black fill is drawn.
      // EvenOdd matters here: a point is filled only when it lies inside an odd number of the
      // three subpaths.
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, strokeAlpha = 1.0f,
          strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
        // First subpath, an inner outline spanning roughly x 5 to 19 and y 3.5 to 20. It sits
        // inside the second subpath, so under even-odd it is cut out of it, leaving a band about 2
        // units wide between them.
        moveTo(11.9456f, 3.71188f)
        curveTo(11.4313f, 3.53022f, 11.1098f, 3.42318f, 10.6347f, 3.48777f)
        curveTo(10.3437f, 3.52733f, 9.94368f, 3.6361f, 9.50956f, 3.78137f)
        curveTo(9.50932f, 3.79879f, 9.51185f, 3.82097f, 9.51966f, 3.84527f)
        curveTo(9.5299f, 3.87711f, 9.54689f, 3.90553f, 9.56945f, 3.92853f)
        curveTo(9.86801f, 4.23291f, 10.212f, 4.63432f, 10.4115f, 5.07653f)
        curveTo(10.6766f, 5.66414f, 10.8166f, 6.40453f, 10.8928f, 6.92994f)
        curveTo(10.9328f, 7.20607f, 10.959f, 7.45062f, 10.9751f, 7.62657f)
        curveTo(10.9832f, 7.71484f, 10.9889f, 7.78659f, 10.9926f, 7.8373f)
        lineTo(10.9968f, 7.89723f)
        lineTo(10.9979f, 7.91442f)
        lineTo(10.9982f, 7.91965f)
        lineTo(10.9983f, 7.92141f)
        lineTo(10.9983f, 7.92206f)
        lineTo(10.9983f, 7.92234f)
        curveTo(10.9983f, 7.92246f, 10.9983f, 7.92257f, 10.0f, 7.98018f)
        lineTo(10.9983f, 7.92257f)
        curveTo(11.0302f, 8.47394f, 10.609f, 8.9467f, 10.0576f, 8.97852f)
        curveTo(9.93739f, 8.98546f, 9.82091f, 8.97086f, 9.71192f, 8.93807f)
        curveTo(9.64386f, 9.00698f, 9.56456f, 9.06709f, 9.47489f, 9.11548f)
        curveTo(8.10336f, 9.85559f, 6.97288f, 10.9155f, 6.19052f, 12.182f)
        curveTo(5.40855f, 13.4479f, 5.0f, 14.8782f, 5.0f, 16.3298f)
        curveTo(5.0f, 17.2813f, 5.40382f, 18.2088f, 6.1473f, 18.9037f)
        curveTo(6.89306f, 19.6007f, 7.91815f, 20.003f, 9.0f, 20.003f)
        horizontalLineTo(15.0f)
        curveTo(16.0819f, 20.003f, 17.1069f, 19.6007f, 17.8527f, 18.9037f)
        curveTo(18.5962f, 18.2088f, 19.0f, 17.2813f, 19.0f, 16.3298f)
        curveTo(19.0f, 14.8782f, 18.5915f, 13.4479f, 17.8095f, 12.182f)
        curveTo(17.0785f, 10.9987f, 16.0437f, 9.9958f, 14.7924f, 9.26551f)
        curveTo(14.4201f, 9.70581f, 13.8662f, 9.97715f, 13.2609f, 9.97715f)
        horizontalLineTo(13.0f)
        curveTo(12.4477f, 9.97715f, 12.0f, 9.52943f, 12.0f, 8.97714f)
        curveTo(12.0f, 8.42486f, 12.4477f, 7.97714f, 13.0f, 7.97714f)
        horizontalLineTo(13.2609f)
        lineTo(13.2615f, 7.97712f)
        curveTo(13.2617f, 7.97706f, 13.2622f, 7.97682f, 13.263f, 7.97623f)
        curveTo(13.264f, 7.97554f, 13.2648f, 7.9747f, 13.2654f, 7.97387f)
        curveTo(13.2658f, 7.97322f, 13.2665f, 7.97222f, 13.2671f, 7.97028f)
        curveTo(13.4885f, 7.27133f, 13.847f, 6.16431f, 14.0743f, 5.60797f)
        curveTo(14.2515f, 5.17444f, 14.4169f, 4.61667f, 14.5602f, 4.04475f)
        curveTo(14.5233f, 4.02212f, 14.4694f, 3.99855f, 14.4019f, 3.98393f)
        curveTo(14.3239f, 3.96702f, 14.2475f, 3.96645f, 14.1838f, 3.97837f)
        curveTo(13.2132f, 4.1598f, 12.4893f, 3.90401f, 11.9644f, 3.71854f)
        lineTo(11.9456f, 3.71188f)
        close()
        // Second subpath, the outermost outline, spanning x 3 to 21 and y about 1.4 to 22; every
        // point of the first subpath lies within it.
        moveTo(15.5554f, 7.39925f)
        curveTo(15.6942f, 6.98511f, 15.8285f, 6.60226f, 15.9257f, 6.36454f)
        curveTo(16.1656f, 5.77737f, 16.3657f, 5.07767f, 16.5226f, 4.44095f)
        curveTo(16.7432f, 3.54557f, 16.2928f, 2.81994f, 15.7331f, 2.42378f)
        curveTo(15.1988f, 2.04551f, 14.4861f, 1.88721f, 13.8162f, 2.01242f)
        curveTo(13.4013f, 2.08999f, 13.1176f, 2.00477f, 12.6116f, 1.82605f)
        lineTo(12.5667f, 1.81015f)
        curveTo(12.0516f, 1.62781f, 11.3351f, 1.37415f, 10.3653f, 1.506f)
        curveTo(9.87203f, 1.57306f, 9.31083f, 1.73719f, 8.82699f, 1.90086f)
        curveTo(8.05048f, 2.16355f, 7.62479f, 2.82052f, 7.53069f, 3.48301f)
        curveTo(7.43932f, 4.12618f, 7.64482f, 4.82252f, 8.14166f, 5.32904f)
        curveTo(8.39352f, 5.58581f, 8.53673f, 5.78431f, 8.58847f, 5.89901f)
        curveTo(8.73179f, 6.21667f, 8.8418f, 6.72249f, 8.91351f, 7.21696f)
        curveTo(8.91456f, 7.22422f, 8.9156f, 7.23145f, 8.91663f, 7.23866f)
        curveTo(8.78342f, 7.24973f, 8.65027f, 7.28785f, 8.52511f, 7.35539f)
        // Both sides of the outer body mirror each other around x 12, for example x 4.48897 on the
        // left and 19.511 on the right at y 11.131.
        curveTo(6.85626f, 8.25594f, 5.46198f, 9.5558f, 4.48897f, 11.131f)
        curveTo(3.51558f, 12.7068f, 3.0f, 14.5f, 3.0f, 16.3298f)
        curveTo(3.0f, 17.8571f, 3.64975f, 19.3069f, 4.78163f, 20.3648f)
        curveTo(5.91123f, 21.4206f, 7.42969f, 22.003f, 9.0f, 22.003f)
        horizontalLineTo(15.0f)
        curveTo(16.5703f, 22.003f, 18.0888f, 21.4206f, 19.2184f, 20.3648f)
        curveTo(20.3503f, 19.3069f, 21.0f, 17.8571f, 21.0f, 16.3298f)
        curveTo(21.0f, 14.5f, 20.4844f, 12.7068f, 19.511f, 11.131f)
        curveTo(18.5537f, 9.58119f, 17.1886f, 8.29792f, 15.5554f, 7.39925f)
        close()
        // Third subpath, a small curved mark around x 7 to 11.6 and y 10.4 to 16.5. It lies inside
        // both of the other outlines, so a point in it is inside three subpaths, an odd count, and
        // is filled again inside the empty area.
        moveTo(11.1528f, 12.2271f)
        lineTo(11.1527f, 12.2272f)
        lineTo(11.1527f, 12.2272f)
        lineTo(11.1522f, 12.2276f)
        lineTo(11.1495f, 12.2299f)
        lineTo(11.138f, 12.2399f)
        lineTo(11.0915f, 12.2804f)
        curveTo(11.0508f, 12.316f, 10.9915f, 12.3681f, 10.9187f, 12.4329f)
        curveTo(10.7727f, 12.5627f, 10.5738f, 12.7422f, 10.3615f, 12.9414f)
        curveTo(9.90897f, 13.3661f, 9.48731f, 13.7958f, 9.32037f, 14.0353f)
        curveTo(9.14734f, 14.2836f, 9.05587f, 14.6055f, 9.01692f, 14.9101f)
        curveTo(8.9983f, 15.0557f, 8.99376f, 15.181f, 8.99377f, 15.2669f)
        curveTo(8.99377f, 15.3094f, 8.99489f, 15.341f, 8.99576f, 15.3592f)
        lineTo(8.99668f, 15.3756f)
        // Arc ending near (7.004, 15.545) that rounds off the lower end of the mark; the points
        // after it close it back toward (9.847, 10.712).
        curveTo(9.04169f, 15.9232f, 8.6361f, 16.4051f, 8.08803f, 16.4535f)
        curveTo(7.53788f, 16.5021f, 7.05251f, 16.0955f, 7.00391f, 15.5454f)
        lineTo(8.00003f, 15.4574f)
        curveTo(7.00391f, 15.5454f, 7.00389f, 15.5451f, 7.00386f, 15.5448f)
        lineTo(7.00381f, 15.5442f)
        lineTo(7.00369f, 15.5429f)
        lineTo(7.00344f, 15.5399f)
        lineTo(7.00286f, 15.5327f)
        lineTo(7.00142f, 15.5132f)
        curveTo(7.00038f, 15.4981f, 6.99918f, 15.4785f, 6.99805f, 15.4549f)
        curveTo(6.99579f, 15.4078f, 6.99377f, 15.3441f, 6.99377f, 15.267f)
        curveTo(6.99376f, 15.1135f, 7.0017f, 14.9017f, 7.03307f, 14.6564f)
        curveTo(7.09409f, 14.1793f, 7.25261f, 13.5043f, 7.67963f, 12.8917f)
        curveTo(7.98544f, 12.4529f, 8.56379f, 11.8857f, 8.99305f, 11.4829f)
        curveTo(9.22167f, 11.2684f, 9.4342f, 11.0766f, 9.58935f, 10.9386f)
        curveTo(9.66709f, 10.8694f, 9.73083f, 10.8134f, 9.77547f, 10.7744f)
        lineTo(9.82755f, 10.729f)
        lineTo(9.84173f, 10.7168f)
        lineTo(9.84564f, 10.7134f)
        lineTo(9.84678f, 10.7124f)
        lineTo(9.84714f, 10.7121f)
        lineTo(9.84726f, 10.712f)
        curveTo(9.84731f, 10.712f, 9.84736f, 10.7119f, 10.5f, 11.4696f)
        lineTo(9.84736f, 10.7119f)
        // Rounds the upper end of the mark and returns to the start point (11.1528, 12.2271)
        // before the subpath closes.
        curveTo(10.2658f, 10.3515f, 10.8972f, 10.3984f, 11.2577f, 10.8169f)
        curveTo(11.6181f, 11.2353f, 11.5711f, 11.8667f, 11.1528f, 12.2271f)
        close()
      }
    }.build()
    // The field was assigned just above, so the non-null assertion holds on this first-read path.
    return _bag!!
  }

/**
 * Cache for the built vector; it starts null and is set once by the getter.
 */
private var _bag: ImageVector? = null

/**
 * Renders the icon inside the UnaThemeV2 theme with no content description, so it is treated as
 * decorative for accessibility.
 */
@Composable
private fun IconPreview() {
  UnaThemeV2 { Image(imageVector = UnaIcons.x24.Bag, contentDescription = null) }
}
