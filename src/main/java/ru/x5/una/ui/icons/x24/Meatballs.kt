/*
 * Provides a 24 dp icon of three filled dots in a row as an extension property on UnaIcons.x24.
 * The getter builds the ImageVector on its first read, stores it in a file-private variable and
 * returns that same instance afterwards. The preview draws it inside UnaThemeV2.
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
 * Holds the built vector once the getter has run and is null until then; only the getter below
 * writes it.
 */
private var _meatballs: ImageVector? = null

public val UnaIcons.x24.Meatballs: ImageVector
	get() {
		// Every read after the first returns here, so the path is built only once.
		if (_meatballs != null) return _meatballs!!
		_meatballs = ImageVector.Builder(
			name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Meatballs",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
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
				// Each dot is a circle of radius 2 drawn as four cubic segments. The control
				// offset 1.10457 is about 0.552 times the radius, the usual factor for
				// approximating a quarter circle. The centres sit at x = 5, 12 and 19 on y = 12.
				moveTo(7f, 12f)
				curveTo(7f, 10.8954f, 6.10457f, 10f, 5f, 10f)
				curveTo(3.89543f, 10f, 3f, 10.8954f, 3f, 12f)
				curveTo(3f, 13.1046f, 3.89543f, 14f, 5f, 14f)
				curveTo(6.10457f, 14f, 7f, 13.1046f, 7f, 12f)
				close()
				moveTo(12f, 10f)
				curveTo(13.1046f, 10f, 14f, 10.8954f, 14f, 12f)
				curveTo(14f, 13.1046f, 13.1046f, 14f, 12f, 14f)
				curveTo(10.8954f, 14f, 10f, 13.1046f, 10f, 12f)
				curveTo(10f, 10.8954f, 10.8954f, 10f, 12f, 10f)
				close()
				moveTo(19f, 10f)
				curveTo(20.1046f, 10f, 21f, 10.8954f, 21f, 12f)
				curveTo(21f, 13.1046f, 20.1046f, 14f, 19f, 14f)
				curveTo(17.8954f, 14f, 17f, 13.1046f, 17f, 12f)
				curveTo(17f, 10.8954f, 17.8954f, 10f, 19f, 10f)
				close()
			}
		}.build()
		return _meatballs!!
	}

@Preview
@Composable
private fun IconPreview() {
	UnaThemeV2 {
		Image(UnaIcons.x24.Meatballs, null)
	}
}
