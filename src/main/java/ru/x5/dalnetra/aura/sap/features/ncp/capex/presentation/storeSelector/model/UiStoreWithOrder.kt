/*
 * Holds a store's SAP id, optional name and not-processed flag for display.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.model

data class UiStoreWithOrder(
    val sapId: String,
    val name: String?,
    val hasNotProcessed: Boolean
)
