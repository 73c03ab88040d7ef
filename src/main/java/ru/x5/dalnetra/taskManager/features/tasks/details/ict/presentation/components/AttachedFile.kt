/*
 * Describes an attached file by name, size and nullable URLs; flags default to previewable,
 * printable and non-XLS.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

data class AttachedFile(
    val fileName: String,
    val size: Int,
    val imageUrl: String?,
    val fileUrl: String?,
    val isPreviewable: Boolean = true,
    val isPrintable: Boolean = true,
    val isXls: Boolean = false,
)
