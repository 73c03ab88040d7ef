/*
 * Lazily builds and caches a 16×16 dp black thumbs-up outline icon as an extension property on
 * HaloIcons.X16. The first read draws the vector and stores it in a private file-level field, and
 * every later read returns that same instance. The path has three subpaths under the NonZero fill
 * rule. The inner two subpaths leave unfilled areas only where they wind opposite to the outer
 * one, so keep the point order when editing coordinates.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ThumbsUpStroke: ImageVector
    get() {
        // A non-null field means the vector was built on an earlier read, so the builder is
        // skipped.
        if (_ThumbsUpStroke != null) {
            return _ThumbsUpStroke!!
        }
        // The viewport and the default size are both 16, so one path unit maps to 1 dp.
        _ThumbsUpStroke = Builder(name = "Small.ThumbsUpStroke", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(7.934f, 0.765f)
                // The control point at y = -0.08 lies above the viewport. The curve stays inside
                // the hull of its four points, so it can reach slightly past the top edge.
                curveTo(8.732f, -0.08f, 10.198f, 0.556f, 10.078f, 1.757f)
                lineTo(9.828f, 4.25f)
                horizontalLineTo(12.795f)
                curveTo(13.891f, 4.25f, 14.717f, 5.245f, 14.515f, 6.322f)
                lineTo(13.39f, 12.322f)
                curveTo(13.234f, 13.15f, 12.512f, 13.75f, 11.67f, 13.75f)
                horizontalLineTo(3.0f)
                curveTo(2.033f, 13.75f, 1.25f, 12.966f, 1.25f, 12.0f)
                verticalLineTo(6.0f)
                curveTo(1.25f, 5.033f, 2.033f, 4.25f, 3.0f, 4.25f)
                horizontalLineTo(5.14f)
                // The path returns to the start point before close(), so close() adds no visible
                // segment.
                lineTo(7.858f, 0.851f)
                lineTo(7.934f, 0.765f)
                close()
                // This subpath spans x 2.75 to 4.75 and y 5.75 to 12.25, with its two left corners
                // rounded at radius 0.25.
                moveTo(3.0f, 5.75f)
                curveTo(2.862f, 5.75f, 2.75f, 5.862f, 2.75f, 6.0f)
                verticalLineTo(12.0f)
                curveTo(2.75f, 12.138f, 2.862f, 12.25f, 3.0f, 12.25f)
                horizontalLineTo(4.75f)
                verticalLineTo(5.75f)
                horizontalLineTo(3.0f)
                close()
                // This subpath starts at x 6.25 and ends at x 12.25 along the bottom. It runs up
                // the right side and back to (8.501, 2.448) before returning to its start point.
                moveTo(6.305f, 5.194f)
                curveTo(6.269f, 5.238f, 6.25f, 5.294f, 6.25f, 5.35f)
                verticalLineTo(12.25f)
                horizontalLineTo(11.67f)
                curveTo(11.79f, 12.25f, 11.894f, 12.164f, 11.916f, 12.046f)
                lineTo(13.041f, 6.046f)
                curveTo(13.07f, 5.892f, 12.951f, 5.75f, 12.795f, 5.75f)
                horizontalLineTo(9.0f)
                curveTo(8.788f, 5.75f, 8.587f, 5.66f, 8.444f, 5.503f)
                curveTo(8.302f, 5.346f, 8.233f, 5.136f, 8.254f, 4.926f)
                lineTo(8.501f, 2.448f)
                lineTo(6.305f, 5.194f)
                close()
            }
        }
            .build()
        // The field was assigned just above, so the non-null assertion holds on this first-build
        // path.
        return _ThumbsUpStroke!!
    }

/**
 * Stays null until the getter first runs, then keeps the built vector for the rest of the process.
 */
private var _ThumbsUpStroke: ImageVector? = null
