/*
 * Lazily builds a 16 by 16 dp icon of two overlapping rounded cards and exposes it as an extension
 * property on UnaIcons.x16. The first read runs ImageVector.Builder, stores the result in the
 * file-level _copy, and returns it. Every later read returns that same stored instance without
 * rebuilding. A single even-odd path holds three subpaths: the combined outer outline of both
 * cards, then two inner regions that cut holes, so only borders 1.5 units wide stay filled.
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
 * Holds the built icon once the getter has run. Null means it has not been built yet, and only the
 * getter below ever writes it.
 */
private var _copy: ImageVector? = null

public val UnaIcons.x16.Copy: ImageVector
  get() {
    if (_copy != null) {
      return _copy!!
    }
    _copy = ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Copy",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16.0f,
      viewportHeight = 16.0f,
    ).apply {
      // Even-odd fill leaves a point empty when it lies inside both the outer outline and an inner
      // subpath. For example, the front card's left border is filled only from x 1.0 to 2.5, a
      // width of 1.5 units.
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineWidth = 0.0f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        moveTo(8.0f, 0.25f)
        curveTo(6.48122f, 0.25f, 5.25f, 1.48122f, 5.25f, 3.0f)
        horizontalLineTo(3.75f)
        curveTo(2.23122f, 3.0f, 1.0f, 4.23122f, 1.0f, 5.75f)
        verticalLineTo(12.75f)
        curveTo(1.0f, 14.2688f, 2.23122f, 15.5f, 3.75f, 15.5f)
        horizontalLineTo(7.75f)
        curveTo(9.26878f, 15.5f, 10.5f, 14.2688f, 10.5f, 12.75f)
        horizontalLineTo(12.0f)
        curveTo(13.5188f, 12.75f, 14.75f, 11.5188f, 14.75f, 10.0f)
        verticalLineTo(3.0f)
        curveTo(14.75f, 1.48122f, 13.5188f, 0.25f, 12.0f, 0.25f)
        horizontalLineTo(8.0f)
        close()
        // This subpath is the back card's interior minus the front card's outer area. Because of
        // that, the back card's border stops where the front card overlaps it.
        moveTo(10.5f, 11.25f)
        horizontalLineTo(12.0f)
        curveTo(12.6904f, 11.25f, 13.25f, 10.6904f, 13.25f, 10.0f)
        verticalLineTo(3.0f)
        curveTo(13.25f, 2.30964f, 12.6904f, 1.75f, 12.0f, 1.75f)
        horizontalLineTo(8.0f)
        curveTo(7.30964f, 1.75f, 6.75f, 2.30964f, 6.75f, 3.0f)
        horizontalLineTo(7.75f)
        curveTo(9.26878f, 3.0f, 10.5f, 4.23122f, 10.5f, 5.75f)
        verticalLineTo(11.25f)
        close()
        moveTo(2.5f, 5.75f)
        curveTo(2.5f, 5.05964f, 3.05964f, 4.5f, 3.75f, 4.5f)
        horizontalLineTo(7.75f)
        curveTo(8.44036f, 4.5f, 9.0f, 5.05964f, 9.0f, 5.75f)
        verticalLineTo(12.75f)
        curveTo(9.0f, 13.4404f, 8.44036f, 14.0f, 7.75f, 14.0f)
        horizontalLineTo(3.75f)
        curveTo(3.05964f, 14.0f, 2.5f, 13.4404f, 2.5f, 12.75f)
        verticalLineTo(5.75f)
        close()
      }
    }.build()

    return _copy!!
  }
