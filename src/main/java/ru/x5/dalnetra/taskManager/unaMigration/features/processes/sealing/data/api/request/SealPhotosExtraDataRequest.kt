/*
 * Extra data for seal photos, holding only the action type, which is serialized under the
 * action_type key.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class SealPhotosExtraDataRequest(@SerialName("action_type") val actionType: String)
