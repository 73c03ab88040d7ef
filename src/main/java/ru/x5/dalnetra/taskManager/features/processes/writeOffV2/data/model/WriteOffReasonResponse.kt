/*
 * Serializable write-off reason from a response; both code and name are required.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffReasonResponse(
    val code: String,
    val name: String,
)
