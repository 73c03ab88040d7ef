/*
 * Lists five task states. The constants carry no data or behavior.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model

enum class UiBakeryPhotoTaskState {
    READY_FOR_START,
    IN_PROGRESS,
    IN_REVIEW,
    RETURN_TO_WORK,
    CANCELED
}
