/*
 * Decodes one price-tag event; event and created_at must be present, created_by may be null.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StatisticPriceTagResponse(
	val event: String,
	@SerialName("created_at")
	val createdAt: String,
	@SerialName("created_by")
	val createdBy: String?
)
