/*
 * Holds the values shown for one arrival, including a count of positions.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

/**
 * Both veterinary fields are nullable and may be null independently of each other.
 */
class DSArrivalData(
    val id: Long,
    val orderNumber: String,
    val docNumber: String,
    val supplierName: String,
    val deliveryDate: String,
    val alcoholType: String,
    val isBlockedByEgais: Boolean,
    val veterinaryStatusType: VeterinaryStatusType?,
    val veterinaryStatus: String?,
    val positionsCount: Int,
    val isProgress: Boolean,
)
