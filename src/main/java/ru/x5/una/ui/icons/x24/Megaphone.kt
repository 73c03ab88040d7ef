/*
 * Provides a 24 dp outlined megaphone icon as an extension property on UnaIcons.x24. It is built
 * lazily and cached in a file-private variable, just as in the other icon getters here. A single
 * path holds four closed subpaths. Under the even-odd fill rule the three inner subpaths become
 * holes in the outer shape, which leaves only an outline.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the first read of the getter, then keeps the built vector for every later read.
 */
private var _megaphone: ImageVector? = null

public val UnaIcons.x24.Megaphone: ImageVector
	get() {
		if (_megaphone != null) return _megaphone!!
		_megaphone = ImageVector.Builder(
			name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Megaphone",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			// EvenOdd is what makes the nested contours into cut-outs: a point inside both the
			// outer contour and an inner one is crossed twice, so it stays unfilled.
			path(
				fill = SolidColor(Color(0xFF000000)),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = StrokeCap.Butt,
				strokeLineJoin = StrokeJoin.Miter,
				strokeLineMiter = 4f,
				pathFillType = PathFillType.EvenOdd
			) {
				// Hole for the bell mouth, a quadrilateral from x = 15 to x = 19. It widens from
				// about 5.93 high at x = 15 to about 11.26 high at x = 19.
				moveTo(19f, 4.86848f)
				lineTo(15f, 7.53516f)
				verticalLineTo(13.4648f)
				lineTo(19f, 16.1314f)
				verticalLineTo(4.86848f)
				close()
				// Outer outline: the bell on the right, the rounded body on the left, and the
				// handle dropping from y = 15 to about y = 21.
				moveTo(17.8906f, 3.20438f)
				lineTo(13.6973f, 5.99995f)
				horizontalLineTo(6.5f)
				curveTo(4.01472f, 5.99995f, 2f, 8.01467f, 2f, 10.4999f)
				curveTo(2f, 12.6468f, 3.50343f, 14.4426f, 5.5149f, 14.8918f)
				lineTo(6.63397f, 16.8301f)
				lineTo(8.63397f, 20.2942f)
				curveTo(9.18626f, 21.2508f, 10.4094f, 21.5785f, 11.366f, 21.0262f)
				lineTo(13.0981f, 20.0262f)
				curveTo(14.0547f, 19.474f, 14.3824f, 18.2508f, 13.8301f, 17.2942f)
				lineTo(12.5055f, 15f)
				horizontalLineTo(13.6972f)
				lineTo(17.8906f, 17.7955f)
				curveTo(19.2197f, 18.6816f, 21f, 17.7288f, 21f, 16.1314f)
				verticalLineTo(4.86848f)
				curveTo(21f, 3.27108f, 19.2197f, 2.3183f, 17.8906f, 3.20438f)
				close()
				// Hole inside the handle, leaving a band of fill around it.
				moveTo(10.1961f, 15f)
				horizontalLineTo(7.88675f)
				lineTo(8.36603f, 15.8301f)
				lineTo(10.366f, 19.2942f)
				lineTo(12.0981f, 18.2942f)
				lineTo(10.1961f, 15f)
				close()
				// Hole in the body: a rectangle from x = 6.5 to 13 and from y = 8 to 13, capped on
				// its left end by a half-circle of radius 2.5 centred at (6.5, 10.5).
				moveTo(6.5f, 7.99995f)
				curveTo(5.11929f, 7.99995f, 4f, 9.11924f, 4f, 10.4999f)
				curveTo(4f, 11.8807f, 5.11929f, 13f, 6.5f, 13f)
				horizontalLineTo(13f)
				verticalLineTo(7.99995f)
				horizontalLineTo(6.5f)
				close()
			}
		}.build()
		return _megaphone!!
	}

@Preview
@Composable
private fun IconPreview() {
	UnaThemeV2 {
		Image(UnaIcons.x24.Megaphone, null)
	}
}
