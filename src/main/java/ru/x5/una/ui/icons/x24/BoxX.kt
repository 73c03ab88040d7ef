/*
 * Defines a 24 by 24 vector icon as an extension property on UnaIcons.x24, built from path
 * commands and kept in a private file-level field, plus a private Compose preview that shows it
 * inside the v2 theme. The getter checks the cached field. If it is empty, the getter runs
 * ImageVector.Builder with a single even-odd filled path made of four closed subpaths, stores the
 * result and returns it. Every later read hands back that same ImageVector instance. The KDoc on
 * the preview holds SVG markup whose path data matches the builder's commands.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Lazily built vector, cached after the first access.
private var _boxX: ImageVector? = null

/**
 * Reading this property is the only place the cache is filled, so callers get one shared
 * ImageVector across all reads after the first, not a fresh one per read.
 */
val UnaIcons.x24.BoxX: ImageVector
    get() {
        // Once built, the stored vector is returned without rebuilding. The !! cannot throw here,
        // because the field is only ever assigned a non-null built vector and the check has just
        // passed.
        if (_boxX != null) return _boxX!!
        // Viewport and default size are both 24, so one viewport unit is one dp at default size.
        // The point (12, 1.0022) lands 12dp across and about 1dp down, and drawn at 48dp the same
        // point scales to 24dp and about 2dp.
        _boxX = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxX",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black and the stroke is null, so the stroke width, cap, join and
            // miter values have no visible effect. Under EvenOdd, a spot is filled only where a
            // ray from it crosses an odd number of edges, so an area enclosed by two subpaths at
            // once stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // All commands use absolute coordinates in the 24-unit viewport. Each curveTo
                // draws a cubic Bézier from the current point, giving two control points and then
                // the end point.
                moveTo(12.0f, 1.0022f)
                curveTo(11.4742f, 1.0022f, 10.9577f, 1.14038f, 10.5021f, 1.40289f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.5f, 5.40412f)
                curveTo(3.12945f, 5.61806f, 2.80996f, 5.90818f, 2.56194f, 6.25409f)
                curveTo(2.50226f, 6.31407f, 2.44927f, 6.38266f, 2.4049f, 6.45936f)
                curveTo(2.3668f, 6.52523f, 2.33704f, 6.59364f, 2.31531f, 6.66337f)
                curveTo(2.10878f, 7.07752f, 2.00048f, 7.53466f, 2.0f, 7.99912f)
                // verticalLineTo keeps x and sets only y, so these three steps run from (2,
                // 7.99912) down to (2, 16.0012) along the x = 2 edge.
                verticalLineTo(8.00015f)
                verticalLineTo(16.0001f)
                verticalLineTo(16.0012f)
                curveTo(2.00054f, 16.5273f, 2.13941f, 17.044f, 2.40269f, 17.4994f)
                curveTo(2.66597f, 17.9549f, 3.04439f, 18.3331f, 3.5f, 18.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(10.5f, 22.5962f)
                lineTo(10.5022f, 22.5975f)
                curveTo(10.8195f, 22.7802f, 11.1662f, 22.9027f, 11.5251f, 22.9603f)
                curveTo(11.6664f, 23.0366f, 11.8281f, 23.08f, 12.0f, 23.08f)
                curveTo(12.1719f, 23.08f, 12.3336f, 23.0366f, 12.4749f, 22.9603f)
                curveTo(12.8338f, 22.9027f, 13.1806f, 22.7802f, 13.4978f, 22.5974f)
                lineTo(13.5f, 22.5962f)
                lineTo(15.2461f, 21.5984f)
                curveTo(15.7257f, 21.3244f, 15.8923f, 20.7135f, 15.6182f, 20.234f)
                curveTo(15.3442f, 19.7545f, 14.7334f, 19.5879f, 14.2539f, 19.8619f)
                lineTo(13.0f, 20.5784f)
                verticalLineTo(12.5872f)
                lineTo(20.0f, 8.53791f)
                verticalLineTo(13.0f)
                curveTo(20.0f, 13.5523f, 20.4477f, 14.0f, 21.0f, 14.0f)
                curveTo(21.5523f, 14.0f, 22.0f, 13.5523f, 22.0f, 13.0f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(21.9995f, 7.53666f, 21.8922f, 7.08146f, 21.6874f, 6.66872f)
                curveTo(21.6655f, 6.59715f, 21.6352f, 6.52692f, 21.5961f, 6.45936f)
                curveTo(21.5509f, 6.38115f, 21.4966f, 6.31136f, 21.4355f, 6.25055f)
                curveTo(21.1879f, 5.9062f, 20.8693f, 5.61732f, 20.5f, 5.40411f)
                lineTo(20.4961f, 5.4019f)
                lineTo(13.5f, 1.40412f)
                lineTo(13.4979f, 1.40292f)
                curveTo(13.0424f, 1.14039f, 12.5258f, 1.0022f, 12.0f, 1.0022f)
                // close draws a straight line back to (12, 1.0022), where this first subpath's
                // moveTo began, and ends the outer outline.
                close()
                // Second subpath, a closed region spanning x from 4 to 11. Under the even-odd
                // rule, any part of it lying inside the first outline is left unfilled rather than
                // painted twice.
                moveTo(11.0f, 12.5866f)
                verticalLineTo(20.5784f)
                lineTo(4.5f, 16.8641f)
                lineTo(4.49842f, 16.8632f)
                curveTo(4.34726f, 16.7756f, 4.22169f, 16.6498f, 4.13423f, 16.4985f)
                curveTo(4.04654f, 16.3468f, 4.00026f, 16.1748f, 4.0f, 15.9996f)
                verticalLineTo(8.53733f)
                lineTo(11.0f, 12.5866f)
                close()
                // Third subpath, a closed region spanning y from about 3.0 to 10.85. The even-odd
                // rule treats its overlap with the first outline the same way.
                moveTo(18.9612f, 6.8283f)
                lineTo(12.5039f, 3.13839f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5f, 3.13617f)
                curveTo(12.348f, 3.0484f, 12.1755f, 3.0022f, 12.0f, 3.0022f)
                curveTo(11.8245f, 3.0022f, 11.652f, 3.0484f, 11.5f, 3.13617f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.4961f, 3.13839f)
                lineTo(5.03929f, 6.82801f)
                lineTo(12.0005f, 10.8548f)
                lineTo(18.9612f, 6.8283f)
                close()
                // Fourth subpath, a single outline of straight segments joined by curves. It
                // passes the points (18.5858, 18), (20, 19.4142), (21.4142, 18) and (20, 16.5858),
                // each about 1.414 from (20, 18).
                moveTo(18.7071f, 15.2929f)
                curveTo(18.3166f, 14.9024f, 17.6834f, 14.9024f, 17.2929f, 15.2929f)
                curveTo(16.9024f, 15.6834f, 16.9024f, 16.3166f, 17.2929f, 16.7071f)
                lineTo(18.5858f, 18.0f)
                lineTo(17.2929f, 19.2929f)
                curveTo(16.9024f, 19.6834f, 16.9024f, 20.3166f, 17.2929f, 20.7071f)
                curveTo(17.6834f, 21.0976f, 18.3166f, 21.0976f, 18.7071f, 20.7071f)
                lineTo(20.0f, 19.4142f)
                lineTo(21.2929f, 20.7071f)
                curveTo(21.6834f, 21.0976f, 22.3166f, 21.0976f, 22.7071f, 20.7071f)
                curveTo(23.0976f, 20.3166f, 23.0976f, 19.6834f, 22.7071f, 19.2929f)
                lineTo(21.4142f, 18.0f)
                lineTo(22.7071f, 16.7071f)
                curveTo(23.0976f, 16.3166f, 23.0976f, 15.6834f, 22.7071f, 15.2929f)
                curveTo(22.3166f, 14.9024f, 21.6834f, 14.9024f, 21.2929f, 15.2929f)
                lineTo(20.0f, 16.5858f)
                lineTo(18.7071f, 15.2929f)
                close()
            }
        }.build()
        // The assignment above happens before this return, so the first read and every later read
        // yield the same instance.
        return _boxX!!
    }

