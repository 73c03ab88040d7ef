/*
 * Builds a 16×16 monochrome vector icon and exposes it as an extension property on HaloIcons.X16,
 * creating it on first access and caching it in a file-private variable. The getter checks the
 * cache, builds the ImageVector with one even-odd path made of several closed subpaths, stores it,
 * and returns it. Callers get the same instance on every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built vector. It stays null until the getter first runs and is then reused for the
 * life of the process.
 */
private var _LightbulbFlashing: ImageVector? = null

/**
 * The first read builds the vector and later reads return the cached instance, so the path data is
 * parsed only once.
 */
public val HaloIcons.X16.LightbulbFlashing: ImageVector
	get() {
		// The early return skips the builder on every read after the first.
		if (_LightbulbFlashing != null) {
			return _LightbulbFlashing!!
		}
		// The viewport equals the default size, so one path unit is one dp at the default size.
		// For example, x = 8.0 is the horizontal centre.
		_LightbulbFlashing = Builder(name = "Small.LightbulbFlashing", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
			// Even-odd fill lets a subpath lying inside another one cut a hole instead of adding
			// area. The inner contour at 32 and the strip at 53 rely on this, and a nonzero rule
			// would fill them solid.
			path(fill = SolidColor(Color(0xFF000000)), pathFillType = EvenOdd) {
				// A capsule from y 0.25 to 2.75, centred on x = 8, with rounded ends of radius
				// 0.75.
				moveTo(8.75f, 1.0f)
				curveTo(8.75f, 0.586f, 8.414f, 0.25f, 8.0f, 0.25f)
				curveTo(7.586f, 0.25f, 7.25f, 0.586f, 7.25f, 1.0f)
				verticalLineTo(2.0f)
				curveTo(7.25f, 2.414f, 7.586f, 2.75f, 8.0f, 2.75f)
				curveTo(8.414f, 2.75f, 8.75f, 2.414f, 8.75f, 2.0f)
				verticalLineTo(1.0f)
				close()
				// Inner contour spanning x 4.5–11.5 around centre (8, 8). It includes a notched
				// zigzag between y 7.855 and 11.25. Because it lies inside the outer contour at
				// 61, even-odd turns it into a cut-out.
				moveTo(10.368f, 10.577f)
				curveTo(11.066f, 9.935f, 11.5f, 9.019f, 11.5f, 8.0f)
				curveTo(11.5f, 6.067f, 9.933f, 4.5f, 8.0f, 4.5f)
				curveTo(6.067f, 4.5f, 4.5f, 6.067f, 4.5f, 8.0f)
				curveTo(4.5f, 9.019f, 4.934f, 9.935f, 5.632f, 10.577f)
				curveTo(5.834f, 10.763f, 6.019f, 10.989f, 6.167f, 11.25f)
				horizontalLineTo(7.105f)
				lineTo(6.659f, 8.75f)
				curveTo(6.654f, 8.725f, 6.651f, 8.699f, 6.648f, 8.673f)
				curveTo(6.64f, 8.584f, 6.648f, 8.496f, 6.67f, 8.413f)
				curveTo(6.727f, 8.199f, 6.876f, 8.018f, 7.081f, 7.924f)
				curveTo(7.158f, 7.888f, 7.242f, 7.865f, 7.331f, 7.858f)
				curveTo(7.358f, 7.855f, 7.384f, 7.854f, 7.409f, 7.855f)
				horizontalLineTo(8.605f)
				curveTo(9.019f, 7.855f, 9.355f, 8.191f, 9.355f, 8.605f)
				curveTo(9.355f, 9.019f, 9.019f, 9.355f, 8.605f, 9.355f)
				horizontalLineTo(8.291f)
				lineTo(8.628f, 11.25f)
				horizontalLineTo(9.833f)
				curveTo(9.981f, 10.989f, 10.167f, 10.763f, 10.368f, 10.577f)
				close()
				// Strip 6.5–9.5 × 12.75–13.5 inside the outer contour's base, rendered as a gap
				// under even-odd.
				moveTo(7.985f, 12.75f)
				curveTo(7.995f, 12.75f, 8.004f, 12.75f, 8.013f, 12.75f)
				horizontalLineTo(9.5f)
				verticalLineTo(13.5f)
				horizontalLineTo(6.5f)
				verticalLineTo(12.75f)
				horizontalLineTo(7.985f)
				close()
				// Outer contour: an arc of radius 5 around (8, 8) that narrows into a base
				// spanning x 5–11 and ending at y = 15 with corner radius 1.
				moveTo(11.384f, 11.681f)
				curveTo(11.152f, 11.894f, 11.0f, 12.185f, 11.0f, 12.5f)
				verticalLineTo(14.0f)
				curveTo(11.0f, 14.552f, 10.552f, 15.0f, 10.0f, 15.0f)
				horizontalLineTo(6.0f)
				curveTo(5.448f, 15.0f, 5.0f, 14.552f, 5.0f, 14.0f)
				verticalLineTo(12.5f)
				curveTo(5.0f, 12.185f, 4.848f, 11.894f, 4.616f, 11.681f)
				curveTo(3.623f, 10.767f, 3.0f, 9.456f, 3.0f, 8.0f)
				curveTo(3.0f, 5.239f, 5.239f, 3.0f, 8.0f, 3.0f)
				curveTo(10.761f, 3.0f, 13.0f, 5.239f, 13.0f, 8.0f)
				curveTo(13.0f, 9.456f, 12.377f, 10.767f, 11.384f, 11.681f)
				close()
				// Horizontal capsule x 0.25–2.75 at y = 8. It is mirrored at 82 as x 13.25–15.75.
				moveTo(1.0f, 7.25f)
				curveTo(0.586f, 7.25f, 0.25f, 7.586f, 0.25f, 8.0f)
				curveTo(0.25f, 8.414f, 0.586f, 8.75f, 1.0f, 8.75f)
				horizontalLineTo(2.0f)
				curveTo(2.414f, 8.75f, 2.75f, 8.414f, 2.75f, 8.0f)
				curveTo(2.75f, 7.586f, 2.414f, 7.25f, 2.0f, 7.25f)
				horizontalLineTo(1.0f)
				close()
				moveTo(13.25f, 8.0f)
				curveTo(13.25f, 7.586f, 13.586f, 7.25f, 14.0f, 7.25f)
				horizontalLineTo(15.0f)
				curveTo(15.414f, 7.25f, 15.75f, 7.586f, 15.75f, 8.0f)
				curveTo(15.75f, 8.414f, 15.414f, 8.75f, 15.0f, 8.75f)
				horizontalLineTo(14.0f)
				curveTo(13.586f, 8.75f, 13.25f, 8.414f, 13.25f, 8.0f)
				close()
				// Upper-right diagonal capsule between about (12, 4) and (13.5, 2.5). The next
				// three subpaths mirror it into the other corners, each offset 0.5 along the
				// diagonal.
				moveTo(13.53f, 2.47f)
				curveTo(13.823f, 2.763f, 13.823f, 3.237f, 13.53f, 3.53f)
				lineTo(13.03f, 4.03f)
				curveTo(12.738f, 4.323f, 12.263f, 4.323f, 11.97f, 4.03f)
				curveTo(11.677f, 3.737f, 11.677f, 3.263f, 11.97f, 2.97f)
				lineTo(12.47f, 2.47f)
				curveTo(12.763f, 2.177f, 13.238f, 2.177f, 13.53f, 2.47f)
				close()
				moveTo(13.53f, 11.97f)
				curveTo(13.823f, 12.263f, 13.823f, 12.737f, 13.53f, 13.03f)
				curveTo(13.237f, 13.323f, 12.763f, 13.323f, 12.47f, 13.03f)
				lineTo(11.97f, 12.53f)
				curveTo(11.677f, 12.237f, 11.677f, 11.763f, 11.97f, 11.47f)
				curveTo(12.263f, 11.177f, 12.737f, 11.177f, 13.03f, 11.47f)
				lineTo(13.53f, 11.97f)
				close()
				moveTo(2.47f, 2.47f)
				curveTo(2.763f, 2.177f, 3.237f, 2.177f, 3.53f, 2.47f)
				lineTo(4.03f, 2.97f)
				curveTo(4.323f, 3.263f, 4.323f, 3.737f, 4.03f, 4.03f)
				curveTo(3.737f, 4.323f, 3.263f, 4.323f, 2.97f, 4.03f)
				lineTo(2.47f, 3.53f)
				curveTo(2.177f, 3.237f, 2.177f, 2.763f, 2.47f, 2.47f)
				close()
				moveTo(3.53f, 13.03f)
				curveTo(3.237f, 13.323f, 2.763f, 13.323f, 2.47f, 13.03f)
				curveTo(2.177f, 12.737f, 2.177f, 12.263f, 2.47f, 11.97f)
				lineTo(2.97f, 11.47f)
				curveTo(3.263f, 11.177f, 3.737f, 11.177f, 4.03f, 11.47f)
				curveTo(4.323f, 11.763f, 4.323f, 12.237f, 4.03f, 12.53f)
				lineTo(3.53f, 13.03f)
				close()
			}
		}.build()
		// At this point the cache is set, so the non-null assertion cannot fail.
		return _LightbulbFlashing!!
	}
