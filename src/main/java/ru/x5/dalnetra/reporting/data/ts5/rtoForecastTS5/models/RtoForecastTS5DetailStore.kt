/*
 * Models one store's record decoded with kotlinx.serialization, mapping snake_case JSON keys such
 * as sap_number and updated_at onto Kotlin properties.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property is nullable with a null default, so absent JSON keys decode to null instead of
 * failing; updated_at goes through InstantAsLocalDateTimeSerializer instead of the default
 * LocalDateTime serializer.
 */
@Serializable
data class RtoForecastTS5DetailStore(
    @SerialName("address") val storeName: String? = null,
    @SerialName("sap_number") val sap: String? = null,
    @SerialName("turnover_prc") val turnoverPrc: Double? = null,
    @SerialName("turnover_forecast_prc") val turnoverForecastPrc: Double? = null,
    @SerialName("store_id") val storeId: String? = null,
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at") val updatedAt: LocalDateTime? = null,

    @SerialName("turnover_prc__color") val turnoverPrcColor: String? = null
)
