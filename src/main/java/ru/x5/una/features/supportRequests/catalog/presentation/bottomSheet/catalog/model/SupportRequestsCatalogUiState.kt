/*
 * Holds what the catalog bottom sheet renders: loading, error and empty flags, the search text,
 * the stage being shown, observable lists of fields and catalog levels, and optional blocked text.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.catalog.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.supportRequests.catalog.presentation.model.UISupportRequestCatalogField
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiCatalogStage
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.ui.utils.error.UiError

/**
 * The two lists are Compose SnapshotStateList instances, so changing them in place triggers
 * recomposition without building a new state object. Each construction that uses the defaults gets
 * fresh lists, but copy() passes the same list references on, so a copied state shares those lists
 * with the original.
 */
data class SupportRequestsCatalogUiState(
    val isLoading: Boolean = false,
    val error: UiError? = null,
    val isEmpty: Boolean = false,
    val searchQuery: String = "",
    val currentStage: UiCatalogStage = UiCatalogStage.CATALOG,
    val fields: SnapshotStateList<UISupportRequestCatalogField> = mutableStateListOf(),
    val catalogLevels: SnapshotStateList<UiSupportRequestsCatalogLevel> = mutableStateListOf(),
    val blockedText: String? = null,
) : BaseUiState
