/*
 * Builds a 24 by 24 dp vector icon of a paper roll once, on first access, and exposes it as an
 * extension property on UnaIcons.x24. The getter checks a file-private cache field, fills it from
 * an ImageVector.Builder with a single even-odd path when empty, and returns the stored instance.
 * A private preview function renders the icon inside UnaThemeV2 for the IDE preview pane.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Lazily built getter: the first read builds the vector and stores it in _paperRoll, and every
 * later read returns that same ImageVector without rebuilding.
 */
public val UnaIcons.x24.PaperRoll: ImageVector
    get() {
        // Cache hit returns the stored instance; the null check is what keeps the path data below
        // from being rebuilt on every recomposition that reads the property.
        if (_paperRoll != null) {
            return _paperRoll!!
        }
        // Viewport equals the 24 dp default size, so one path unit maps to one dp at the default
        // size and all coordinates below fall within 0 to 24.
        _paperRoll = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PaperRoll", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Solid opaque black fill with no stroke, so the stroke settings here have no visible
            // effect; EvenOdd makes each nested subpath below flip between filled and empty, which
            // is how the inner outlines become cut-outs.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Outer silhouette spanning x 3 to 21 from y 2 down to about 24: rounded top and
                // bottom edges joined by straight sides at x 3 and x 21, plus a tab that drops
                // from (6, 21.06) to y 23 and returns to about (12.19, 22).
                moveTo(12.0f, 2.0f)
                curveTo(9.70269f, 2.0f, 7.57833f, 2.34749f, 5.99202f, 2.94235f)
                curveTo(5.20256f, 3.2384f, 4.49422f, 3.61504f, 3.96527f, 4.08401f)
                curveTo(3.43749f, 4.55194f, 3.0f, 5.19711f, 3.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(3.0f, 18.8029f, 3.43749f, 19.4481f, 3.96527f, 19.916f)
                curveTo(4.49422f, 20.385f, 5.20256f, 20.7616f, 5.99202f, 21.0576f)
                lineTo(6.0f, 21.0606f)
                verticalLineTo(23.0f)
                curveTo(6.0f, 23.3318f, 6.1646f, 23.642f, 6.43937f, 23.8281f)
                curveTo(6.71414f, 24.0141f, 7.0633f, 24.0517f, 7.37139f, 23.9285f)
                lineTo(12.1947f, 21.9992f)
                curveTo(13.2273f, 21.9901f, 14.2508f, 21.9096f, 15.215f, 21.7598f)
                curveTo(16.2378f, 21.6009f, 17.1882f, 21.3651f, 18.008f, 21.0576f)
                curveTo(18.3591f, 20.926f, 18.6922f, 20.779f, 19.0f, 20.6158f)
                verticalLineTo(20.6162f)
                curveTo(19.3893f, 20.4101f, 19.7399f, 20.1774f, 20.0347f, 19.916f)
                curveTo(20.5625f, 19.4481f, 21.0f, 18.8029f, 21.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(21.0f, 5.19711f, 20.5625f, 4.55194f, 20.0347f, 4.08401f)
                curveTo(19.5058f, 3.61504f, 18.7974f, 3.2384f, 18.008f, 2.94235f)
                curveTo(16.4217f, 2.34749f, 14.2973f, 2.0f, 12.0f, 2.0f)
                close()
                // Right-hand inner region from x 19 back across to x 8; it lies inside the outer
                // outline, so even-odd leaves it unfilled.
                moveTo(19.0f, 18.0f)
                verticalLineTo(8.61619f)
                curveTo(18.6909f, 8.77981f, 18.3574f, 8.92662f, 18.008f, 9.05765f)
                curveTo(16.4666f, 9.63567f, 14.4171f, 9.98013f, 12.1947f, 9.99917f)
                lineTo(8.0f, 11.677f)
                lineTo(8.0f, 21.523f)
                lineTo(11.6078f, 20.0799f)
                curveTo(11.6715f, 20.0526f, 11.7387f, 20.0319f, 11.8085f, 20.0183f)
                curveTo(11.8798f, 20.0043f, 11.9515f, 19.9984f, 12.0224f, 20.0f)
                curveTo(13.0174f, 19.9989f, 13.9983f, 19.9248f, 14.908f, 19.7835f)
                curveTo(15.8263f, 19.6408f, 16.6398f, 19.4347f, 17.3057f, 19.185f)
                curveTo(17.9804f, 18.932f, 18.444f, 18.6565f, 18.7199f, 18.4067f)
                curveTo(18.9944f, 18.1582f, 19.0f, 18.0173f, 19.0f, 18.0f)
                close()
                // Narrow left-hand region between x 5 and about 7.84, also nested once inside the
                // outer outline and therefore left empty.
                moveTo(6.0f, 11.0f)
                lineTo(6.0f, 18.882f)
                curveTo(5.69609f, 18.7266f, 5.46103f, 18.5693f, 5.29209f, 18.4195f)
                curveTo(5.01022f, 18.1696f, 5.0f, 18.0255f, 5.0f, 18.0f)
                verticalLineTo(8.61619f)
                curveTo(5.3091f, 8.77981f, 5.64262f, 8.92662f, 5.99202f, 9.05765f)
                curveTo(6.54724f, 9.26586f, 7.16837f, 9.44376f, 7.83976f, 9.58706f)
                lineTo(6.62861f, 10.0715f)
                curveTo(6.24895f, 10.2234f, 6.0f, 10.5911f, 6.0f, 11.0f)
                close()
                // Top ellipse-like ring from x 5 to 19 and y 4 to 8, cut out of the outer fill as
                // the opening at the top.
                moveTo(11.9772f, 7.99999f)
                curveTo(11.9922f, 7.99965f, 12.0072f, 7.99965f, 12.0222f, 7.99999f)
                curveTo(14.134f, 7.99774f, 16.0012f, 7.6742f, 17.3057f, 7.18499f)
                curveTo(17.964f, 6.93815f, 18.4272f, 6.66834f, 18.7079f, 6.41948f)
                curveTo(18.9898f, 6.16958f, 19.0f, 6.02553f, 19.0f, 6.0f)
                curveTo(19.0f, 5.97447f, 18.9898f, 5.83042f, 18.7079f, 5.58052f)
                curveTo(18.4272f, 5.33166f, 17.964f, 5.06185f, 17.3057f, 4.81501f)
                curveTo(15.9966f, 4.32409f, 14.121f, 4.0f, 12.0f, 4.0f)
                curveTo(9.87903f, 4.0f, 8.0034f, 4.32409f, 6.69427f, 4.81501f)
                curveTo(6.03602f, 5.06185f, 5.57279f, 5.33166f, 5.29209f, 5.58052f)
                curveTo(5.01022f, 5.83042f, 5.0f, 5.97447f, 5.0f, 6.0f)
                curveTo(5.0f, 6.02553f, 5.01022f, 6.16958f, 5.29209f, 6.41948f)
                curveTo(5.57279f, 6.66834f, 6.03602f, 6.93815f, 6.69427f, 7.18499f)
                curveTo(7.99871f, 7.67416f, 9.86561f, 7.99768f, 11.9772f, 7.99999f)
                close()
                // Small ellipse centred at (12, 6) with radii 3 and 1; a point inside it crosses
                // three subpaths (outer, top ring, this one), an odd count, so it is filled again
                // inside the hole.
                moveTo(12.0f, 7.0f)
                curveTo(13.6569f, 7.0f, 15.0f, 6.55228f, 15.0f, 6.0f)
                curveTo(15.0f, 5.44772f, 13.6569f, 5.0f, 12.0f, 5.0f)
                curveTo(10.3431f, 5.0f, 9.0f, 5.44772f, 9.0f, 6.0f)
                curveTo(9.0f, 6.55228f, 10.3431f, 7.0f, 12.0f, 7.0f)
                close()
            }
        }
            .build()
        // The field was assigned just above, so this non-null assertion always has a value to
        // return.
        return _paperRoll!!
    }

/**
 * Design-time preview only; contentDescription is null, so the image is shown as decorative with
 * no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.PaperRoll,
            contentDescription = null,
        )
    }
}

/**
 * Backing cache for PaperRoll, null until the getter first runs; private to this file, so only the
 * getter above assigns it.
 */
private var _paperRoll: ImageVector? = null
