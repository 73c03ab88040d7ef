/*
 * Immutable screen state for the request-type chooser, holding the catalog levels to show and a
 * loading flag.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel

/**
 * By default the catalog list is empty and the loading flag is off.
 */
data class RequestsTypeChooserUiState(
    val catalogs: List<UiSupportRequestsCatalogLevel> = emptyList(),
    val isLoading: Boolean = false
) : BaseUiState {
}
