/*
 * Builds a 24 by 24 dp person-silhouette avatar placeholder as a Compose ImageVector the first
 * time it is read, then returns that same instance on every later read. On a cache miss, the
 * getter fills the private backing field through ImageVector.Builder with three layers. In drawing
 * order, they are a light filled circle, a faint ring kept inside that circle by a clip group, and
 * a dark head-and-shoulders glyph. The order matters because later paths paint over earlier ones.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Extension property on the nested X24 object, built lazily so nothing is allocated until it is
 * first read.
 */
val HaloIcons.X24.ProfilePlaceholder: ImageVector
    get() {
        // After the first build, the stored vector is returned without rebuilding.
        if (_ProfilePlaceholder != null) return _ProfilePlaceholder!!

        _ProfilePlaceholder = ImageVector.Builder(
            name = "StateUserWithoutPhotoSize24Px",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // background circle
            path(
                fill = SolidColor(Color(0xFFEAEDEF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Four cubic curves approximate a circle of radius 12 centred at (12, 12); the
                // control offset 5.373 is 12 minus 12 × 0.5523, the usual cubic circle constant.
                moveTo(0f, 12f)
                curveTo(0f, 5.373f, 5.373f, 0f, 12f, 0f)
                curveTo(18.627f, 0f, 24f, 5.373f, 24f, 12f)
                curveTo(24f, 18.627f, 18.627f, 24f, 12f, 24f)
                curveTo(5.373f, 24f, 0f, 18.627f, 0f, 12f)
                close()
            }

            // circle stroke
            group(
                clipPathData = PathBuilder().apply {
                    // The clip repeats the background circle exactly, so anything drawn in this
                    // group outside radius 12 is cut away.
                    moveTo(0f, 12f)
                    curveTo(0f, 5.373f, 5.373f, 0f, 12f, 0f)
                    curveTo(18.627f, 0f, 24f, 5.373f, 24f, 12f)
                    curveTo(24f, 18.627f, 18.627f, 24f, 12f, 24f)
                    curveTo(5.373f, 24f, 0f, 18.627f, 0f, 12f)
                    close()
                }.nodes
            ) {
                // A near-black fill at 0.1 alpha darkens the rim of the light background to form
                // the outline.
                path(
                    fill = SolidColor(Color(0xFF191D16)),
                    fillAlpha = 0.1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Each of the four subpaths covers one quarter between radius 11 and radius
                    // 13. This one goes from (12, 24) to (12, 23), along radius 11 to (1, 12), out
                    // to (-1, 12), then back along radius 13. Clipping at radius 12 leaves a
                    // visible band from radius 11 to 12.
                    moveTo(12f, 24f)
                    verticalLineTo(23f)
                    curveTo(5.925f, 23f, 1f, 18.075f, 1f, 12f)
                    horizontalLineTo(0f)
                    horizontalLineTo(-1f)
                    curveTo(-1f, 19.18f, 4.82f, 25f, 12f, 25f)
                    verticalLineTo(24f)
                    close()

                    // Bottom-right quarter of the same band.
                    moveTo(24f, 12f)
                    horizontalLineTo(23f)
                    curveTo(23f, 18.075f, 18.075f, 23f, 12f, 23f)
                    verticalLineTo(24f)
                    verticalLineTo(25f)
                    curveTo(19.18f, 25f, 25f, 19.18f, 25f, 12f)
                    horizontalLineTo(24f)
                    close()

                    // Top-right quarter.
                    moveTo(12f, 0f)
                    verticalLineTo(1f)
                    curveTo(18.075f, 1f, 23f, 5.925f, 23f, 12f)
                    horizontalLineTo(24f)
                    horizontalLineTo(25f)
                    curveTo(25f, 4.82f, 19.18f, -1f, 12f, -1f)
                    verticalLineTo(0f)
                    close()

                    // Top-left quarter, closing the ring.
                    moveTo(12f, 0f)
                    verticalLineTo(-1f)
                    curveTo(4.82f, -1f, -1f, 4.82f, -1f, 12f)
                    horizontalLineTo(0f)
                    horizontalLineTo(1f)
                    curveTo(1f, 5.925f, 5.925f, 1f, 12f, 1f)
                    verticalLineTo(0f)
                    close()
                }
            }

            // user placeholder fill
            path(
                fill = SolidColor(Color(0xFF25303C)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The shoulders are an outlined arc whose top edges sit at y 14.25 and 15.75,
                // giving a 1.5-unit thickness with rounded ends near (17.6, 18.6) and (6.4, 18.6).
                moveTo(12f, 14.25f)
                curveTo(13.185f, 14.25f, 14.349f, 14.562f, 15.375f, 15.154f)
                curveTo(16.273f, 15.673f, 17.037f, 16.39f, 17.611f, 17.248f)
                lineTo(17.846f, 17.625f)
                lineTo(17.881f, 17.693f)
                curveTo(18.037f, 18.04f, 17.907f, 18.455f, 17.571f, 18.649f)
                curveTo(17.235f, 18.844f, 16.81f, 18.748f, 16.588f, 18.44f)
                lineTo(16.547f, 18.375f)
                lineTo(16.364f, 18.082f)
                curveTo(15.918f, 17.414f, 15.323f, 16.856f, 14.625f, 16.453f)
                curveTo(13.827f, 15.992f, 12.922f, 15.75f, 12f, 15.75f)
                curveTo(11.078f, 15.75f, 10.173f, 15.992f, 9.375f, 16.453f)
                curveTo(8.577f, 16.914f, 7.914f, 17.577f, 7.453f, 18.375f)
                curveTo(7.246f, 18.734f, 6.787f, 18.857f, 6.429f, 18.649f)
                curveTo(6.07f, 18.442f, 5.947f, 17.984f, 6.154f, 17.625f)
                curveTo(6.747f, 16.599f, 7.599f, 15.747f, 8.625f, 15.154f)
                curveTo(9.651f, 14.562f, 10.815f, 14.25f, 12f, 14.25f)
                close()

                // Outer head circle, radius 3.75 around (12, 9), traced clockwise from the top.
                moveTo(12f, 5.25f)
                curveTo(14.071f, 5.25f, 15.75f, 6.929f, 15.75f, 9f)
                curveTo(15.75f, 11.071f, 14.071f, 12.75f, 12f, 12.75f)
                curveTo(9.929f, 12.75f, 8.25f, 11.071f, 8.25f, 9f)
                curveTo(8.25f, 6.929f, 9.929f, 5.25f, 12f, 5.25f)
                close()

                // The inner circle, radius 2.25, is traced the opposite way; under NonZero fill
                // the windings cancel, leaving a 1.5-unit ring with the background showing
                // through.
                moveTo(12f, 6.75f)
                curveTo(10.757f, 6.75f, 9.75f, 7.757f, 9.75f, 9f)
                curveTo(9.75f, 10.243f, 10.757f, 11.25f, 12f, 11.25f)
                curveTo(13.243f, 11.25f, 14.25f, 10.243f, 14.25f, 9f)
                curveTo(14.25f, 7.757f, 13.243f, 6.75f, 12f, 6.75f)
                close()
            }
        }.build()

        // The assertion holds because the field was just assigned.
        return _ProfilePlaceholder!!
    }

/**
 * Cache shared by every read of the property; it stays null until the first build.
 */
private var _ProfilePlaceholder: ImageVector? = null
