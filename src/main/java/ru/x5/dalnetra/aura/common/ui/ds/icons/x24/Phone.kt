/*
 * Provides the 24 dp Phone icon as an ImageVector on HaloIcons.X24, built lazily. The getter
 * returns the cached _phone when it is set. Otherwise it builds one black path from two closed
 * subpaths, an inner outline and an outer outline, then stores the result and returns it. Even-odd
 * fill cuts the inner outline out of the outer one, which leaves an outlined handset.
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

public val HaloIcons.X24.Phone: ImageVector
    get() {
        // Once the field is set, it is returned as is, and the builder below is not run again.
        if (_phone != null) {
            return _phone!!
        }
        _phone = Builder(name = "Medium.Phone", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill turns the first subpath into a hole inside the second; with NonZero
            // fill, the result would depend on the winding direction of the two subpaths.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The inner outline is the hole, so its points sit a little inside the matching
                // points of the outer outline.
                moveTo(17.788f, 4.192f)
                curveTo(17.325f, 3.855f, 16.674f, 3.974f, 16.361f, 4.455f)
                lineTo(15.058f, 6.456f)
                lineTo(16.355f, 7.277f)
                lineTo(16.887f, 7.615f)
                lineTo(16.812f, 8.241f)
                curveTo(16.529f, 10.609f, 15.027f, 12.639f, 13.422f, 14.165f)
                curveTo(11.801f, 15.706f, 9.949f, 16.854f, 8.714f, 17.451f)
                lineTo(8.014f, 17.789f)
                lineTo(7.513f, 17.194f)
                lineTo(6.187f, 15.617f)
                lineTo(4.439f, 16.803f)
                curveTo(3.956f, 17.131f, 3.855f, 17.801f, 4.22f, 18.256f)
                lineTo(5.694f, 20.094f)
                curveTo(10.773f, 19.27f, 14.255f, 16.612f, 16.412f, 13.607f)
                curveTo(18.58f, 10.587f, 19.37f, 7.277f, 19.145f, 5.182f)
                lineTo(17.788f, 4.192f)
                close()
                // The outer outline starts at (14.685, 3.363) and returns there through lineTo
                // before close.
                moveTo(14.685f, 3.363f)
                curveTo(15.623f, 1.922f, 17.578f, 1.563f, 18.967f, 2.577f)
                lineTo(20.341f, 3.579f)
                curveTo(20.744f, 3.873f, 21.06f, 4.335f, 21.126f, 4.901f)
                curveTo(21.438f, 7.584f, 20.451f, 11.411f, 18.037f, 14.774f)
                curveTo(15.597f, 18.172f, 11.658f, 21.158f, 5.994f, 22.072f)
                curveTo(5.282f, 22.187f, 4.576f, 21.898f, 4.139f, 21.353f)
                lineTo(2.659f, 19.507f)
                curveTo(1.564f, 18.141f, 1.867f, 16.131f, 3.316f, 15.148f)
                // The path steps to (3.878, 15.975) and straight back, a segment that encloses no
                // area and leaves the fill unchanged; the step to (6.953, 14.974) works the same
                // way.
                lineTo(3.878f, 15.975f)
                lineTo(3.316f, 15.148f)
                lineTo(5.065f, 13.962f)
                curveTo(5.913f, 13.387f, 7.059f, 13.546f, 7.718f, 14.33f)
                lineTo(6.953f, 14.974f)
                lineTo(7.718f, 14.33f)
                lineTo(8.527f, 15.292f)
                curveTo(9.558f, 14.717f, 10.874f, 13.828f, 12.044f, 12.715f)
                curveTo(13.335f, 11.488f, 14.353f, 10.081f, 14.716f, 8.607f)
                lineTo(13.987f, 8.145f)
                curveTo(13.046f, 7.549f, 12.774f, 6.298f, 13.382f, 5.364f)
                lineTo(14.685f, 3.363f)
                close()
            }
        }
                .build()
        // The non-null assertion holds because _phone was assigned just above.
        return _phone!!
    }

/**
 * Holds the built vector and stays null until Phone is first read.
 */
private var _phone: ImageVector? = null
