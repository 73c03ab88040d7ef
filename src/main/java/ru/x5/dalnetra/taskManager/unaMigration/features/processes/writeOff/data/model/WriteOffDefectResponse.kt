/*
 * Serializable defect record pairing a display name with its reason code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffDefectResponse  (
    val name: String,
    val reasonCode: String,
)
