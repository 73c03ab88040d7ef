/*
 * Builds a 16 by 16 vector icon from one filled path and exposes it as an extension property on
 * UnaIcons.x16. The first read builds it with ImageVector.Builder and stores it in a private
 * top-level variable, and later reads return that stored instance. A private preview draws it
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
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
 * Holds the cache for the getter below. It stays null until the first read, then holds the built
 * vector, so later reads skip rebuilding the path.
 */
private var _certificateRequested: ImageVector? = null
val UnaIcons.x16.CertificateRequested: ImageVector
  get() {
    // Returns the cached vector when there is one; only the first read falls through to the
    // builder.
    _certificateRequested?.let { return it }

    // The 16 by 16 viewport matches the 16.dp default size, so one path unit draws as one dp; a
    // point at x 8 lands 8.dp from the left edge.
    return ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CertificateRequested",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16f,
      viewportHeight = 16f,
    ).apply {
      // Even-odd fill makes each subpath lying inside the outer one punch a hole, so the two inner
      // shapes show as transparent cut-outs. Black is only the base colour, because a material3
      // Icon given a tint draws the vector in the tint colour instead.
      path(
        fill = SolidColor(Color.Black),
        pathFillType = PathFillType.EvenOdd,
      ) {
        // The first subpath is a closed outline that alternates short straight lines and curves
        // around the centre. It starts near top centre at x 8.75, y 0.86 and ends there again at
        // close.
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
        close()
        // The second subpath lies wholly inside the outline, so even-odd fill cuts it out. It
        // forms a hooked stroke running from about y 3.96 down to y 10.01.
        moveTo(7.37736f, 6.40714f)
        curveTo(7.36757f, 5.90946f, 7.52607f, 5.72236f, 7.63589f, 5.63612f)
        curveTo(7.78183f, 5.52151f, 8.0091f, 5.45996f, 8.25793f, 5.45996f)
        curveTo(8.44601f, 5.45996f, 8.66154f, 5.52709f, 8.82142f, 5.67248f)
        curveTo(8.96342f, 5.80161f, 9.12442f, 6.04873f, 9.12442f, 6.54422f)
        curveTo(9.12442f, 6.96778f, 8.93379f, 7.3253f, 8.61675f, 7.67201f)
        curveTo(8.45736f, 7.84631f, 8.27621f, 8.00635f, 8.08709f, 8.16248f)
        curveTo(8.03151f, 8.20837f, 7.96921f, 8.25861f, 7.90509f, 8.31033f)
        lineTo(7.90505f, 8.31036f)
        lineTo(7.905f, 8.31039f)
        curveTo(7.77594f, 8.41448f, 7.63949f, 8.52453f, 7.53549f, 8.61705f)
        curveTo(7.22601f, 8.89235f, 7.19831f, 9.36642f, 7.47361f, 9.6759f)
        curveTo(7.74892f, 9.98538f, 8.22298f, 10.0131f, 8.53247f, 9.73778f)
        curveTo(8.61205f, 9.66698f, 8.69645f, 9.59911f, 8.80147f, 9.51466f)
        lineTo(8.80151f, 9.51463f)
        curveTo(8.87111f, 9.45866f, 8.94976f, 9.39542f, 9.04206f, 9.31921f)
        curveTo(9.25204f, 9.14586f, 9.49499f, 8.93437f, 9.7237f, 8.68426f)
        curveTo(10.1829f, 8.18214f, 10.6244f, 7.47929f, 10.6244f, 6.54422f)
        curveTo(10.6244f, 5.68107f, 10.3236f, 5.01107f, 9.8306f, 4.56273f)
        curveTo(9.35547f, 4.13065f, 8.76275f, 3.95996f, 8.25793f, 3.95996f)
        curveTo(7.81386f, 3.95996f, 7.2123f, 4.06151f, 6.70943f, 4.45642f)
        curveTo(6.17045f, 4.8797f, 5.86019f, 5.54856f, 5.87765f, 6.43663f)
        curveTo(5.8858f, 6.85076f, 6.22812f, 7.17988f, 6.64226f, 7.17174f)
        curveTo(7.05639f, 7.16359f, 7.38551f, 6.82127f, 7.37736f, 6.40714f)
        close()
        // The third subpath is a capsule made of half-circles of radius 0.75 around x 8.03, joined
        // by a vertical run from y 11.6953 to 11.7804. That gives a mark 1.5 wide and about 1.585
        // tall, which is also cut out of the outline.
        moveTo(8.78398f, 11.6953f)
        curveTo(8.78398f, 11.2811f, 8.44819f, 10.9453f, 8.03398f, 10.9453f)
        curveTo(7.61977f, 10.9453f, 7.28398f, 11.2811f, 7.28398f, 11.6953f)
        verticalLineTo(11.7804f)
        curveTo(7.28398f, 12.1946f, 7.61977f, 12.5304f, 8.03398f, 12.5304f)
        curveTo(8.44819f, 12.5304f, 8.78398f, 12.1946f, 8.78398f, 11.7804f)
        verticalLineTo(11.6953f)
        close()
      }
    }
      .build()
      .also {
        // Stores the vector before it is returned, so the cache check at the top of the getter
        // succeeds on later reads.
        _certificateRequested = it
      }
  }

@Preview
@Composable
private fun IconPreview() {
  // UnaThemeV2 supplies the LocalContentColor that the tint reads, so the preview shows the icon
  // in the theme's content colour.
  UnaThemeV2 {
    // A null contentDescription marks the icon as decorative, so accessibility services give it no
    // label.
    Icon(
      UnaIcons.x16.CertificateRequested,
      contentDescription = null,
      tint = LocalContentColor.current,
    )
  }
}
