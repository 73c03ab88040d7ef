/*
 * Defines a 24-unit box icon with a cross mark as a Compose ImageVector, exposed as an extension
 * property on LegacyIcons.X24. The vector is built once on first access and kept in a file-private
 * field, so each later read returns that same instance. A single even-odd path draws every shape:
 * an outer box outline, two inner faces, and a cross near the lower right.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Holds the built vector once the getter has run; null means it has not been built yet.
 */
private var _BoxCross: ImageVector? = null

public val LegacyIcons.X24.BoxCross: ImageVector
  get() {
    // After the first build this branch returns the stored vector, so the builder and path code
    // run only on the first access that finds the field null.
    if (_BoxCross != null) {
      return _BoxCross!!
    }
    // The viewport matches the 24dp default size, so one path unit draws as 1dp at default size;
    // for example, the point (12, 1.002) lands about 1dp below the top centre.
    _BoxCross = ImageVector.Builder(
      name = "BoxCross",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
      // EvenOdd fill makes any area enclosed by an odd number of subpaths filled and an even
      // number empty, which is how the closed face shapes drawn inside the outer outline come out
      // as holes.
      path(
        name = "",
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1.0f,
        pathFillType = PathFillType.EvenOdd
      ) {
        // Outer outline, starting at the top centre and running counter-clockwise around the box
        // edge with rounded corners.
        moveTo(12.0f, 1.002f)
        curveTo(11.474f, 1.002f, 10.958f, 1.14f, 10.502f, 1.403f)
        lineTo(3.504f, 5.402f)
        lineTo(3.504f, 5.402f)
        lineTo(3.5f, 5.404f)
        curveTo(3.129f, 5.618f, 2.81f, 5.908f, 2.562f, 6.254f)
        curveTo(2.502f, 6.314f, 2.449f, 6.383f, 2.405f, 6.459f)
        curveTo(2.367f, 6.525f, 2.337f, 6.594f, 2.315f, 6.663f)
        curveTo(2.109f, 7.078f, 2.0f, 7.535f, 2.0f, 7.999f)
        verticalLineTo(8.0f)
        verticalLineTo(16.0f)
        verticalLineTo(16.001f)
        curveTo(2.001f, 16.527f, 2.139f, 17.044f, 2.403f, 17.499f)
        curveTo(2.666f, 17.955f, 3.044f, 18.333f, 3.5f, 18.596f)
        lineTo(3.504f, 18.598f)
        lineTo(10.5f, 22.596f)
        lineTo(10.502f, 22.597f)
        curveTo(10.819f, 22.78f, 11.166f, 22.903f, 11.525f, 22.96f)
        curveTo(11.666f, 23.037f, 11.828f, 23.08f, 12.0f, 23.08f)
        curveTo(12.172f, 23.08f, 12.334f, 23.037f, 12.475f, 22.96f)
        curveTo(12.834f, 22.903f, 13.181f, 22.78f, 13.498f, 22.597f)
        lineTo(13.5f, 22.596f)
        // On the lower right the outline turns inward along x = 13 and up to (20, 8.538), then
        // comes back out at y = 13, leaving the right face and the lower right corner outside the
        // fill.
        lineTo(15.246f, 21.598f)
        curveTo(15.726f, 21.324f, 15.892f, 20.713f, 15.618f, 20.234f)
        curveTo(15.344f, 19.754f, 14.733f, 19.588f, 14.254f, 19.862f)
        lineTo(13.0f, 20.578f)
        verticalLineTo(12.587f)
        lineTo(20.0f, 8.538f)
        verticalLineTo(13.0f)
        curveTo(20.0f, 13.552f, 20.448f, 14.0f, 21.0f, 14.0f)
        curveTo(21.552f, 14.0f, 22.0f, 13.552f, 22.0f, 13.0f)
        verticalLineTo(8.0f)
        verticalLineTo(7.999f)
        curveTo(22.0f, 7.537f, 21.892f, 7.081f, 21.687f, 6.669f)
        curveTo(21.666f, 6.597f, 21.635f, 6.527f, 21.596f, 6.459f)
        curveTo(21.551f, 6.381f, 21.497f, 6.311f, 21.435f, 6.251f)
        curveTo(21.188f, 5.906f, 20.869f, 5.617f, 20.5f, 5.404f)
        lineTo(20.496f, 5.402f)
        lineTo(13.5f, 1.404f)
        lineTo(13.498f, 1.403f)
        curveTo(13.042f, 1.14f, 12.526f, 1.002f, 12.0f, 1.002f)
        close()
        // Left face, x from 4 to 11, lying inside the outer outline and so left empty under the
        // even-odd rule.
        moveTo(11.0f, 12.587f)
        verticalLineTo(20.578f)
        lineTo(4.5f, 16.864f)
        lineTo(4.498f, 16.863f)
        curveTo(4.347f, 16.776f, 4.222f, 16.65f, 4.134f, 16.499f)
        curveTo(4.047f, 16.347f, 4.0f, 16.175f, 4.0f, 16.0f)
        verticalLineTo(8.537f)
        lineTo(11.0f, 12.587f)
        close()
        // Top face, a four-sided shape with corners at (5.039, 6.828), (12, 3.002), (18.961,
        // 6.828) and (12, 10.855), also lying inside the outline and left empty.
        moveTo(18.961f, 6.828f)
        lineTo(12.504f, 3.138f)
        lineTo(12.5f, 3.136f)
        lineTo(12.5f, 3.136f)
        curveTo(12.348f, 3.048f, 12.175f, 3.002f, 12.0f, 3.002f)
        curveTo(11.825f, 3.002f, 11.652f, 3.048f, 11.5f, 3.136f)
        lineTo(11.496f, 3.138f)
        lineTo(11.496f, 3.138f)
        lineTo(5.039f, 6.828f)
        lineTo(12.0f, 10.855f)
        lineTo(18.961f, 6.828f)
        close()
        // Cross centred on (20, 18), outside the outer outline so it is filled on its own; each
        // inner corner such as (18.586, 18) sits 1.414 units from the centre, which gives arms 2
        // units wide.
        moveTo(18.707f, 15.293f)
        curveTo(18.317f, 14.902f, 17.683f, 14.902f, 17.293f, 15.293f)
        curveTo(16.902f, 15.683f, 16.902f, 16.317f, 17.293f, 16.707f)
        lineTo(18.586f, 18.0f)
        lineTo(17.293f, 19.293f)
        curveTo(16.902f, 19.683f, 16.902f, 20.317f, 17.293f, 20.707f)
        curveTo(17.683f, 21.098f, 18.317f, 21.098f, 18.707f, 20.707f)
        lineTo(20.0f, 19.414f)
        lineTo(21.293f, 20.707f)
        curveTo(21.683f, 21.098f, 22.317f, 21.098f, 22.707f, 20.707f)
        curveTo(23.098f, 20.317f, 23.098f, 19.683f, 22.707f, 19.293f)
        lineTo(21.414f, 18.0f)
        lineTo(22.707f, 16.707f)
        curveTo(23.098f, 16.317f, 23.098f, 15.683f, 22.707f, 15.293f)
        curveTo(22.317f, 14.902f, 21.683f, 14.902f, 21.293f, 15.293f)
        lineTo(20.0f, 16.586f)
        lineTo(18.707f, 15.293f)
        close()
      }
    }.build()
    // The field was assigned just above, so it is non-null here.
    return _BoxCross!!
  }
