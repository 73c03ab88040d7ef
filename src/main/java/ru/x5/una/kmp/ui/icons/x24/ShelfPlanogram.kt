/*
 * Builds a 24dp shelf-planogram icon once as a single black filled path and caches it for later
 * reads. The first read builds the vector and stores it in the file-private field, and every later
 * read returns that stored instance. The icon is two outlines drawn with the even-odd rule, so the
 * second outline punches holes in the first.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the getter first runs, then holds the built vector.
 */
private var _shelfPlanogram: ImageVector? = null

@Suppress("ObjectPropertyName")
val UnaIcons.x24.ShelfPlanogram: ImageVector
  get() {
    // Returning early means the path commands below run only on the first read.
    if (_shelfPlanogram != null) return _shelfPlanogram!!
    // The viewport matches the default size, so one path unit is one dp.
    _shelfPlanogram = ImageVector.Builder(
      name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShelfPlanogram",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // Even-odd fill matters because the second subpath lies inside the first. Where they
      // overlap, the area is left empty instead of filled twice.
      path(
        fill = SolidColor(Color(0xFF000000)),
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Outer outline: posts at x 2–4 and 20–22 spanning y 2–22, a filled body between them from
        // y 9 to 19, and two boxes on top reaching up to y 3 and y 5.
        moveTo(4.0f, 3.0f)
        curveTo(4.0f, 2.44772f, 3.55228f, 2.0f, 3.0f, 2.0f)
        curveTo(2.44772f, 2.0f, 2.0f, 2.44772f, 2.0f, 3.0f)
        verticalLineTo(21.0f)
        curveTo(2.0f, 21.5522f, 2.44772f, 22.0f, 3.0f, 22.0f)
        curveTo(3.55228f, 22.0f, 4.0f, 21.5522f, 4.0f, 21.0f)
        verticalLineTo(19.0f)
        horizontalLineTo(20.0f)
        verticalLineTo(21.0f)
        curveTo(20.0f, 21.5523f, 20.4477f, 22.0f, 21.0f, 22.0f)
        curveTo(21.5523f, 22.0f, 22.0f, 21.5523f, 22.0f, 21.0f)
        verticalLineTo(3.00005f)
        curveTo(22.0f, 2.44776f, 21.5523f, 2.00005f, 21.0f, 2.00005f)
        curveTo(20.4477f, 2.00005f, 20.0f, 2.44776f, 20.0f, 3.00005f)
        verticalLineTo(9.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(4.0f)
        curveTo(19.0f, 3.44772f, 18.5523f, 3.0f, 18.0f, 3.0f)
        horizontalLineTo(14.0f)
        curveTo(13.4477f, 3.0f, 13.0f, 3.44772f, 13.0f, 4.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(12.0f)
        verticalLineTo(6.0f)
        curveTo(12.0f, 5.44772f, 11.5523f, 5.0f, 11.0f, 5.0f)
        horizontalLineTo(6.0f)
        curveTo(5.44772f, 5.0f, 5.0f, 5.44772f, 5.0f, 6.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(4.0f)
        verticalLineTo(3.0f)
        close()
        // Inner band from x 4 to 20 and y 11 to 17, with notches at x 5–9, 10–14 and 15–19 above y
        // 13. Even-odd turns the band into a gap and leaves shelves at y 9–11 and 17–19 plus three
        // filled blocks.
        moveTo(10.0f, 17.0f)
        horizontalLineTo(9.0f)
        verticalLineTo(14.0f)
        curveTo(9.0f, 13.4477f, 8.55228f, 13.0f, 8.0f, 13.0f)
        horizontalLineTo(6.0f)
        curveTo(5.44772f, 13.0f, 5.0f, 13.4477f, 5.0f, 14.0f)
        verticalLineTo(17.0f)
        horizontalLineTo(4.0f)
        verticalLineTo(11.0f)
        horizontalLineTo(20.0f)
        verticalLineTo(17.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(14.0f)
        curveTo(19.0f, 13.4477f, 18.5523f, 13.0f, 18.0f, 13.0f)
        horizontalLineTo(16.0f)
        curveTo(15.4477f, 13.0f, 15.0f, 13.4477f, 15.0f, 14.0f)
        verticalLineTo(17.0f)
        horizontalLineTo(14.0f)
        verticalLineTo(14.0f)
        curveTo(14.0f, 13.4477f, 13.5523f, 13.0f, 13.0f, 13.0f)
        horizontalLineTo(11.0f)
        curveTo(10.4477f, 13.0f, 10.0f, 13.4477f, 10.0f, 14.0f)
        verticalLineTo(17.0f)
        close()
      }
    }.build()
    return _shelfPlanogram!!
  }
