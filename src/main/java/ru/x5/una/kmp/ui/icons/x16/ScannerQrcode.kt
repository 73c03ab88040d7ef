/*
 * Lazily builds a 16 by 16 vector icon of four rounded corner brackets framing three square rings
 * and a small block pattern, then keeps it for reuse. The first read of the property runs the
 * builder and stores the result in the private file-level field; every later read returns that
 * stored instance. The whole picture is one black path whose subpaths are combined with the
 * even-odd rule, so a subpath drawn inside another punches a hole in it.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first read of the property and afterwards holds the built icon for the rest
 * of the process.
 */
private var _scannerQrcode: ImageVector? = null

/**
 * The getter has no side effects apart from filling the cache on its first call.
 */
public val UnaIcons.x16.ScannerQrcode: ImageVector
    get() {
        // Once the icon is cached, this branch returns it without building anything.
        if (_scannerQrcode != null) {
            return _scannerQrcode!!
        }
        // The viewport and the default size are both 16, so one path unit equals one dp at the
        // default size; autoMirror false keeps the icon unflipped in right-to-left layouts.
        _scannerQrcode = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerQrcode",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
            autoMirror = false,
        ).apply {
            // The fill is opaque black and stroke is null, so the stroke parameters draw nothing;
            // EvenOdd is what turns the inner squares below into holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left bracket, an L of width 1.5 running from 0.25 to 1.75 across the bar.
                // The outer corner is a quarter circle of radius 2.75, whose control points sit
                // 2.75 × 0.5523 ≈ 1.519 from the ends, giving 3 − 1.519 = 1.481. The bar ends are
                // round caps of radius 0.75, with control offsets 0.75 × 0.5523 ≈ 0.414.
                moveTo(0.25f, 3.0f)
                curveTo(0.25f, 1.48122f, 1.48122f, 0.25f, 3.0f, 0.25f)
                horizontalLineTo(5.0f)
                curveTo(5.41421f, 0.25f, 5.75f, 0.585786f, 5.75f, 1.0f)
                curveTo(5.75f, 1.41421f, 5.41421f, 1.75f, 5.0f, 1.75f)
                horizontalLineTo(3.0f)
                curveTo(2.30964f, 1.75f, 1.75f, 2.30964f, 1.75f, 3.0f)
                verticalLineTo(5.0f)
                curveTo(1.75f, 5.41421f, 1.41421f, 5.75f, 1.0f, 5.75f)
                curveTo(0.585786f, 5.75f, 0.25f, 5.41421f, 0.25f, 5.0f)
                verticalLineTo(3.0f)
                close()
                // Bottom-left bracket, the top-left one reflected about y = 8 (3 becomes 13, 5
                // becomes 11).
                moveTo(0.25f, 13.0f)
                curveTo(0.25f, 14.5188f, 1.48122f, 15.75f, 3.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(5.41421f, 15.75f, 5.75f, 15.4142f, 5.75f, 15.0f)
                curveTo(5.75f, 14.5858f, 5.41421f, 14.25f, 5.0f, 14.25f)
                horizontalLineTo(3.0f)
                curveTo(2.30964f, 14.25f, 1.75f, 13.6904f, 1.75f, 13.0f)
                verticalLineTo(11.0f)
                curveTo(1.75f, 10.5858f, 1.41421f, 10.25f, 1.0f, 10.25f)
                curveTo(0.585786f, 10.25f, 0.25f, 10.5858f, 0.25f, 11.0f)
                verticalLineTo(13.0f)
                close()
                // Top-right bracket, the top-left one reflected about x = 8.
                moveTo(13.0f, 0.25f)
                curveTo(14.5188f, 0.25f, 15.75f, 1.48122f, 15.75f, 3.0f)
                verticalLineTo(5.0f)
                curveTo(15.75f, 5.41421f, 15.4142f, 5.75f, 15.0f, 5.75f)
                curveTo(14.5858f, 5.75f, 14.25f, 5.41421f, 14.25f, 5.0f)
                verticalLineTo(3.0f)
                curveTo(14.25f, 2.30964f, 13.6904f, 1.75f, 13.0f, 1.75f)
                horizontalLineTo(11.0f)
                curveTo(10.5858f, 1.75f, 10.25f, 1.41421f, 10.25f, 1.0f)
                curveTo(10.25f, 0.585786f, 10.5858f, 0.25f, 11.0f, 0.25f)
                horizontalLineTo(13.0f)
                close()
                // Bottom-right bracket, reflected about both axes, so the four brackets lie
                // symmetrically about the icon centre.
                moveTo(15.75f, 13.0f)
                curveTo(15.75f, 14.5188f, 14.5188f, 15.75f, 13.0f, 15.75f)
                horizontalLineTo(11.0f)
                curveTo(10.5858f, 15.75f, 10.25f, 15.4142f, 10.25f, 15.0f)
                curveTo(10.25f, 14.5858f, 10.5858f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(13.0f)
                curveTo(13.6904f, 14.25f, 14.25f, 13.6904f, 14.25f, 13.0f)
                verticalLineTo(11.0f)
                curveTo(14.25f, 10.5858f, 14.5858f, 10.25f, 15.0f, 10.25f)
                curveTo(15.4142f, 10.25f, 15.75f, 10.5858f, 15.75f, 11.0f)
                verticalLineTo(13.0f)
                close()
                // Outer edge of the top-left square ring, spanning 3.25 to 7.55 (4.3 units) with
                // corners of radius 0.75. It does not reach the brackets, which end at 1.75.
                moveTo(4.0f, 3.25f)
                curveTo(3.58579f, 3.25f, 3.25f, 3.58579f, 3.25f, 4.0f)
                verticalLineTo(6.8f)
                curveTo(3.25f, 7.21421f, 3.58579f, 7.55f, 4.0f, 7.55f)
                horizontalLineTo(6.8f)
                curveTo(7.21421f, 7.55f, 7.55f, 7.21421f, 7.55f, 6.8f)
                verticalLineTo(4.0f)
                curveTo(7.55f, 3.58579f, 7.21421f, 3.25f, 6.8f, 3.25f)
                horizontalLineTo(4.0f)
                close()
                // This 1.3-unit square lies wholly inside the previous subpath, so even-odd fill
                // leaves it empty and a ring 1.5 units thick remains.
                moveTo(4.75f, 6.05f)
                verticalLineTo(4.75f)
                horizontalLineTo(6.05f)
                verticalLineTo(6.05f)
                horizontalLineTo(4.75f)
                close()
                // Top-right ring, the same outer and inner pair moved 5.2 units right (3.25
                // becomes 8.45, 4.75 becomes 9.95).
                moveTo(9.2f, 3.25f)
                curveTo(8.78579f, 3.25f, 8.45f, 3.58579f, 8.45f, 4.0f)
                verticalLineTo(6.8f)
                curveTo(8.45f, 7.21421f, 8.78579f, 7.55f, 9.2f, 7.55f)
                horizontalLineTo(12.0f)
                curveTo(12.4142f, 7.55f, 12.75f, 7.21421f, 12.75f, 6.8f)
                verticalLineTo(4.0f)
                curveTo(12.75f, 3.58579f, 12.4142f, 3.25f, 12.0f, 3.25f)
                horizontalLineTo(9.2f)
                close()
                moveTo(9.95f, 6.05f)
                verticalLineTo(4.75f)
                horizontalLineTo(11.25f)
                verticalLineTo(6.05f)
                horizontalLineTo(9.95f)
                close()
                // Bottom-left ring, the top-left pair moved 5.2 units down.
                moveTo(4.0f, 8.45f)
                curveTo(3.58579f, 8.45f, 3.25f, 8.78579f, 3.25f, 9.2f)
                verticalLineTo(12.0f)
                curveTo(3.25f, 12.4142f, 3.58579f, 12.75f, 4.0f, 12.75f)
                horizontalLineTo(6.8f)
                curveTo(7.21421f, 12.75f, 7.55f, 12.4142f, 7.55f, 12.0f)
                verticalLineTo(9.2f)
                curveTo(7.55f, 8.78579f, 7.21421f, 8.45f, 6.8f, 8.45f)
                horizontalLineTo(4.0f)
                close()
                moveTo(4.75f, 11.25f)
                verticalLineTo(9.95f)
                horizontalLineTo(6.05f)
                verticalLineTo(11.25f)
                horizontalLineTo(4.75f)
                close()
                // Bottom-right L shape, bars 1.5 thick along the top (y 8.45 to 9.95) and the left
                // (x 8.45 to 9.95), with rounded ends and corner.
                moveTo(9.2f, 8.45f)
                curveTo(8.78579f, 8.45f, 8.45f, 8.78579f, 8.45f, 9.2f)
                verticalLineTo(12.0f)
                curveTo(8.45f, 12.4142f, 8.78579f, 12.75f, 9.2f, 12.75f)
                curveTo(9.61421f, 12.75f, 9.95f, 12.4142f, 9.95f, 12.0f)
                verticalLineTo(9.95f)
                horizontalLineTo(12.0f)
                curveTo(12.4142f, 9.95f, 12.75f, 9.61421f, 12.75f, 9.2f)
                curveTo(12.75f, 8.78579f, 12.4142f, 8.45f, 12.0f, 8.45f)
                horizontalLineTo(9.2f)
                close()
                // A 1.9-unit block at 10.85 to 12.75 with corners of radius 0.75. It does not
                // overlap the L, so even-odd fill keeps it solid.
                moveTo(11.6f, 10.85f)
                curveTo(11.1858f, 10.85f, 10.85f, 11.1858f, 10.85f, 11.6f)
                verticalLineTo(12.0f)
                curveTo(10.85f, 12.4142f, 11.1858f, 12.75f, 11.6f, 12.75f)
                horizontalLineTo(12.0f)
                curveTo(12.4142f, 12.75f, 12.75f, 12.4142f, 12.75f, 12.0f)
                verticalLineTo(11.6f)
                curveTo(12.75f, 11.1858f, 12.4142f, 10.85f, 12.0f, 10.85f)
                horizontalLineTo(11.6f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _scannerQrcode!!
    }
