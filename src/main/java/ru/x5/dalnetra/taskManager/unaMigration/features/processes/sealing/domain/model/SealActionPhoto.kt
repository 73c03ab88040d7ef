/*
 * Typed photo holder with an optional MIME type, a name and the data as a string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

class SealActionPhoto(
    val mimeType: String?,
    val name: String,
    val data: String,
)
