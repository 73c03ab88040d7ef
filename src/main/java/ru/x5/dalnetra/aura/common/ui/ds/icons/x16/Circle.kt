/*
 * Provides a 16 by 16 dp black ring icon on HaloIcons.X16, built once on first read, cached in a
 * file-private field and returned from that field on every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedCircle: ImageVector? = null

public val HaloIcons.X16.Circle: ImageVector
    get() {
        if (cachedCircle != null) {
            return cachedCircle!!
        }

        val image = ImageVector.Builder(
            name = "Small.Circle",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(fill = SolidColor(Color(0xff000000))) {
                // The outer circle has radius 7 around (8, 8), drawn as four cubic arcs whose
                // control points sit 3.866 from each end, about 0.552 times the radius.
                moveTo(8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                close()
                // The inner circle of radius 5.5 (control offset 3.038) runs the opposite way
                // round. Under the builder's default nonzero fill it cuts a hole, leaving a ring
                // 1.5 units wide.
                moveTo(8f, 2.5f)
                curveTo(4.962f, 2.5f, 2.5f, 4.962f, 2.5f, 8f)
                curveTo(2.5f, 11.038f, 4.962f, 13.5f, 8f, 13.5f)
                curveTo(11.038f, 13.5f, 13.5f, 11.038f, 13.5f, 8f)
                curveTo(13.5f, 4.962f, 11.038f, 2.5f, 8f, 2.5f)
                close()
            }
        }.build()

        cachedCircle = image
        return image
    }
