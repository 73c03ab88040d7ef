/*
 * Serializable data that opens the details of one pallet within a reclamation, carrying the pallet
 * and ttn identifiers with their entrusted flags.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails

import kotlinx.serialization.Serializable

/**
 * supplierName is the only field here that may be null.
 */
@Serializable
data class PalletDetailsInitData(
    val reclamationId: String,
    val palletId: Long,
    val palletNumber: String,
    val isPalletEntrusted: Boolean,
    val supplierName: String?,
    val ttnNumber: String,
    val isTtnEntrusted: Boolean
)
