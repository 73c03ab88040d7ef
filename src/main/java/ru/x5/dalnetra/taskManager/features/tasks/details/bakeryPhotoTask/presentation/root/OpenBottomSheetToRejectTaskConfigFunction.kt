/*
 * Slot transform that replaces whatever slot is active with one fixed configuration set at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

internal class OpenBottomSheetToRejectTaskConfigFunction(
    private val configuration: DefaultBakeryPhotoTaskRootComponent.Config
) : (DefaultBakeryPhotoTaskRootComponent.Config?) -> DefaultBakeryPhotoTaskRootComponent.Config? {
    /**
     * The current slot is ignored, whether null or not.
     */
    override fun invoke(it: DefaultBakeryPhotoTaskRootComponent.Config?) = configuration
}
