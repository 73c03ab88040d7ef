/*
 * Builds a second lazily created 24 by 24 vector icon on HaloIcons.X24 and caches it in its own
 * private field. It follows the same check, build, store and return sequence. Its single black
 * path uses the even-odd fill rule. It combines two shapes: an outline of a capped body, drawn as
 * a band instead of a solid shape with a cut-out, and a separate disc at the lower right with a
 * mark cut out of it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.CassWarning: ImageVector
        get() {
                // Once the field is set, every later access returns the stored instance without
                // rebuilding.
                if (_CassWarning != null) {
                        return _CassWarning!!
                }
                _CassWarning = Builder(name = "Medium.CassWarning", defaultWidth = 24.dp,
                        defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight =
                        24.0f).apply {
                        // The fill is unstroked and black. Under EvenOdd, a subpath that stands
                        // alone is painted, and one nested inside another becomes a hole.
                        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                                pathFillType = EvenOdd) {
                                // Outline band: it traces the cap and stem, the body's left slope,
                                // and the base only as far as x 8. It turns back through rounded
                                // ends centred at (8, 21), (7, 17) and (18, 9), so the right side
                                // and bottom right stay open. At y 17 the band ends by x 8 while
                                // the disc's left edge is at x 10, so the two shapes do not
                                // overlap.
                                moveTo(13.0f, 2.0f)
                                curveTo(11.895f, 2.0f, 11.0f, 2.895f, 11.0f, 4.0f)
                                verticalLineTo(5.0f)
                                curveTo(11.0f, 6.105f, 11.895f, 7.0f, 13.0f, 7.0f)
                                horizontalLineTo(14.0f)
                                verticalLineTo(8.0f)
                                horizontalLineTo(6.781f)
                                curveTo(5.863f, 8.0f, 5.063f, 8.625f, 4.84f, 9.515f)
                                lineTo(3.175f, 16.178f)
                                curveTo(2.482f, 16.492f, 2.0f, 17.19f, 2.0f, 18.0f)
                                verticalLineTo(20.0f)
                                curveTo(2.0f, 21.104f, 2.895f, 22.0f, 4.0f, 22.0f)
                                horizontalLineTo(8.0f)
                                curveTo(8.552f, 22.0f, 9.0f, 21.552f, 9.0f, 21.0f)
                                curveTo(9.0f, 20.448f, 8.552f, 20.0f, 8.0f, 20.0f)
                                horizontalLineTo(4.0f)
                                verticalLineTo(18.0f)
                                horizontalLineTo(7.0f)
                                curveTo(7.552f, 18.0f, 8.0f, 17.552f, 8.0f, 17.0f)
                                curveTo(8.0f, 16.448f, 7.552f, 16.0f, 7.0f, 16.0f)
                                horizontalLineTo(5.281f)
                                lineTo(6.781f, 10.0f)
                                lineTo(18.0f, 10.0f)
                                curveTo(18.552f, 10.0f, 19.0f, 9.552f, 19.0f, 9.0f)
                                curveTo(19.0f, 8.448f, 18.552f, 8.0f, 18.0f, 8.0f)
                                horizontalLineTo(16.0f)
                                verticalLineTo(7.0f)
                                horizontalLineTo(17.0f)
                                curveTo(18.105f, 7.0f, 19.0f, 6.105f, 19.0f, 5.0f)
                                verticalLineTo(4.0f)
                                curveTo(19.0f, 2.895f, 18.105f, 2.0f, 17.0f, 2.0f)
                                horizontalLineTo(13.0f)
                                close()
                                // Slot x 13..17, y 4..5 lies inside the cap band, so even-odd
                                // leaves it unpainted.
                                moveTo(13.0f, 4.0f)
                                horizontalLineTo(17.0f)
                                verticalLineTo(5.0f)
                                horizontalLineTo(13.0f)
                                verticalLineTo(4.0f)
                                close()
                                // This disc is centred at (16, 17) with radius 6. It is drawn as
                                // four curves whose control offset of 3.314 is about 0.552 times
                                // the radius, and since it stands alone it is painted.
                                moveTo(16.0f, 23.0f)
                                curveTo(19.314f, 23.0f, 22.0f, 20.314f, 22.0f, 17.0f)
                                curveTo(22.0f, 13.686f, 19.314f, 11.0f, 16.0f, 11.0f)
                                curveTo(12.686f, 11.0f, 10.0f, 13.686f, 10.0f, 17.0f)
                                curveTo(10.0f, 20.314f, 12.686f, 23.0f, 16.0f, 23.0f)
                                close()
                                // Dot of radius 1 centred at (16, 20) inside the disc, so it is
                                // cut out.
                                moveTo(16.0f, 21.0f)
                                curveTo(16.552f, 21.0f, 17.0f, 20.552f, 17.0f, 20.0f)
                                curveTo(17.0f, 19.448f, 16.552f, 19.0f, 16.0f, 19.0f)
                                curveTo(15.448f, 19.0f, 15.0f, 19.448f, 15.0f, 20.0f)
                                curveTo(15.0f, 20.552f, 15.448f, 21.0f, 16.0f, 21.0f)
                                close()
                                // Rounded bar x 15..17 from y 13 to 18, also inside the disc and
                                // cut out. Together with the dot it leaves a 1-unit painted gap
                                // between y 18 and y 19.
                                moveTo(16.0f, 13.0f)
                                curveTo(16.552f, 13.0f, 17.0f, 13.448f, 17.0f, 14.0f)
                                verticalLineTo(17.0f)
                                curveTo(17.0f, 17.552f, 16.552f, 18.0f, 16.0f, 18.0f)
                                curveTo(15.448f, 18.0f, 15.0f, 17.552f, 15.0f, 17.0f)
                                verticalLineTo(14.0f)
                                curveTo(15.0f, 13.448f, 15.448f, 13.0f, 16.0f, 13.0f)
                                close()
                        }
                }
                        .build()
                return _CassWarning!!
        }

/**
 * Starts null; the getter fills it on first access and returns it afterwards.
 */
private var _CassWarning: ImageVector? = null
