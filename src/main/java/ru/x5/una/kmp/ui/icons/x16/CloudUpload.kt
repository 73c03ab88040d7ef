/*
 * Builds a 16 by 16 image of a cloud with an upward arrow on first read and caches it in a private
 * file-level field. Later reads return that cached instance. The cloud outline matches the
 * download icon. Only the arrow is reversed, with its tip now at the top.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * The getter returns the cached image when present and otherwise builds, stores and returns it, so
 * path building runs once.
 */
public val UnaIcons.x16.CloudUpload: ImageVector
      get() {
        // A mutable top-level var cannot be smart-cast after the check, which is why the read
        // below uses the double-bang.
        if (_cloudUpload != null) {
          return _cloudUpload!!
        }
        // Viewport and default size are both 16 units, so path coordinates read directly as dp at
        // the default size.
        _cloudUpload = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CloudUpload",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
          // Both outlines share this one opaque fill; stroke is null, so the stroke settings draw
          // nothing.
          path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
          ) {
            // The first outline is the cloud band, 1.5 thick. Its left arc has an outer radius of
            // 5.75 and an inner radius of 4.25 around (6, 8), as x runs 0.25 to 11.75 outside and
            // 1.75 to 10.25 inside.
            moveTo(3.125f, 3.02036f)
            curveTo(3.99911f, 2.51569f, 4.99066f, 2.25001f, 6.0f, 2.25001f)
            curveTo(7.00934f, 2.25001f, 8.00089f, 2.51569f, 8.875f, 3.02036f)
            curveTo(9.74911f, 3.52503f, 10.475f, 4.2509f, 10.9796f, 5.12501f)
            curveTo(11.1923f, 5.49333f, 11.3625f, 5.8825f, 11.4883f, 6.28507f)
            curveTo(12.2271f, 6.1833f, 12.9834f, 6.30376f, 13.6586f, 6.63673f)
            curveTo(14.4745f, 7.03911f, 15.1164f, 7.72441f, 15.4646f, 8.56494f)
            curveTo(15.8127f, 9.40547f, 15.8434f, 10.3439f, 15.551f, 11.2054f)
            curveTo(15.2586f, 12.0669f, 14.6629f, 12.7927f, 13.875f, 13.2476f)
            // These curves give the right end of the band a half circle of radius 0.75 between
            // (13.875, 13.2476) and (13.125, 11.9486).
            curveTo(13.5163f, 13.4547f, 13.0576f, 13.3318f, 12.8505f, 12.9731f)
            curveTo(12.6434f, 12.6144f, 12.7663f, 12.1557f, 13.125f, 11.9486f)
            curveTo(13.5977f, 11.6756f, 13.9551f, 11.2401f, 14.1306f, 10.7232f)
            curveTo(14.3061f, 10.2063f, 14.2876f, 9.64328f, 14.0787f, 9.13896f)
            curveTo(13.8698f, 8.63465f, 13.4847f, 8.22347f, 12.9952f, 7.98204f)
            curveTo(12.6059f, 7.79009f, 12.1718f, 7.71585f, 11.7452f, 7.76447f)
            curveTo(11.7484f, 7.84285f, 11.75f, 7.92137f, 11.75f, 8.00001f)
            curveTo(11.75f, 8.41422f, 11.4142f, 8.75001f, 11.0f, 8.75001f)
            curveTo(10.5858f, 8.75001f, 10.25f, 8.41422f, 10.25f, 8.00001f)
            curveTo(10.25f, 7.25398f, 10.0536f, 6.52109f, 9.68061f, 5.87501f)
            curveTo(9.30759f, 5.22893f, 8.77108f, 4.69241f, 8.125f, 4.3194f)
            curveTo(7.47892f, 3.94638f, 6.74603f, 3.75001f, 6.0f, 3.75001f)
            curveTo(5.25397f, 3.75001f, 4.52108f, 3.94638f, 3.875f, 4.3194f)
            curveTo(3.22892f, 4.69242f, 2.69241f, 5.22893f, 2.31939f, 5.87501f)
            curveTo(1.94638f, 6.52109f, 1.75f, 7.25398f, 1.75f, 8.00001f)
            curveTo(1.75f, 8.74604f, 1.94638f, 9.47893f, 2.31939f, 10.125f)
            curveTo(2.69241f, 10.7711f, 3.22892f, 11.3076f, 3.875f, 11.6806f)
            // The left end is capped the same way, with two curves forming a radius 0.75 half
            // circle.
            curveTo(4.23372f, 11.8877f, 4.35663f, 12.3464f, 4.14952f, 12.7051f)
            curveTo(3.94241f, 13.0639f, 3.48372f, 13.1868f, 3.125f, 12.9797f)
            curveTo(2.25089f, 12.475f, 1.52502f, 11.7491f, 1.02035f, 10.875f)
            curveTo(0.515686f, 10.0009f, 0.25f, 9.00934f, 0.25f, 8.00001f)
            curveTo(0.25f, 6.99067f, 0.515686f, 5.99912f, 1.02035f, 5.12501f)
            curveTo(1.52502f, 4.2509f, 2.25089f, 3.52503f, 3.125f, 3.02036f)
            close()
            // The second outline is the arrow, pointing up with its tip at (8, 8.25). The shaft is
            // 1.5 wide between x 7.25 and 8.75 and ends in a rounded bottom at y 14.75.
            moveTo(8.53033f, 8.46968f)
            curveTo(8.38968f, 8.32903f, 8.19891f, 8.25001f, 8.0f, 8.25001f)
            curveTo(7.80108f, 8.25001f, 7.61032f, 8.32903f, 7.46967f, 8.46968f)
            // The left head arm drops at 45 degrees from the tip and ends in a rounded end near
            // (6, 11); the right arm mirrors it near (10, 11).
            lineTo(5.46967f, 10.4697f)
            curveTo(5.17677f, 10.7626f, 5.17678f, 11.2375f, 5.46967f, 11.5304f)
            curveTo(5.76257f, 11.8233f, 6.23744f, 11.8233f, 6.53033f, 11.5304f)
            lineTo(7.24998f, 10.8107f)
            lineTo(7.24996f, 14.0f)
            curveTo(7.24995f, 14.4142f, 7.58574f, 14.75f, 7.99995f, 14.75f)
            curveTo(8.41416f, 14.75f, 8.74995f, 14.4142f, 8.74996f, 14.0f)
            lineTo(8.74998f, 10.8107f)
            lineTo(9.46969f, 11.5304f)
            curveTo(9.76258f, 11.8233f, 10.2375f, 11.8233f, 10.5303f, 11.5304f)
            curveTo(10.8232f, 11.2375f, 10.8232f, 10.7626f, 10.5303f, 10.4697f)
            lineTo(8.53033f, 8.46968f)
            close()
          }
        }.build()

        // Hands back the image stored on this or an earlier call.
        return _cloudUpload!!
      }

/**
 * Stays null until the first read of CloudUpload, then holds the built image.
 */
private var _cloudUpload: ImageVector? = null
