/*
 * Builds a 24×24 vector icon once, on the first read of the extension property, and keeps it in a
 * file-level cache so later reads return the same ImageVector. All of the geometry sits in one
 * even-odd filled path made of several closed subpaths: cells on a 2-unit grid with two rounded
 * outer corners, a full circle in the lower-right quarter, and a figure inside that circle. The
 * private preview only renders the icon inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the getter first runs, and after that holds the built vector for the rest of
 * the process.
 */
private var cachedMarkDatamatrixCrown: ImageVector? = null
val UnaIcons.x24.MarkDatamatrixCrown: ImageVector
    get() {
        // The value is read into a local first, so the null check and the return use the same
        // reference.
        val current = cachedMarkDatamatrixCrown
        if (current != null) return current
        // The viewport is 24 by 24 and so is the default size, which makes one path unit equal 1dp
        // unless the caller resizes the icon.
        val next = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrixCrown",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // The fill is opaque black, which the material3 Icon normally replaces with its tint.
            // Even-odd filling makes any area covered by two subpaths render as a hole instead of
            // as solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath outlines the left column of cells with a stepped right edge
                // along x = 5, 7, 9 and 11.
                moveTo(5f, 3f)
                verticalLineTo(4f)
                verticalLineTo(5f)
                horizontalLineTo(7f)
                verticalLineTo(7f)
                horizontalLineTo(5f)
                verticalLineTo(9f)
                horizontalLineTo(7f)
                verticalLineTo(11f)
                verticalLineTo(13f)
                horizontalLineTo(5f)
                verticalLineTo(17f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                horizontalLineTo(9f)
                verticalLineTo(17f)
                horizontalLineTo(7f)
                verticalLineTo(15f)
                horizontalLineTo(9f)
                verticalLineTo(13f)
                horizontalLineTo(11f)
                verticalLineTo(15f)
                verticalLineTo(17f)
                verticalLineTo(19f)
                verticalLineTo(21f)
                horizontalLineTo(10f)
                horizontalLineTo(5f)
                // The rounded corner has radius 2, and the control point sits 2 × 0.55228 ≈
                // 1.10457 in from the corner, giving 5 − 1.10457 = 3.89543.
                curveTo(3.89543f, 21f, 3f, 20.1046f, 3f, 19f)
                verticalLineTo(4f)
                verticalLineTo(3f)
                horizontalLineTo(5f)
                close()
                // The second subpath covers the top row and the right column down to y = 11, with
                // another radius-2 corner at (21, 3).
                moveTo(11f, 11f)
                verticalLineTo(13f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                verticalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(17f)
                verticalLineTo(9f)
                verticalLineTo(11f)
                horizontalLineTo(19f)
                verticalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(21f)
                verticalLineTo(5f)
                curveTo(21f, 3.89543f, 20.1046f, 3f, 19f, 3f)
                horizontalLineTo(17f)
                verticalLineTo(5f)
                horizontalLineTo(15f)
                verticalLineTo(3f)
                horizontalLineTo(13f)
                horizontalLineTo(11f)
                horizontalLineTo(9f)
                horizontalLineTo(7f)
                verticalLineTo(5f)
                horizontalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(7f)
                verticalLineTo(9f)
                horizontalLineTo(9f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                close()
                // Each of the next four subpaths is a single 2×2 cell.
                moveTo(11f, 9f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                close()
                moveTo(11f, 7f)
                horizontalLineTo(13f)
                horizontalLineTo(15f)
                verticalLineTo(5f)
                horizontalLineTo(13f)
                horizontalLineTo(11f)
                verticalLineTo(7f)
                close()
                moveTo(11f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(11f)
                close()
                moveTo(17f, 5f)
                verticalLineTo(7f)
                horizontalLineTo(19f)
                verticalLineTo(5f)
                horizontalLineTo(17f)
                close()
                // This is a circle centred at (18, 18) with radius 6, drawn as four cubic quarter
                // arcs whose control offset is 6 × 0.55228 ≈ 3.3137, so it spans 12 to 24 on both
                // axes.
                moveTo(24f, 18f)
                curveTo(24f, 21.3137f, 21.3137f, 24f, 18f, 24f)
                curveTo(14.6863f, 24f, 12f, 21.3137f, 12f, 18f)
                curveTo(12f, 14.6863f, 14.6863f, 12f, 18f, 12f)
                curveTo(21.3137f, 12f, 24f, 14.6863f, 24f, 18f)
                close()
                // The figure has a zigzag top edge and a flat bottom at y = 21, and it lies wholly
                // inside the circle, so even-odd filling cuts it out as a transparent shape.
                moveTo(16.2305f, 17.1234f)
                lineTo(17.7695f, 15.2766f)
                curveTo(17.8895f, 15.1326f, 18.1105f, 15.1326f, 18.2305f, 15.2766f)
                lineTo(19.7695f, 17.1234f)
                curveTo(19.8895f, 17.2674f, 20.1105f, 17.2674f, 20.2305f, 17.1234f)
                lineTo(21.2917f, 15.8499f)
                curveTo(21.4876f, 15.6149f, 21.8684f, 15.7895f, 21.8181f, 16.0913f)
                lineTo(21.0418f, 20.7493f)
                curveTo(21.0177f, 20.894f, 20.8925f, 21f, 20.7459f, 21f)
                horizontalLineTo(15.2541f)
                curveTo(15.1075f, 21f, 14.9823f, 20.894f, 14.9582f, 20.7493f)
                lineTo(14.1819f, 16.0913f)
                curveTo(14.1316f, 15.7895f, 14.5124f, 15.6149f, 14.7083f, 15.8499f)
                lineTo(15.7695f, 17.1234f)
                curveTo(15.8895f, 17.2674f, 16.1105f, 17.2674f, 16.2305f, 17.1234f)
                close()
            }
        }.build()
        // The vector is cached only after build() returns, so a build that throws leaves the cache
        // empty.
        cachedMarkDatamatrixCrown = next
        return next
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The null contentDescription means accessibility services treat this preview icon as
        // decorative.
        Icon(imageVector = UnaIcons.x24.MarkDatamatrixCrown, contentDescription = null)
    }
}
