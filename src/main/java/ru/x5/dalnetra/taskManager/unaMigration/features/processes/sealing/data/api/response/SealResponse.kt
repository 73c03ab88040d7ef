package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.Serializable

/**
 * Пломба.
 */
@Deprecated("")
@Serializable
class SealResponse(
    val id: String,
    val number: String
)
