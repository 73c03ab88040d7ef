/*
 * Pairs a manual reason's identifier with its localized text.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.model

data class InventoryManualReason(
    val id: String,
    val localized: String,
)