/**
 * ```html
 * <svg width="24" height="24" viewBox="0 0 24 24" fill="none" xmlns="http://www.w3.org/2000/svg">
 * <path fill-rule="evenodd" clip-rule="evenodd" d="M12 1.0022C11.4742 1.0022 10.9577 1.14038 10.5021 1.40289L3.50386 5.4019L3.50386 5.4019L3.5 5.40412C3.12945 5.61806 2.80996 5.90818 2.56194 6.25409C2.50226 6.31407 2.44927 6.38266 2.4049 6.45936C2.3668 6.52523 2.33704 6.59364 2.31531 6.66337C2.10878 7.07752 2.00048 7.53466 2 7.99912V8.00015V16.0001V16.0012C2.00054 16.5273 2.13941 17.044 2.40269 17.4994C2.66597 17.9549 3.04439 18.3331 3.5 18.5962L3.50386 18.5984L10.5 22.5962L10.5022 22.5975C10.8195 22.7802 11.1662 22.9027 11.5251 22.9603C11.6664 23.0366 11.8281 23.08 12 23.08C12.1719 23.08 12.3336 23.0366 12.4749 22.9603C12.8338 22.9027 13.1806 22.7802 13.4978 22.5974L13.5 22.5962L15.2461 21.5984C15.7257 21.3244 15.8923 20.7135 15.6182 20.234C15.3442 19.7545 14.7334 19.5879 14.2539 19.8619L13 20.5784V12.5872L20 8.53791V13C20 13.5523 20.4477 14 21 14C21.5523 14 22 13.5523 22 13V8.00015V7.99912C21.9995 7.53666 21.8922 7.08146 21.6874 6.66872C21.6655 6.59715 21.6352 6.52692 21.5961 6.45936C21.5509 6.38115 21.4966 6.31136 21.4355 6.25055C21.1879 5.9062 20.8693 5.61732 20.5 5.40411L20.4961 5.4019L13.5 1.40412L13.4979 1.40292C13.0424 1.14039 12.5258 1.0022 12 1.0022ZM11 12.5866V20.5784L4.5 16.8641L4.49842 16.8632C4.34726 16.7756 4.22169 16.6498 4.13423 16.4985C4.04654 16.3468 4.00026 16.1748 4 15.9996V8.53733L11 12.5866ZM18.9612 6.8283L12.5039 3.13839L12.5 3.13618L12.5 3.13617C12.348 3.0484 12.1755 3.0022 12 3.0022C11.8245 3.0022 11.652 3.0484 11.5 3.13617L11.4961 3.1384L11.4961 3.13839L5.03929 6.82801L12.0005 10.8548L18.9612 6.8283ZM18.7071 15.2929C18.3166 14.9024 17.6834 14.9024 17.2929 15.2929C16.9024 15.6834 16.9024 16.3166 17.2929 16.7071L18.5858 18L17.2929 19.2929C16.9024 19.6834 16.9024 20.3166 17.2929 20.7071C17.6834 21.0976 18.3166 21.0976 18.7071 20.7071L20 19.4142L21.2929 20.7071C21.6834 21.0976 22.3166 21.0976 22.7071 20.7071C23.0976 20.3166 23.0976 19.6834 22.7071 19.2929L21.4142 18L22.7071 16.7071C23.0976 16.3166 23.0976 15.6834 22.7071 15.2929C22.3166 14.9024 21.6834 14.9024 21.2929 15.2929L20 16.5858L18.7071 15.2929Z" fill="black"/>
 * </svg>
 * ```
 */
@Preview
@Composable
private fun IconPreview() {
    // Icon tints with the current LocalContentColor by default, so in this preview the on-screen
    // color comes from the surrounding content color, not the black fill set in the builder.
    UnaThemeV2 {
        // The 8dp padding leaves room around the 24dp icon, giving a preview area of 40dp square
        // when nothing else constrains it.
        Box(modifier = Modifier.padding(8.dp)) {
            // A null contentDescription marks the icon as decorative, so accessibility services do
            // not announce it.
            Icon(UnaIcons.x24.BoxX, contentDescription = null)
        }
    }
}
