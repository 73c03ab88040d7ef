package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent

@Composable
fun GoodsReturnPositionsComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // The labelled receiver pins this to the positions component inside the lambda; the
        // modifier styles the inner content, not the screen wrapper.
        PositionsContent(component = this@Content, modifier = modifier)
    }
}

private val NO_DATA_ICON_SIZE = 56.dp
private const val ITEM_TITLE_WIDTH_FRACTION = 0.9f
private const val SKELETON_ITEMS_COUNT = 4
private const val SKELETON_TITLE_WIDTH_FRACTION = 0.6f
private const val SKELETON_LABEL_WIDTH_FRACTION = 0.6f
private const val SKELETON_VALUE_WIDTH_FRACTION = 0.85f
