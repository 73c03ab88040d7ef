/*
 * Supplies a 16 by 16 icon as an extension property on HaloIcons.X16. The first read builds the
 * ImageVector and stores it in a file-private field, and every later read returns that same
 * instance. The drawing is one black even-odd path made of three closed subpaths. The first is a
 * diagonal bar with an outer outline attached, the second sits inside it and becomes a hole, and
 * the third is the upper-right outline, broken where the bar passes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.CloudCrossed: ImageVector
        get() {
            // The builder below runs only while the backing field is still null.
            if (_cloudCrossed != null) {
                return _cloudCrossed!!
            }
            // The 16-unit viewport maps onto 16dp, so at default size one path unit equals one dp.
            _cloudCrossed = Builder(name = "Small.CloudCrossed", defaultWidth = 16.0.dp,
                    defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
                // With even-odd fill, an area covered by two subpaths is left unfilled, which is
                // how the second subpath hollows out the first.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // The first subpath has rounded ends of radius 0.75 around (2,2) and (14,14),
                    // joined by edges of slope 1 into a diagonal bar. The detour from
                    // (2.432,3.491) to (12.5,13.559) adds the lower-left outer edge of the
                    // outline.
                    moveTo(2.531f, 1.467f)
                    curveTo(2.238f, 1.174f, 1.763f, 1.174f, 1.47f, 1.467f)
                    curveTo(1.177f, 1.76f, 1.177f, 2.235f, 1.47f, 2.528f)
                    lineTo(2.432f, 3.491f)
                    curveTo(2.259f, 3.628f, 2.092f, 3.776f, 1.934f, 3.934f)
                    curveTo(1.13f, 4.738f, 0.582f, 5.763f, 0.361f, 6.878f)
                    curveTo(0.139f, 7.994f, 0.253f, 9.15f, 0.688f, 10.2f)
                    curveTo(1.123f, 11.251f, 1.86f, 12.149f, 2.806f, 12.781f)
                    curveTo(3.751f, 13.413f, 4.863f, 13.75f, 6.0f, 13.75f)
                    lineTo(12.0f, 13.75f)
                    curveTo(12.192f, 13.75f, 12.368f, 13.678f, 12.5f, 13.559f)
                    lineTo(13.47f, 14.528f)
                    curveTo(13.763f, 14.821f, 14.238f, 14.821f, 14.531f, 14.528f)
                    curveTo(14.823f, 14.235f, 14.823f, 13.76f, 14.531f, 13.467f)
                    // This closing edge is the bar's upper side, from (14.531,13.467) back to the
                    // start, rising 12 over a run of 12.
                    lineTo(2.531f, 1.467f)
                    close()
                    // This subpath lies inside the first, so it is cut out as a hole. Its bottom
                    // at y 12.25 against the outer 13.75 leaves an outline 1.5 units thick, and
                    // its straight edge runs parallel to the bar.
                    moveTo(11.192f, 12.25f)
                    lineTo(3.503f, 4.561f)
                    curveTo(3.323f, 4.692f, 3.153f, 4.836f, 2.995f, 4.995f)
                    curveTo(2.4f, 5.589f, 1.996f, 6.346f, 1.832f, 7.171f)
                    curveTo(1.668f, 7.995f, 1.752f, 8.85f, 2.074f, 9.626f)
                    curveTo(2.395f, 10.403f, 2.94f, 11.067f, 3.639f, 11.534f)
                    curveTo(4.338f, 12.001f, 5.159f, 12.25f, 6.0f, 12.25f)
                    lineTo(11.192f, 12.25f)
                    close()
                    // The straight slope-1 edges at (10.216,7.466)–(11.391,8.64),
                    // (13.921,11.171)–(15.0,12.25) and (5.075,2.325)–(6.534,3.784) are where this
                    // outline stops short of the bar instead of crossing it.
                    moveTo(9.534f, 5.639f)
                    curveTo(9.901f, 6.189f, 10.134f, 6.815f, 10.216f, 7.466f)
                    lineTo(11.391f, 8.64f)
                    curveTo(11.606f, 8.509f, 11.75f, 8.271f, 11.75f, 8.0f)
                    curveTo(11.75f, 7.921f, 11.748f, 7.843f, 11.745f, 7.764f)
                    curveTo(12.172f, 7.716f, 12.606f, 7.79f, 12.995f, 7.982f)
                    curveTo(13.485f, 8.223f, 13.87f, 8.635f, 14.079f, 9.139f)
                    curveTo(14.288f, 9.643f, 14.306f, 10.206f, 14.131f, 10.723f)
                    curveTo(14.077f, 10.881f, 14.007f, 11.031f, 13.921f, 11.171f)
                    lineTo(15.0f, 12.25f)
                    curveTo(15.236f, 11.936f, 15.423f, 11.584f, 15.551f, 11.205f)
                    curveTo(15.844f, 10.344f, 15.813f, 9.405f, 15.465f, 8.565f)
                    curveTo(15.116f, 7.724f, 14.475f, 7.039f, 13.659f, 6.637f)
                    curveTo(12.983f, 6.304f, 12.227f, 6.183f, 11.488f, 6.285f)
                    curveTo(11.325f, 5.763f, 11.088f, 5.265f, 10.781f, 4.805f)
                    curveTo(10.149f, 3.86f, 9.251f, 3.123f, 8.2f, 2.688f)
                    curveTo(7.211f, 2.278f, 6.129f, 2.153f, 5.075f, 2.325f)
                    lineTo(6.534f, 3.784f)
                    curveTo(6.907f, 3.831f, 7.275f, 3.928f, 7.626f, 4.074f)
                    curveTo(8.403f, 4.395f, 9.067f, 4.94f, 9.534f, 5.639f)
                    close()
                }
            }
            .build()
            // The assertion holds because the field was assigned just above.
            return _cloudCrossed!!
        }

/**
 * This cache is private to the file, so only the getter above reads or writes it.
 */
private var _cloudCrossed: ImageVector? = null
