/*
 * Serializable request body for a reclamation position, built with kotlinx.serialization, where
 * dates travel as plain strings.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * countedQuantity and shelfLifeDateTime go on the wire as quantity and expirationDateTime; ean has
 * no default, so callers must pass it, even as null.
 */
@Serializable
data class ReclamationQuantityAddPositionRequest(
    val article: String,
    val ean: String?,
    @SerialName("quantity")
    val countedQuantity: Double? = null,
    val productionDateTime: String? = null,
    @SerialName("expirationDateTime")
    val shelfLifeDateTime: String? = null,
)
