/*
 * Builds a 24dp icon on first access and caches it, so later reads return the same ImageVector. A
 * filled rounded-square background is drawn first. A white 1.81818-wide stroke path with round
 * caps and joins is drawn over it: an open L-shaped line, three closed 3.5-unit squares and one
 * 0.5-unit square.
 */
package ru.x5.dalnetra.features.main.orange.common.presentation.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val referralOrangeIcon: ImageVector
    get() {
        // Once built, the cached instance is returned unchanged.
        if (_referralOrangeIcon != null) {
            return _referralOrangeIcon!!
        }
        // The viewport equals the 24dp default, so path units map one to one onto dp.
        _referralOrangeIcon = ImageVector.Builder(
            name = "referralOrangeIcon", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The corner radius is 8, and control points at 3.582 = 8 − 4.418 give the standard
            // cubic approximation of a quarter circle.
            path(fill = SolidColor(Color(0xFFF76100))) {
                moveTo(0.0f, 8.0f)
                curveTo(0.0f, 3.582f, 3.582f, 0.0f, 8.0f, 0.0f)
                horizontalLineTo(16.0f)
                curveTo(20.418f, 0.0f, 24.0f, 3.582f, 24.0f, 8.0f)
                verticalLineTo(16.0f)
                curveTo(24.0f, 20.418f, 20.418f, 24.0f, 16.0f, 24.0f)
                horizontalLineTo(8.0f)
                curveTo(3.582f, 24.0f, 0.0f, 20.418f, 0.0f, 16.0f)
                verticalLineTo(8.0f)
                close()
            }
            // This path is stroked only, with no fill, so the squares appear as outlines.
            path(
                stroke = SolidColor(Color.White), strokeLineWidth =
                    1.81818f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round
            ) {
                // This first subpath is never closed, so both of its ends get round caps.
                moveTo(13.5f, 7.0f)
                verticalLineTo(10.5f)
                horizontalLineTo(17.0f)
                // Each moveTo starts a separate subpath, here the closed square spanning 13.5 to
                // 17 on both axes.
                moveTo(13.5f, 17.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(13.5f)
                close()
                moveTo(10.5f, 17.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(7.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(10.5f)
                close()
                moveTo(7.0f, 7.0f)
                verticalLineTo(10.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(7.0f)
                horizontalLineTo(7.0f)
                close()
                // With a stroke of 1.81818, this 0.5-unit square renders as a solid block about
                // 2.3 units wide.
                moveTo(17.0f, 7.0f)
                horizontalLineTo(16.5f)
                verticalLineTo(7.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(7.0f)
                close()
            }
        }.build()
        return _referralOrangeIcon!!
    }

/**
 * Backing cache for referralOrangeIcon, which is null until the first read.
 */
private var _referralOrangeIcon: ImageVector? = null
