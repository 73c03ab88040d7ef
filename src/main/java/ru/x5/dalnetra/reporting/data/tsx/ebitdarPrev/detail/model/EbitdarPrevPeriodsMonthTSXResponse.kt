/*
 * Holds one month entry decoded from JSON, with optional dates read from the date_from and date_to
 * keys and an optional name.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.LocalDateOptionalSerializer

/**
 * Every property defaults to null, so an object lacking any of these keys still decodes.
 */
@Serializable
data class EbitdarPrevPeriodsMonthTSXResponse(
    @SerialName("date_from")
    @Serializable(with = LocalDateOptionalSerializer::class)
    val dateFrom: LocalDate? = null,
    @SerialName("date_to")
    @Serializable(with = LocalDateOptionalSerializer::class)
    val dateTo: LocalDate? = null,
    val name: String? = null,
) {
}
