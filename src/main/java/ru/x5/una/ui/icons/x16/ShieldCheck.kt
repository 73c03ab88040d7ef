/*
 * Defines a 16 by 16 vector icon as a read-only extension property. Its getter builds the
 * ImageVector once from three closed path outlines and caches it in a file-private variable. Every
 * later read returns that same cached instance, so the path commands run only on first access. The
 * preview composable reads the property inside the theme wrapper to render the icon at design
 * time.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Row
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
 * The getter checks the cache first. Building happens only while the backing variable is still
 * null, and the freshly built vector is then stored and returned.
 */
public val UnaIcons.x16.ShieldCheck: ImageVector
    get() {
        if (_shield_check != null) {
            // On a single thread the non-null assertion cannot fail here, because the null check
            // just above has passed.
            return _shield_check!!
        }
        // Default size and viewport are both 16, so one path unit maps to one dp; changing only
        // one of them would scale the drawing, for example a 24 dp default with a 16-unit viewport
        // would draw each unit as 1.5 dp.
        _shield_check = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShieldCheck",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The black solid fill is usually replaced at draw time, because Material3 Icon
            // applies its tint, by default the local content color, over the vector. Even-odd
            // filling decides which regions are painted by counting how many of the subpaths below
            // enclose a point.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath: the outer outline, spanning roughly x 1.2 to 14.8 and y 0.2 to
                // 15.75 within the 16-unit viewport.
                moveTo(8.33542f, 0.329186f)
                curveTo(8.12428f, 0.223615f, 7.87575f, 0.223615f, 7.66461f, 0.329186f)
                curveTo(7.53528f, 0.393852f, 7.40774f, 0.457899f, 7.28179f, 0.521155f)
                lineTo(7.28168f, 0.521206f)
                curveTo(5.41453f, 1.4589f, 3.89363f, 2.22269f, 1.98924f, 2.25006f)
                curveTo(1.6055f, 2.25558f, 1.28784f, 2.54989f, 1.25309f, 2.93209f)
                lineTo(2.00001f, 2.99999f)
                curveTo(1.25309f, 2.93209f, 1.25308f, 2.93226f, 1.25306f, 2.93245f)
                lineTo(1.25302f, 2.93294f)
                lineTo(1.2529f, 2.93429f)
                lineTo(1.25252f, 2.9385f)
                lineTo(1.25129f, 2.95285f)
                lineTo(1.24712f, 3.00462f)
                curveTo(1.24368f, 3.04915f, 1.23902f, 3.11339f, 1.2339f, 3.19539f)
                curveTo(1.22365f, 3.35934f, 1.21151f, 3.5946f, 1.20343f, 3.88541f)
                curveTo(1.1873f, 4.46615f, 1.18724f, 5.27296f, 1.25192f, 6.17843f)
                curveTo(1.37894f, 7.95676f, 1.76318f, 10.2468f, 2.87598f, 11.916f)
                curveTo(3.94785f, 13.5238f, 5.16388f, 14.4753f, 6.12791f, 15.0262f)
                curveTo(6.60874f, 15.3009f, 7.02536f, 15.4752f, 7.32853f, 15.5822f)
                curveTo(7.48017f, 15.6358f, 7.60369f, 15.6725f, 7.69301f, 15.6967f)
                curveTo(7.73768f, 15.7088f, 7.77384f, 15.7177f, 7.80073f, 15.724f)
                curveTo(7.80634f, 15.7253f, 7.81156f, 15.7265f, 7.81636f, 15.7276f)
                curveTo(7.82306f, 15.7291f, 7.82896f, 15.7304f, 7.83404f, 15.7315f)
                lineTo(7.84532f, 15.7339f)
                lineTo(7.84959f, 15.7348f)
                lineTo(7.85138f, 15.7351f)
                lineTo(7.85218f, 15.7353f)
                curveTo(7.85256f, 15.7354f, 7.85293f, 15.7354f, 8.00001f, 15.0f)
                lineTo(7.85293f, 15.7354f)
                curveTo(7.95003f, 15.7549f, 8.05f, 15.7549f, 8.1471f, 15.7354f)
                lineTo(8.00001f, 15.0f)
                curveTo(8.1471f, 15.7354f, 8.14747f, 15.7354f, 8.14785f, 15.7353f)
                lineTo(8.14865f, 15.7351f)
                lineTo(8.15044f, 15.7348f)
                lineTo(8.15471f, 15.7339f)
                lineTo(8.16599f, 15.7315f)
                curveTo(8.17472f, 15.7296f, 8.18585f, 15.7271f, 8.1993f, 15.724f)
                curveTo(8.22619f, 15.7177f, 8.26235f, 15.7088f, 8.30702f, 15.6967f)
                curveTo(8.39634f, 15.6725f, 8.51986f, 15.6358f, 8.6715f, 15.5822f)
                curveTo(8.97467f, 15.4752f, 9.39129f, 15.3009f, 9.87212f, 15.0262f)
                curveTo(10.8361f, 14.4753f, 12.0522f, 13.5238f, 13.1241f, 11.916f)
                curveTo(14.2369f, 10.2468f, 14.6211f, 7.95676f, 14.7481f, 6.17844f)
                curveTo(14.8128f, 5.27297f, 14.8127f, 4.46616f, 14.7966f, 3.88543f)
                curveTo(14.7885f, 3.59462f, 14.7764f, 3.35935f, 14.7661f, 3.1954f)
                curveTo(14.761f, 3.1134f, 14.7564f, 3.04916f, 14.7529f, 3.00464f)
                lineTo(14.7487f, 2.95287f)
                lineTo(14.7475f, 2.93852f)
                lineTo(14.7471f, 2.9343f)
                lineTo(14.747f, 2.93295f)
                lineTo(14.747f, 2.93246f)
                curveTo(14.747f, 2.93227f, 14.7469f, 2.9321f, 14.0f, 3.0f)
                lineTo(14.7469f, 2.9321f)
                curveTo(14.7131f, 2.56033f, 14.4111f, 2.27001f, 14.0383f, 2.25098f)
                curveTo(11.8859f, 2.14109f, 10.6938f, 1.53179f, 9.06032f, 0.696881f)
                lineTo(9.0603f, 0.696869f)
                curveTo(8.82886f, 0.578577f, 8.58857f, 0.455757f, 8.33542f, 0.329186f)
                // Closing returns to the start point at (8.33542, 0.329186), making the outline a
                // closed loop that the even-odd rule can count.
                close()
                // Second subpath lies entirely inside the first, at about x 2.7 to 13.3 and y 1.8
                // to 14.2. A point here is enclosed by two subpaths, an even count, so it stays
                // unpainted and only the band between the two outlines is filled.
                moveTo(2.70285f, 3.92707f)
                curveTo(2.70497f, 3.85083f, 2.70738f, 3.77883f, 2.70996f, 3.71141f)
                curveTo(4.65552f, 3.52486f, 6.2814f, 2.70545f, 7.89814f, 1.89063f)
                lineTo(7.9991f, 1.83976f)
                curveTo(8.12263f, 1.90266f, 8.24469f, 1.96527f, 8.36576f, 2.02737f)
                curveTo(9.85795f, 2.79275f, 11.1994f, 3.48081f, 13.2895f, 3.69744f)
                curveTo(13.2923f, 3.76886f, 13.2949f, 3.84554f, 13.2972f, 3.92708f)
                curveTo(13.3123f, 4.47134f, 13.3122f, 5.22704f, 13.2519f, 6.07157f)
                curveTo(13.1289f, 7.79325f, 12.7632f, 9.75318f, 11.876f, 11.084f)
                curveTo(10.9479f, 12.4762f, 9.91388f, 13.2747f, 9.12791f, 13.7238f)
                curveTo(8.73374f, 13.9491f, 8.40036f, 14.0873f, 8.17228f, 14.1678f)
                curveTo(8.1053f, 14.1914f, 8.0475f, 14.21f, 8.00001f, 14.2244f)
                curveTo(7.95253f, 14.21f, 7.89472f, 14.1914f, 7.82775f, 14.1678f)
                curveTo(7.59967f, 14.0873f, 7.26629f, 13.9491f, 6.87212f, 13.7238f)
                curveTo(6.08615f, 13.2747f, 5.05218f, 12.4762f, 4.12405f, 11.084f)
                curveTo(3.23685f, 9.75318f, 2.87108f, 7.79325f, 2.74811f, 6.07156f)
                curveTo(2.68778f, 5.22703f, 2.68773f, 4.47133f, 2.70285f, 3.92707f)
                close()
                // Third subpath sits inside the second, at about x 5.2 to 11.3 and y 5.7 to 10.3.
                // Points in it are enclosed three times, an odd count, so they are painted again.
                // It traces a bent stroke with rounded ends whose inner corner is at (7.5,
                // 8.43932).
                moveTo(11.0303f, 7.03031f)
                curveTo(11.3232f, 6.73741f, 11.3232f, 6.26254f, 11.0303f, 5.96965f)
                curveTo(10.7375f, 5.67675f, 10.2626f, 5.67675f, 9.96968f, 5.96965f)
                lineTo(7.50001f, 8.43932f)
                lineTo(6.53034f, 7.46965f)
                curveTo(6.23745f, 7.17675f, 5.76258f, 7.17675f, 5.46968f, 7.46965f)
                curveTo(5.17679f, 7.76254f, 5.17679f, 8.23741f, 5.46968f, 8.53031f)
                lineTo(6.96968f, 10.0303f)
                curveTo(7.26258f, 10.3232f, 7.73745f, 10.3232f, 8.03034f, 10.0303f)
                lineTo(11.0303f, 7.03031f)
                close()
            }
        }.build()
        // Returns the cached value, so callers receive the identical ImageVector instance on every
        // read.
        return _shield_check!!
    }

// Lazily built and cached vector for the ShieldCheck icon.
private var _shield_check: ImageVector? = null

/**
 * The preview renders the icon inside the theme so content color comes from it. A null content
 * description marks the icon as decorative for accessibility services.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.ShieldCheck, contentDescription = null)
    }
}
