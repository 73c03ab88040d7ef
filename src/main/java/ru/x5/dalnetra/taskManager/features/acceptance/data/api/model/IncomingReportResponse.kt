/*
 * Serializable report description with a type and name; missing affordances decode as an empty
 * list.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class IncomingReportResponse(
    val type: String,
    val name: String,
    val affordances: List<String> = emptyList()
)
