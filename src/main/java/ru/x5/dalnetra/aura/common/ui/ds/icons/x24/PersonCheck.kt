/*
 * Builds a 24 by 24 vector image made of a ring, a curved band below it and a check mark in the
 * lower right, and exposes it as an extension property on HaloIcons.X24. The getter creates the
 * ImageVector on its first read, caches it in a file-private variable and returns that instance on
 * later reads. Every shape is a subpath of one path, filled with the even-odd rule.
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
 * Cache for the built image. It is null until the property is first read, and it is never cleared
 * here.
 */
private var _PersonCheck: ImageVector? = null

val HaloIcons.X24.PersonCheck: ImageVector
    get() {
        if (_PersonCheck != null) {
            return _PersonCheck!!
        }
        // Viewport and default size are both 24. At a 36 dp draw size, each path unit becomes 1.5
        // dp.
        _PersonCheck = ImageVector.Builder(
            name = "Medium.PersonCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the black fill is drawn. With stroke null, the stroke parameters change
            // nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is a circle of radius 3 around (12, 8). Together with the radius 5 circle
                // after it, even-odd filling makes a ring. The point (12, 12.5) lies only inside
                // the outer circle, so it is filled.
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
                // A curved band about 2 units thick runs from a rounded right end near (16.7, 16)
                // to a rounded left end near (5, 19). It stays clear of the ring, so it fills
                // solid.
                moveTo(13.175f, 14.077f)
                curveTo(12.003f, 13.923f, 10.812f, 14.001f, 9.671f, 14.307f)
                curveTo(8.529f, 14.613f, 7.459f, 15.14f, 6.521f, 15.86f)
                curveTo(5.584f, 16.579f, 4.797f, 17.476f, 4.206f, 18.5f)
                curveTo(3.93f, 18.978f, 4.094f, 19.59f, 4.572f, 19.866f)
                curveTo(5.05f, 20.142f, 5.662f, 19.978f, 5.938f, 19.5f)
                curveTo(6.397f, 18.704f, 7.009f, 18.006f, 7.739f, 17.447f)
                curveTo(8.468f, 16.887f, 9.3f, 16.476f, 10.188f, 16.239f)
                curveTo(11.076f, 16.001f, 12.002f, 15.94f, 12.914f, 16.06f)
                curveTo(13.825f, 16.18f, 14.704f, 16.478f, 15.5f, 16.938f)
                curveTo(15.978f, 17.214f, 16.59f, 17.05f, 16.866f, 16.572f)
                curveTo(17.142f, 16.094f, 16.978f, 15.482f, 16.5f, 15.206f)
                curveTo(15.476f, 14.615f, 14.347f, 14.231f, 13.175f, 14.077f)
                close()
                // The check mark is one outline about 1.4 units thick. Its inner corner is at (17,
                // 20.586), its short arm ends in a round cap near (14, 20), and its long arm ends
                // in a round cap near (21.9, 18).
                moveTo(21.707f, 18.707f)
                curveTo(22.098f, 18.317f, 22.098f, 17.683f, 21.707f, 17.293f)
                curveTo(21.317f, 16.902f, 20.683f, 16.902f, 20.293f, 17.293f)
                lineTo(17.0f, 20.586f)
                lineTo(15.707f, 19.293f)
                curveTo(15.317f, 18.902f, 14.683f, 18.902f, 14.293f, 19.293f)
                curveTo(13.902f, 19.683f, 13.902f, 20.317f, 14.293f, 20.707f)
                lineTo(16.293f, 22.707f)
                curveTo(16.683f, 23.098f, 17.317f, 23.098f, 17.707f, 22.707f)
                lineTo(21.707f, 18.707f)
                close()
            }
        }.build()
        // Non-null here, because the value was assigned just above.
        return _PersonCheck!!
    }
