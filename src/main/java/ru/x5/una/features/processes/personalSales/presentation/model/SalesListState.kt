/*
 * The sales list is either loading, loaded with UI sales, or failed with a UI error.
 */
package ru.x5.una.features.processes.personalsales.presentation.model

import ru.x5.una.ui.utils.error.UiError

sealed interface SalesListState {
    data object Loading : SalesListState
    data class Loaded(val sales: List<UiPersonalSale>) : SalesListState
    data class Error(val error: UiError) : SalesListState
}
