/*
 * Serializable request body holding a single pallet number as a string.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddPalletToReclamationRequestBody(
    val palletNumber: String
)
