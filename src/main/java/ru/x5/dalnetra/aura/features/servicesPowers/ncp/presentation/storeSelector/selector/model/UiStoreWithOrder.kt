/*
 * One selector row: the store's SAP id, a nullable name, a nullable order status and a
 * normative-exceeded flag.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model

data class UiStoreWithOrder(
    val sapId: String,
    val name: String?,
    val status: UiStoreOrderStatus?,
    val isNormativeExceeded: Boolean
)
