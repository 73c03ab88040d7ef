/*
 * Serializable release request with a single optional boolean flag that stays null unless set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentReleaseRequest (val forceReleaseWithDeleteUnscannedStamps: Boolean? = null)
