/*
 * Display-ready store budget summary in which every field is preformatted text and the nullable
 * ones may be absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.model

data class UiStoreInfo(
    val budget: String,
    val totalCost: String?,
    val monthName: String?,
    val over: String?,
)
