/*
 * Slot-change callback that gets the old and new configuration, either of which may be null, after
 * the slot has been updated.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

internal class OpenBottomSheetToInstructionResultHandler :
    (
    DefaultBakeryPhotoTaskRootComponent.Config?,
    DefaultBakeryPhotoTaskRootComponent.Config?
) -> Unit {

    // Default completion callback of the slot navigation; does nothing
    override fun invoke(
        oldSlot: DefaultBakeryPhotoTaskRootComponent.Config?,
        newSlot: DefaultBakeryPhotoTaskRootComponent.Config?
    ) {
    }
}
