/*
 * Defines the 24 dp Persons icon as a Compose ImageVector extension property on HaloIcons.X24,
 * built on first read and then cached. The getter checks the file-private _persons field. If it is
 * empty, the getter builds one black path with even-odd fill on a 24 by 24 viewport, stores it and
 * returns it. Later reads return that same stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Persons: ImageVector
    get() {
        // Once the field is set, the vector is returned as is, and the builder below does not run
        // again.
        if (_persons != null) {
            return _persons!!
        }
        // The default size of 24 dp matches the 24-unit viewport, so at default size one path unit
        // draws as one dp.
        _persons = Builder(name = "Medium.Persons", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill leaves unfilled any point that lies inside an even number of subpaths,
            // which is how the two concentric circles below become a ring.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // A circle of radius 3 around (9, 8), traced as four quarter curves, forms the
                // hole of the ring.
                moveTo(6.0f, 8.0f)
                curveTo(6.0f, 6.343f, 7.343f, 5.0f, 9.0f, 5.0f)
                curveTo(10.657f, 5.0f, 12.0f, 6.343f, 12.0f, 8.0f)
                curveTo(12.0f, 9.657f, 10.657f, 11.0f, 9.0f, 11.0f)
                curveTo(7.343f, 11.0f, 6.0f, 9.657f, 6.0f, 8.0f)
                close()
                // A circle of radius 5 around the same centre; with the radius-3 circle inside it,
                // even-odd fill leaves a band 2 units wide.
                moveTo(9.0f, 3.0f)
                curveTo(6.239f, 3.0f, 4.0f, 5.239f, 4.0f, 8.0f)
                curveTo(4.0f, 10.761f, 6.239f, 13.0f, 9.0f, 13.0f)
                curveTo(11.762f, 13.0f, 14.0f, 10.761f, 14.0f, 8.0f)
                curveTo(14.0f, 5.239f, 11.762f, 3.0f, 9.0f, 3.0f)
                close()
                // A right-hand arc made of an outer half-circle of radius 5 and an inner one of
                // radius 3, both centred at (15, 8), joined by round caps of radius 1 centred at
                // (15, 4) and (15, 12).
                moveTo(15.0f, 3.0f)
                curveTo(14.448f, 3.0f, 14.0f, 3.448f, 14.0f, 4.0f)
                curveTo(14.0f, 4.552f, 14.448f, 5.0f, 15.0f, 5.0f)
                curveTo(15.796f, 5.0f, 16.559f, 5.316f, 17.121f, 5.879f)
                curveTo(17.684f, 6.441f, 18.0f, 7.204f, 18.0f, 8.0f)
                curveTo(18.0f, 8.796f, 17.684f, 9.559f, 17.121f, 10.121f)
                curveTo(16.559f, 10.684f, 15.796f, 11.0f, 15.0f, 11.0f)
                curveTo(14.448f, 11.0f, 14.0f, 11.448f, 14.0f, 12.0f)
                curveTo(14.0f, 12.552f, 14.448f, 13.0f, 15.0f, 13.0f)
                curveTo(16.326f, 13.0f, 17.598f, 12.473f, 18.536f, 11.535f)
                curveTo(19.473f, 10.598f, 20.0f, 9.326f, 20.0f, 8.0f)
                curveTo(20.0f, 6.674f, 19.473f, 5.402f, 18.536f, 4.464f)
                curveTo(17.598f, 3.527f, 16.326f, 3.0f, 15.0f, 3.0f)
                close()
                // A band below the ring, running between arcs through (9, 14) and (9, 16), with
                // rounded ends near (1.2, 18.5) and (16.8, 18.5).
                moveTo(4.5f, 15.206f)
                curveTo(5.868f, 14.416f, 7.42f, 14.0f, 9.0f, 14.0f)
                curveTo(10.58f, 14.0f, 12.132f, 14.416f, 13.5f, 15.206f)
                curveTo(14.868f, 15.996f, 16.004f, 17.132f, 16.794f, 18.5f)
                curveTo(17.07f, 18.978f, 16.906f, 19.59f, 16.428f, 19.866f)
                curveTo(15.95f, 20.142f, 15.338f, 19.978f, 15.062f, 19.5f)
                curveTo(14.448f, 18.436f, 13.564f, 17.552f, 12.5f, 16.938f)
                curveTo(11.436f, 16.323f, 10.229f, 16.0f, 9.0f, 16.0f)
                curveTo(7.771f, 16.0f, 6.564f, 16.323f, 5.5f, 16.938f)
                curveTo(4.436f, 17.552f, 3.552f, 18.436f, 2.938f, 19.5f)
                curveTo(2.662f, 19.978f, 2.05f, 20.142f, 1.572f, 19.866f)
                curveTo(1.094f, 19.59f, 0.93f, 18.978f, 1.206f, 18.5f)
                curveTo(1.996f, 17.132f, 3.132f, 15.996f, 4.5f, 15.206f)
                close()
                // A shorter band to the right, closed on its own, with rounded ends around (16.1,
                // 15.0) and (22.8, 18.5).
                moveTo(17.329f, 14.307f)
                curveTo(16.796f, 14.164f, 16.248f, 14.48f, 16.105f, 15.014f)
                curveTo(15.962f, 15.547f, 16.278f, 16.096f, 16.812f, 16.239f)
                curveTo(18.605f, 16.719f, 20.134f, 17.892f, 21.062f, 19.5f)
                curveTo(21.338f, 19.978f, 21.95f, 20.142f, 22.428f, 19.866f)
                curveTo(22.906f, 19.59f, 23.07f, 18.978f, 22.794f, 18.5f)
                curveTo(21.601f, 16.433f, 19.635f, 14.925f, 17.329f, 14.307f)
                close()
            }
        }
                .build()
        // The non-null assertion holds because _persons was assigned just above.
        return _persons!!
    }

/**
 * File-private cache that stays null until Persons is first read.
 */
private var _persons: ImageVector? = null
