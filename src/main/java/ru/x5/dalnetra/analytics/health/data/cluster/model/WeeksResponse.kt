/*
 * Holds a typed list of optional dates; both keys are required, and each element is decoded
 * through LocalDateOptionalSerializer.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer

@Serializable
data class WeeksResponse(
    val type : String,
    val data : List<@Serializable(with = LocalDateOptionalSerializer::class) LocalDate?>
)
