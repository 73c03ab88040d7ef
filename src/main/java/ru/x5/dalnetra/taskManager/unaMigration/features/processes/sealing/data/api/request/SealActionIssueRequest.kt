/*
 * Request body for issuing seals, serialized by kotlinx.serialization into the snake_case JSON
 * keys named below.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * accompanying_sheet may be null; seal_numbers is non-nullable but may be an empty list.
 */
@Serializable
@Deprecated("")
class SealActionIssueRequest(
    @SerialName("accompanying_sheet") val accompanyingSheet: String?,
    @SerialName("seal_numbers") val sealNumbers: List<String>
)
