/*
 * Supplies a 16 × 16 dp wallet glyph as a lazily built ImageVector extension on HaloIcons.X16. The
 * getter returns the file-private cached vector when present. Otherwise it builds one group
 * clipped to the viewport, holding a single path of three subpaths, then caches and returns it.
 * Under NonZero fill, the drawing direction of each subpath decides which regions become holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedWallet: ImageVector? = null

/** Wallet icon, 16 × 16 dp; built once and cached. */
val HaloIcons.X16.Wallet: ImageVector
    get() {
        // Reading into a local lets the nullable top-level var be smart-cast, and a hit skips the
        // whole build.
        val existing = cachedWallet
        if (existing != null) return existing

        val vector = ImageVector.Builder(
            name = "Small.Wallet",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        )
        .apply {
            // The clip is the full 0..16 square, and every path point lies between 0.902 and
            // 15.097, so nothing is cut away.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes,
            ) {
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The first subpath is the outer shell, traced clockwise on screen: a strap
                    // across the top (y 0.902 to 2.652) with a round end at x 11.985, then the
                    // body from y 4.013 to 15.097 with corner radius about 2.43.
                    moveTo(11.11f, 0.902f)
                    curveTo(11.594f, 0.902f, 11.985f, 1.294f, 11.985f, 1.777f)
                    curveTo(11.985f, 2.261f, 11.594f, 2.652f, 11.11f, 2.652f)
                    horizontalLineTo(3.333f)
                    curveTo(2.958f, 2.653f, 2.653f, 2.958f, 2.652f, 3.334f)
                    curveTo(2.653f, 3.71f, 2.958f, 4.014f, 3.333f, 4.015f)
                    horizontalLineTo(4.889f)
                    verticalLineTo(4.013f)
                    horizontalLineTo(12.666f)
                    curveTo(14.008f, 4.013f, 15.097f, 5.101f, 15.097f, 6.443f)
                    verticalLineTo(12.666f)
                    curveTo(15.097f, 14.008f, 14.008f, 15.097f, 12.666f, 15.097f)
                    horizontalLineTo(3.333f)
                    curveTo(1.991f, 15.096f, 0.902f, 14.008f, 0.902f, 12.666f)
                    verticalLineTo(3.333f)
                    curveTo(0.903f, 1.992f, 1.991f, 0.903f, 3.333f, 0.902f)
                    horizontalLineTo(11.11f)
                    close()
                    // The second subpath runs the opposite way (down, right, up, left), so its
                    // winding cancels the shell's and the interior becomes hollow. Its detour
                    // round x 8 to 13.347, y 7.223 to 11.89 keeps that rectangle outside the hole,
                    // leaving the clasp tab solid.
                    moveTo(2.652f, 12.666f)
                    curveTo(2.652f, 13.042f, 2.957f, 13.346f, 3.333f, 13.347f)
                    horizontalLineTo(12.666f)
                    curveTo(13.042f, 13.347f, 13.347f, 13.042f, 13.347f, 12.666f)
                    verticalLineTo(11.89f)
                    horizontalLineTo(9.556f)
                    curveTo(8.697f, 11.89f, 8f, 11.193f, 8f, 10.334f)
                    verticalLineTo(8.778f)
                    curveTo(8f, 7.919f, 8.697f, 7.223f, 9.556f, 7.223f)
                    horizontalLineTo(13.347f)
                    verticalLineTo(6.443f)
                    curveTo(13.347f, 6.068f, 13.042f, 5.763f, 12.666f, 5.763f)
                    horizontalLineTo(6.444f)
                    verticalLineTo(5.765f)
                    horizontalLineTo(3.333f)
                    curveTo(3.096f, 5.765f, 2.868f, 5.729f, 2.652f, 5.666f)
                    verticalLineTo(12.666f)
                    close()
                    // The third subpath is a circle centred at (10.334, 9.561) with radius 0.778
                    // (10.334 − 9.556). It is drawn counterclockwise inside the solid tab, so the
                    // winding drops to zero and it shows as a punched-out dot.
                    moveTo(10.334f, 8.782f)
                    curveTo(9.904f, 8.782f, 9.556f, 9.131f, 9.556f, 9.561f)
                    curveTo(9.556f, 9.99f, 9.904f, 10.339f, 10.334f, 10.339f)
                    curveTo(10.764f, 10.339f, 11.112f, 9.99f, 11.112f, 9.561f)
                    curveTo(11.112f, 9.131f, 10.764f, 8.782f, 10.334f, 8.782f)
                    close()
                }
            }
        }
        .build()

        cachedWallet = vector
        return vector
    }
