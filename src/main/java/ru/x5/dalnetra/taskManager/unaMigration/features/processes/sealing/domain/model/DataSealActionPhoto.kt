/*
 * Carries one photo as a name, its data as a string and an optional MIME type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

@Deprecated("")
class DataSealActionPhoto(
    val mimeType: String?,
    val name: String,
    val data: String,
)
