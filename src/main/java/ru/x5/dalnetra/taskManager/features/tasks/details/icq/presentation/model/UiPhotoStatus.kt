/*
 * Lists the three upload states a photo can have: uploaded, uploading or error.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

enum class UiPhotoStatus {
    UPLOADED,
    UPLOADING,
    ERROR
}
