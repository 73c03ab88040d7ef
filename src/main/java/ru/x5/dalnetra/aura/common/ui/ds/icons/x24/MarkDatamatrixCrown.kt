/*
 * Lazily builds a 24×24 black vector icon the first time the property is read and caches it in a
 * private file-level variable, so later reads return the same ImageVector. The image is a single
 * even-odd filled path made of several closed subpaths. Straight-edged subpaths on 2-unit steps
 * cover the area with x up to 21 and y up to 21, left of x 11 below y 13. A disc sits in the lower
 * right, and a three-peaked outline inside the disc cuts an empty shape out of it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The getter checks the cache first and builds only when it is null; the build is done inside the
 * getter so the vector is created on first use rather than at class load.
 */
public val HaloIcons.X24.MarkDatamatrixCrown: ImageVector
    get() {
        // Non-null means an earlier call already built the icon, so it is returned without
        // rebuilding.
        if (_MarkDatamatrixCrown != null) {
            return _MarkDatamatrixCrown!!
        }
        // The viewport is 24 units mapped onto 24dp, so one path unit equals one dp at the default
        // size.
        _MarkDatamatrixCrown = Builder(name = "Medium.MarkDatamatrixCrown", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Stroke is null, so only the fill is drawn and the stroke width, cap, join and miter
            // settings have no visible effect; EvenOdd makes any region covered by two subpaths
            // render empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The first subpath traces a stepped outline in 2-unit cells along the left side,
                // from y 3 down to y 21 and no further right than x 11.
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
                // Rounded lower-left corner of radius 2: the control offset 0.895 is 2 − 2×0.5523,
                // the usual cubic approximation of a quarter circle.
                curveTo(3.895f, 21.0f, 3.0f, 20.105f, 3.0f, 19.0f)
                verticalLineTo(4.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(5.0f)
                close()
                // The second subpath traces the stepped upper-right area, from x 7 to x 21 and y 3
                // to y 13.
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
                // Rounded upper-right corner, with the same radius-2 quarter-circle approximation
                // as the lower-left one.
                curveTo(21.0f, 3.895f, 20.105f, 3.0f, 19.0f, 3.0f)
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
                // The next subpaths are separate 2×2 cells; each is closed on its own so even-odd
                // can combine it with the shapes around it.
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
                // Full circle centred at (18, 18) with radius 6, drawn as four cubic quarters;
                // 3.314 is 6×0.5523 and 21.314 is 18 + 3.314.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.314f, 21.314f, 24.0f, 18.0f, 24.0f)
                curveTo(14.686f, 24.0f, 12.0f, 21.314f, 12.0f, 18.0f)
                curveTo(12.0f, 14.686f, 14.686f, 12.0f, 18.0f, 12.0f)
                curveTo(21.314f, 12.0f, 24.0f, 14.686f, 24.0f, 18.0f)
                close()
                // Outline with three peaks and a flat base at y 21, lying wholly inside the
                // circle, so even-odd leaves it as a hole in the disc.
                moveTo(16.23f, 17.123f)
                lineTo(17.77f, 15.277f)
                curveTo(17.889f, 15.133f, 18.111f, 15.133f, 18.23f, 15.277f)
                lineTo(19.77f, 17.123f)
                curveTo(19.889f, 17.267f, 20.111f, 17.267f, 20.23f, 17.123f)
                lineTo(21.292f, 15.85f)
                curveTo(21.488f, 15.615f, 21.868f, 15.79f, 21.818f, 16.091f)
                lineTo(21.042f, 20.749f)
                curveTo(21.018f, 20.894f, 20.892f, 21.0f, 20.746f, 21.0f)
                horizontalLineTo(15.254f)
                curveTo(15.108f, 21.0f, 14.982f, 20.894f, 14.958f, 20.749f)
                lineTo(14.182f, 16.091f)
                curveTo(14.132f, 15.79f, 14.512f, 15.615f, 14.708f, 15.85f)
                lineTo(15.769f, 17.123f)
                curveTo(15.889f, 17.267f, 16.111f, 17.267f, 16.23f, 17.123f)
                close()
            }
        }
        .build()
        // The cache was just assigned, so the non-null assertion holds here.
        return _MarkDatamatrixCrown!!
    }

/**
 * Backing cache for the icon: it stays null until the first read of the property and is assigned
 * once there.
 */
private var _MarkDatamatrixCrown: ImageVector? = null
