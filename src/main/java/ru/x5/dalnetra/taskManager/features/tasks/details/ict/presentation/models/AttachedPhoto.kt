/*
 * Describes one attached photo, with its size kept in kilobytes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models

// Прикреплённое фото
data class AttachedPhoto(
    val id: String,
    val imageUrl: String,
    val fileName: String,
    val fileSizeKb: Long
) {
    /**
     * Uses integer division for megabytes, so 1536 KB shows "1 МБ" and 1023 stays in КБ.
     */
    val displaySize: String
        get() = if (fileSizeKb >= 1024) "${fileSizeKb / 1024} МБ" else "$fileSizeKb КБ"
}
