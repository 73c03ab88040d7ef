package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Данные по короткому коду. */
@Serializable
data class ShortBarcodeResponse(
    val price: Double?,
    val expirationDateTime: String?,
    @SerialName("netWeight") val sourceNetWeight: Double?,
)
