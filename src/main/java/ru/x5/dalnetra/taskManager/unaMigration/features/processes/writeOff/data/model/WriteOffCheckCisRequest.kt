/*
 * Serializable request holding a datamatrix string and an optional article that is null by
 * default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffCheckCisRequest(
    val datamatrix: String,
    val article: String? = null,
)
