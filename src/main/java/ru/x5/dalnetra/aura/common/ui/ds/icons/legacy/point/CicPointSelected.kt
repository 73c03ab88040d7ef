package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.point

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/**
 * CIC_POINT_SELECTED. Placeholder art (the icon's drawing is not in the tree): one filled circle.
 * Built once, then the same instance is returned on every later read.
 */
val LegacyIcons.Point.CicPointSelected: ImageVector
    get() {
        _CicPointSelected?.let { return it }
        val image = ImageVector.Builder(
            name = "CicPointSelected",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            path(fill = SolidColor(Color(0xFF5FAF2D))) {
                moveTo(8f, 20f)
                arcToRelative(12f, 12f, 0f, isMoreThanHalf = false, isPositiveArc = true, 24f, 0f)
                arcToRelative(12f, 12f, 0f, isMoreThanHalf = false, isPositiveArc = true, -24f, 0f)
                close()
            }
        }.build()
        _CicPointSelected = image
        return image
    }

private var _CicPointSelected: ImageVector? = null
