/*
 * Wraps a list of PLU items with an event code.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With Json's default settings, eventCode is not written while it keeps its default value.
 */
@Serializable
data class CreateCheckShelfTaskRequest(
    @SerialName("plu_list") val pluList: List<CheckShelfTaskPluItemRequest>,
    @SerialName("event_code") val eventCode: String = "check_shelf_common"
)
