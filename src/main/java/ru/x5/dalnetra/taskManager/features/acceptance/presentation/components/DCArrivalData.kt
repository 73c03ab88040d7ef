/*
 * Holds the values shown for one arrival as read-only properties.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

/**
 * As a plain class, not a data class, instances compare by identity.
 */
class DCArrivalData(
    val id: Long,
    val consignmentNote: String,
    val supplierName: String,
    val deliveryDate: String,
    val alcoholType: String,
    val isBlockedByEgais: Boolean,
    val isConfidential: Boolean,
    val isProgress: Boolean,
    val palletsCount: Int
)
