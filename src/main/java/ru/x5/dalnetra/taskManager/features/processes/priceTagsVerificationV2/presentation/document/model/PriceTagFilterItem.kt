/*
 * Holds one filter option: its status, display label and item count.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model

data class PriceTagFilterItem(
    val status: PriceTagStatus,
    val label: String,
    val count: Int,
)
