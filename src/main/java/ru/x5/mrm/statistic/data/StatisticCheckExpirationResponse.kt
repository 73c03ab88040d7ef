/*
 * Holds one expiration-check event from the per-PLU list; event and dateExpire must be strings,
 * while the other fields accept JSON null.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StatisticCheckExpirationResponse(
    val event: String,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("created_by") val createdBy: String?,
    val quantity: Float?,
    val unit: String?,
    @SerialName("date_expire") val dateExpire: String
)
