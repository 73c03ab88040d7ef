/*
 * Builds a 24 by 24 dp vector image from one black-filled path and keeps it in a private
 * file-level variable, so the path data is turned into an ImageVector only on the first read of
 * the property. Later reads return the same stored instance. The path has an outer outline and
 * five inner subpaths that are left unfilled because they wind the other way.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built image and is null until the getter first runs; nothing else in this file writes
 * to it.
 */
@Suppress("UnusedReference")
private var Store_cache: ImageVector? = null

/**
 * Returns the stored image when one exists; otherwise it builds the image, stores it and then
 * returns the stored value.
 */
val HaloIcons.X24.Store: ImageVector
  get() {
    if (Store_cache != null) {
      return Store_cache!!
    }
    // The viewport matches the default size at 24 units, so at the default size one path unit
    // equals one dp.
    Store_cache = ImageVector.Builder(
      name = "Medium.Store",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // The fill is opaque black and stroke is null, so the stroke settings have no visible
      // effect. DefaultFillType is the non-zero rule, so holes depend on the direction each
      // subpath winds.
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
      ) {
        // Outer outline: it runs up the right edge, left along the top at y 3, down the left side
        // and right along the bottom at y 21. With y growing downward, that is counterclockwise on
        // screen.
        moveTo(21.901f, 8.89f)
        lineTo(20.851f, 4.52f)
        curveTo(20.631f, 3.62f, 19.85f, 3.0f, 18.94f, 3.0f)
        horizontalLineTo(5.046f)
        curveTo(4.145f, 3.0f, 3.355f, 3.63f, 3.145f, 4.52f)
        lineTo(2.095f, 8.89f)
        curveTo(1.855f, 9.91f, 2.075f, 10.95f, 2.715f, 11.77f)
        curveTo(2.795f, 11.88f, 2.905f, 11.96f, 2.995f, 12.06f)
        verticalLineTo(19.0f)
        curveTo(2.995f, 20.1f, 3.895f, 21.0f, 4.996f, 21.0f)
        horizontalLineTo(19.0f)
        curveTo(20.101f, 21.0f, 21.001f, 20.1f, 21.001f, 19.0f)
        verticalLineTo(12.06f)
        curveTo(21.091f, 11.97f, 21.201f, 11.88f, 21.281f, 11.78f)
        curveTo(21.921f, 10.96f, 22.151f, 9.91f, 21.901f, 8.89f)
        close()
        // The first of five inner subpaths. Each one runs clockwise on screen, opposite to the
        // outer outline, so the winding counts cancel and these regions stay unfilled. Reversing
        // any of them would fill it in.
        moveTo(18.91f, 4.99f)
        lineTo(19.96f, 9.36f)
        curveTo(20.06f, 9.78f, 19.97f, 10.2f, 19.71f, 10.53f)
        curveTo(19.57f, 10.71f, 19.27f, 11.0f, 18.77f, 11.0f)
        curveTo(18.16f, 11.0f, 17.63f, 10.51f, 17.56f, 9.86f)
        lineTo(16.979f, 5.0f)
        lineTo(18.91f, 4.99f)
        close()
        moveTo(12.998f, 5.0f)
        horizontalLineTo(14.959f)
        lineTo(15.499f, 9.52f)
        curveTo(15.549f, 9.91f, 15.429f, 10.3f, 15.169f, 10.59f)
        curveTo(14.949f, 10.85f, 14.629f, 11.0f, 14.219f, 11.0f)
        curveTo(13.548f, 11.0f, 12.998f, 10.41f, 12.998f, 9.69f)
        verticalLineTo(5.0f)
        close()
        moveTo(8.487f, 9.52f)
        lineTo(9.037f, 5.0f)
        horizontalLineTo(10.998f)
        verticalLineTo(9.69f)
        curveTo(10.998f, 10.41f, 10.447f, 11.0f, 9.707f, 11.0f)
        curveTo(9.367f, 11.0f, 9.057f, 10.85f, 8.817f, 10.59f)
        curveTo(8.567f, 10.3f, 8.447f, 9.91f, 8.487f, 9.52f)
        close()
        moveTo(4.035f, 9.36f)
        lineTo(5.046f, 5.0f)
        horizontalLineTo(7.016f)
        lineTo(6.436f, 9.86f)
        curveTo(6.356f, 10.51f, 5.836f, 11.0f, 5.226f, 11.0f)
        curveTo(4.736f, 11.0f, 4.425f, 10.71f, 4.295f, 10.53f)
        curveTo(4.025f, 10.21f, 3.935f, 9.78f, 4.035f, 9.36f)
        close()
        // The lower band spans x 4.996 to 19.01 and y 12.97 to 19. Its top edge is the chain of
        // curves dipping near y 12.05, which follows the bottoms of the four shapes above.
        moveTo(4.996f, 19.0f)
        verticalLineTo(12.97f)
        curveTo(5.076f, 12.98f, 5.146f, 13.0f, 5.226f, 13.0f)
        curveTo(6.096f, 13.0f, 6.886f, 12.64f, 7.466f, 12.05f)
        curveTo(8.067f, 12.65f, 8.867f, 13.0f, 9.777f, 13.0f)
        curveTo(10.647f, 13.0f, 11.428f, 12.64f, 12.008f, 12.07f)
        curveTo(12.598f, 12.64f, 13.398f, 13.0f, 14.299f, 13.0f)
        curveTo(15.139f, 13.0f, 15.939f, 12.65f, 16.539f, 12.05f)
        curveTo(17.119f, 12.64f, 17.91f, 13.0f, 18.78f, 13.0f)
        curveTo(18.86f, 13.0f, 18.93f, 12.98f, 19.01f, 12.97f)
        verticalLineTo(19.0f)
        horizontalLineTo(4.996f)
        close()
      }
    }.build()

    // Read back from the variable set just above, which now holds the built image.
    return Store_cache!!
  }
