/*
 * Carries one product's recount details as strings for the UI, with accountingBalance nullable and
 * highlightDelta as a boolean flag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.model

data class UiProductInfo(
    val imageUrl: String,
    val name: String,
    val plu: String,
    val accountingBalance: String?,
    val counted: String,
    val delta: String,
    val deltaPrice: String,
    val highlightDelta: Boolean
)
