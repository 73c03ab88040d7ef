/*
 * Request body for one scanned code, serialized with kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cis serializes under the JSON key dataMatrix and goodsBarcode under ean; butchNumber defaults to
 * null when the caller leaves it out.
 */
@Serializable
data class IncomingCisRequest(
    @SerialName("dataMatrix")
    val cis: String?,
    val productionDate: String?,
    @SerialName("ean")
    val goodsBarcode: String?,
    val canceled: Boolean?,
    val butchNumber: String? = null
)
