package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Cache for the built vector. It is null until the first read.
 */
private var cachedCicCrossOutlined: ImageVector? = null

/**
 * The outlined form of [CicCrossFilled]: a circle with a cross inside, drawn as lines. The first
 * read builds and stores the vector.
 */
public val LegacyIcons.X24.CicCrossOutlined: ImageVector
    get() {
        cachedCicCrossOutlined?.let { return it }
        return ImageVector.Builder(
            name = "CicCrossOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round
            ) {
                // circle of radius 9 around (12, 12), in two arcs
                moveTo(21f, 12f)
                arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 3f, y1 = 12f)
                arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 21f, y1 = 12f)
                // the cross
                moveTo(9f, 9f)
                lineTo(15f, 15f)
                moveTo(15f, 9f)
                lineTo(9f, 15f)
            }
        }.build().also { cachedCicCrossOutlined = it }
    }
