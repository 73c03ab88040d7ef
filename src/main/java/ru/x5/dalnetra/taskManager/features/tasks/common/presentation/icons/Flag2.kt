/*
 * Builds a 16 by 16 dp flag icon as a Compose ImageVector on first access and caches it in a
 * private nullable field, so later reads of Flag2 return the same instance. A single black-filled
 * path draws a pole on the left, running from y 2 to 15 with a rounded foot, and a pennant whose
 * right edge dips inward at y 6.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.presentation.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Flag2: ImageVector
    get() {
        if (cFlag2 != null) {
            return cFlag2!!
        }
        cFlag2 = ImageVector.Builder(
            name = "flag",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
            ) {
                // The path starts at the pole's lower left; the two vertical steps to y 9 and then
                // y 3 lie on the same line.
                moveTo(3f, 14f)
                verticalLineTo(9f)
                verticalLineTo(3f)
                curveTo(3f, 2.44772f, 3.44772f, 2f, 4f, 2f)
                horizontalLineTo(12.2978f)
                curveTo(13.0609f, 2f, 13.5428f, 2.82031f, 13.1712f, 3.48687f)
                lineTo(12.0418f, 5.51313f)
                curveTo(11.8731f, 5.81579f, 11.8731f, 6.18421f, 12.0418f, 6.48687f)
                lineTo(13.1712f, 8.51313f)
                curveTo(13.5428f, 9.17969f, 13.0609f, 10f, 12.2978f, 10f)
                // The pennant's bottom edge returns to x 5, the pole's right side; the pole then
                // runs down to y 14, and two curves round its foot through y 15.
                horizontalLineTo(5f)
                verticalLineTo(14f)
                curveTo(5f, 14.5523f, 4.55228f, 15f, 4f, 15f)
                curveTo(3.44772f, 15f, 3f, 14.5523f, 3f, 14f)
                close()
            }
        }.build()

        return cFlag2!!
    }

/**
 * Null until Flag2 is first read, then set once there and never cleared.
 */
private var cFlag2: ImageVector? = null
