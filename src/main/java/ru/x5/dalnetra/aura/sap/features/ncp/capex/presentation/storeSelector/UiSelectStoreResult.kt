/*
 * Holds the SAP id and optional name of a selected store.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

data class UiSelectStoreResult(
    val sapId: String,
    val name: String?,
)
