/*
 * A serializable photo payload with an empty-body flag, whose fields serialize under the names
 * empty_body and photo.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class AdditionalData(
    @SerialName("empty_body") val isEmptyBody: Boolean,
    @SerialName("photo") val photos: List<Photo>
)
