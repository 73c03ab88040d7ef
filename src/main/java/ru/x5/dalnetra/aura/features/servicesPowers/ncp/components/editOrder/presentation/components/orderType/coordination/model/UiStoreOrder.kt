/*
 * Display-ready row for one store order, with its total already formatted as text.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model

data class UiStoreOrder(
    val id: String,
    val sapId: String,
    val number: String,
    val store: String,
    val totalSum: String,
)
