/*
 * Defines a 16 by 16 dp vector icon as an extension property on HaloIcons.X16, built once on first
 * read and then served from a file-private cache. The getter checks the cache, otherwise assembles
 * a single black-filled path inside a full-size clip group, builds it and stores it. Every later
 * read returns the same ImageVector instance without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Internet: ImageVector
    get() {
        // A non-null cache means the vector was already built by an earlier read, so it is
        // returned as is.
        if (_internet != null) {
            return _internet!!
        }
        // The viewport matches the default size, so one path unit maps to one dp; the name string
        // is the label the builder attaches to the vector.
        _internet = Builder(name = "Small.Internet", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The clip rectangle spans the whole 0 to 16 viewport, so any part of the path that
            // goes outside the icon bounds is cut off.
            group(
                clipPathData = PathData {
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(16.0f)
                    verticalLineToRelative(16.0f)
                    horizontalLineToRelative(-16.0f)
                    close()
                }
            ) {
                // The fill colour is fixed in the vector as opaque black; all subpaths below share
                // this one fill.
                path(fill = SolidColor(Color(0xFF000000))) {
                    // The first closed contour is drawn with four cubic curves around a centre
                    // near (8, 8.075): x runs from 0.826 to 15.174 and y from 0.901 to 15.25, a
                    // half-width of about 7.17.
                    moveTo(8.369f, 0.91f)
                    curveTo(12.159f, 1.102f, 15.174f, 4.237f, 15.174f, 8.075f)
                    curveTo(15.174f, 12.037f, 11.961f, 15.25f, 8.0f, 15.25f)
                    curveTo(4.038f, 15.25f, 0.826f, 12.037f, 0.826f, 8.075f)
                    curveTo(0.826f, 4.113f, 4.038f, 0.902f, 8.0f, 0.901f)
                    lineTo(8.369f, 0.91f)
                    close()
                    // Three closed subpaths start on the line y = 11.161 and curve downward,
                    // forming the lower row of shapes.
                    moveTo(6.718f, 11.161f)
                    curveTo(6.813f, 11.605f, 6.924f, 12.009f, 7.052f, 12.362f)
                    curveTo(7.246f, 12.895f, 7.46f, 13.274f, 7.659f, 13.506f)
                    curveTo(7.859f, 13.739f, 7.977f, 13.75f, 8.0f, 13.75f)
                    curveTo(8.022f, 13.75f, 8.14f, 13.739f, 8.34f, 13.506f)
                    curveTo(8.539f, 13.274f, 8.753f, 12.895f, 8.947f, 12.362f)
                    curveTo(9.075f, 12.009f, 9.186f, 11.605f, 9.281f, 11.161f)
                    horizontalLineTo(6.718f)
                    close()
                    moveTo(3.239f, 11.161f)
                    curveTo(3.858f, 12.115f, 4.756f, 12.872f, 5.818f, 13.314f)
                    curveTo(5.756f, 13.172f, 5.698f, 13.025f, 5.643f, 12.874f)
                    curveTo(5.459f, 12.367f, 5.307f, 11.789f, 5.189f, 11.161f)
                    horizontalLineTo(3.239f)
                    close()
                    moveTo(10.81f, 11.161f)
                    curveTo(10.692f, 11.789f, 10.54f, 12.367f, 10.356f, 12.874f)
                    curveTo(10.301f, 13.025f, 10.241f, 13.172f, 10.179f, 13.314f)
                    curveTo(11.242f, 12.872f, 12.14f, 12.116f, 12.76f, 11.161f)
                    horizontalLineTo(10.81f)
                    close()
                    // The middle row has three shapes between y = 6.489 and y = 9.661, each 3.172
                    // units tall, ordered left, centre and right.
                    moveTo(2.552f, 6.489f)
                    curveTo(2.406f, 6.993f, 2.326f, 7.525f, 2.326f, 8.075f)
                    curveTo(2.326f, 8.626f, 2.406f, 9.158f, 2.552f, 9.661f)
                    horizontalLineTo(4.985f)
                    curveTo(4.94f, 9.15f, 4.914f, 8.619f, 4.914f, 8.075f)
                    curveTo(4.914f, 7.532f, 4.94f, 7.001f, 4.985f, 6.489f)
                    horizontalLineTo(2.552f)
                    close()
                    moveTo(6.492f, 6.489f)
                    curveTo(6.443f, 6.992f, 6.414f, 7.523f, 6.414f, 8.075f)
                    curveTo(6.414f, 8.627f, 6.443f, 9.158f, 6.492f, 9.661f)
                    horizontalLineTo(9.507f)
                    curveTo(9.556f, 9.158f, 9.585f, 8.627f, 9.585f, 8.075f)
                    curveTo(9.585f, 7.523f, 9.556f, 6.992f, 9.507f, 6.489f)
                    horizontalLineTo(6.492f)
                    close()
                    moveTo(11.013f, 6.489f)
                    curveTo(11.058f, 7.001f, 11.085f, 7.532f, 11.085f, 8.075f)
                    curveTo(11.085f, 8.619f, 11.058f, 9.15f, 11.013f, 9.661f)
                    horizontalLineTo(13.448f)
                    curveTo(13.594f, 9.158f, 13.674f, 8.626f, 13.674f, 8.075f)
                    curveTo(13.674f, 7.525f, 13.594f, 6.993f, 13.448f, 6.489f)
                    horizontalLineTo(11.013f)
                    close()
                    // The upper row mirrors the lower one about y = 8.075: its straight edges sit
                    // at y = 4.989, and (4.989 + 11.161) / 2 = 8.075.
                    moveTo(5.818f, 2.835f)
                    curveTo(4.756f, 3.278f, 3.859f, 4.035f, 3.239f, 4.989f)
                    horizontalLineTo(5.189f)
                    curveTo(5.307f, 4.361f, 5.459f, 3.784f, 5.643f, 3.276f)
                    curveTo(5.698f, 3.125f, 5.756f, 2.977f, 5.818f, 2.835f)
                    close()
                    moveTo(8.0f, 2.401f)
                    curveTo(7.977f, 2.401f, 7.859f, 2.412f, 7.659f, 2.646f)
                    curveTo(7.46f, 2.877f, 7.246f, 3.256f, 7.052f, 3.789f)
                    curveTo(6.924f, 4.142f, 6.813f, 4.545f, 6.718f, 4.989f)
                    horizontalLineTo(9.281f)
                    curveTo(9.186f, 4.545f, 9.075f, 4.142f, 8.947f, 3.789f)
                    curveTo(8.753f, 3.256f, 8.539f, 2.877f, 8.34f, 2.646f)
                    curveTo(8.14f, 2.412f, 8.022f, 2.401f, 8.0f, 2.401f)
                    close()
                    moveTo(10.179f, 2.835f)
                    curveTo(10.241f, 2.978f, 10.301f, 3.125f, 10.356f, 3.276f)
                    curveTo(10.54f, 3.784f, 10.692f, 4.361f, 10.81f, 4.989f)
                    horizontalLineTo(12.76f)
                    curveTo(12.14f, 4.035f, 11.242f, 3.278f, 10.179f, 2.835f)
                    close()
                }
            }
        }
        .build()
        // The non-null assertion holds because the cache was assigned on the line above.
        return _internet!!
    }

/**
 * Holds the built vector; null until the first read of the property, and visible only inside this
 * file.
 */
private var _internet: ImageVector? = null
