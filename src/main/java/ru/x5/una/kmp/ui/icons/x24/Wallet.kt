/*
 * Builds the 24-unit wallet icon on first read and stores it in a file-private field so the same
 * ImageVector is reused afterward. The even-odd path layers three closed outlines: the outer
 * wallet shape with a rounded flap along its top, an inner cut-out that leaves a rounded clasp tab
 * on the right, and a small circle inside that tab. Because each outline lies inside the one
 * before, even-odd filling alternates filled, hole and filled. The circle therefore shows as a
 * hole in the clasp.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon; null only until the getter first runs.
 */
private var _wallet: ImageVector? = null

public val UnaIcons.x24.Wallet: ImageVector
    get() {
        // Returns the stored icon when present, so the path is built at most once per field reset.
        if (_wallet != null) {
            return _wallet!!
        }
        _wallet = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Wallet", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill makes the nested outlines alternate between filled and empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The outer outline begins at the flap's left end, runs along the flap's top edge
                // to x 16 with a round cap at x 17, and then comes back under it.
                moveTo(3.0f, 6.00094f)
                verticalLineTo(6.00003f)
                curveTo(3.00049f, 4.34419f, 4.34286f, 3.00003f, 6.0f, 3.00003f)
                horizontalLineTo(16.0f)
                curveTo(16.5523f, 3.00003f, 17.0f, 3.44775f, 17.0f, 4.00003f)
                curveTo(17.0f, 4.55232f, 16.5523f, 5.00003f, 16.0f, 5.00003f)
                horizontalLineTo(6.0f)
                curveTo(5.44831f, 5.00003f, 5.0f, 5.44806f, 5.0f, 6.00094f)
                curveTo(5.0f, 6.55382f, 5.44831f, 7.00185f, 6.0f, 7.00185f)
                // The steps to y 6.99911 join the flap's underside (y 7.00185) to the body's top
                // edge, a 0.0027-unit offset.
                horizontalLineTo(8.0f)
                verticalLineTo(6.99911f)
                horizontalLineTo(18.0f)
                // The body has radius-3 corners and spans x 3..21, y about 7..21.
                curveTo(19.6569f, 6.99911f, 21.0f, 8.34225f, 21.0f, 9.99911f)
                verticalLineTo(18.0f)
                curveTo(21.0f, 19.6569f, 19.6569f, 21.0f, 18.0f, 21.0f)
                horizontalLineTo(6.0f)
                curveTo(4.34315f, 21.0f, 3.0f, 19.6569f, 3.0f, 18.0f)
                verticalLineTo(7.99911f)
                verticalLineTo(6.00094f)
                close()
                // This outline is the empty inside of the wallet, spanning x 5..19 and y about
                // 9..19. Between y 11 and 17 it bends in to x 12, so a rounded tab from x 12 to
                // the right wall stays filled.
                moveTo(5.0f, 18.0f)
                verticalLineTo(8.83106f)
                // This curve starts the hole's top edge at y 8.83106, just under the flap, keeping
                // a thin filled line below the flap's curl.
                curveTo(5.31275f, 8.94166f, 5.64933f, 9.00185f, 6.0f, 9.00185f)
                horizontalLineTo(10.0f)
                verticalLineTo(8.99911f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 8.99911f, 19.0f, 9.44682f, 19.0f, 9.99911f)
                verticalLineTo(11.0f)
                horizontalLineTo(14.0f)
                curveTo(12.8954f, 11.0f, 12.0f, 11.8955f, 12.0f, 13.0f)
                verticalLineTo(15.0f)
                curveTo(12.0f, 16.1046f, 12.8954f, 17.0f, 14.0f, 17.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(18.0f)
                curveTo(19.0f, 18.5523f, 18.5523f, 19.0f, 18.0f, 19.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 19.0f, 5.0f, 18.5523f, 5.0f, 18.0f)
                close()
                // The last outline is a circle of radius about 1 centred near (15, 14.0) inside
                // the filled tab, so even-odd filling leaves it as a hole.
                moveTo(16.0021f, 14.0057f)
                curveTo(16.0021f, 14.5586f, 15.5539f, 15.0067f, 15.001f, 15.0067f)
                curveTo(14.4482f, 15.0067f, 14.0f, 14.5586f, 14.0f, 14.0057f)
                curveTo(14.0f, 13.4529f, 14.4482f, 13.0047f, 15.001f, 13.0047f)
                curveTo(15.5539f, 13.0047f, 16.0021f, 13.4529f, 16.0021f, 14.0057f)
                close()
            }
        }
        .build()
        // The assignment above guarantees the field is non-null here.
        return _wallet!!
    }
