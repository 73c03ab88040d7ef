/*
 * Builds a 24 by 24 vector image made of a ring, a curved band below it and a right-pointing arrow
 * in the lower right, and exposes it as an extension property on HaloIcons.X24. The getter creates
 * the ImageVector on its first read, caches it in a file-private variable and returns the cached
 * instance after that. All the shapes are subpaths of a single path, filled with the even-odd
 * rule.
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
 * Cache for the built image. It is null until the property is first read.
 */
private var _PersonArrowRight: ImageVector? = null

val HaloIcons.X24.PersonArrowRight: ImageVector
    get() {
        // Once the image exists, later reads skip the builder entirely.
        if (_PersonArrowRight != null) {
            return _PersonArrowRight!!
        }
        // Viewport and default size are both 24, so path coordinates map one to one onto dp at the
        // default size.
        _PersonArrowRight = ImageVector.Builder(
            name = "Medium.PersonArrowRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the black fill is drawn. Because stroke is null, the stroke settings go unused.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is a circle of radius 3 around (12, 8). Paired with the radius 5 circle
                // that follows, even-odd filling turns the two into a ring. The point (12, 8) lies
                // inside both circles and stays empty, while (12, 4) lies only in the outer one
                // and is filled.
                moveTo(12.0f, 5.0f)
                curveTo(10.343f, 5.0f, 9.0f, 6.343f, 9.0f, 8.0f)
                curveTo(9.0f, 9.657f, 10.343f, 11.0f, 12.0f, 11.0f)
                curveTo(13.657f, 11.0f, 15.0f, 9.657f, 15.0f, 8.0f)
                curveTo(15.0f, 6.343f, 13.657f, 5.0f, 12.0f, 5.0f)
                close()
                moveTo(7.0f, 8.0f)
                curveTo(7.0f, 5.239f, 9.239f, 3.0f, 12.0f, 3.0f)
                curveTo(14.761f, 3.0f, 17.0f, 5.239f, 17.0f, 8.0f)
                curveTo(17.0f, 10.761f, 14.761f, 13.0f, 12.0f, 13.0f)
                curveTo(9.239f, 13.0f, 7.0f, 10.761f, 7.0f, 8.0f)
                close()
                // A band about 2 units thick runs from near (14.3, 14.3) to (4.2, 18.5) and has
                // rounded ends. It does not overlap the ring, so it fills solid.
                moveTo(14.329f, 14.307f)
                curveTo(12.416f, 13.794f, 10.386f, 13.927f, 8.556f, 14.685f)
                curveTo(6.725f, 15.443f, 5.196f, 16.784f, 4.206f, 18.5f)
                curveTo(3.93f, 18.978f, 4.094f, 19.59f, 4.572f, 19.866f)
                curveTo(5.05f, 20.142f, 5.662f, 19.978f, 5.938f, 19.5f)
                curveTo(6.708f, 18.166f, 7.898f, 17.122f, 9.321f, 16.533f)
                curveTo(10.745f, 15.943f, 12.323f, 15.84f, 13.812f, 16.239f)
                curveTo(14.345f, 16.382f, 14.894f, 16.065f, 15.036f, 15.531f)
                curveTo(15.179f, 14.998f, 14.863f, 14.45f, 14.329f, 14.307f)
                close()
                // The arrow is centred on y = 19. Its shaft spans x 14 to 18.586 between y 18 and
                // 20, and the point of its head reaches about x 22.
                moveTo(19.207f, 15.793f)
                lineTo(21.707f, 18.293f)
                curveTo(22.098f, 18.683f, 22.098f, 19.317f, 21.707f, 19.707f)
                lineTo(19.207f, 22.207f)
                curveTo(18.817f, 22.598f, 18.183f, 22.598f, 17.793f, 22.207f)
                curveTo(17.402f, 21.817f, 17.402f, 21.183f, 17.793f, 20.793f)
                lineTo(18.586f, 20.0f)
                horizontalLineTo(14.0f)
                curveTo(13.448f, 20.0f, 13.0f, 19.552f, 13.0f, 19.0f)
                curveTo(13.0f, 18.448f, 13.448f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(18.586f)
                lineTo(17.793f, 17.207f)
                curveTo(17.402f, 16.817f, 17.402f, 16.183f, 17.793f, 15.793f)
                curveTo(18.183f, 15.402f, 18.817f, 15.402f, 19.207f, 15.793f)
                close()
            }
        }.build()
        // Non-null here, because the assignment above has just run.
        return _PersonArrowRight!!
    }
