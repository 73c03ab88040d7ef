/*
 * Builds a 24 by 24 dp vector icon and keeps it in a private file-level variable, so the path data
 * is turned into an ImageVector only on the first read. The extension getter on UnaIcons.x24
 * checks that variable, builds the vector with one black even-odd filled path if it is empty,
 * stores it, and returns it. The path draws four rounded corner brackets at the edges of the
 * square. Inside them it draws three rounded squares with square holes, an L-shaped piece and a
 * small rounded square.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * On the first read this builds and caches the vector. Every later read returns that same cached
 * instance.
 */
public val UnaIcons.x24.ScannerQrcode: ImageVector
    get() {
        if (_scannerQrcode != null) {
            // The non-null assertion holds here because the branch is only entered after the null
            // check just above.
            return _scannerQrcode!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so one path unit
        // equals one dp at the default size.
        _scannerQrcode = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerQrcode", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The even-odd fill rule turns nested subpaths into holes. The 1.5-unit square from 8
            // to 9.5 lies inside the rounded square from 6 to 11.5, so it is left unpainted
            // instead of being filled over.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // This draws the top-left bracket. The outer corner is a radius-3 quarter arc from
                // (2,5) to (5,2), and its control point 3.34315 is 2 + 3 × (1 − 0.55228). The ends
                // are capped by radius-1 half circles, for example 7 + 0.55228 = 7.55228.
                moveTo(2.0f, 4.99878f)
                curveTo(2.0f, 3.34193f, 3.34315f, 1.99878f, 5.0f, 1.99878f)
                horizontalLineTo(7.0f)
                curveTo(7.55228f, 1.99878f, 8.0f, 2.44649f, 8.0f, 2.99878f)
                curveTo(8.0f, 3.55106f, 7.55228f, 3.99878f, 7.0f, 3.99878f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 3.99878f, 4.0f, 4.44649f, 4.0f, 4.99878f)
                verticalLineTo(6.99878f)
                curveTo(4.0f, 7.55106f, 3.55228f, 7.99878f, 3.0f, 7.99878f)
                curveTo(2.44772f, 7.99878f, 2.0f, 7.55106f, 2.0f, 6.99878f)
                verticalLineTo(4.99878f)
                close()
                // This draws the bottom-left bracket, the top-left one mirrored vertically. Its
                // arms span y 17 to 22 and x 2 to 8.
                moveTo(2.0f, 18.9988f)
                curveTo(2.0f, 20.6556f, 3.34315f, 21.9988f, 5.0f, 21.9988f)
                horizontalLineTo(7.0f)
                curveTo(7.55228f, 21.9988f, 8.0f, 21.5511f, 8.0f, 20.9988f)
                curveTo(8.0f, 20.4465f, 7.55228f, 19.9988f, 7.0f, 19.9988f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 19.9988f, 4.0f, 19.5511f, 4.0f, 18.9988f)
                verticalLineTo(16.9988f)
                curveTo(4.0f, 16.4465f, 3.55228f, 15.9988f, 3.0f, 15.9988f)
                curveTo(2.44772f, 15.9988f, 2.0f, 16.4465f, 2.0f, 16.9988f)
                verticalLineTo(18.9988f)
                close()
                // This draws the top-right bracket, mirrored horizontally from the top-left one.
                // Its arms span x 16 to 22 and y 2 to 8.
                moveTo(19.0f, 1.99878f)
                curveTo(20.6569f, 1.99878f, 22.0f, 3.34193f, 22.0f, 4.99878f)
                verticalLineTo(6.99878f)
                curveTo(22.0f, 7.55106f, 21.5523f, 7.99878f, 21.0f, 7.99878f)
                curveTo(20.4477f, 7.99878f, 20.0f, 7.55106f, 20.0f, 6.99878f)
                verticalLineTo(4.99878f)
                curveTo(20.0f, 4.44649f, 19.5523f, 3.99878f, 19.0f, 3.99878f)
                horizontalLineTo(17.0f)
                curveTo(16.4477f, 3.99878f, 16.0f, 3.55106f, 16.0f, 2.99878f)
                curveTo(16.0f, 2.44649f, 16.4477f, 1.99878f, 17.0f, 1.99878f)
                horizontalLineTo(19.0f)
                close()
                // This draws the bottom-right bracket, closing the set of four corners with arms
                // ending at x 16 and y 17.
                moveTo(22.0f, 18.9988f)
                curveTo(22.0f, 20.6556f, 20.6569f, 21.9988f, 19.0f, 21.9988f)
                horizontalLineTo(17.0f)
                curveTo(16.4477f, 21.9988f, 16.0f, 21.5511f, 16.0f, 20.9988f)
                curveTo(16.0f, 20.4465f, 16.4477f, 19.9988f, 17.0f, 19.9988f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 19.9988f, 20.0f, 19.5511f, 20.0f, 18.9988f)
                verticalLineTo(16.9988f)
                curveTo(20.0f, 16.4465f, 20.4477f, 15.9988f, 21.0f, 15.9988f)
                curveTo(21.5523f, 15.9988f, 22.0f, 16.4465f, 22.0f, 16.9988f)
                verticalLineTo(18.9988f)
                close()
                // This draws a 5.5-unit rounded square from 6 to 11.5 on both axes with corner
                // radius 1.
                moveTo(7.0f, 6.0f)
                curveTo(6.44772f, 6.0f, 6.0f, 6.44772f, 6.0f, 7.0f)
                verticalLineTo(10.5f)
                curveTo(6.0f, 11.0523f, 6.44772f, 11.5f, 7.0f, 11.5f)
                horizontalLineTo(10.5f)
                curveTo(11.0523f, 11.5f, 11.5f, 11.0523f, 11.5f, 10.5f)
                verticalLineTo(7.0f)
                curveTo(11.5f, 6.44772f, 11.0523f, 6.0f, 10.5f, 6.0f)
                horizontalLineTo(7.0f)
                close()
                // This inner square is traced without curves. Because of the even-odd rule it
                // becomes the hole inside the rounded square above.
                moveTo(8.0f, 9.5f)
                verticalLineTo(8.0f)
                horizontalLineTo(9.5f)
                verticalLineTo(9.5f)
                horizontalLineTo(8.0f)
                close()
                // This draws the same rounded square shifted right by 6.5 units to x 12.5 to 18,
                // with its own hole following it.
                moveTo(13.5f, 6.0f)
                curveTo(12.9477f, 6.0f, 12.5f, 6.44772f, 12.5f, 7.0f)
                verticalLineTo(10.5f)
                curveTo(12.5f, 11.0523f, 12.9477f, 11.5f, 13.5f, 11.5f)
                horizontalLineTo(17.0f)
                curveTo(17.5523f, 11.5f, 18.0f, 11.0523f, 18.0f, 10.5f)
                verticalLineTo(7.0f)
                curveTo(18.0f, 6.44772f, 17.5523f, 6.0f, 17.0f, 6.0f)
                horizontalLineTo(13.5f)
                close()
                moveTo(14.5f, 9.5f)
                verticalLineTo(8.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(9.5f)
                horizontalLineTo(14.5f)
                close()
                // This draws the same rounded square shifted down by 6.5 units to y 12.5 to 18,
                // with its own hole following it.
                moveTo(7.0f, 12.5f)
                curveTo(6.44772f, 12.5f, 6.0f, 12.9477f, 6.0f, 13.5f)
                verticalLineTo(17.0f)
                curveTo(6.0f, 17.5523f, 6.44772f, 18.0f, 7.0f, 18.0f)
                horizontalLineTo(10.5f)
                curveTo(11.0523f, 18.0f, 11.5f, 17.5523f, 11.5f, 17.0f)
                verticalLineTo(13.5f)
                curveTo(11.5f, 12.9477f, 11.0523f, 12.5f, 10.5f, 12.5f)
                horizontalLineTo(7.0f)
                close()
                moveTo(8.0f, 16.0f)
                verticalLineTo(14.5f)
                horizontalLineTo(9.5f)
                verticalLineTo(16.0f)
                horizontalLineTo(8.0f)
                close()
                // This draws the L-shaped piece. A 2-unit-wide vertical bar at x 12.5 to 14.5 runs
                // down to y 18, and a 2-unit-high bar at y 12.5 to 14.5 runs right to x 18.
                moveTo(13.5f, 12.5f)
                curveTo(12.9477f, 12.5f, 12.5f, 12.9477f, 12.5f, 13.5f)
                verticalLineTo(17.0f)
                curveTo(12.5f, 17.5523f, 12.9477f, 18.0f, 13.5f, 18.0f)
                curveTo(14.0523f, 18.0f, 14.5f, 17.5523f, 14.5f, 17.0f)
                verticalLineTo(14.5f)
                horizontalLineTo(17.0f)
                curveTo(17.5523f, 14.5f, 18.0f, 14.0523f, 18.0f, 13.5f)
                curveTo(18.0f, 12.9477f, 17.5523f, 12.5f, 17.0f, 12.5f)
                horizontalLineTo(13.5f)
                close()
                // This small square from 15.5 to 18 with radius 1 sits in the corner left open by
                // the L. It does not overlap the L, so it stays filled.
                moveTo(16.5f, 15.5f)
                curveTo(15.9477f, 15.5f, 15.5f, 15.9477f, 15.5f, 16.5f)
                verticalLineTo(17.0f)
                curveTo(15.5f, 17.5523f, 15.9477f, 18.0f, 16.5f, 18.0f)
                horizontalLineTo(17.0f)
                curveTo(17.5523f, 18.0f, 18.0f, 17.5523f, 18.0f, 17.0f)
                verticalLineTo(16.5f)
                curveTo(18.0f, 15.9477f, 17.5523f, 15.5f, 17.0f, 15.5f)
                horizontalLineTo(16.5f)
                close()
            }
        }.build()
        return _scannerQrcode!!
    }

/**
 * The suppression allows the leading underscore in the name of the private cache field.
 */
@Suppress("ObjectPropertyName")
private var _scannerQrcode: ImageVector? = null
