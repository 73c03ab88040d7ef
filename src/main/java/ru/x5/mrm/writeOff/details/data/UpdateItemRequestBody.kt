/*
 * Serializable request body that carries an item id and its processed flag.
 */
package ru.x5.mrm.writeOff.details.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isProcessed is written under the key write_off_processed.
 */
@Serializable
class UpdateItemRequestBody(
    val id: String,
    @SerialName("write_off_processed")
    val isProcessed: Boolean,
)
