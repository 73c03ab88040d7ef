/*
 * Pairs a required SAP id with a nullable name, the same fields StoreSelect carries.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector

data class UiSelectStoreResult(
    val sapId: String,
    val name: String?
)
