/*
 * Holds one decoded item record, where every property is nullable and defaults to null, so
 * kotlinx.serialization can decode input that leaves out any key.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.PromoResponse

/**
 * The serialized key childPrice maps to childCardPrice; every other property uses its own name as
 * the key.
 */
@Serializable
internal data class PromoItemResponse(
    val article : String? = null,
    val fullName : String? = null,
    val unitOfMeasureCode : String? = null,
    val top : String? = null,
    val stock : Float? = null,
    val regularPrice : Float? = null,
    @SerialName("childPrice")
    val childCardPrice : Float? = null,
    val promo : PromoResponse? = null,
    val nextIncoming: NextIncomingResponse? = null,
    val merchandiseGroupUI2Id: String? = null
)
