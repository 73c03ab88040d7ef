/*
 * Builds a 16×16 vector icon on first access and caches it, exposing it as an extension property
 * on HaloIcons.X16. The getter checks a file-private field and returns the stored ImageVector if
 * present. Otherwise it assembles one black-filled path inside a clip group, stores the result and
 * returns it. The path has two subpaths: a closed scalloped outline and a cross inside it. The
 * even-odd fill rule cuts the cross out of the filled outline.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon once the getter has run, so later reads return the same instance instead of
 * rebuilding the path. It stays null until the first access.
 */
private var _CertificateFail: ImageVector? = null

val HaloIcons.X16.CertificateFail: ImageVector
    get() {
        // Fast path: once the field is set, the getter skips all path construction.
        if (_CertificateFail != null) {
            return _CertificateFail!!
        }

        // The 16dp default size matches the 16-unit viewport, so at default size one path unit
        // equals one dp. The name string is only the vector's label and does not affect drawing.
        _CertificateFail = ImageVector.Builder(
            name = "Small.CertificateFail",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {

            // The clip rectangle runs from (0,0) to (16,16), covering exactly the viewport. Any
            // geometry outside it is cut off.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes,
            ) {

                // Opaque black fill with no stroke, so the stroke width, cap, join and miter
                // values have no visible effect. EvenOdd is what turns the second subpath into a
                // hole rather than more filled area.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The outer subpath alternates short straight segments with curves around the
                    // centre, forming the scalloped edge. It returns to this start point and
                    // closes before the cross begins.
                    moveTo(8.753f, 0.862f)
                    curveTo(8.355f, 0.406f, 7.645f, 0.406f, 7.247f, 0.862f)
                    lineTo(6.661f, 1.533f)
                    curveTo(6.405f, 1.826f, 6.003f, 1.944f, 5.63f, 1.836f)
                    lineTo(4.775f, 1.588f)
                    curveTo(4.193f, 1.42f, 3.596f, 1.803f, 3.507f, 2.403f)
                    lineTo(3.377f, 3.283f)
                    curveTo(3.32f, 3.668f, 3.046f, 3.985f, 2.674f, 4.096f)
                    lineTo(1.82f, 4.35f)
                    curveTo(1.24f, 4.523f, 0.945f, 5.168f, 1.194f, 5.72f)
                    lineTo(1.561f, 6.531f)
                    curveTo(1.721f, 6.886f, 1.662f, 7.3f, 1.408f, 7.595f)
                    lineTo(0.828f, 8.27f)
                    curveTo(0.433f, 8.73f, 0.534f, 9.432f, 1.042f, 9.761f)
                    lineTo(1.789f, 10.246f)
                    curveTo(2.115f, 10.457f, 2.289f, 10.838f, 2.236f, 11.223f)
                    lineTo(2.112f, 12.105f)
                    curveTo(2.029f, 12.705f, 2.493f, 13.241f, 3.099f, 13.243f)
                    lineTo(3.989f, 13.247f)
                    curveTo(4.378f, 13.248f, 4.73f, 13.475f, 4.893f, 13.828f)
                    lineTo(5.266f, 14.636f)
                    curveTo(5.52f, 15.186f, 6.201f, 15.386f, 6.712f, 15.061f)
                    lineTo(7.463f, 14.582f)
                    curveTo(7.79f, 14.373f, 8.21f, 14.373f, 8.537f, 14.582f)
                    lineTo(9.288f, 15.061f)
                    curveTo(9.799f, 15.386f, 10.48f, 15.186f, 10.734f, 14.636f)
                    lineTo(11.107f, 13.828f)
                    curveTo(11.269f, 13.475f, 11.622f, 13.248f, 12.011f, 13.247f)
                    lineTo(12.901f, 13.243f)
                    curveTo(13.507f, 13.241f, 13.971f, 12.705f, 13.887f, 12.105f)
                    lineTo(13.764f, 11.223f)
                    curveTo(13.71f, 10.838f, 13.885f, 10.457f, 14.211f, 10.246f)
                    lineTo(14.958f, 9.761f)
                    curveTo(15.466f, 9.432f, 15.567f, 8.73f, 15.172f, 8.27f)
                    lineTo(14.592f, 7.595f)
                    curveTo(14.338f, 7.3f, 14.279f, 6.886f, 14.439f, 6.531f)
                    lineTo(14.806f, 5.72f)
                    curveTo(15.055f, 5.168f, 14.76f, 4.523f, 14.18f, 4.35f)
                    lineTo(13.326f, 4.096f)
                    curveTo(12.954f, 3.985f, 12.679f, 3.668f, 12.623f, 3.283f)
                    lineTo(12.493f, 2.403f)
                    curveTo(12.404f, 1.803f, 11.807f, 1.42f, 11.225f, 1.588f)
                    lineTo(10.37f, 1.836f)
                    curveTo(9.997f, 1.944f, 9.595f, 1.826f, 9.339f, 1.533f)
                    lineTo(8.753f, 0.862f)
                    close()
                    // The cross subpath lies wholly inside the outer outline. Under even-odd
                    // filling, points inside both subpaths are left unfilled, so the background
                    // shows through the cross.
                    moveTo(6.447f, 5.386f)
                    curveTo(6.154f, 5.094f, 5.679f, 5.094f, 5.386f, 5.386f)
                    curveTo(5.093f, 5.679f, 5.093f, 6.154f, 5.386f, 6.447f)
                    // The arms meet at the centre (8,8). Inner corner points such as (6.939,8.0)
                    // and (8.0,9.061) sit 1.061 units from it and set how thick the arms look
                    // where they cross.
                    lineTo(6.939f, 8.0f)
                    lineTo(5.386f, 9.553f)
                    curveTo(5.093f, 9.846f, 5.093f, 10.321f, 5.386f, 10.614f)
                    curveTo(5.679f, 10.907f, 6.154f, 10.907f, 6.447f, 10.614f)
                    lineTo(8.0f, 9.061f)
                    lineTo(9.553f, 10.614f)
                    // Each arm end is rounded by two curves through control points offset about
                    // 0.293 units, which closes the arm with a half-round cap.
                    curveTo(9.846f, 10.907f, 10.321f, 10.907f, 10.613f, 10.614f)
                    curveTo(10.906f, 10.321f, 10.906f, 9.846f, 10.613f, 9.553f)
                    lineTo(9.06f, 8.0f)
                    lineTo(10.613f, 6.447f)
                    curveTo(10.906f, 6.154f, 10.906f, 5.679f, 10.613f, 5.386f)
                    curveTo(10.321f, 5.094f, 9.846f, 5.094f, 9.553f, 5.386f)
                    lineTo(8.0f, 6.939f)
                    lineTo(6.447f, 5.386f)
                    close()
                }
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds on this first-build
        // path.
        return _CertificateFail!!
    }
