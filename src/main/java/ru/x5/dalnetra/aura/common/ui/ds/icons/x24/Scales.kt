/*
 * Builds the 24-by-24 scales icon as a Compose ImageVector once, on first access, and keeps it in
 * a private file-level variable for every later read. One black path holds five subpaths under the
 * even-odd rule: the outer silhouette, a slot, the inner body outline, a curved band and a short
 * bar. A point is painted when an odd number of subpaths enclose it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Scales: ImageVector
    get() {
        // Returns the cached vector when present; only a null cache reaches the builder.
        if (_scales != null) {
            return _scales!!
        }
        _scales = ImageVector.Builder(name = "Medium.Scales", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Outer silhouette: a bar from x 2 to 22 and y 2 to 4 with round ends of radius 1,
                // a stem from x 9 to 15 down to y 6, and a rounded body reaching y 22.
                moveTo(2.0f, 3.0f)
                curveTo(2.0f, 2.448f, 2.448f, 2.0f, 3.0f, 2.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(21.0f)
                curveTo(21.552f, 2.0f, 22.0f, 2.448f, 22.0f, 3.0f)
                curveTo(22.0f, 3.552f, 21.552f, 4.0f, 21.0f, 4.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(17.265f)
                curveTo(18.758f, 6.0f, 20.024f, 7.098f, 20.235f, 8.576f)
                // The body sides slope outward, the left one running from (3.765, 8.576) to
                // (2.336, 18.576) and the right one mirroring it about x 12.
                lineTo(21.664f, 18.576f)
                curveTo(21.922f, 20.383f, 20.52f, 22.0f, 18.694f, 22.0f)
                horizontalLineTo(5.306f)
                curveTo(3.48f, 22.0f, 2.078f, 20.383f, 2.336f, 18.576f)
                lineTo(3.765f, 8.576f)
                curveTo(3.976f, 7.098f, 5.242f, 6.0f, 6.735f, 6.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(3.0f)
                curveTo(2.448f, 4.0f, 2.0f, 3.552f, 2.0f, 3.0f)
                close()
                // This slot sits inside the stem, so the area from 11 to 13 by 4 to 6 is left
                // empty and the stem splits into two 2-unit posts.
                moveTo(11.0f, 4.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(4.0f)
                close()
                // Inner body outline, about 2 units inside the outer one; it is enclosed twice, so
                // only the body's wall stays painted.
                moveTo(10.0f, 8.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(17.265f)
                curveTo(17.763f, 8.0f, 18.185f, 8.366f, 18.255f, 8.859f)
                lineTo(19.684f, 18.859f)
                curveTo(19.77f, 19.461f, 19.302f, 20.0f, 18.694f, 20.0f)
                horizontalLineTo(5.306f)
                curveTo(4.697f, 20.0f, 4.23f, 19.461f, 4.316f, 18.859f)
                lineTo(5.745f, 8.859f)
                curveTo(5.815f, 8.366f, 6.237f, 8.0f, 6.735f, 8.0f)
                horizontalLineTo(10.0f)
                close()
                // Band 1.5 units thick between radii 3.25 and 4.75 around (12, 14). It has a round
                // cap at the top, an inner edge running clockwise to the upper left, a second cap,
                // and an outer edge running back, which leaves the upper-left sector open. Because
                // it lies inside the inner outline, it is enclosed three times and painted.
                moveTo(12.0f, 9.25f)
                curveTo(11.586f, 9.25f, 11.25f, 9.586f, 11.25f, 10.0f)
                curveTo(11.25f, 10.414f, 11.586f, 10.75f, 12.0f, 10.75f)
                curveTo(12.715f, 10.75f, 13.411f, 10.986f, 13.979f, 11.422f)
                curveTo(14.546f, 11.857f, 14.954f, 12.468f, 15.139f, 13.159f)
                curveTo(15.324f, 13.85f, 15.276f, 14.583f, 15.003f, 15.244f)
                curveTo(14.729f, 15.905f, 14.245f, 16.457f, 13.625f, 16.815f)
                curveTo(13.005f, 17.172f, 12.285f, 17.316f, 11.576f, 17.222f)
                curveTo(10.866f, 17.129f, 10.208f, 16.804f, 9.702f, 16.298f)
                curveTo(9.196f, 15.792f, 8.871f, 15.134f, 8.778f, 14.424f)
                curveTo(8.684f, 13.715f, 8.828f, 12.995f, 9.185f, 12.375f)
                // Second round cap, stepping from radius 3.25 at (9.185, 12.375) out to radius
                // 4.75 at (7.886, 11.625).
                curveTo(9.393f, 12.016f, 9.27f, 11.558f, 8.911f, 11.351f)
                curveTo(8.552f, 11.143f, 8.093f, 11.266f, 7.886f, 11.625f)
                curveTo(7.364f, 12.531f, 7.154f, 13.583f, 7.291f, 14.62f)
                curveTo(7.427f, 15.657f, 7.902f, 16.619f, 8.641f, 17.359f)
                curveTo(9.381f, 18.098f, 10.343f, 18.573f, 11.38f, 18.709f)
                curveTo(12.417f, 18.846f, 13.469f, 18.636f, 14.375f, 18.114f)
                curveTo(15.281f, 17.591f, 15.988f, 16.784f, 16.388f, 15.818f)
                curveTo(16.789f, 14.852f, 16.859f, 13.781f, 16.588f, 12.771f)
                curveTo(16.317f, 11.761f, 15.721f, 10.868f, 14.892f, 10.232f)
                curveTo(14.062f, 9.595f, 13.046f, 9.25f, 12.0f, 9.25f)
                close()
                // A round-ended bar about 1.5 units wide runs from near (10.5, 13) to the band's
                // center at (12, 14). Like the band, it is enclosed three times and painted.
                moveTo(10.916f, 12.38f)
                curveTo(10.571f, 12.15f, 10.106f, 12.243f, 9.876f, 12.587f)
                curveTo(9.646f, 12.932f, 9.739f, 13.398f, 10.084f, 13.628f)
                lineTo(11.584f, 14.628f)
                curveTo(11.929f, 14.857f, 12.394f, 14.764f, 12.624f, 14.42f)
                curveTo(12.854f, 14.075f, 12.761f, 13.609f, 12.416f, 13.38f)
                lineTo(10.916f, 12.38f)
                close()
            }
        }
        .build()
        return _scales!!
    }

/**
 * Cache for the Scales getter; it is null until the first read builds it.
 */
@Suppress("ObjectPropertyName")
private var _scales: ImageVector? = null
