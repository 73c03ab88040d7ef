/*
 * Enumerates eight footer configurations, including NONE. The constants carry no values or
 * behavior here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model

enum class UiBakeryPhotoTaskFooterState {
    START_AND_REJECT,
    UNACTIVE_CHECK,
    ACTIVE_CHECK,
    REJECT_AND_UNACTIVE_CHECK,
    REJECT_AND_CHECK,
    REJECT_UNACTIVE_CHECK_FINISH,
    REJECT_CHECK_FINISH,
    NONE

}
