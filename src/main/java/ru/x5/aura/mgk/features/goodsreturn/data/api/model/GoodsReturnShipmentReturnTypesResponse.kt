/*
 * Serializable response giving one default return type and the list of available return types.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class GoodsReturnShipmentReturnTypesResponse(
  val defaultType: ReturnTypeResponse,
  val availableTypes: List<ReturnTypeResponse>,
) {

    /**
     * Shared shape for the default and each available type: a code plus a description.
     */
    @Serializable
    data class ReturnTypeResponse(
        val code: String,
        val description: String,
    )
}
