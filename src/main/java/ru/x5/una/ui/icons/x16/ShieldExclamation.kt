/*
 * Builds a 16 by 16 dp shield icon with an exclamation mark as a Compose ImageVector, exposed as
 * an extension property on UnaIcons.x16. The getter creates the vector on first read, stores it in
 * the file-private _shieldExclamation, and returns that stored instance on later reads. The vector
 * stacks three black paths in order: an even-odd shield outline, a filled dot and a stroked
 * vertical bar. A private composable shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The viewport matches the 16 dp default size, so each path coordinate below is a dp offset; for
 * example, the bar at x = 8 sits on the horizontal centre.
 */
public val UnaIcons.x16.ShieldExclamation: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the path data is not rebuilt.
        if (_shieldExclamation != null) {
            return _shieldExclamation!!
        }
        // The paths are added in the apply block, and build() produces the vector that is stored
        // in the cache before the final return reads it back.
        _shieldExclamation = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShieldExclamation",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The shield body has an outer and an inner contour. Under EvenOdd, a point inside
            // both is crossed twice and stays unfilled, so only the band between them is painted.
            // Near y 3.7 that band runs from x ≈ 1.25 to 2.71, roughly 1.5 units wide.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at the top apex and runs clockwise down the right side to the
                // bottom tip near y 15.74, then back up the left side. The tiny lineTo steps trace
                // the shoulders.
                moveTo(7.66461f, 0.329186f)
                curveTo(7.87575f, 0.223615f, 8.12428f, 0.223615f, 8.33542f, 0.329186f)
                curveTo(8.58858f, 0.455761f, 8.82888f, 0.578585f, 9.06032f, 0.696881f)
                curveTo(10.6938f, 1.53179f, 11.8859f, 2.14109f, 14.0383f, 2.25098f)
                curveTo(14.4111f, 2.27001f, 14.7131f, 2.56033f, 14.7469f, 2.9321f)
                lineTo(14.0f, 3.0f)
                curveTo(14.7469f, 2.9321f, 14.747f, 2.93227f, 14.747f, 2.93246f)
                lineTo(14.747f, 2.93295f)
                lineTo(14.7471f, 2.9343f)
                lineTo(14.7475f, 2.93852f)
                lineTo(14.7487f, 2.95287f)
                lineTo(14.7529f, 3.00464f)
                curveTo(14.7564f, 3.04916f, 14.761f, 3.1134f, 14.7661f, 3.1954f)
                curveTo(14.7764f, 3.35935f, 14.7885f, 3.59462f, 14.7966f, 3.88543f)
                curveTo(14.8127f, 4.46616f, 14.8128f, 5.27297f, 14.7481f, 6.17844f)
                curveTo(14.6211f, 7.95676f, 14.2369f, 10.2468f, 13.1241f, 11.916f)
                curveTo(12.0522f, 13.5238f, 10.8361f, 14.4753f, 9.87212f, 15.0262f)
                curveTo(9.39129f, 15.3009f, 8.97467f, 15.4752f, 8.6715f, 15.5822f)
                curveTo(8.51986f, 15.6358f, 8.39634f, 15.6725f, 8.30702f, 15.6967f)
                curveTo(8.26235f, 15.7088f, 8.22619f, 15.7177f, 8.1993f, 15.724f)
                curveTo(8.18585f, 15.7271f, 8.17472f, 15.7296f, 8.16599f, 15.7315f)
                lineTo(8.15471f, 15.7339f)
                lineTo(8.15044f, 15.7348f)
                lineTo(8.14865f, 15.7351f)
                lineTo(8.14785f, 15.7353f)
                // This curve and the next one dip inward to (8, 15), which cuts a small notch into
                // the bottom tip.
                curveTo(8.14747f, 15.7354f, 8.1471f, 15.7354f, 8.00001f, 15.0f)
                curveTo(7.85293f, 15.7354f, 7.85256f, 15.7354f, 7.85218f, 15.7353f)
                lineTo(7.85138f, 15.7351f)
                lineTo(7.84959f, 15.7348f)
                lineTo(7.84532f, 15.7339f)
                lineTo(7.83404f, 15.7315f)
                curveTo(7.82531f, 15.7296f, 7.81418f, 15.7271f, 7.80073f, 15.724f)
                curveTo(7.77384f, 15.7177f, 7.73768f, 15.7088f, 7.69301f, 15.6967f)
                curveTo(7.60369f, 15.6725f, 7.48017f, 15.6358f, 7.32853f, 15.5822f)
                curveTo(7.02536f, 15.4752f, 6.60874f, 15.3009f, 6.12791f, 15.0262f)
                curveTo(5.16388f, 14.4753f, 3.94785f, 13.5238f, 2.87598f, 11.916f)
                curveTo(1.76318f, 10.2468f, 1.37894f, 7.95676f, 1.25192f, 6.17843f)
                curveTo(1.18724f, 5.27296f, 1.1873f, 4.46615f, 1.20343f, 3.88541f)
                curveTo(1.21151f, 3.5946f, 1.22365f, 3.35934f, 1.2339f, 3.19539f)
                curveTo(1.23902f, 3.11339f, 1.24368f, 3.04915f, 1.24712f, 3.00462f)
                lineTo(1.25129f, 2.95285f)
                lineTo(1.25252f, 2.9385f)
                lineTo(1.2529f, 2.93429f)
                lineTo(1.25302f, 2.93294f)
                lineTo(1.25306f, 2.93245f)
                curveTo(1.25308f, 2.93226f, 1.25309f, 2.93209f, 2.00001f, 2.99999f)
                lineTo(1.25309f, 2.93209f)
                curveTo(1.28784f, 2.54989f, 1.6055f, 2.25558f, 1.98924f, 2.25006f)
                curveTo(3.89363f, 2.22269f, 5.41453f, 1.4589f, 7.28168f, 0.521206f)
                curveTo(7.40767f, 0.457933f, 7.53524f, 0.393869f, 7.66461f, 0.329186f)
                close()
                // This inner edge runs from the left shoulder down to (8, 14.22) and back up to
                // (8, 1.84). It lies inside the outer contour, so even-odd fill leaves its area
                // empty.
                moveTo(2.70996f, 3.71141f)
                curveTo(2.70738f, 3.77883f, 2.70497f, 3.85083f, 2.70285f, 3.92707f)
                curveTo(2.68773f, 4.47133f, 2.68778f, 5.22703f, 2.74811f, 6.07156f)
                curveTo(2.87108f, 7.79325f, 3.23685f, 9.75318f, 4.12405f, 11.084f)
                curveTo(5.05218f, 12.4762f, 6.08615f, 13.2747f, 6.87212f, 13.7238f)
                curveTo(7.26629f, 13.9491f, 7.59967f, 14.0873f, 7.82775f, 14.1678f)
                curveTo(7.89472f, 14.1914f, 7.95253f, 14.21f, 8.00001f, 14.2244f)
                curveTo(8.0475f, 14.21f, 8.1053f, 14.1914f, 8.17228f, 14.1678f)
                curveTo(8.40036f, 14.0873f, 8.73374f, 13.9491f, 9.12791f, 13.7238f)
                curveTo(9.91388f, 13.2747f, 10.9479f, 12.4762f, 11.876f, 11.084f)
                curveTo(12.7632f, 9.75318f, 13.1289f, 7.79325f, 13.2519f, 6.07157f)
                curveTo(13.3122f, 5.22704f, 13.3123f, 4.47134f, 13.2972f, 3.92708f)
                curveTo(13.2949f, 3.84554f, 13.2923f, 3.76886f, 13.2895f, 3.69744f)
                curveTo(11.1994f, 3.48081f, 9.85795f, 2.79275f, 8.36576f, 2.02737f)
                curveTo(8.24469f, 1.96527f, 8.12263f, 1.90266f, 7.9991f, 1.83976f)
                curveTo(7.96545f, 1.85671f, 7.9318f, 1.87367f, 7.89814f, 1.89063f)
                curveTo(6.2814f, 2.70545f, 4.65552f, 3.52486f, 2.70996f, 3.71141f)
                close()
                // This wedge fills the notch at the tip. It lies outside the outer contour, so
                // even-odd fills it.
                moveTo(8.00001f, 15.0f)
                lineTo(7.85293f, 15.7354f)
                curveTo(7.95003f, 15.7549f, 8.05f, 15.7549f, 8.1471f, 15.7354f)
                lineTo(8.00001f, 15.0f)
                close()
            }
            // This path is the dot, a circle of radius 1 centred at (8, 11). Four cubic arcs pass
            // through (8, 10), (9, 11), (8, 12) and back to (7, 11). The 0.55228 control offsets
            // are the usual cubic approximation of a quarter circle.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.0f, 11.0f)
                curveTo(7.0f, 10.4477f, 7.44772f, 10.0f, 8.0f, 10.0f)
                curveTo(8.55228f, 10.0f, 9.0f, 10.4477f, 9.0f, 11.0f)
                curveTo(9.0f, 11.5523f, 8.55228f, 12.0f, 8.0f, 12.0f)
                curveTo(7.44772f, 12.0f, 7.0f, 11.5523f, 7.0f, 11.0f)
                close()
            }
            // This path is the bar, drawn as a 1.5-wide stroke. Its round caps extend 0.75 past
            // each end, so the ink spans y 4.25 to 8.75 and leaves a 1.25 gap above the dot's top
            // at y 10.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.0f, 8.0f)
                verticalLineTo(5.0f)
            }
        }.build()
        return _shieldExclamation!!
    }

@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The null contentDescription gives the preview image no accessibility label.
        Image(imageVector = UnaIcons.x16.ShieldExclamation, contentDescription = null)
    }
}

/**
 * This field starts null and is assigned only by the getter above.
 */
private var _shieldExclamation: ImageVector? = null
