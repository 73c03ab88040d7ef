package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A seal of a seal action's details; only its number is read.
 */
@Deprecated("")
@Serializable
class Seal(
    @SerialName("number") val number: String
)
