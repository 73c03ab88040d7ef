/*
 * Serializable wrapper holding one recipient record: a required id plus an optional name and two
 * optional flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class ShipmentRecipientSelectorScreenResult(
    val recipient: RecipientResult,
) {

    /**
     * Fields with defaults may be absent when decoding and then stay null, but id has no default,
     * so it must be present.
     */
    @Serializable
    data class RecipientResult(
        val id: String,
        val name: String? = null,
        val isInternal: Boolean? = null,
        val isRecyclable: Boolean? = null,
    )
}
