/*
 * Builds a 24×24 vector icon on first access and caches it in a file-level variable, so later
 * reads return the same ImageVector. It draws an orange rounded square first, then white stroked
 * outlines over it.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first runs.
 */
private var _referralOrangeIcon: ImageVector? = null

val OrangeReferralIcon: ImageVector
    get() {
        // Skips rebuilding once the icon exists.
        if (_referralOrangeIcon != null) {
            return _referralOrangeIcon!!
        }
        // Viewport equals the default size, so one path unit maps to one dp.
        _referralOrangeIcon = Builder(name = "referralOrangeIcon", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Filled background path with no stroke.
            path(fill = SolidColor(Color(0xFFF76100)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero) {
                moveTo(0.0f, 8.0f)
                // Corner radius is 8; the control point 3.582 is 8 − 0.5523 × 8, the usual cubic
                // approximation of a quarter circle.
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
            // White outlines with no fill, drawn over the background.
            path(fill = null, stroke = SolidColor(Color(0xFFFFFFFF)),
                    strokeLineWidth = 1.81818f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                // Open corner shape: down from (13.5, 7) to 10.5, then right to 17.
                moveTo(13.5f, 7.0f)
                verticalLineTo(10.5f)
                horizontalLineTo(17.0f)
                // Closed square spanning 13.5 to 17 on both axes.
                moveTo(13.5f, 17.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(13.5f)
                close()
                // Closed square spanning 7 to 10.5 horizontally and 13.5 to 17 vertically.
                moveTo(10.5f, 17.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(7.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(10.5f)
                close()
                // Closed square spanning 7 to 10.5 on both axes.
                moveTo(7.0f, 7.0f)
                verticalLineTo(10.5f)
                horizontalLineTo(10.5f)
                verticalLineTo(7.0f)
                horizontalLineTo(7.0f)
                close()
                // A 0.5-unit square whose round-capped 1.82 stroke renders as a dot.
                moveTo(17.0f, 7.0f)
                horizontalLineTo(16.5f)
                verticalLineTo(7.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(7.0f)
                close()
            }
        }
        .build()

        return _referralOrangeIcon!!
    }
