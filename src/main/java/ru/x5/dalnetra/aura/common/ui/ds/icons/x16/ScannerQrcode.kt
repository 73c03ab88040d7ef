/*
 * Defines a 16 by 16 dp vector icon as an extension property on HaloIcons.X16, building it on
 * first access and keeping it in a private file-level variable. The getter checks that variable,
 * and when it is null it runs an ImageVector builder that adds one clip group holding a single
 * black even-odd path, then stores and returns the result. The path is a series of closed
 * subpaths: four rounded corner brackets, three rounded squares each with a square hole, an
 * L-shaped stroke and a small rounded square.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.ScannerQrcode: ImageVector
    get() {
        // Once built, the same ImageVector instance is returned on every later read, so the path
        // data is not rebuilt each time the icon is used.
        if (_ScannerQrcode != null) {
            return _ScannerQrcode!!
        }
        // The viewport matches the default size, so one path unit is one dp at the default size.
        // Drawn at 24 dp, every coordinate is scaled by 1.5.
        _ScannerQrcode = Builder(
            name = "Small.ScannerQrcode",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The clip rectangle spans 0,0 to 16,16, the whole viewport, so it cuts nothing the
            // path draws inside that area.
            group(
                clipPathData = PathBuilder()
                    .apply {
                        moveTo(0f, 0f)
                        horizontalLineToRelative(16f)
                        verticalLineToRelative(16f)
                        horizontalLineToRelative(-16f)
                        close()
                    }
                    .nodes
            ) {
                // With EvenOdd, a point covered by an odd number of subpaths is filled. Each inner
                // square below lies wholly inside its outer rounded square, so it is covered twice
                // and stays empty.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Top-left bracket, a band from 0.25 to 1.75 (1.5 units thick). The outer
                    // corner radius is 2.75 (3 − 0.25) and the inner is 1.25. A control offset
                    // such as 1.481 = 3 − 2.75·0.552 makes a cubic approximate a quarter circle.
                    // The ends at 5 get round caps of radius 0.75, with offset 0.414 = 0.75·0.552.
                    moveTo(0.25f, 3f)
                    curveTo(0.25f, 1.481f, 1.481f, 0.25f, 3f, 0.25f)
                    horizontalLineTo(5f)
                    curveTo(5.414f, 0.25f, 5.75f, 0.586f, 5.75f, 1f)
                    curveTo(5.75f, 1.414f, 5.414f, 1.75f, 5f, 1.75f)
                    horizontalLineTo(3f)
                    curveTo(2.31f, 1.75f, 1.75f, 2.31f, 1.75f, 3f)
                    verticalLineTo(5f)
                    curveTo(1.75f, 5.414f, 1.414f, 5.75f, 1f, 5.75f)
                    curveTo(0.586f, 5.75f, 0.25f, 5.414f, 0.25f, 5f)
                    verticalLineTo(3f)
                    close()
                    // The same bracket mirrored about y = 8: each y becomes 16 − y, e.g. 0.25 →
                    // 15.75 and 5.75 → 10.25.
                    moveTo(0.25f, 13f)
                    curveTo(0.25f, 14.519f, 1.481f, 15.75f, 3f, 15.75f)
                    horizontalLineTo(5f)
                    curveTo(5.414f, 15.75f, 5.75f, 15.414f, 5.75f, 15f)
                    curveTo(5.75f, 14.586f, 5.414f, 14.25f, 5f, 14.25f)
                    horizontalLineTo(3f)
                    curveTo(2.31f, 14.25f, 1.75f, 13.69f, 1.75f, 13f)
                    verticalLineTo(11f)
                    curveTo(1.75f, 10.586f, 1.414f, 10.25f, 1f, 10.25f)
                    curveTo(0.586f, 10.25f, 0.25f, 10.586f, 0.25f, 11f)
                    verticalLineTo(13f)
                    close()
                    // Mirrored about x = 8 instead: each x becomes 16 − x.
                    moveTo(13f, 0.25f)
                    curveTo(14.519f, 0.25f, 15.75f, 1.481f, 15.75f, 3f)
                    verticalLineTo(5f)
                    curveTo(15.75f, 5.414f, 15.414f, 5.75f, 15f, 5.75f)
                    curveTo(14.586f, 5.75f, 14.25f, 5.414f, 14.25f, 5f)
                    verticalLineTo(3f)
                    curveTo(14.25f, 2.31f, 13.69f, 1.75f, 13f, 1.75f)
                    horizontalLineTo(11f)
                    curveTo(10.586f, 1.75f, 10.25f, 1.414f, 10.25f, 1f)
                    curveTo(10.25f, 0.586f, 10.586f, 0.25f, 11f, 0.25f)
                    horizontalLineTo(13f)
                    close()
                    // Mirrored on both axes, giving the bottom-right bracket.
                    moveTo(15.75f, 13f)
                    curveTo(15.75f, 14.519f, 14.519f, 15.75f, 13f, 15.75f)
                    horizontalLineTo(11f)
                    curveTo(10.586f, 15.75f, 10.25f, 15.414f, 10.25f, 15f)
                    curveTo(10.25f, 14.586f, 10.586f, 14.25f, 11f, 14.25f)
                    horizontalLineTo(13f)
                    curveTo(13.69f, 14.25f, 14.25f, 13.69f, 14.25f, 13f)
                    verticalLineTo(11f)
                    curveTo(14.25f, 10.586f, 14.586f, 10.25f, 15f, 10.25f)
                    curveTo(15.414f, 10.25f, 15.75f, 10.586f, 15.75f, 11f)
                    verticalLineTo(13f)
                    close()
                    // Outer rounded square from 3.25 to 7.55, 4.3 units wide, with corner radius
                    // 0.75. Its hole is the next subpath.
                    moveTo(4f, 3.25f)
                    curveTo(3.586f, 3.25f, 3.25f, 3.586f, 3.25f, 4f)
                    verticalLineTo(6.8f)
                    curveTo(3.25f, 7.214f, 3.586f, 7.55f, 4f, 7.55f)
                    horizontalLineTo(6.8f)
                    curveTo(7.214f, 7.55f, 7.55f, 7.214f, 7.55f, 6.8f)
                    verticalLineTo(4f)
                    curveTo(7.55f, 3.586f, 7.214f, 3.25f, 6.8f, 3.25f)
                    horizontalLineTo(4f)
                    close()
                    // Hole from 4.75 to 6.05 (1.3 wide). This leaves a 1.5-unit frame on each side
                    // (4.75 − 3.25). It has plain corners, with no curves.
                    moveTo(4.75f, 6.05f)
                    verticalLineTo(4.75f)
                    horizontalLineTo(6.05f)
                    verticalLineTo(6.05f)
                    horizontalLineTo(4.75f)
                    close()
                    // The same square and hole shifted right by 5.2 (3.25 → 8.45, 7.55 → 12.75).
                    moveTo(9.2f, 3.25f)
                    curveTo(8.786f, 3.25f, 8.45f, 3.586f, 8.45f, 4f)
                    verticalLineTo(6.8f)
                    curveTo(8.45f, 7.214f, 8.786f, 7.55f, 9.2f, 7.55f)
                    horizontalLineTo(12f)
                    curveTo(12.414f, 7.55f, 12.75f, 7.214f, 12.75f, 6.8f)
                    verticalLineTo(4f)
                    curveTo(12.75f, 3.586f, 12.414f, 3.25f, 12f, 3.25f)
                    horizontalLineTo(9.2f)
                    close()
                    moveTo(9.95f, 6.05f)
                    verticalLineTo(4.75f)
                    horizontalLineTo(11.25f)
                    verticalLineTo(6.05f)
                    horizontalLineTo(9.95f)
                    close()
                    // The first square and hole shifted down by 5.2 instead.
                    moveTo(4f, 8.45f)
                    curveTo(3.586f, 8.45f, 3.25f, 8.786f, 3.25f, 9.2f)
                    verticalLineTo(12f)
                    curveTo(3.25f, 12.414f, 3.586f, 12.75f, 4f, 12.75f)
                    horizontalLineTo(6.8f)
                    curveTo(7.214f, 12.75f, 7.55f, 12.414f, 7.55f, 12f)
                    verticalLineTo(9.2f)
                    curveTo(7.55f, 8.786f, 7.214f, 8.45f, 6.8f, 8.45f)
                    horizontalLineTo(4f)
                    close()
                    moveTo(4.75f, 11.25f)
                    verticalLineTo(9.95f)
                    horizontalLineTo(6.05f)
                    verticalLineTo(11.25f)
                    horizontalLineTo(4.75f)
                    close()
                    // Not a closed square. From 8.45,8.45 the outline runs down to 12.75 and back
                    // up the far side of a 1.5-wide column to 9.95. It then runs right along a
                    // 1.5-tall bar to 12.75, forming an L shape with no hole.
                    moveTo(9.2f, 8.45f)
                    curveTo(8.786f, 8.45f, 8.45f, 8.786f, 8.45f, 9.2f)
                    verticalLineTo(12f)
                    curveTo(8.45f, 12.414f, 8.786f, 12.75f, 9.2f, 12.75f)
                    curveTo(9.614f, 12.75f, 9.95f, 12.414f, 9.95f, 12f)
                    verticalLineTo(9.95f)
                    horizontalLineTo(12f)
                    curveTo(12.414f, 9.95f, 12.75f, 9.614f, 12.75f, 9.2f)
                    curveTo(12.75f, 8.786f, 12.414f, 8.45f, 12f, 8.45f)
                    horizontalLineTo(9.2f)
                    close()
                    // A separate small square from 10.85 to 12.75 (1.9 wide) with radius 0.75. The
                    // L's column ends at x 9.95 and its bar at y 9.95, so the two do not overlap
                    // and even-odd fills this square normally.
                    moveTo(11.6f, 10.85f)
                    curveTo(11.186f, 10.85f, 10.85f, 11.186f, 10.85f, 11.6f)
                    verticalLineTo(12f)
                    curveTo(10.85f, 12.414f, 11.186f, 12.75f, 11.6f, 12.75f)
                    horizontalLineTo(12f)
                    curveTo(12.414f, 12.75f, 12.75f, 12.414f, 12.75f, 12f)
                    verticalLineTo(11.6f)
                    curveTo(12.75f, 11.186f, 12.414f, 10.85f, 12f, 10.85f)
                    horizontalLineTo(11.6f)
                    close()
                }
            }
        }
            .build()
        // The result of build() was assigned just above, so this returns the newly built vector.
        return _ScannerQrcode!!
    }

/**
 * Null means the icon has not been built yet. Being private, this variable is written only by the
 * getter above.
 */
@Suppress("ObjectPropertyName")
private var _ScannerQrcode: ImageVector? = null
