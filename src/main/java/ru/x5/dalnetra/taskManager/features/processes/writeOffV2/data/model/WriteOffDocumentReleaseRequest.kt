/*
 * Serializable payload with one optional Boolean flag, left null unless the caller sets it.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentReleaseRequest(
    val forceReleaseWithDeleteUnscannedStamps: Boolean? = null
)
