/*
 * Holds a raw status string with an optional message and an optional list of detailed statuses.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

@Deprecated("")
class DataSealCreationStatus(
    val status: String,
    val message: String?,
    val detailedStatus: List<String>?,
)
