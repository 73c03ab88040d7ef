/*
 * Builds a 16×16 dp lock icon with a downward arrow as a single even-odd filled path. The vector
 * is built on first access and stored in a private top-level variable, and later reads return that
 * same object. The property is declared as an extension on HaloIcons.X16, so it is reached through
 * that receiver.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Lazy getter: only the first read runs the builder, and every later read returns the instance
 * stored in _LockpadArrowDown.
 */
val HaloIcons.X16.LockpadArrowDown: ImageVector
  get() {
    if (_LockpadArrowDown != null) {
      return _LockpadArrowDown!!
    }
    // The viewport is 16×16, the same as the default size, so each path unit maps to exactly 1 dp
    // when drawn at the default size.
    _LockpadArrowDown = Builder(name = "Small.LockpadArrowDown", defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
      // Even-odd filling lets nested subpaths cancel: the shackle opening and the inner body
      // rectangle cut holes in the outer outline, and the arrow, lying inside that rectangle, is
      // filled again.
      path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
        // Outer outline: the shackle arch runs down to y 5.354, and the body below has corners of
        // radius 2.75 (13.75 − 11.0).
        moveTo(6.565f, 0.535f)
        curveTo(7.02f, 0.347f, 7.508f, 0.25f, 8.0f, 0.25f)
        curveTo(8.492f, 0.25f, 8.98f, 0.347f, 9.435f, 0.535f)
        curveTo(9.89f, 0.724f, 10.303f, 1.0f, 10.652f, 1.348f)
        curveTo(11.0f, 1.697f, 11.276f, 2.11f, 11.465f, 2.565f)
        curveTo(11.653f, 3.02f, 11.75f, 3.508f, 11.75f, 4.0f)
        verticalLineTo(5.354f)
        curveTo(12.904f, 5.68f, 13.75f, 6.741f, 13.75f, 8.0f)
        verticalLineTo(13.0f)
        curveTo(13.75f, 14.519f, 12.519f, 15.75f, 11.0f, 15.75f)
        horizontalLineTo(5.0f)
        curveTo(3.481f, 15.75f, 2.25f, 14.519f, 2.25f, 13.0f)
        verticalLineTo(8.0f)
        curveTo(2.25f, 6.741f, 3.096f, 5.68f, 4.25f, 5.354f)
        verticalLineTo(4.0f)
        curveTo(4.25f, 3.508f, 4.347f, 3.02f, 4.535f, 2.565f)
        curveTo(4.724f, 2.11f, 5.0f, 1.697f, 5.348f, 1.348f)
        curveTo(5.697f, 1.0f, 6.11f, 0.724f, 6.565f, 0.535f)
        close()
        // Shackle opening, spanning x 5.75–10.25, with its flat bottom edge at y 5.25.
        moveTo(10.079f, 3.139f)
        curveTo(10.192f, 3.412f, 10.25f, 3.705f, 10.25f, 4.0f)
        verticalLineTo(5.25f)
        horizontalLineTo(5.75f)
        verticalLineTo(4.0f)
        curveTo(5.75f, 3.705f, 5.808f, 3.412f, 5.921f, 3.139f)
        curveTo(6.034f, 2.866f, 6.2f, 2.618f, 6.409f, 2.409f)
        curveTo(6.618f, 2.2f, 6.866f, 2.034f, 7.139f, 1.921f)
        curveTo(7.412f, 1.808f, 7.705f, 1.75f, 8.0f, 1.75f)
        curveTo(8.295f, 1.75f, 8.588f, 1.808f, 8.861f, 1.921f)
        curveTo(9.134f, 2.034f, 9.382f, 2.2f, 9.591f, 2.409f)
        curveTo(9.8f, 2.618f, 9.966f, 2.866f, 10.079f, 3.139f)
        close()
        // Inner body cutout, inset 1.5 from the outer body on every side (3.75 vs 2.25), with
        // corner radius 1.25.
        moveTo(5.0f, 6.75f)
        horizontalLineTo(10.998f)
        horizontalLineTo(11.0f)
        curveTo(11.69f, 6.75f, 12.25f, 7.31f, 12.25f, 8.0f)
        verticalLineTo(13.0f)
        curveTo(12.25f, 13.69f, 11.69f, 14.25f, 11.0f, 14.25f)
        horizontalLineTo(5.0f)
        curveTo(4.31f, 14.25f, 3.75f, 13.69f, 3.75f, 13.0f)
        verticalLineTo(8.0f)
        curveTo(3.75f, 7.31f, 4.31f, 6.75f, 5.0f, 6.75f)
        close()
        // Arrow with its tip at (8, 13.25) and a 1.5-wide stem running from 8.5 down to 10.689,
        // where the two heads branch off at 45°.
        moveTo(8.53f, 13.03f)
        curveTo(8.39f, 13.171f, 8.199f, 13.25f, 8.0f, 13.25f)
        curveTo(7.801f, 13.25f, 7.61f, 13.171f, 7.47f, 13.03f)
        lineTo(5.47f, 11.03f)
        curveTo(5.177f, 10.737f, 5.177f, 10.262f, 5.47f, 9.97f)
        curveTo(5.763f, 9.677f, 6.237f, 9.677f, 6.53f, 9.97f)
        lineTo(7.25f, 10.689f)
        verticalLineTo(8.5f)
        curveTo(7.25f, 8.086f, 7.586f, 7.75f, 8.0f, 7.75f)
        curveTo(8.414f, 7.75f, 8.75f, 8.086f, 8.75f, 8.5f)
        verticalLineTo(10.689f)
        lineTo(9.47f, 9.97f)
        curveTo(9.763f, 9.677f, 10.238f, 9.677f, 10.53f, 9.97f)
        curveTo(10.823f, 10.262f, 10.823f, 10.737f, 10.53f, 11.03f)
        lineTo(8.53f, 13.03f)
        close()
      }
    }
    .build()
    // The non-null assertion holds because the variable was assigned just above.
    return _LockpadArrowDown!!
  }

/**
 * The suppression keeps the lint naming check quiet about the underscore-prefixed cache variable.
 */
@Suppress("ObjectPropertyName")
private var _LockpadArrowDown: ImageVector? = null
