/*
 * Decoded reply to an error reset, holding only a message that may be null.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.Serializable

@Serializable
data class ShipmentResetErrorsResultResponse(
    val message: String?
)
