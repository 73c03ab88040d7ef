/*
 * Screen state; by default the list is Loading, nothing is highlighted and isLoading is false.
 */
package ru.x5.una.features.processes.personalsales.presentation.model

import ru.x5.una.base.ui.BaseUiState

data class PersonalSalesState(
    val salesListState: SalesListState = SalesListState.Loading,
    val highlightedSaleId: String? = null,
    val isLoading: Boolean = false,
) : BaseUiState
