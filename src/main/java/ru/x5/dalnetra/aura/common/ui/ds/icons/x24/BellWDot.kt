/*
 * Builds a bell icon with a round badge at its upper right as a Compose ImageVector. The getter
 * builds the vector only while the file-private field is still null, stores it there, and returns
 * that same instance on every later read. It draws two filled paths in order: first the bell
 * outline with its clapper, then the badge circle beside a bite cut into the bell's outline.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.BellWDot: ImageVector
    get() {
        if (_BellWDot != null) {
            return _BellWDot!!
        }
        // A 25-unit viewport at 25 dp keeps one path unit per dp at the default size and leaves
        // room for the badge, whose circle reaches x = 25.
        _BellWDot = Builder(name = "Medium.BellWDot", defaultWidth = 25.0.dp, defaultHeight =
                25.0.dp, viewportWidth = 25.0f, viewportHeight = 25.0f).apply {
            // Even-odd filling turns the third contour, which lies inside the first, into a hole,
            // so the bell shows as an outline two units wide; the clapper contour lies outside
            // both and stays solid.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer edge runs from the right shoulder up to (15.057, 4.836) before the top
                // knob, cutting a concave bite whose ends lie about 6 units from the badge center,
                // leaving a gap of about 2 around its radius-4 circle.
                moveTo(17.943f, 9.167f)
                curveTo(16.407f, 8.256f, 15.313f, 6.68f, 15.057f, 4.836f)
                curveTo(14.927f, 4.759f, 14.793f, 4.686f, 14.657f, 4.619f)
                curveTo(14.64f, 4.578f, 14.62f, 4.539f, 14.598f, 4.5f)
                curveTo(14.335f, 4.044f, 13.956f, 3.665f, 13.5f, 3.402f)
                curveTo(13.044f, 3.139f, 12.527f, 3.0f, 12.0f, 3.0f)
                curveTo(11.473f, 3.0f, 10.956f, 3.139f, 10.5f, 3.402f)
                curveTo(10.044f, 3.665f, 9.665f, 4.044f, 9.402f, 4.5f)
                curveTo(9.38f, 4.539f, 9.36f, 4.578f, 9.343f, 4.619f)
                curveTo(7.362f, 5.599f, 6.0f, 7.64f, 6.0f, 10.0f)
                verticalLineTo(12.547f)
                curveTo(6.0f, 13.488f, 5.582f, 14.38f, 4.86f, 14.982f)
                lineTo(3.85f, 15.823f)
                curveTo(3.311f, 16.272f, 3.0f, 16.937f, 3.0f, 17.638f)
                curveTo(3.0f, 18.942f, 4.058f, 20.0f, 5.362f, 20.0f)
                horizontalLineTo(18.638f)
                curveTo(19.942f, 20.0f, 21.0f, 18.942f, 21.0f, 17.638f)
                curveTo(21.0f, 16.937f, 20.689f, 16.272f, 20.15f, 15.823f)
                lineTo(19.14f, 14.982f)
                curveTo(18.418f, 14.38f, 18.0f, 13.488f, 18.0f, 12.547f)
                verticalLineTo(10.0f)
                curveTo(18.0f, 9.717f, 17.98f, 9.439f, 17.943f, 9.167f)
                close()
                // Clapper: a flat top at y = 21 from x = 9 to 15, with a rounded bottom reaching y
                // = 23.
                moveTo(9.0f, 21.0f)
                curveTo(9.599f, 22.196f, 10.718f, 23.0f, 12.0f, 23.0f)
                curveTo(13.282f, 23.0f, 14.401f, 22.196f, 15.0f, 21.0f)
                horizontalLineTo(9.0f)
                close()
                moveTo(12.0f, 6.0f)
                curveTo(9.791f, 6.0f, 8.0f, 7.791f, 8.0f, 10.0f)
                verticalLineTo(12.547f)
                curveTo(8.0f, 14.081f, 7.319f, 15.536f, 6.14f, 16.518f)
                lineTo(5.13f, 17.36f)
                curveTo(5.048f, 17.429f, 5.0f, 17.531f, 5.0f, 17.638f)
                curveTo(5.0f, 17.838f, 5.162f, 18.0f, 5.362f, 18.0f)
                horizontalLineTo(18.638f)
                curveTo(18.838f, 18.0f, 19.0f, 17.838f, 19.0f, 17.638f)
                curveTo(19.0f, 17.531f, 18.952f, 17.429f, 18.87f, 17.36f)
                lineTo(17.86f, 16.518f)
                curveTo(16.681f, 15.536f, 16.0f, 14.081f, 16.0f, 12.547f)
                verticalLineTo(10.0f)
                curveTo(16.0f, 7.791f, 14.209f, 6.0f, 12.0f, 6.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFE6341C)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Circle of radius 4 centered at (21, 4.004): the relative move reaches its left
                // edge (17, 4.004), one arc goes 8 units right to (25, 4.004) and the other comes
                // back, each a half circle since its ends are a diameter apart.
                moveTo(21.0f, 4.004f)
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 8.0f,
                        0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -8.0f,
                        0.0f)
            }
        }
        .build()
        return _BellWDot!!
    }

private var _BellWDot: ImageVector? = null
