/*
 * Screen state: paged products, an optional department name and an optional product id to
 * highlight.
 */
package ru.x5.mrm.qualityHour.productList.ui.model

import ru.x5.mrm.pagination.ui.model.PagingUiState

internal data class ProductListUIState(
    val productsPagingState: PagingUiState<UiProduct>,
    val departmentName: String?,
    val highlightProductId: String?
)
