/*
 * Immutable screen snapshot whose data-class copy and equality allow field-by-field updates and
 * change detection.
 */
package ru.x5.mrm.qualityHour.productDetail.ui.model

import ru.x5.mrm.composeUiComponents.stack.UiStack

data class ProductDetailUIState(
    val product: UiProduct?,
    val stacks: List<UiStack>,
    val highlightStackId: String?,
    val selectedTab: ProductDetailTab,
    val movementsPageState: MovementsPageState,
    val expirationDateSelectorState: ExpirationDateSelectorState?,
)
