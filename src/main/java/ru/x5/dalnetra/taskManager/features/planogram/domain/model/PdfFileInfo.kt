package ru.x5.dalnetra.taskManager.features.planogram.domain.model

/**
 * A downloaded PDF schemogram: the name it was saved under and its full path on the device.
 */
data class PdfFileInfo(
    val fileName: String,
    val path: String,
)
