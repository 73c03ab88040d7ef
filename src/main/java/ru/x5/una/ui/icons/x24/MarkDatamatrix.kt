/*
 * Builds a 24 by 24 dp icon of a square dot-grid code mark as a Compose ImageVector, lazily
 * creating it on first read and caching it in a file-private field. A preview renders the cached
 * icon inside the v2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Returns the cached vector when present; otherwise builds it once, stores it in _markDatamatrix
 * and returns it, so every later read gets the same instance.
 */
public val UnaIcons.x24.MarkDatamatrix: ImageVector
	get() {
		if (_markDatamatrix != null) {
			return _markDatamatrix!!
		}
		// The viewport matches the default size, so one path unit equals one dp, and a cell of 2
		// units is 2 dp.
		_markDatamatrix = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrix", defaultWidth =
				24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			// Opaque black fill with no stroke, so the stroke cap, join and miter values have no
			// visible effect. The EvenOdd rule leaves unfilled any point covered by an even number
			// of subpaths, so overlapping shapes cut holes.
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
					Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
				// First subpath: an outer frame running from (3,3) down to (21,21), with a stepped
				// inner edge of 2-unit cells along its left side and bottom.
				moveTo(4.0f, 3.0f)
				// Corner arc of radius 1 from (4,3) to (5,4); the control offset 0.55228 is the
				// usual cubic approximation of a quarter circle.
				curveTo(4.55228f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
				verticalLineTo(5.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(7.0f)
				horizontalLineTo(5.0f)
				verticalLineTo(9.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(11.0f)
				verticalLineTo(13.0f)
				horizontalLineTo(5.0f)
				verticalLineTo(17.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(19.0f)
				horizontalLineTo(9.0f)
				verticalLineTo(17.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(15.0f)
				horizontalLineTo(9.0f)
				verticalLineTo(13.0f)
				horizontalLineTo(11.0f)
				verticalLineTo(15.0f)
				verticalLineTo(17.0f)
				verticalLineTo(19.0f)
				horizontalLineTo(15.0f)
				verticalLineTo(17.0f)
				horizontalLineTo(17.0f)
				verticalLineTo(19.0f)
				horizontalLineTo(20.0f)
				// These two curves round the bottom-right end of the frame at (21,20), each with
				// radius 1.
				curveTo(20.5523f, 19.0f, 21.0f, 19.4477f, 21.0f, 20.0f)
				curveTo(21.0f, 20.5523f, 20.5523f, 21.0f, 20.0f, 21.0f)
				horizontalLineTo(5.0f)
				curveTo(3.89543f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
				verticalLineTo(4.0f)
				curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
				close()
				// A 4 by 2 block spanning x 17 to 21 and y 15 to 17.
				moveTo(17.0f, 15.0f)
				verticalLineTo(17.0f)
				horizontalLineTo(19.0f)
				horizontalLineTo(21.0f)
				verticalLineTo(15.0f)
				horizontalLineTo(19.0f)
				horizontalLineTo(17.0f)
				close()
				// A large stepped region covering most of the upper-right grid, with a rounded
				// corner at (21,3).
				moveTo(15.0f, 15.0f)
				horizontalLineTo(17.0f)
				verticalLineTo(13.0f)
				horizontalLineTo(19.0f)
				horizontalLineTo(21.0f)
				verticalLineTo(11.0f)
				horizontalLineTo(19.0f)
				verticalLineTo(9.0f)
				verticalLineTo(7.0f)
				horizontalLineTo(21.0f)
				verticalLineTo(5.0f)
				curveTo(21.0f, 3.89543f, 20.1046f, 3.0f, 19.0f, 3.0f)
				horizontalLineTo(17.0f)
				verticalLineTo(5.0f)
				horizontalLineTo(15.0f)
				verticalLineTo(3.0f)
				horizontalLineTo(13.0f)
				horizontalLineTo(11.0f)
				horizontalLineTo(9.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(5.0f)
				horizontalLineTo(9.0f)
				verticalLineTo(7.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(9.0f)
				horizontalLineTo(9.0f)
				verticalLineTo(11.0f)
				horizontalLineTo(11.0f)
				verticalLineTo(13.0f)
				horizontalLineTo(13.0f)
				verticalLineTo(11.0f)
				horizontalLineTo(15.0f)
				verticalLineTo(9.0f)
				verticalLineTo(7.0f)
				horizontalLineTo(17.0f)
				verticalLineTo(9.0f)
				verticalLineTo(11.0f)
				verticalLineTo(13.0f)
				horizontalLineTo(15.0f)
				verticalLineTo(15.0f)
				close()
				moveTo(11.0f, 7.0f)
				horizontalLineTo(13.0f)
				horizontalLineTo(15.0f)
				verticalLineTo(5.0f)
				horizontalLineTo(13.0f)
				horizontalLineTo(11.0f)
				verticalLineTo(7.0f)
				close()
				// The subpaths starting here and at the next moveTo share the corner (11,9) but
				// cover different 2 by 2 cells, 11 to 13 and 9 to 11 in x.
				moveTo(11.0f, 9.0f)
				horizontalLineTo(13.0f)
				verticalLineTo(11.0f)
				horizontalLineTo(11.0f)
				verticalLineTo(9.0f)
				close()
				moveTo(11.0f, 9.0f)
				verticalLineTo(7.0f)
				horizontalLineTo(9.0f)
				verticalLineTo(9.0f)
				horizontalLineTo(11.0f)
				close()
				moveTo(17.0f, 7.0f)
				verticalLineTo(5.0f)
				horizontalLineTo(19.0f)
				verticalLineTo(7.0f)
				horizontalLineTo(17.0f)
				close()
				moveTo(15.0f, 15.0f)
				verticalLineTo(17.0f)
				horizontalLineTo(13.0f)
				verticalLineTo(15.0f)
				horizontalLineTo(15.0f)
				close()
			}
		}
		.build()
		return _markDatamatrix!!
	}

/**
 * Holds the built vector; it stays null until the getter first runs.
 */
private var _markDatamatrix: ImageVector? = null

/**
 * Design-time preview only; the null contentDescription marks the icon as decorative for
 * accessibility.
 */
@Composable
@Preview
private fun IconPreview() {
	UnaThemeV2 {
		Icon(imageVector = UnaIcons.x24.MarkDatamatrix, contentDescription = null)
	}
}
