/*
 * Serializable request carrying manufactory id, article, quantity and scan and production
 * date-time strings.
 */
package ru.x5.mrm.gk.model.manufacturing

import kotlinx.serialization.Serializable

private const val ORIGIN_MRM = "MRM"

@Serializable
class ManufactureAddRowToJournalRequest(
    val manufactoryId: Int,
    val article: String,
    val quantity: Float,
    val scanDateTime: String,
    val productionDateTime: String,
    val origin: String = ORIGIN_MRM,
)
