/*
 * Serializable payload, visible only inside its module, that carries a single integer under the
 * key deleteQuantity.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GoodsReturnPositionDeleteQuantityRequest(
    @SerialName("deleteQuantity") val deleteQuantity: Int,
)
