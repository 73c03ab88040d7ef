/*
 * Serializable payload with a required Double quantity plus nullable production date, expiration
 * date and defect code strings.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePositionRequest(
    val quantity: Double,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val defectCode: String?,
)
