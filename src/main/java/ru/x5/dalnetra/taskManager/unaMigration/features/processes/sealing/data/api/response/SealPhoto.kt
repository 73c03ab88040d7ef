/*
 * Decodes one photo reference, held only as its url string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class SealPhoto(
    val url: String
)
