/*
 * Builds a 16×16 price-tag icon once and caches it in a private file-level variable, so later
 * reads of the property return the same ImageVector. The single filled path has three contours:
 * the outer tag outline, an inner outline inset by 1.5 units, and a small circle for the tag's
 * hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The first read builds and stores the vector, and each later read returns the stored instance.
 */
public val HaloIcons.X16.PriceTag: ImageVector
  get() {
    if (_PriceTag != null) {
      return _PriceTag!!
    }
    // Viewport and default size match, so one path unit is one dp.
    _PriceTag = Builder(name = "Small.PriceTag", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
        viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
      // EvenOdd fill makes each nested contour toggle between filled and empty, so the inner
      // outline cuts a hole in the tag and the circle is filled again inside that hole.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1.0f, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        // Outer outline: a diamond-like tag whose top-right corner is rounded with radius 1.75,
        // running from 13.0 to 14.75.
        moveTo(8.456f, 1.25f)
        curveTo(7.992f, 1.25f, 7.547f, 1.434f, 7.218f, 1.763f)
        lineTo(1.177f, 7.804f)
        curveTo(0.493f, 8.488f, 0.493f, 9.596f, 1.177f, 10.279f)
        lineTo(5.721f, 14.823f)
        curveTo(6.404f, 15.507f, 7.512f, 15.507f, 8.196f, 14.823f)
        lineTo(14.237f, 8.782f)
        curveTo(14.566f, 8.453f, 14.75f, 8.008f, 14.75f, 7.544f)
        verticalLineTo(3.5f)
        verticalLineTo(3.0f)
        curveTo(14.75f, 2.033f, 13.967f, 1.25f, 13.0f, 1.25f)
        horizontalLineTo(12.5f)
        horizontalLineTo(8.456f)
        close()
        // Inner outline, inset 1.5 from the outer one (for example 1.25 becomes 2.75), which
        // leaves a band of width 1.5 as the visible tag border.
        moveTo(10.378f, 2.75f)
        horizontalLineTo(8.456f)
        curveTo(8.39f, 2.75f, 8.326f, 2.776f, 8.279f, 2.823f)
        lineTo(2.237f, 8.865f)
        curveTo(2.14f, 8.963f, 2.14f, 9.121f, 2.237f, 9.218f)
        lineTo(6.782f, 13.763f)
        curveTo(6.879f, 13.86f, 7.037f, 13.86f, 7.135f, 13.763f)
        lineTo(13.177f, 7.721f)
        curveTo(13.224f, 7.674f, 13.25f, 7.61f, 13.25f, 7.544f)
        verticalLineTo(5.622f)
        // Bends around a disc of radius 2.25 centred at (12.5, 3.5), because 5.75 − 3.5 = 2.25 and
        // 12.5 − 10.25 = 2.25, so the border thickens into a ring around the hole.
        curveTo(13.015f, 5.705f, 12.763f, 5.75f, 12.5f, 5.75f)
        curveTo(11.257f, 5.75f, 10.25f, 4.743f, 10.25f, 3.5f)
        curveTo(10.25f, 3.237f, 10.295f, 2.985f, 10.378f, 2.75f)
        close()
        // Circle of radius 0.75 at (12.5, 3.5), drawn as four quarter curves; the ring around it
        // is 2.25 − 0.75 = 1.5 wide, matching the band.
        moveTo(12.5f, 2.75f)
        curveTo(12.086f, 2.75f, 11.75f, 3.086f, 11.75f, 3.5f)
        curveTo(11.75f, 3.914f, 12.086f, 4.25f, 12.5f, 4.25f)
        curveTo(12.914f, 4.25f, 13.25f, 3.914f, 13.25f, 3.5f)
        curveTo(13.25f, 3.086f, 12.914f, 2.75f, 12.5f, 2.75f)
        close()
      }
    }
        .build()
    return _PriceTag!!
  }

/**
 * Holds the cached vector; it stays null until the first read of PriceTag.
 */
private var _PriceTag: ImageVector? = null
