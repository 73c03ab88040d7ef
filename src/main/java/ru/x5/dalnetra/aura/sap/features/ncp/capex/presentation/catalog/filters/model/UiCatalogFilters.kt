/*
 * Selected catalog filter values, currently holding only the sort option.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model

data class UiCatalogFilters(
    val ordering: UiCatalogOrderingType
)
