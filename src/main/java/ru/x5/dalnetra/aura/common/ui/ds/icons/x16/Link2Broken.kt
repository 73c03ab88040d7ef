/*
 * Builds a 16×16 monochrome vector icon of two separated rounded brackets and exposes it as an
 * extension property on HaloIcons.X16. The vector is created on first access, cached in a
 * file-private variable, and returned from the cache after that.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector after the first getter call and is null before it.
 */
private var _Link2Broken: ImageVector? = null

public val HaloIcons.X16.Link2Broken: ImageVector
	get() {
		if (_Link2Broken != null) {
			return _Link2Broken!!
		}
		// The viewport matches the 16dp default size, so one path unit equals one dp at the
		// default size.
		_Link2Broken = Builder(name = "Small.Link2Broken", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
			// Default nonzero fill applies here because the two subpaths do not overlap.
			path(fill = SolidColor(Color(0xFF000000))) {
				// Left bracket: an outer arc of radius about 3.33 and an inner arc of radius 2
				// around y = 8, giving a band about 1.33 thick. It ends at x = 7.001.
				moveTo(6.468f, 4.68f)
				curveTo(6.772f, 4.743f, 7.001f, 5.012f, 7.001f, 5.334f)
				curveTo(7.001f, 5.655f, 6.772f, 5.925f, 6.468f, 5.987f)
				lineTo(6.334f, 6.001f)
				horizontalLineTo(4.001f)
				curveTo(2.896f, 6.001f, 2.001f, 6.896f, 2.001f, 8.001f)
				curveTo(2.001f, 9.105f, 2.896f, 10.001f, 4.001f, 10.001f)
				horizontalLineTo(6.334f)
				lineTo(6.468f, 10.014f)
				curveTo(6.772f, 10.077f, 7.001f, 10.345f, 7.001f, 10.667f)
				curveTo(7.001f, 10.988f, 6.772f, 11.258f, 6.468f, 11.32f)
				lineTo(6.334f, 11.334f)
				horizontalLineTo(4.001f)
				curveTo(2.16f, 11.334f, 0.667f, 9.841f, 0.667f, 8.001f)
				curveTo(0.667f, 6.16f, 2.16f, 4.667f, 4.001f, 4.667f)
				horizontalLineTo(6.334f)
				lineTo(6.468f, 4.68f)
				close()
				// Right bracket, mirroring the left one and starting at x = 9.001. This leaves a
				// 2-unit empty gap between the two pieces.
				moveTo(12.001f, 4.667f)
				curveTo(13.841f, 4.667f, 15.334f, 6.16f, 15.334f, 8.001f)
				curveTo(15.333f, 9.841f, 13.841f, 11.333f, 12.001f, 11.334f)
				horizontalLineTo(9.667f)
				curveTo(9.299f, 11.333f, 9.001f, 11.035f, 9.001f, 10.667f)
				curveTo(9.001f, 10.299f, 9.299f, 10.001f, 9.667f, 10.001f)
				horizontalLineTo(12.001f)
				curveTo(13.105f, 10.0f, 14.0f, 9.105f, 14.001f, 8.001f)
				curveTo(14.001f, 6.896f, 13.105f, 6.001f, 12.001f, 6.001f)
				horizontalLineTo(9.667f)
				curveTo(9.299f, 6.0f, 9.001f, 5.702f, 9.001f, 5.334f)
				curveTo(9.001f, 4.966f, 9.299f, 4.667f, 9.667f, 4.667f)
				horizontalLineTo(12.001f)
				close()
			}
		}.build()
		// The cache was assigned just above, so the non-null assertion holds.
		return _Link2Broken!!
	}
