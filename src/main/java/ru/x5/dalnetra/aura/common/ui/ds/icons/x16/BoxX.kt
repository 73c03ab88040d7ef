/*
 * Builds the 16-unit box-with-X icon as a Compose ImageVector the first time the property is read
 * and caches it in a private top-level variable, so later reads return the same instance. One
 * black path with EvenOdd filling draws the cube outline and punches its left and top faces out as
 * holes. A separate X mark is drawn at the lower right, where the cube outline is cut away.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.BoxX: ImageVector
    get() {
        // A null cache means this is the first read, so the vector is built below; otherwise the
        // built vector is returned as is.
        if (cachedBoxX != null) {
            // The `!!` is needed because Kotlin does not smart-cast a mutable top-level var, even
            // right after a null check.
            return cachedBoxX!!
        }
        // The viewport is 16 by 16, matching the 16.dp default size, so one path unit draws as one
        // dp.
        cachedBoxX = ImageVector.Builder(
            name = "Small.BoxX",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // EvenOdd makes each inner closed subpath a hole in the outer cube outline, whatever
            // its winding direction; Briefcase uses NonZero instead.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Main cube
                moveTo(6.96f, 0.863f)
                curveTo(7.276f, 0.681f, 7.635f, 0.585f, 8.0f, 0.585f)
                curveTo(8.365f, 0.585f, 8.724f, 0.681f, 9.04f, 0.863f)
                lineTo(9.042f, 0.864f)
                lineTo(13.705f, 3.529f)
                lineTo(13.708f, 3.531f)
                lineTo(13.708f, 3.531f)
                curveTo(13.963f, 3.678f, 14.183f, 3.876f, 14.354f, 4.113f)
                curveTo(14.398f, 4.157f, 14.437f, 4.208f, 14.469f, 4.265f)
                curveTo(14.498f, 4.313f, 14.52f, 4.364f, 14.536f, 4.415f)
                curveTo(14.676f, 4.7f, 14.75f, 5.014f, 14.75f, 5.333f)
                lineTo(14.75f, 5.333f)
                // The right edge stops at y 8.402 and curves inward to (13.25, 8.008), so the
                // lower-right corner of the cube is not filled and leaves room for the X.
                lineTo(14.75f, 8.402f)
                curveTo(14.292f, 8.179f, 13.785f, 8.041f, 13.25f, 8.008f)
                // From here the outline runs along the inner edge of the right face and down the
                // centre line at x 8.75.
                verticalLineTo(5.836f)
                lineTo(8.75f, 8.44f)
                verticalLineTo(13.575f)
                lineTo(9.219f, 13.308f)
                // This curve bends around the X, keeping a gap between the cube's lower edge and
                // the mark.
                curveTo(9.385f, 13.789f, 9.641f, 14.229f, 9.967f, 14.608f)
                lineTo(9.042f, 15.136f)
                lineTo(9.04f, 15.137f)
                curveTo(8.824f, 15.262f, 8.588f, 15.346f, 8.344f, 15.387f)
                curveTo(8.241f, 15.44f, 8.124f, 15.47f, 8.0f, 15.47f)
                curveTo(7.876f, 15.47f, 7.759f, 15.44f, 7.656f, 15.387f)
                curveTo(7.412f, 15.346f, 7.176f, 15.262f, 6.96f, 15.137f)
                lineTo(6.958f, 15.136f)
                lineTo(2.295f, 12.471f)
                lineTo(2.292f, 12.47f)
                curveTo(1.975f, 12.287f, 1.712f, 12.024f, 1.53f, 11.708f)
                curveTo(1.347f, 11.392f, 1.25f, 11.033f, 1.25f, 10.668f)
                verticalLineTo(10.667f)
                verticalLineTo(5.333f)
                verticalLineTo(5.333f)
                curveTo(1.25f, 5.012f, 1.324f, 4.697f, 1.466f, 4.411f)
                curveTo(1.482f, 4.361f, 1.504f, 4.312f, 1.531f, 4.265f)
                curveTo(1.563f, 4.209f, 1.601f, 4.159f, 1.644f, 4.115f)
                curveTo(1.816f, 3.878f, 2.036f, 3.678f, 2.292f, 3.531f)
                lineTo(2.295f, 3.529f)
                lineTo(2.295f, 3.529f)
                lineTo(6.96f, 0.863f)
                close()
                // This subpath is the left face (x 2.75 to 7.25); under EvenOdd it lies inside the
                // outline and shows as a hole.
                moveTo(7.25f, 8.439f)
                verticalLineTo(13.575f)
                lineTo(3.042f, 11.171f)
                lineTo(3.04f, 11.17f)
                curveTo(2.952f, 11.119f, 2.879f, 11.045f, 2.828f, 10.957f)
                curveTo(2.777f, 10.869f, 2.75f, 10.769f, 2.75f, 10.666f)
                verticalLineTo(5.836f)
                lineTo(7.25f, 8.439f)
                close()
                // This subpath is the top face, a diamond between (3.527, 4.552), (8, 2.085),
                // (12.474, 4.553) and (8, 7.14), also cut out as a hole.
                moveTo(8.295f, 2.165f)
                lineTo(12.474f, 4.553f)
                lineTo(8.0f, 7.14f)
                lineTo(3.527f, 4.552f)
                lineTo(7.705f, 2.165f)
                lineTo(7.705f, 2.165f)
                lineTo(7.708f, 2.163f)
                curveTo(7.797f, 2.112f, 7.898f, 2.085f, 8.0f, 2.085f)
                curveTo(8.102f, 2.085f, 8.203f, 2.112f, 8.292f, 2.163f)
                lineTo(8.292f, 2.163f)
                lineTo(8.295f, 2.165f)
                close()

                // X mark
                moveTo(12.03f, 9.97f)
                curveTo(11.737f, 9.677f, 11.263f, 9.677f, 10.97f, 9.97f)
                curveTo(10.677f, 10.263f, 10.677f, 10.738f, 10.97f, 11.03f)
                lineTo(11.939f, 12.0f)
                lineTo(10.97f, 12.97f)
                curveTo(10.677f, 13.263f, 10.677f, 13.738f, 10.97f, 14.03f)
                curveTo(11.263f, 14.323f, 11.737f, 14.323f, 12.03f, 14.03f)
                lineTo(13.0f, 13.061f)
                lineTo(13.97f, 14.03f)
                curveTo(14.263f, 14.323f, 14.737f, 14.323f, 15.03f, 14.03f)
                curveTo(15.323f, 13.738f, 15.323f, 13.263f, 15.03f, 12.97f)
                lineTo(14.061f, 12.0f)
                lineTo(15.03f, 11.03f)
                curveTo(15.323f, 10.738f, 15.323f, 10.263f, 15.03f, 9.97f)
                curveTo(14.737f, 9.677f, 14.263f, 9.677f, 13.97f, 9.97f)
                lineTo(13.0f, 10.939f)
                lineTo(12.03f, 9.97f)
                close()
            }
        }.build()
        // The property returns the cached value rather than the builder result, so every read goes
        // through the same field.
        return cachedBoxX!!
    }

/**
 * This field is null until the first read of BoxX, then keeps the built vector for the rest of the
 * process.
 */
private var cachedBoxX: ImageVector? = null
