/*
 * Draws a diagram icon followed by a right chevron, both tinted with the given color, inside a
 * fixed-width box. The private constants set both the box width and the chevron's horizontal
 * offset. A preview renders it in magenta.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.diagram2

/**
 * Иконка диаграммы со стрелкой вправо
 */
@Composable
internal fun StatisticDiagramAndArrowIcons(color: Color) {
    // Padding comes before width, so the 2 dp start inset is added outside the 38 dp content
    // width.
    Box(
        modifier = Modifier
            .padding(start = BOX_PADDING_ON_LEFT.dp)
            .width(BOX_WIDTH.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The diagram has no offset, so it sits at the box's top-left corner.
        HaloIcons.X24.diagram2.Icon(tint = color)
        // Both icons are aligned to TopStart, so the chevron is shifted right by 2 + 20 = 22 dp to
        // land after the diagram and its gap.
        HaloIcons.X24.chevron1Right.Icon(
            modifier
 = Modifier.offset(x = (DIAGRAM_ICON_INTERNAL_PADDING + DIAGRAM_ICON_WIDTH).dp),
            tint = color
        )
    }
}

// константы для формулы расчета ширины + позиции в [StatisticDiagramAndArrowIcons]
private const val BOX_PADDING_ON_LEFT = 2
private const val DIAGRAM_ICON_INTERNAL_PADDING = 2
private const val ARROW_ICON_INTERNAL_PADDING = 8
private const val DIAGRAM_ICON_WIDTH = 20
private const val ARROW_ICON_WIDTH = 8
/**
 * This gives 20 + 8 + 2 + 8 = 38 dp, which is the total content width of the box.
 */
private const val BOX_WIDTH = DIAGRAM_ICON_WIDTH + ARROW_ICON_WIDTH + DIAGRAM_ICON_INTERNAL_PADDING + ARROW_ICON_INTERNAL_PADDING

@Composable
private fun StatisticDiagramAndArrowIconsPreview() {
    HaloThemeFlowColumnPreview {
        StatisticDiagramAndArrowIcons(Color.Magenta)
    }
}
