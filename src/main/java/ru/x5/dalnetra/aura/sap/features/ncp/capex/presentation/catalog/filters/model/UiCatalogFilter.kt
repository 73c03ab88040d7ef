/*
 * Filter kinds for the catalog; Ordering carries the selected sort option.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model

sealed interface UiCatalogFilter {

    data class Ordering(
        val currentValue: UiCatalogOrderingType
    ) : UiCatalogFilter
}
