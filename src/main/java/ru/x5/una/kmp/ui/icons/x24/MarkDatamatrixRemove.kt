/*
 * Builds a 24×24 dp vector icon on first access through an extension property on UnaIcons.x24,
 * then keeps it in a private top-level variable so later reads return the same ImageVector. One
 * black path with even-odd filling draws everything: a pattern of 2-unit cells and blocks in the
 * upper-left area, a disc in the lower-right corner, and a cross inside that disc. Because the
 * fill is even-odd, any area covered by two subpaths is left empty, so the cross shows as a
 * cut-out in the disc.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.MarkDatamatrixRemove: ImageVector
    get() {
        // The cache is checked first, so the Builder and path commands run only while the backing
        // variable is still null.
        if (_markDatamatrixRemove != null) {
            return _markDatamatrixRemove!!
        }
        // A viewport of 24 units mapped to 24 dp makes one path unit equal one dp at default size,
        // so every coordinate below is in dp.
        _markDatamatrixRemove = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrixRemove",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill is used; stroke is null, so the stroke width, caps, joins and miter
            // values have no visible effect here. EvenOdd is what turns overlapping subpaths into
            // holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath runs in 2-unit steps along x from 3 to 11 and y from 3 to 21,
                // tracing a stepped outline that leaves alternating notches between filled cells.
                moveTo(5.0f, 3.0f)
                verticalLineTo(4.0f)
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
                verticalLineTo(21.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(5.0f)
                // Rounds the bottom-left corner with radius 2. The control point offset 1.1046 is
                // about 0.5523 × 2, the usual cubic factor for a quarter circle, going from (5,21)
                // to (3,19).
                curveTo(3.89543f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                verticalLineTo(4.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(5.0f)
                close()
                // The second subpath outlines the stepped top band from x 7 to 21. It shares the
                // corner at (11,11) with the first subpath.
                moveTo(11.0f, 11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(5.0f)
                // Rounds the top-right corner with radius 2, going from (21,5) to (19,3) with the
                // same 1.1046 control offset.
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
                close()
                // Each of the next four subpaths is a closed 2-unit rectangle or square. For
                // example, this one spans x 11–13 and y 9–11.
                moveTo(11.0f, 9.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                close()
                moveTo(11.0f, 7.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(7.0f)
                close()
                moveTo(11.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(11.0f)
                close()
                moveTo(17.0f, 5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(17.0f)
                close()
                // Four cubic arcs form a circle of radius 6 around (18,18). The offset 3.3137 is 6
                // × 0.5523, which keeps each quarter close to a true arc. The circle reaches the
                // viewport edges at x = 24 and y = 24.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.3137f, 21.3137f, 24.0f, 18.0f, 24.0f)
                curveTo(14.6863f, 24.0f, 12.0f, 21.3137f, 12.0f, 18.0f)
                curveTo(12.0f, 14.6863f, 14.6863f, 12.0f, 18.0f, 12.0f)
                curveTo(21.3137f, 12.0f, 24.0f, 14.6863f, 24.0f, 18.0f)
                close()
                // Traces a cross centred on (18,18) with rounded arm ends. Its points stay within
                // about 3.9 units of the centre, so it lies wholly inside the radius-6 disc and
                // even-odd filling cuts it out. Its inner corners sit 1.4142 units from the
                // centre, for example at (18,16.5858).
                moveTo(15.2929f, 15.2929f)
                curveTo(15.6834f, 14.9024f, 16.3166f, 14.9024f, 16.7071f, 15.2929f)
                lineTo(18.0f, 16.5858f)
                lineTo(19.2929f, 15.2929f)
                curveTo(19.6834f, 14.9024f, 20.3166f, 14.9024f, 20.7071f, 15.2929f)
                curveTo(21.0976f, 15.6834f, 21.0976f, 16.3166f, 20.7071f, 16.7071f)
                lineTo(19.4142f, 18.0f)
                lineTo(20.7071f, 19.2929f)
                curveTo(21.0976f, 19.6834f, 21.0976f, 20.3166f, 20.7071f, 20.7071f)
                curveTo(20.3166f, 21.0976f, 19.6834f, 21.0976f, 19.2929f, 20.7071f)
                lineTo(18.0f, 19.4142f)
                lineTo(16.7071f, 20.7071f)
                curveTo(16.3166f, 21.0976f, 15.6834f, 21.0976f, 15.2929f, 20.7071f)
                curveTo(14.9024f, 20.3166f, 14.9024f, 19.6834f, 15.2929f, 19.2929f)
                lineTo(16.5858f, 18.0f)
                lineTo(15.2929f, 16.7071f)
                curveTo(14.9024f, 16.3166f, 14.9024f, 15.6834f, 15.2929f, 15.2929f)
                close()
            }
        }.build()
        // The variable was assigned just above, so the non-null assertion returns the freshly
        // built icon.
        return _markDatamatrixRemove!!
    }

// Lazily built once and reused on later accesses.
private var _markDatamatrixRemove: ImageVector? = null
