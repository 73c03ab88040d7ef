/*
 * Holds a recognition status, a description and a creation text. All three are nullable, so any
 * may be absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.RecognitionStatus

data class UiBakeryResultML(
    val status: RecognitionStatus?,
    val description: String?,
    val dataCreated: String?
)
