package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Cache for the built vector. It is null until the first read.
 */
private var cachedCicArrowLeftOutlined: ImageVector? = null

/**
 * A left-pointing arrow drawn as a line (the back button of the legacy screens). The first read
 * builds and stores the vector.
 */
public val LegacyIcons.X24.CicArrowLeftOutlined: ImageVector
    get() {
        cachedCicArrowLeftOutlined?.let { return it }
        return ImageVector.Builder(
            name = "CicArrowLeftOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // the shaft, then the head's two strokes from the tip
                moveTo(19f, 12f)
                horizontalLineTo(5f)
                moveTo(11f, 6f)
                lineTo(5f, 12f)
                lineTo(11f, 18f)
            }
        }.build().also { cachedCicArrowLeftOutlined = it }
    }
