/*
 * Serializable pair of a manual reason value and its localized text.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class InventoryManualReasonResponse(
    val manualReason: String,
    val localizedManualReason: String,
)
