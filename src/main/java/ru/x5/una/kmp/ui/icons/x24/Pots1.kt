/*
 * Defines Pots1 as a lazily built 24 by 24 dp vector icon on UnaIcons.x24. The getter builds the
 * ImageVector on first read, stores it in a file-private field and hands back that same instance
 * on every later read. The image is one opaque black path filled with the even-odd rule and made
 * of five closed subpaths, so a subpath lying inside another filled subpath becomes a hole instead
 * of adding more fill.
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
 * Cache for the built icon. Only the getter below sets it and nothing clears it, so once non-null
 * it stays the same instance.
 */
private var _pots1: ImageVector? = null
public val UnaIcons.x24.Pots1: ImageVector
    get() {
        // Fast path: after the first build the cached vector is returned without touching the
        // Builder again.
        if (_pots1 != null) {
            return _pots1!!
        }
        // Default size and viewport are both 24, so one path unit equals one dp at default size.
        // Every coordinate below lies between 2 and 22.
        _pots1 = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pots1", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so the stroke arguments have no visible effect and only the fill
            // draws. EvenOdd leaves a point empty when two subpaths cover it, which is how the
            // second and last subpaths cut holes.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // First subpath: a band with radius-1 rounded corners whose outer edge spans x 2
                // to 15 and y 2 to 21, with the inner edge at x 4 and y 7. Control offsets such as
                // 0.44772 (1 minus 0.55228) are the usual cubic approximation of a quarter circle.
                moveTo(5.0f, 2.0f)
                curveTo(4.44772f, 2.0f, 4.0f, 2.44772f, 4.0f, 3.0f)
                verticalLineTo(5.17071f)
                curveTo(2.83481f, 5.58254f, 2.0f, 6.69378f, 2.0f, 8.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 19.6569f, 3.34315f, 21.0f, 5.0f, 21.0f)
                horizontalLineTo(7.5f)
                // Two quarter curves make a radius-1 cap that turns the bottom edge at x 7.5 back
                // from y 21 to y 19.
                curveTo(8.05228f, 21.0f, 8.5f, 20.5523f, 8.5f, 20.0f)
                curveTo(8.5f, 19.4477f, 8.05228f, 19.0f, 7.5f, 19.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 19.0f, 4.0f, 18.5523f, 4.0f, 18.0f)
                verticalLineTo(8.0f)
                curveTo(4.0f, 7.44772f, 4.44772f, 7.0f, 5.0f, 7.0f)
                horizontalLineTo(12.0f)
                curveTo(12.5523f, 7.0f, 13.0f, 7.44772f, 13.0f, 8.0f)
                verticalLineTo(8.33333f)
                // A half circle from x 13 to 15 closes the right arm at y 8.33 before the edge
                // climbs back to y 5.17.
                curveTo(13.0f, 8.88562f, 13.4477f, 9.33333f, 14.0f, 9.33333f)
                curveTo(14.5523f, 9.33333f, 15.0f, 8.88562f, 15.0f, 8.33333f)
                verticalLineTo(8.0f)
                curveTo(15.0f, 6.69378f, 14.1652f, 5.58254f, 13.0f, 5.17071f)
                verticalLineTo(3.0f)
                curveTo(13.0f, 2.44772f, 12.5523f, 2.0f, 12.0f, 2.0f)
                horizontalLineTo(5.0f)
                close()
                // Second subpath: the rectangle x 6 to 11, y 4 to 5 lies inside the band's filled
                // top, so even-odd leaves it unfilled.
                moveTo(11.0f, 5.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(11.0f)
                close()
                // Third subpath: a separate capsule 2 units wide, centred on x 6 from y 8 to 15,
                // with radius-1 ends.
                moveTo(6.0f, 8.0f)
                curveTo(6.55228f, 8.0f, 7.0f, 8.44772f, 7.0f, 9.0f)
                verticalLineTo(14.0f)
                curveTo(7.0f, 14.5523f, 6.55228f, 15.0f, 6.0f, 15.0f)
                curveTo(5.44772f, 15.0f, 5.0f, 14.5523f, 5.0f, 14.0f)
                lineTo(5.0f, 9.0f)
                curveTo(5.0f, 8.44772f, 5.44772f, 8.0f, 6.0f, 8.0f)
                close()
                // Fourth subpath: a thin arm runs from near (10, 12) to a rounded tip near (20.3,
                // 8.4). The outline then forms a body from y 11 to 22 with sides at x 11 and 21,
                // and rounded ledges reaching x 10 and 22 at y 11 to 13 and y 20 to 22.
                moveTo(10.0001f, 12.0132f)
                lineTo(10.0f, 12.0f)
                curveTo(10.0f, 11.456f, 10.4344f, 11.0134f, 10.9753f, 11.0003f)
                lineTo(10.9799f, 11.0002f)
                lineTo(11.0056f, 10.9993f)
                curveTo(11.0291f, 10.9985f, 11.0649f, 10.9972f, 11.1118f, 10.9952f)
                curveTo(11.2058f, 10.9911f, 11.344f, 10.9843f, 11.5168f, 10.9733f)
                curveTo(11.8631f, 10.9514f, 12.3449f, 10.913f, 12.885f, 10.8475f)
                curveTo(13.9952f, 10.7129f, 15.2401f, 10.4762f, 16.0844f, 10.0904f)
                curveTo(16.63f, 9.84117f, 17.3136f, 9.39044f, 17.894f, 8.97042f)
                curveTo(18.1766f, 8.76595f, 18.4213f, 8.57864f, 18.5951f, 8.44267f)
                curveTo(18.6818f, 8.37481f, 18.7504f, 8.32006f, 18.7968f, 8.28276f)
                lineTo(18.8491f, 8.24051f)
                lineTo(18.8616f, 8.23027f)
                lineTo(18.8643f, 8.22806f)
                lineTo(18.8646f, 8.22784f)
                lineTo(18.8647f, 8.22776f)
                curveTo(19.2911f, 7.87691f, 19.9212f, 7.93815f, 20.2722f, 8.36456f)
                curveTo(20.6231f, 8.79101f, 20.5619f, 9.42121f, 20.1354f, 9.77215f)
                lineTo(19.5f, 9.0f)
                curveTo(20.1354f, 9.77215f, 20.1354f, 9.77221f, 20.1353f, 9.77227f)
                lineTo(20.1351f, 9.77242f)
                lineTo(20.1346f, 9.77282f)
                lineTo(20.1332f, 9.774f)
                lineTo(20.1285f, 9.77788f)
                lineTo(20.1117f, 9.79155f)
                lineTo(20.0504f, 9.84111f)
                curveTo(19.9978f, 9.88347f, 19.9221f, 9.94383f, 19.8276f, 10.0178f)
                curveTo(19.639f, 10.1654f, 19.3738f, 10.3683f, 19.0665f, 10.5907f)
                curveTo(18.8881f, 10.7198f, 18.6905f, 10.8591f, 18.4815f, 11.0f)
                // The arm's lower edge meets y 11 at x 18.48 and runs right to the ledge's
                // radius-1 end at x 22.
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 11.0f, 22.0f, 11.4477f, 22.0f, 12.0f)
                curveTo(22.0f, 12.5523f, 21.5523f, 13.0f, 21.0f, 13.0f)
                horizontalLineTo(20.8293f)
                // Short curves between x 20.83 and 21, mirrored on the left at x 11.17, round the
                // body's corners where it leaves each ledge.
                curveTo(20.9398f, 13.3128f, 21.0f, 13.6494f, 21.0f, 14.0f)
                verticalLineTo(15.0f)
                verticalLineTo(18.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 19.3506f, 20.9398f, 19.6872f, 20.8293f, 20.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 20.0f, 22.0f, 20.4477f, 22.0f, 21.0f)
                curveTo(22.0f, 21.5523f, 21.5523f, 22.0f, 21.0f, 22.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(11.0f)
                curveTo(10.4477f, 22.0f, 10.0f, 21.5523f, 10.0f, 21.0f)
                curveTo(10.0f, 20.4477f, 10.4477f, 20.0f, 11.0f, 20.0f)
                horizontalLineTo(11.1707f)
                curveTo(11.0602f, 19.6872f, 11.0f, 19.3506f, 11.0f, 19.0f)
                verticalLineTo(14.0f)
                curveTo(11.0f, 13.6494f, 11.0602f, 13.3128f, 11.1707f, 13.0f)
                horizontalLineTo(11.0032f)
                horizontalLineTo(11.0f)
                curveTo(10.8882f, 13.0f, 10.7806f, 12.9816f, 10.6802f, 12.9478f)
                curveTo(10.2887f, 12.8157f, 10.0057f, 12.4479f, 10.0001f, 12.0132f)
                close()
                // Fifth subpath: a radius-1 rounded rectangle from x 13 to 19 and y 13 to 20 lies
                // inside the fourth body. Even-odd turns it into a hole and leaves walls 2 units
                // thick on every side.
                moveTo(19.0f, 19.0f)
                curveTo(19.0f, 19.5523f, 18.5523f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 20.0f, 13.0f, 19.5523f, 13.0f, 19.0f)
                verticalLineTo(14.0f)
                curveTo(13.0f, 13.4477f, 13.4477f, 13.0f, 14.0f, 13.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 13.0f, 19.0f, 13.4477f, 19.0f, 14.0f)
                // Two radius-1 half circles centred at (19, 15) and (19, 18) push the hole's right
                // edge in to x 18, so those bumps stay filled as part of the right wall.
                curveTo(18.4477f, 14.0f, 18.0f, 14.4477f, 18.0f, 15.0f)
                curveTo(18.0f, 15.5523f, 18.4477f, 16.0f, 19.0f, 16.0f)
                verticalLineTo(17.0f)
                curveTo(18.4477f, 17.0f, 18.0f, 17.4477f, 18.0f, 18.0f)
                curveTo(18.0f, 18.5523f, 18.4477f, 19.0f, 19.0f, 19.0f)
                close()
            }
        }
        .build()
        // The field was set just above and nothing clears it, so this non-null read holds and
        // every later call takes the early return.
        return _pots1!!
    }
