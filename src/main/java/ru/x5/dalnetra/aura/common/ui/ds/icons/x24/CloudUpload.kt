/*
 * Builds a 24 by 24 black vector icon on first read and caches it in a private file-level field,
 * which later reads return unchanged. The icon's single filled path has two closed subpaths: a
 * curved band with rounded ends and a separate upward arrow. Each `close()` ends one subpath
 * before the next `moveTo`, so the even-odd fill treats them as separate shapes.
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

/**
 * The receiver serves only as a namespace for the property and is never read, so the
 * unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
val HaloIcons.X24.CloudUpload: ImageVector
    get() {
        // Cache hit: once the field holds a vector, the builder below is skipped and the same
        // instance is returned on every later read.
        if (_CloudUpload != null) {
            return _CloudUpload!!
        }
        // The default size is 24 dp and the viewport is 24 units, so one path unit maps to one dp
        // at default size. A caller drawing the icon at 48 dp scales each unit to 2 dp.
        _CloudUpload = ImageVector.Builder(
            name = "Medium.CloudUpload",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path is fill only: the stroke is null and its width is 0, so the stroke settings
            // have no visible effect and the shape's thickness comes entirely from the outline
            // geometry.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is one closed loop that runs out along the outer edge and back along the
                // inner edge, so the filled area is the 2-unit-thick band between them, not an
                // enclosed interior.
                moveTo(6.247f, 3.647f)
                curveTo(7.539f, 3.112f, 8.942f, 2.904f, 10.333f, 3.041f)
                curveTo(11.724f, 3.178f, 13.06f, 3.656f, 14.222f, 4.433f)
                curveTo(15.385f, 5.209f, 16.337f, 6.26f, 16.996f, 7.493f)
                curveTo(17.255f, 7.976f, 17.465f, 8.482f, 17.625f, 9.001f)
                curveTo(18.791f, 9.028f, 19.921f, 9.425f, 20.848f, 10.137f)
                curveTo(21.809f, 10.874f, 22.499f, 11.907f, 22.813f, 13.076f)
                curveTo(23.126f, 14.246f, 23.045f, 15.486f, 22.581f, 16.605f)
                curveTo(22.118f, 17.723f, 21.299f, 18.658f, 20.25f, 19.263f)
                // These two curves turn the band around. (20.25, 19.263) and (19.25, 17.531) are 2
                // units apart and meet at (19.75, 18.397), giving a rounded end of radius 1.
                curveTo(19.772f, 19.539f, 19.16f, 19.375f, 18.884f, 18.897f)
                curveTo(18.608f, 18.419f, 18.772f, 17.807f, 19.25f, 17.531f)
                curveTo(19.917f, 17.146f, 20.439f, 16.551f, 20.734f, 15.839f)
                curveTo(21.028f, 15.128f, 21.08f, 14.338f, 20.881f, 13.594f)
                curveTo(20.681f, 12.85f, 20.242f, 12.192f, 19.631f, 11.723f)
                curveTo(19.149f, 11.354f, 18.583f, 11.118f, 17.987f, 11.034f)
                // The other end of the band gets the same rounding: (18, 11.5) through (17, 12.5)
                // to (16, 11.5) is a half circle of radius 1 centred on (17, 11.5).
                curveTo(17.996f, 11.189f, 18f, 11.344f, 18f, 11.5f)
                curveTo(18f, 12.052f, 17.552f, 12.5f, 17f, 12.5f)
                curveTo(16.448f, 12.5f, 16f, 12.052f, 16f, 11.5f)
                curveTo(16f, 10.431f, 15.736f, 9.379f, 15.233f, 8.436f)
                curveTo(14.729f, 7.493f, 14f, 6.689f, 13.111f, 6.095f)
                curveTo(12.222f, 5.502f, 11.201f, 5.136f, 10.137f, 5.031f)
                curveTo(9.073f, 4.927f, 8f, 5.086f, 7.013f, 5.495f)
                curveTo(6.025f, 5.904f, 5.154f, 6.55f, 4.475f, 7.376f)
                curveTo(3.797f, 8.203f, 3.333f, 9.184f, 3.125f, 10.232f)
                curveTo(2.916f, 11.28f, 2.97f, 12.364f, 3.28f, 13.387f)
                curveTo(3.59f, 14.41f, 4.148f, 15.34f, 4.904f, 16.096f)
                // This is the third rounded end, joining (4.904, 16.096) to (3.49, 17.51). Those
                // points lie 2 units apart, so the radius is 1 about (4.197, 16.803), matching the
                // band's thickness.
                curveTo(5.294f, 16.487f, 5.294f, 17.12f, 4.904f, 17.51f)
                curveTo(4.513f, 17.901f, 3.88f, 17.901f, 3.49f, 17.51f)
                curveTo(2.501f, 16.522f, 1.772f, 15.305f, 1.366f, 13.967f)
                curveTo(0.96f, 12.63f, 0.891f, 11.213f, 1.163f, 9.842f)
                curveTo(1.436f, 8.471f, 2.043f, 7.188f, 2.929f, 6.108f)
                curveTo(3.816f, 5.027f, 4.956f, 4.182f, 6.247f, 3.647f)
                close()
                // The arrow's tip is near (12, 12). Its head edges run out to (7.293, 16.293) and
                // (16.707, 16.293), and its stem spans x 11 to 13 down to a rounded base at y 22.
                moveTo(12.707f, 12.293f)
                curveTo(12.317f, 11.902f, 11.683f, 11.902f, 11.293f, 12.293f)
                lineTo(7.293f, 16.293f)
                curveTo(6.902f, 16.683f, 6.902f, 17.317f, 7.293f, 17.707f)
                curveTo(7.683f, 18.098f, 8.317f, 18.098f, 8.707f, 17.707f)
                // The left arm's inner edge runs at 45°: from (8.707, 17.707) to (11, 15.414),
                // both coordinates change by 2.293, keeping it parallel to the outer edge.
                lineTo(11f, 15.414f)
                verticalLineTo(21f)
                curveTo(11f, 21.552f, 11.448f, 22f, 12f, 22f)
                curveTo(12.552f, 22f, 13f, 21.552f, 13f, 21f)
                verticalLineTo(15.414f)
                // This mirrors the left arm about x = 12. The right inner edge leaves the stem at
                // (13, 15.414) and meets the rounded arm end at (15.293, 17.707).
                lineTo(15.293f, 17.707f)
                curveTo(15.683f, 18.098f, 16.317f, 18.098f, 16.707f, 17.707f)
                curveTo(17.098f, 17.317f, 17.098f, 16.683f, 16.707f, 16.293f)
                lineTo(12.707f, 12.293f)
                close()
            }
        }.build()

        // The field was assigned just above in this same getter, so this non-null assertion
        // follows directly from that assignment.
        return _CloudUpload!!
    }

/**
 * This is the cache backing the getter, where null means the vector has not been built yet. The
 * leading underscore breaks property naming rules, hence the suppression.
 */
@Suppress("ObjectPropertyName")
private var _CloudUpload: ImageVector? = null
