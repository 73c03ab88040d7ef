package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent

// Screen entry point: wraps the shipment position overview body into the base screen content.
@Composable
fun ShipmentPositionOverviewComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(this) {
    // this@Content passes the extension receiver, the component itself, not whatever this means
    // inside the lambda.
    ShipmentPositionOverviewContent(component = this@Content, modifier = modifier)
}

private const val ITEM_TITLE_FRACTION = 0.9f
private const val SKELETON_ITEMS_COUNT = 4
/**
 * Fractions of available width, so keep them between 0 and 1.
 */
private const val SKELETON_LABEL_WIDTH_FRACTION = 0.6f
private const val SKELETON_VALUE_WIDTH_FRACTION = 0.85f
private const val SKELETON_TITLE_WIDTH_FRACTION = 0.6f
