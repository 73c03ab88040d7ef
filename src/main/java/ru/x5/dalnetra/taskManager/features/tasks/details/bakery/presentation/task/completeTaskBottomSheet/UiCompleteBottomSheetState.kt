/*
 * The two display modes of the completion bottom sheet; every reset returns it to DEFAULT.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet

enum class UiCompleteBottomSheetState {
    DEFAULT,
    SELECT_REASON
}
