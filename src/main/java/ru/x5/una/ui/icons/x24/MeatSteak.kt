/*
 * Builds a 24dp vector icon the first time it is read and keeps it in a private top-level
 * variable, so later reads return the same ImageVector instead of rebuilding it. The getter checks
 * that cache, and only if it is empty does it draw one black path made of five closed subpaths
 * with even-odd filling, store the result and return it. A preview composable renders the icon
 * inside the theme so it can be checked in the IDE. The cache has to be assigned before the final
 * return, because that return reads the variable again.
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
 * Declared as an extension property on the x24 holder rather than a stored field, so the icon is
 * created lazily on first access and not when the file loads.
 */
val UnaIcons.x24.MeatSteak: ImageVector
    get() {
        // The fast path. After the first successful read the cache is non-null and the whole
        // builder below is skipped.
        if (_meatSteak != null) {
            // Kotlin cannot smart-cast a mutable top-level var after a null check, so the non-null
            // assertion is required even though the value was just tested.
            return _meatSteak!!
        }
        // Viewport and default size are both 24, so one path unit maps to 1dp at the default size.
        // Drawn at 48dp, each unit becomes 2dp and the coordinate 12 lands at the 24dp centre. The
        // name is only a label stored in the ImageVector and does not affect drawing.
        _meatSteak = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MeatSteak",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With even-odd filling, a point is painted only when an odd number of subpaths
            // enclose it, so a subpath drawn inside another one cuts a hole in it. The black fill
            // is a base colour, since Material3 Icon tints the vector with its own colour by
            // default.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // First closed subpath. Its outline starts and ends at the same point, and close()
                // joins the last curve back to the moveTo.
                moveTo(3.69038f, 11.4609f)
                curveTo(2.8432f, 13.6922f, 2.91029f, 15.8285f, 4.70634f, 17.4202f)
                curveTo(5.76353f, 18.357f, 6.42112f, 18.609f, 6.80583f, 18.6402f)
                curveTo(7.12336f, 18.666f, 7.41271f, 18.5534f, 7.80738f, 18.1844f)
                curveTo(8.10196f, 17.9089f, 8.35309f, 17.5965f, 8.65608f, 17.2195f)
                // This segment moves only 0.00002 units in x, far below one pixel, so it adds no
                // visible edge. It only starts the next curve from that exact point.
                lineTo(8.6561f, 17.2195f)
                curveTo(8.81696f, 17.0194f, 8.99243f, 16.8011f, 9.19677f, 16.5604f)
                curveTo(9.72903f, 15.9337f, 10.4097f, 15.2292f, 11.3389f, 14.81f)
                curveTo(12.2113f, 14.4164f, 13.1759f, 14.0349f, 14.1221f, 13.6607f)
                  lineTo(14.1232f, 13.6602f)
                curveTo(14.3012f, 13.5898f, 14.4786f, 13.5196f, 14.6547f, 13.4497f)
                curveTo(15.7826f, 13.0015f, 16.861f, 12.5598f, 17.7859f, 12.092f)
                curveTo(18.7247f, 11.6172f, 19.4184f, 11.1574f, 19.834f, 10.7072f)
                curveTo(20.2222f, 10.2866f, 20.2939f, 9.9667f, 20.2223f, 9.65195f)
                curveTo(19.6978f, 7.34547f, 18.7908f, 5.92727f, 17.7719f, 5.07335f)
                curveTo(16.7544f, 4.22058f, 15.5335f, 3.85342f, 14.2378f, 3.81625f)
                curveTo(11.5841f, 3.74014f, 8.80091f, 5.0591f, 7.54588f, 6.07848f)
                curveTo(6.26507f, 7.11881f, 4.54614f, 9.20704f, 3.69038f, 11.4609f)
                close()
                // Second closed subpath. It spans about 0.9 to 23.4 on x and 1.7 to 23.3 on y,
                // nearly the whole viewport.
                moveTo(1.82062f, 10.751f)
                curveTo(2.81611f, 8.1291f, 4.76427f, 5.76121f, 6.28494f, 4.52606f)
                curveTo(7.8314f, 3.26996f, 11.0685f, 1.72453f, 14.2952f, 1.81708f)
                curveTo(15.9396f, 1.86425f, 17.6238f, 2.33968f, 19.0566f, 3.54052f)
                curveTo(20.2792f, 4.56518f, 21.2515f, 6.06164f, 21.8806f, 8.1101f)
                lineTo(21.8989f, 8.1479f)
                curveTo(21.9205f, 8.19318f, 21.9492f, 8.25582f, 21.9843f, 8.33747f)
                curveTo(22.0546f, 8.50075f, 22.1506f, 8.74032f, 22.2662f, 9.06955f)
                curveTo(22.4973f, 9.72777f, 22.8074f, 10.7464f, 23.1469f, 12.2331f)
                curveTo(23.3939f, 13.3146f, 23.0649f, 14.2535f, 22.4558f, 15.0112f)
                curveTo(21.8774f, 15.7307f, 21.0343f, 16.3091f, 20.1553f, 16.7965f)
                curveTo(19.2647f, 17.2903f, 18.2484f, 17.7377f, 17.2625f, 18.1593f)
                curveTo(17.0913f, 18.2325f, 16.9212f, 18.3049f, 16.7525f, 18.3766f)
                curveTo(15.932f, 18.7257f, 15.1443f, 19.0607f, 14.4267f, 19.41f)
                curveTo(13.8493f, 19.6911f, 13.3298f, 20.1439f, 12.7707f, 20.7026f)
                curveTo(12.6488f, 20.8245f, 12.5211f, 20.9558f, 12.3889f, 21.0918f)
                curveTo(11.9622f, 21.5306f, 11.4883f, 22.0182f, 11.0075f, 22.393f)
                curveTo(10.3413f, 22.9124f, 9.50686f, 23.3499f, 8.46248f, 23.2872f)
                curveTo(7.44703f, 23.2263f, 6.43041f, 22.7033f, 5.35219f, 21.7621f)
                lineTo(5.33368f, 21.7467f)
                curveTo(5.31449f, 21.7307f, 5.28726f, 21.7078f, 5.25293f, 21.6786f)
                curveTo(5.1843f, 21.6202f, 5.08707f, 21.5362f, 4.96878f, 21.4307f)
                curveTo(4.73279f, 21.2202f, 4.41004f, 20.9216f, 4.06204f, 20.5677f)
                curveTo(3.39086f, 19.8851f, 2.53112f, 18.9036f, 2.0864f, 17.9087f)
                curveTo(1.93442f, 17.5687f, 1.79467f, 17.1457f, 1.69872f, 16.8343f)
                curveTo(1.64905f, 16.6731f, 1.60782f, 16.5309f, 1.57893f, 16.4287f)
                curveTo(1.56445f, 16.3775f, 1.55298f, 16.3361f, 1.54502f, 16.307f)
                // From here to the end of this subpath, each lineTo moves by at most about 0.0001
                // units, so together they render as a single point.
                lineTo(1.53573f, 16.2728f)
                lineTo(1.53315f, 16.2633f)
                lineTo(1.5324f, 16.2605f)
                lineTo(1.53216f, 16.2596f)
                lineTo(1.53207f, 16.2592f)
                lineTo(1.53204f, 16.2591f)
                // This curve ends about 0.006 units away and the next lines come back, a round
                // trip too small to appear at any normal icon size.
                curveTo(1.53203f, 16.2591f, 1.53203f, 16.2591f, 1.53834f, 16.2574f)
                  lineTo(1.53832f, 16.2573f)
                lineTo(1.53201f, 16.259f)
                curveTo(1.5268f, 16.2394f, 1.52221f, 16.2199f, 1.51822f, 16.2003f)
                curveTo(0.8962f, 14.4065f, 1.16793f, 12.47f, 1.82062f, 10.751f)
                close()
                // Third closed subpath. Its even-odd result depends on how many of the other
                // subpaths also cover each point.
                moveTo(18.6886f, 13.8767f)
                curveTo(19.5917f, 13.4199f, 20.4551f, 12.8954f, 21.1017f, 12.2701f)
                curveTo(21.1331f, 12.4016f, 21.1649f, 12.5376f, 21.1971f, 12.6783f)
                curveTo(21.2823f, 13.0516f, 21.2014f, 13.3795f, 20.8971f, 13.7581f)
                curveTo(20.5621f, 14.1748f, 19.9883f, 14.6022f, 19.1854f, 15.0473f)
                curveTo(18.3941f, 15.4861f, 17.4635f, 15.8982f, 16.4761f, 16.3204f)
                curveTo(16.3137f, 16.3898f, 16.1495f, 16.4597f, 15.9843f, 16.5299f)
                curveTo(15.1636f, 16.8789f, 14.3192f, 17.238f, 13.5514f, 17.6117f)
                curveTo(12.66f, 18.0456f, 11.9463f, 18.6989f, 11.357f, 19.2879f)
                curveTo(11.1831f, 19.4617f, 11.0233f, 19.6259f, 10.8726f, 19.7807f)
                lineTo(10.8726f, 19.7808f)
                lineTo(10.8724f, 19.7809f)
                curveTo(10.4748f, 20.1895f, 10.1407f, 20.5328f, 9.77778f, 20.8157f)
                curveTo(9.31384f, 21.1775f, 8.95181f, 21.313f, 8.58229f, 21.2908f)
                curveTo(8.26005f, 21.2715f, 7.79395f, 21.1239f, 7.13512f, 20.6343f)
                curveTo(7.98958f, 20.5647f, 8.65436f, 20.1306f, 9.17339f, 19.6452f)
                curveTo(9.57289f, 19.2717f, 9.97385f, 18.7744f, 10.3266f, 18.3368f)
                curveTo(10.4668f, 18.163f, 10.5994f, 17.9986f, 10.7212f, 17.8551f)
                curveTo(11.2067f, 17.2834f, 11.6512f, 16.8632f, 12.1613f, 16.6331f)
                curveTo(12.9867f, 16.2607f, 13.8991f, 15.8998f, 14.8462f, 15.5251f)
                  lineTo(14.8463f, 15.525f)
                  lineTo(14.8464f, 15.525f)
                curveTo(15.0275f, 15.4533f, 15.2099f, 15.3812f, 15.3932f, 15.3083f)
                curveTo(16.5189f, 14.861f, 17.674f, 14.3898f, 18.6886f, 13.8767f)
                close()
                // Fourth closed subpath, a small loop of four curves between about x 6.9 and 9.3.
                // Where it overlaps another subpath, the even-odd rule clears the shared area.
                moveTo(7.09746f, 12.8311f)
                curveTo(6.93792f, 12.5919f, 6.95985f, 11.9454f, 7.68605f, 11.4609f)
                curveTo(8.41226f, 10.9765f, 9.01761f, 11.2045f, 9.17715f, 11.4437f)
                curveTo(9.33669f, 11.6828f, 9.31477f, 12.3293f, 8.58856f, 12.8138f)
                curveTo(7.86235f, 13.2983f, 7.257f, 13.0702f, 7.09746f, 12.8311f)
                close()
                // Fifth closed subpath, a larger loop of four curves between about x 5.05 and 11.2
                // that surrounds the area of the fourth one.
                moveTo(6.85361f, 10.2131f)
                curveTo(5.74209f, 10.9547f, 5.051f, 12.4664f, 5.84965f, 13.6635f)
                curveTo(6.6483f, 14.8607f, 8.30949f, 14.8031f, 9.42101f, 14.0616f)
                curveTo(10.5325f, 13.3201f, 11.2236f, 11.8084f, 10.425f, 10.6112f)
                curveTo(9.62631f, 9.41406f, 7.96512f, 9.47162f, 6.85361f, 10.2131f)
                close()
            }
        }.build()

        // Reads the cache that was just assigned, so this first call and every later call hand
        // back the same instance.
        return _meatSteak!!
    }

// Lazily built and cached on first access of the MeatSteak icon.
private var _meatSteak: ImageVector? = null

/**
 * Preview-only composable. It is private, so nothing outside this file can call it.
 */
@Preview
@Composable
private fun IconPreview() {
    // Wraps the icon in the theme so the preview shows the content colour that Icon uses as its
    // default tint.
    UnaThemeV2 {
        // A null contentDescription tells accessibility services to treat the icon as decorative.
        Icon(imageVector = UnaIcons.x24.MeatSteak, contentDescription = null)
    }
}
