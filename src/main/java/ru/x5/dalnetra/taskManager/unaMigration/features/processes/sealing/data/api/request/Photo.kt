/*
 * A serializable named photo whose data is held as a plain string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class Photo(
    val name: String,
    val data: String
)
